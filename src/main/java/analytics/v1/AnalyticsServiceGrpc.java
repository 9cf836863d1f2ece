/*
 * Defines the client and server plumbing for a remote analytics service with six unary calls, each
 * taking one request message and returning one response message. Each call's method descriptor is
 * built lazily on first use and cached in a volatile static field. The three client stub kinds
 * (callback, blocking and future-based) and the server binding all share those cached descriptors.
 * On the server side, bindService pairs each descriptor with a MethodHandlers instance that
 * carries a numeric method id, and that handler dispatches each incoming request to the matching
 * AsyncService method. The service descriptor collects all six method descriptors plus a schema
 * supplier that looks up the protobuf file, service and method descriptors by name.
 */
package analytics.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Only static members and nested types are used; the class itself holds no per-instance state.
 */
public final class AnalyticsServiceGrpc {

  /**
   * The private constructor keeps callers from instantiating a holder that has no instance
   * members.
   */
  private AnalyticsServiceGrpc() {}

  /**
   * Serves as the prefix of every full method name and as the name of the service descriptor, so a
   * call reaches the server as "analytics.v1.AnalyticsService/GetSessionAnalytics"; changing it
   * breaks compatibility with any peer that still uses the old name.
   */
  public static final String SERVICE_NAME = "analytics.v1.AnalyticsService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Analytics.GetSessionAnalyticsRequest,
      Analytics.GetSessionAnalyticsResponse> getGetSessionAnalyticsMethod;

  /**
   * Returns the same descriptor instance on every call, building it once under the class lock with
   * double-checked locking so that concurrent first callers cannot publish two different objects.
   */
  public static io.grpc.MethodDescriptor<Analytics.GetSessionAnalyticsRequest,
      Analytics.GetSessionAnalyticsResponse> getGetSessionAnalyticsMethod() {
    // The volatile field is read into a local once, so the fast path costs a single volatile read
    // and returns that same value.
    io.grpc.MethodDescriptor<Analytics.GetSessionAnalyticsRequest, Analytics.GetSessionAnalyticsResponse> getGetSessionAnalyticsMethod;
    // The unlocked check lets every call after the first skip the lock entirely.
    if ((getGetSessionAnalyticsMethod = AnalyticsServiceGrpc.getGetSessionAnalyticsMethod) == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        // Repeated under the lock because another thread may have built and published the
        // descriptor between the first check and taking the monitor.
        if ((getGetSessionAnalyticsMethod = AnalyticsServiceGrpc.getGetSessionAnalyticsMethod) == null) {
          // The chained assignment stores the new descriptor in the volatile field, publishing it
          // fully built to other threads, and also keeps it in the local that is returned.
          AnalyticsServiceGrpc.getGetSessionAnalyticsMethod = getGetSessionAnalyticsMethod =
              io.grpc.MethodDescriptor.<Analytics.GetSessionAnalyticsRequest, Analytics.GetSessionAnalyticsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSessionAnalytics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetSessionAnalyticsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetSessionAnalyticsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AnalyticsServiceMethodDescriptorSupplier("GetSessionAnalytics"))
              .build();
        }
      }
    }
    // By this point the local is non-null, whether it came from the cache or was built just now.
    return getGetSessionAnalyticsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Analytics.CompareSessionsRequest,
      Analytics.CompareSessionsResponse> getCompareSessionsMethod;

  /**
   * Follows the same lazy, double-checked pattern as the session-analytics getter, here for the
   * session-comparison call; the method name string passed both to the full name and to the schema
   * supplier must match the name in the protobuf service definition.
   */
  public static io.grpc.MethodDescriptor<Analytics.CompareSessionsRequest,
      Analytics.CompareSessionsResponse> getCompareSessionsMethod() {
    io.grpc.MethodDescriptor<Analytics.CompareSessionsRequest, Analytics.CompareSessionsResponse> getCompareSessionsMethod;
    if ((getCompareSessionsMethod = AnalyticsServiceGrpc.getCompareSessionsMethod) == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        if ((getCompareSessionsMethod = AnalyticsServiceGrpc.getCompareSessionsMethod) == null) {
          // The request and response marshallers come from the messages' default instances, which
          // only supply the parser and serializer for the two message types.
          AnalyticsServiceGrpc.getCompareSessionsMethod = getCompareSessionsMethod =
              io.grpc.MethodDescriptor.<Analytics.CompareSessionsRequest, Analytics.CompareSessionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CompareSessions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.CompareSessionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.CompareSessionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AnalyticsServiceMethodDescriptorSupplier("CompareSessions"))
              .build();
        }
      }
    }
    return getCompareSessionsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Analytics.GetProgressReportRequest,
      Analytics.GetProgressReportResponse> getGetProgressReportMethod;

  /**
   * Lazily builds and caches the progress-report descriptor under the shared class lock, exactly
   * as the other descriptor getters do.
   */
  public static io.grpc.MethodDescriptor<Analytics.GetProgressReportRequest,
      Analytics.GetProgressReportResponse> getGetProgressReportMethod() {
    io.grpc.MethodDescriptor<Analytics.GetProgressReportRequest, Analytics.GetProgressReportResponse> getGetProgressReportMethod;
    if ((getGetProgressReportMethod = AnalyticsServiceGrpc.getGetProgressReportMethod) == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        if ((getGetProgressReportMethod = AnalyticsServiceGrpc.getGetProgressReportMethod) == null) {
          AnalyticsServiceGrpc.getGetProgressReportMethod = getGetProgressReportMethod =
              io.grpc.MethodDescriptor.<Analytics.GetProgressReportRequest, Analytics.GetProgressReportResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetProgressReport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetProgressReportRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetProgressReportResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AnalyticsServiceMethodDescriptorSupplier("GetProgressReport"))
              .build();
        }
      }
    }
    return getGetProgressReportMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Analytics.GetTrackSummaryRequest,
      Analytics.GetTrackSummaryResponse> getGetTrackSummaryMethod;

  /**
   * Lazily builds and caches the track-summary descriptor; because all six getters lock the same
   * class monitor, the first builds of different descriptors run one at a time.
   */
  public static io.grpc.MethodDescriptor<Analytics.GetTrackSummaryRequest,
      Analytics.GetTrackSummaryResponse> getGetTrackSummaryMethod() {
    io.grpc.MethodDescriptor<Analytics.GetTrackSummaryRequest, Analytics.GetTrackSummaryResponse> getGetTrackSummaryMethod;
    if ((getGetTrackSummaryMethod = AnalyticsServiceGrpc.getGetTrackSummaryMethod) == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        if ((getGetTrackSummaryMethod = AnalyticsServiceGrpc.getGetTrackSummaryMethod) == null) {
          AnalyticsServiceGrpc.getGetTrackSummaryMethod = getGetTrackSummaryMethod =
              io.grpc.MethodDescriptor.<Analytics.GetTrackSummaryRequest, Analytics.GetTrackSummaryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTrackSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetTrackSummaryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetTrackSummaryResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AnalyticsServiceMethodDescriptorSupplier("GetTrackSummary"))
              .build();
        }
      }
    }
    return getGetTrackSummaryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Analytics.GetTrackHeatmapRequest,
      Analytics.GetTrackHeatmapResponse> getGetTrackHeatmapMethod;

  /**
   * Lazily builds and caches the track-heatmap descriptor with the same two null checks around the
   * class lock.
   */
  public static io.grpc.MethodDescriptor<Analytics.GetTrackHeatmapRequest,
      Analytics.GetTrackHeatmapResponse> getGetTrackHeatmapMethod() {
    io.grpc.MethodDescriptor<Analytics.GetTrackHeatmapRequest, Analytics.GetTrackHeatmapResponse> getGetTrackHeatmapMethod;
    if ((getGetTrackHeatmapMethod = AnalyticsServiceGrpc.getGetTrackHeatmapMethod) == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        if ((getGetTrackHeatmapMethod = AnalyticsServiceGrpc.getGetTrackHeatmapMethod) == null) {
          AnalyticsServiceGrpc.getGetTrackHeatmapMethod = getGetTrackHeatmapMethod =
              io.grpc.MethodDescriptor.<Analytics.GetTrackHeatmapRequest, Analytics.GetTrackHeatmapResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTrackHeatmap"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetTrackHeatmapRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.GetTrackHeatmapResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AnalyticsServiceMethodDescriptorSupplier("GetTrackHeatmap"))
              .build();
        }
      }
    }
    return getGetTrackHeatmapMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Analytics.ExportReportRequest,
      Analytics.ExportReportResponse> getExportReportMethod;

  /**
   * Lazily builds and caches the export-report descriptor, the sixth and last of the method
   * descriptors listed in the service descriptor.
   */
  public static io.grpc.MethodDescriptor<Analytics.ExportReportRequest,
      Analytics.ExportReportResponse> getExportReportMethod() {
    io.grpc.MethodDescriptor<Analytics.ExportReportRequest, Analytics.ExportReportResponse> getExportReportMethod;
    if ((getExportReportMethod = AnalyticsServiceGrpc.getExportReportMethod) == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        if ((getExportReportMethod = AnalyticsServiceGrpc.getExportReportMethod) == null) {
          AnalyticsServiceGrpc.getExportReportMethod = getExportReportMethod =
              io.grpc.MethodDescriptor.<Analytics.ExportReportRequest, Analytics.ExportReportResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ExportReport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.ExportReportRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Analytics.ExportReportResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AnalyticsServiceMethodDescriptorSupplier("ExportReport"))
              .build();
        }
      }
    }
    return getExportReportMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AnalyticsServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the base stub class create instances of this private-constructor
    // stub type, both now and later when call options are changed.
    io.grpc.stub.AbstractStub.StubFactory<AnalyticsServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AnalyticsServiceStub>() {
        @java.lang.Override
        public AnalyticsServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AnalyticsServiceStub(channel, callOptions);
        }
      };
    // The stub begins with the channel and default call options; later option changes go through
    // build to produce a new stub instead of altering this one.
    return AnalyticsServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AnalyticsServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory gives the library a way to call the private constructor of the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<AnalyticsServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AnalyticsServiceBlockingStub>() {
        @java.lang.Override
        public AnalyticsServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AnalyticsServiceBlockingStub(channel, callOptions);
        }
      };
    // The returned blocking stub makes its calls on the calling thread and returns the response
    // directly.
    return AnalyticsServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AnalyticsServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory gives the library a way to call the private constructor of the future stub.
    io.grpc.stub.AbstractStub.StubFactory<AnalyticsServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AnalyticsServiceFutureStub>() {
        @java.lang.Override
        public AnalyticsServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AnalyticsServiceFutureStub(channel, callOptions);
        }
      };
    // The future stub returns right away; each call's outcome is delivered through the returned
    // future.
    return AnalyticsServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Every method has a default body that answers with an unimplemented status, so a server
   * implementation only needs to override the calls it supports and still compiles if new calls
   * are added.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Get analytics for a specific session.
     * </pre>
     */
    default void getSessionAnalytics(Analytics.GetSessionAnalyticsRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetSessionAnalyticsResponse> responseObserver) {
      // Sends an UNIMPLEMENTED status on the observer, using the descriptor so that the error
      // names the full method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSessionAnalyticsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Compare multiple sessions.
     * </pre>
     */
    default void compareSessions(Analytics.CompareSessionsRequest request,
        io.grpc.stub.StreamObserver<Analytics.CompareSessionsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCompareSessionsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get progress report.
     * </pre>
     */
    default void getProgressReport(Analytics.GetProgressReportRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetProgressReportResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetProgressReportMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get track-specific summary.
     * </pre>
     */
    default void getTrackSummary(Analytics.GetTrackSummaryRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetTrackSummaryResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTrackSummaryMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get track heatmap.
     * </pre>
     */
    default void getTrackHeatmap(Analytics.GetTrackHeatmapRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetTrackHeatmapResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTrackHeatmapMethod(), responseObserver);
    }

    /**
     * <pre>
     * Export report.
     * </pre>
     */
    default void exportReport(Analytics.ExportReportRequest request,
        io.grpc.stub.StreamObserver<Analytics.ExportReportResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getExportReportMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service AnalyticsService.
   */
  public static abstract class AnalyticsServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Marked final so that subclasses cannot alter how their overridden methods are bound;
     * registering an instance with a server uses this definition.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return AnalyticsServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service AnalyticsService.
   */
  public static final class AnalyticsServiceStub
      extends io.grpc.stub.AbstractAsyncStub<AnalyticsServiceStub> {
    /**
     * Private so that instances come only from newStub or from build.
     */
    private AnalyticsServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the base stub whenever options such as a deadline are applied, returning a fresh
     * stub on the same channel.
     */
    @java.lang.Override
    protected AnalyticsServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AnalyticsServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get analytics for a specific session.
     * </pre>
     */
    public void getSessionAnalytics(Analytics.GetSessionAnalyticsRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetSessionAnalyticsResponse> responseObserver) {
      // Opens a new call on the channel with this stub's options and sends the single request; the
      // response or error arrives later on responseObserver, and this method returns at once.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSessionAnalyticsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Compare multiple sessions.
     * </pre>
     */
    public void compareSessions(Analytics.CompareSessionsRequest request,
        io.grpc.stub.StreamObserver<Analytics.CompareSessionsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCompareSessionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get progress report.
     * </pre>
     */
    public void getProgressReport(Analytics.GetProgressReportRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetProgressReportResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetProgressReportMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get track-specific summary.
     * </pre>
     */
    public void getTrackSummary(Analytics.GetTrackSummaryRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetTrackSummaryResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTrackSummaryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get track heatmap.
     * </pre>
     */
    public void getTrackHeatmap(Analytics.GetTrackHeatmapRequest request,
        io.grpc.stub.StreamObserver<Analytics.GetTrackHeatmapResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTrackHeatmapMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Export report.
     * </pre>
     */
    public void exportReport(Analytics.ExportReportRequest request,
        io.grpc.stub.StreamObserver<Analytics.ExportReportResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExportReportMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service AnalyticsService.
   */
  public static final class AnalyticsServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<AnalyticsServiceBlockingStub> {
    /**
     * Private so that instances come only from newBlockingStub or from build.
     */
    private AnalyticsServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the base class make copies of the blocking stub with changed call options.
     */
    @java.lang.Override
    protected AnalyticsServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AnalyticsServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get analytics for a specific session.
     * </pre>
     */
    public Analytics.GetSessionAnalyticsResponse getSessionAnalytics(Analytics.GetSessionAnalyticsRequest request) {
      // Blocks until the server answers; a non-OK status is thrown as a StatusRuntimeException
      // rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSessionAnalyticsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Compare multiple sessions.
     * </pre>
     */
    public Analytics.CompareSessionsResponse compareSessions(Analytics.CompareSessionsRequest request) {
      // Same blocking unary pattern, waiting for the session comparison response on the calling
      // thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCompareSessionsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get progress report.
     * </pre>
     */
    public Analytics.GetProgressReportResponse getProgressReport(Analytics.GetProgressReportRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetProgressReportMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get track-specific summary.
     * </pre>
     */
    public Analytics.GetTrackSummaryResponse getTrackSummary(Analytics.GetTrackSummaryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTrackSummaryMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get track heatmap.
     * </pre>
     */
    public Analytics.GetTrackHeatmapResponse getTrackHeatmap(Analytics.GetTrackHeatmapRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTrackHeatmapMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Export report.
     * </pre>
     */
    public Analytics.ExportReportResponse exportReport(Analytics.ExportReportRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getExportReportMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service AnalyticsService.
   */
  public static final class AnalyticsServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<AnalyticsServiceFutureStub> {
    /**
     * Private so that instances come only from newFutureStub or from build.
     */
    private AnalyticsServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the base class make copies of the future stub with changed call options.
     */
    @java.lang.Override
    protected AnalyticsServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AnalyticsServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get analytics for a specific session.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Analytics.GetSessionAnalyticsResponse> getSessionAnalytics(
        Analytics.GetSessionAnalyticsRequest request) {
      // Starts the call and returns a ListenableFuture that completes with the response or fails
      // with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSessionAnalyticsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Compare multiple sessions.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Analytics.CompareSessionsResponse> compareSessions(
        Analytics.CompareSessionsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCompareSessionsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get progress report.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Analytics.GetProgressReportResponse> getProgressReport(
        Analytics.GetProgressReportRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetProgressReportMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get track-specific summary.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Analytics.GetTrackSummaryResponse> getTrackSummary(
        Analytics.GetTrackSummaryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTrackSummaryMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get track heatmap.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Analytics.GetTrackHeatmapResponse> getTrackHeatmap(
        Analytics.GetTrackHeatmapRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTrackHeatmapMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Export report.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Analytics.ExportReportResponse> exportReport(
        Analytics.ExportReportRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getExportReportMethod(), getCallOptions()), request);
    }
  }

  /**
   * Each id selects one branch in MethodHandlers.invoke and is passed to exactly one handler in
   * bindService; the ids must stay distinct and the switch cases must match them, or a request
   * would reach the wrong method or hit the AssertionError.
   */
  private static final int METHODID_GET_SESSION_ANALYTICS = 0;
  private static final int METHODID_COMPARE_SESSIONS = 1;
  private static final int METHODID_GET_PROGRESS_REPORT = 2;
  private static final int METHODID_GET_TRACK_SUMMARY = 3;
  private static final int METHODID_GET_TRACK_HEATMAP = 4;
  private static final int METHODID_EXPORT_REPORT = 5;

  /**
   * One handler class covers every call shape, and each instance is fixed to one service method by
   * its id; bindService only wraps it as a unary handler.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service implementation that every dispatched request is sent to.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * Instances are created only in bindService, one per method, each with its own id.
     */
    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because each handler is registered beside the descriptor
      // whose marshallers yield exactly these request and response types.
      switch (methodId) {
        case METHODID_GET_SESSION_ANALYTICS:
          serviceImpl.getSessionAnalytics((Analytics.GetSessionAnalyticsRequest) request,
              (io.grpc.stub.StreamObserver<Analytics.GetSessionAnalyticsResponse>) responseObserver);
          break;
        case METHODID_COMPARE_SESSIONS:
          serviceImpl.compareSessions((Analytics.CompareSessionsRequest) request,
              (io.grpc.stub.StreamObserver<Analytics.CompareSessionsResponse>) responseObserver);
          break;
        case METHODID_GET_PROGRESS_REPORT:
          serviceImpl.getProgressReport((Analytics.GetProgressReportRequest) request,
              (io.grpc.stub.StreamObserver<Analytics.GetProgressReportResponse>) responseObserver);
          break;
        case METHODID_GET_TRACK_SUMMARY:
          serviceImpl.getTrackSummary((Analytics.GetTrackSummaryRequest) request,
              (io.grpc.stub.StreamObserver<Analytics.GetTrackSummaryResponse>) responseObserver);
          break;
        case METHODID_GET_TRACK_HEATMAP:
          serviceImpl.getTrackHeatmap((Analytics.GetTrackHeatmapRequest) request,
              (io.grpc.stub.StreamObserver<Analytics.GetTrackHeatmapResponse>) responseObserver);
          break;
        case METHODID_EXPORT_REPORT:
          serviceImpl.exportReport((Analytics.ExportReportRequest) request,
              (io.grpc.stub.StreamObserver<Analytics.ExportReportResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id that has no case above, which
          // bindService never does.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming calls exist in this service, so the switch has no cases and any call of this
      // overload throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition that routes each of the six full method names to the given
   * implementation; the service descriptor used here must list the same methods as those added
   * below.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Each addMethod pairs a cached descriptor with a unary handler carrying that method's id, so
    // the descriptor and the id in each pair must name the same call.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetSessionAnalyticsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Analytics.GetSessionAnalyticsRequest,
              Analytics.GetSessionAnalyticsResponse>(
                service, METHODID_GET_SESSION_ANALYTICS)))
        .addMethod(
          getCompareSessionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Analytics.CompareSessionsRequest,
              Analytics.CompareSessionsResponse>(
                service, METHODID_COMPARE_SESSIONS)))
        .addMethod(
          getGetProgressReportMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Analytics.GetProgressReportRequest,
              Analytics.GetProgressReportResponse>(
                service, METHODID_GET_PROGRESS_REPORT)))
        .addMethod(
          getGetTrackSummaryMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Analytics.GetTrackSummaryRequest,
              Analytics.GetTrackSummaryResponse>(
                service, METHODID_GET_TRACK_SUMMARY)))
        .addMethod(
          getGetTrackHeatmapMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Analytics.GetTrackHeatmapRequest,
              Analytics.GetTrackHeatmapResponse>(
                service, METHODID_GET_TRACK_HEATMAP)))
        .addMethod(
          getExportReportMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Analytics.ExportReportRequest,
              Analytics.ExportReportResponse>(
                service, METHODID_EXPORT_REPORT)))
        .build();
  }

  /**
   * Shared base that supplies the protobuf file and service descriptors, which tools such as
   * server reflection can read from the schema descriptor.
   */
  private static abstract class AnalyticsServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    AnalyticsServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the file-level descriptor from the Analytics outer class that holds the message
      // types.
      return Analytics.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name within the file; protobuf returns null here if no
      // service by that name exists.
      return getFileDescriptor().findServiceByName("AnalyticsService");
    }
  }

  /**
   * Attached to the service descriptor as its schema; it adds nothing beyond the inherited file
   * and service lookups.
   */
  private static final class AnalyticsServiceFileDescriptorSupplier
      extends AnalyticsServiceBaseDescriptorSupplier {
    AnalyticsServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor so that its schema can be found by method name.
   */
  private static final class AnalyticsServiceMethodDescriptorSupplier
      extends AnalyticsServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The short method name, such as "ExportReport", resolved only when getMethodDescriptor is
     * called.
     */
    private final String methodName;

    AnalyticsServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup happens on every call instead of being cached, and it returns null if the name
      // is not in the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, published through the volatile write in the same way as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, with the same double-checked locking as the method
   * descriptor getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AnalyticsServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The six getters called here take the same class monitor that this thread already
          // holds; Java monitors are reentrant, so building a method descriptor here does not
          // deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new AnalyticsServiceFileDescriptorSupplier())
              .addMethod(getGetSessionAnalyticsMethod())
              .addMethod(getCompareSessionsMethod())
              .addMethod(getGetProgressReportMethod())
              .addMethod(getGetTrackSummaryMethod())
              .addMethod(getGetTrackHeatmapMethod())
              .addMethod(getExportReportMethod())
              .build();
        }
      }
    }
    // After the first successful build, every caller gets the same instance.
    return result;
  }
}
