/*
 * Describes the twelve remote calls of session.v1.SessionService and connects them to client stubs
 * and to a server implementation. Each call has a lazily built, cached MethodDescriptor that fixes
 * its full name, call type and protobuf marshallers, and the stubs, the AsyncService defaults and
 * the server binding all reach descriptors only through those getters. Clients build one of three
 * stubs on a Channel: callback-based for every call type, blocking for unary and server-streaming
 * calls, and future-based for unary calls only. On the server, bindService pairs each descriptor
 * with a MethodHandlers carrying a METHODID constant, whose switch forwards the call to the
 * matching AsyncService method. getServiceDescriptor gathers the same twelve descriptors, and the
 * descriptor suppliers tie them to the protobuf file descriptor held by SessionOuterClass.
 */
package session.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds only static members and nested types; state lives in the volatile descriptor caches, each
 * filled once under the lock on SessionServiceGrpc.class and then read without locking.
 */
public final class SessionServiceGrpc {

  /**
   * Private so the class is never instantiated; all access goes through its static getters, stub
   * factories and bindService.
   */
  private SessionServiceGrpc() {}

  /**
   * Prefix for every full method name built below, for example GetSessions becomes
   * session.v1.SessionService/GetSessions; clients and servers route calls by that full name, so
   * both sides must use the same value.
   */
  public static final String SERVICE_NAME = "session.v1.SessionService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GetSessionsRequest,
      session.v1.SessionOuterClass.GetSessionsResponse> getGetSessionsMethod;

  /**
   * Returns the cached unary descriptor, building it on first use with double-checked locking: a
   * lock-free read of the volatile field, then a second read under the class lock before building.
   * Later calls return the same instance, so the stubs, bindService and getServiceDescriptor all
   * share one descriptor object per call.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GetSessionsRequest,
      session.v1.SessionOuterClass.GetSessionsResponse> getGetSessionsMethod() {
    // Local copy so the volatile field is read once on the fast path and the value returned is
    // exactly the one that was checked.
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GetSessionsRequest, session.v1.SessionOuterClass.GetSessionsResponse> getGetSessionsMethod;
    // Fast path: once the descriptor has been published, callers return it without taking the
    // lock.
    if ((getGetSessionsMethod = SessionServiceGrpc.getGetSessionsMethod) == null) {
      // Locks the class object, the same monitor used by every other getter and by
      // getServiceDescriptor; Java monitors are reentrant, so getServiceDescriptor can call these
      // getters while already holding it.
      synchronized (SessionServiceGrpc.class) {
        // Second check under the lock: a thread that lost the race sees the descriptor another
        // thread just stored and does not build a second one.
        if ((getGetSessionsMethod = SessionServiceGrpc.getGetSessionsMethod) == null) {
          // The field is assigned only after build() returns, and because it is volatile any
          // thread that later reads a non-null value sees the fully built descriptor. The full
          // name becomes session.v1.SessionService/GetSessions, the call is marked for local
          // tracing sampling, the marshallers parse bytes through the parsers of the default
          // request and response instances, and the schema supplier resolves the proto method by
          // the bare name GetSessions.
          SessionServiceGrpc.getGetSessionsMethod = getGetSessionsMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.GetSessionsRequest, session.v1.SessionOuterClass.GetSessionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSessions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.GetSessionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.GetSessionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("GetSessions"))
              .build();
        }
      }
    }
    // Returns the local copy rather than rereading the field, which saves a volatile read and
    // gives the value that passed the null check.
    return getGetSessionsMethod;
  }

  /**
   * Cache for the CreateSession descriptor; null until getCreateSessionMethod first runs, and
   * written only while the class lock is held.
   */
  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.CreateSessionRequest,
      session.v1.SessionOuterClass.CreateSessionResponse> getCreateSessionMethod;

  /**
   * Same lazy, lock-guarded build as getGetSessionsMethod, here for the unary call
   * session.v1.SessionService/CreateSession with CreateSessionRequest in and CreateSessionResponse
   * out.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.CreateSessionRequest,
      session.v1.SessionOuterClass.CreateSessionResponse> getCreateSessionMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.CreateSessionRequest, session.v1.SessionOuterClass.CreateSessionResponse> getCreateSessionMethod;
    if ((getCreateSessionMethod = SessionServiceGrpc.getCreateSessionMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getCreateSessionMethod = SessionServiceGrpc.getCreateSessionMethod) == null) {
          SessionServiceGrpc.getCreateSessionMethod = getCreateSessionMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.CreateSessionRequest, session.v1.SessionOuterClass.CreateSessionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.CreateSessionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.CreateSessionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("CreateSession"))
              .build();
        }
      }
    }
    return getCreateSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GetSessionRequest,
      session.v1.SessionOuterClass.GetSessionResponse> getGetSessionMethod;

  /**
   * Unary call session.v1.SessionService/GetSession, distinct from GetSessions by one letter; its
   * own cache field and METHODID_GET_SESSION keep the two apart in every table below.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GetSessionRequest,
      session.v1.SessionOuterClass.GetSessionResponse> getGetSessionMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GetSessionRequest, session.v1.SessionOuterClass.GetSessionResponse> getGetSessionMethod;
    if ((getGetSessionMethod = SessionServiceGrpc.getGetSessionMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getGetSessionMethod = SessionServiceGrpc.getGetSessionMethod) == null) {
          SessionServiceGrpc.getGetSessionMethod = getGetSessionMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.GetSessionRequest, session.v1.SessionOuterClass.GetSessionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.GetSessionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.GetSessionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("GetSession"))
              .build();
        }
      }
    }
    return getGetSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UpdateSessionRequest,
      session.v1.SessionOuterClass.UpdateSessionResponse> getUpdateSessionMethod;

  /**
   * Lazily built unary descriptor for UpdateSession, cached in the volatile field above with the
   * same two null checks.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UpdateSessionRequest,
      session.v1.SessionOuterClass.UpdateSessionResponse> getUpdateSessionMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UpdateSessionRequest, session.v1.SessionOuterClass.UpdateSessionResponse> getUpdateSessionMethod;
    if ((getUpdateSessionMethod = SessionServiceGrpc.getUpdateSessionMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getUpdateSessionMethod = SessionServiceGrpc.getUpdateSessionMethod) == null) {
          SessionServiceGrpc.getUpdateSessionMethod = getUpdateSessionMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.UpdateSessionRequest, session.v1.SessionOuterClass.UpdateSessionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.UpdateSessionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.UpdateSessionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("UpdateSession"))
              .build();
        }
      }
    }
    return getUpdateSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.DeleteSessionRequest,
      session.v1.SessionOuterClass.DeleteSessionResponse> getDeleteSessionMethod;

  /**
   * Lazily built unary descriptor for DeleteSession; the request and response marshallers come
   * from the DeleteSession default instances, so a mismatch in message types fails at parse time
   * rather than compile time.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.DeleteSessionRequest,
      session.v1.SessionOuterClass.DeleteSessionResponse> getDeleteSessionMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.DeleteSessionRequest, session.v1.SessionOuterClass.DeleteSessionResponse> getDeleteSessionMethod;
    if ((getDeleteSessionMethod = SessionServiceGrpc.getDeleteSessionMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getDeleteSessionMethod = SessionServiceGrpc.getDeleteSessionMethod) == null) {
          SessionServiceGrpc.getDeleteSessionMethod = getDeleteSessionMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.DeleteSessionRequest, session.v1.SessionOuterClass.DeleteSessionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.DeleteSessionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.DeleteSessionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("DeleteSession"))
              .build();
        }
      }
    }
    return getDeleteSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GPSDataRequest,
      session.v1.SessionOuterClass.GPSDataResponse> getStreamGPSDataMethod;

  /**
   * Descriptor for StreamGPSData, the only call besides SyncSessionsStream that streams in both
   * directions.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GPSDataRequest,
      session.v1.SessionOuterClass.GPSDataResponse> getStreamGPSDataMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.GPSDataRequest, session.v1.SessionOuterClass.GPSDataResponse> getStreamGPSDataMethod;
    if ((getStreamGPSDataMethod = SessionServiceGrpc.getStreamGPSDataMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getStreamGPSDataMethod = SessionServiceGrpc.getStreamGPSDataMethod) == null) {
          // BIDI_STREAMING lets each side send any number of messages independently, which is why
          // only the async stub offers this call and why MethodHandlers serves it through the
          // invoke overload that returns a request observer.
          SessionServiceGrpc.getStreamGPSDataMethod = getStreamGPSDataMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.GPSDataRequest, session.v1.SessionOuterClass.GPSDataResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "StreamGPSData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.GPSDataRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.GPSDataResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("StreamGPSData"))
              .build();
        }
      }
    }
    return getStreamGPSDataMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.LiveAnalyticsRequest,
      session.v1.SessionOuterClass.LiveAnalyticsResponse> getGetLiveAnalyticsMethod;

  /**
   * Descriptor for GetLiveAnalytics, a single request answered by a stream of responses.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.LiveAnalyticsRequest,
      session.v1.SessionOuterClass.LiveAnalyticsResponse> getGetLiveAnalyticsMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.LiveAnalyticsRequest, session.v1.SessionOuterClass.LiveAnalyticsResponse> getGetLiveAnalyticsMethod;
    if ((getGetLiveAnalyticsMethod = SessionServiceGrpc.getGetLiveAnalyticsMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getGetLiveAnalyticsMethod = SessionServiceGrpc.getGetLiveAnalyticsMethod) == null) {
          // SERVER_STREAMING: one LiveAnalyticsRequest, then zero or more LiveAnalyticsResponse
          // messages; the blocking stub exposes it as an iterator and the future stub does not
          // offer it.
          SessionServiceGrpc.getGetLiveAnalyticsMethod = getGetLiveAnalyticsMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.LiveAnalyticsRequest, session.v1.SessionOuterClass.LiveAnalyticsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetLiveAnalytics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.LiveAnalyticsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.LiveAnalyticsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("GetLiveAnalytics"))
              .build();
        }
      }
    }
    return getGetLiveAnalyticsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.ExportSessionRequest,
      session.v1.SessionOuterClass.ExportSessionResponse> getExportSessionMethod;

  /**
   * Lazily built unary descriptor for ExportSession, request ExportSessionRequest, response
   * ExportSessionResponse.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.ExportSessionRequest,
      session.v1.SessionOuterClass.ExportSessionResponse> getExportSessionMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.ExportSessionRequest, session.v1.SessionOuterClass.ExportSessionResponse> getExportSessionMethod;
    if ((getExportSessionMethod = SessionServiceGrpc.getExportSessionMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getExportSessionMethod = SessionServiceGrpc.getExportSessionMethod) == null) {
          SessionServiceGrpc.getExportSessionMethod = getExportSessionMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.ExportSessionRequest, session.v1.SessionOuterClass.ExportSessionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ExportSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.ExportSessionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.ExportSessionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("ExportSession"))
              .build();
        }
      }
    }
    return getExportSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.BatchUpdateSessionsRequest,
      session.v1.SessionOuterClass.BatchUpdateSessionsResponse> getBatchUpdateSessionsMethod;

  /**
   * Lazily built unary descriptor for BatchUpdateSessions; one request message carries the whole
   * batch and one response answers it.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.BatchUpdateSessionsRequest,
      session.v1.SessionOuterClass.BatchUpdateSessionsResponse> getBatchUpdateSessionsMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.BatchUpdateSessionsRequest, session.v1.SessionOuterClass.BatchUpdateSessionsResponse> getBatchUpdateSessionsMethod;
    if ((getBatchUpdateSessionsMethod = SessionServiceGrpc.getBatchUpdateSessionsMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getBatchUpdateSessionsMethod = SessionServiceGrpc.getBatchUpdateSessionsMethod) == null) {
          SessionServiceGrpc.getBatchUpdateSessionsMethod = getBatchUpdateSessionsMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.BatchUpdateSessionsRequest, session.v1.SessionOuterClass.BatchUpdateSessionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BatchUpdateSessions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.BatchUpdateSessionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.BatchUpdateSessionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("BatchUpdateSessions"))
              .build();
        }
      }
    }
    return getBatchUpdateSessionsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.SessionSyncMessage,
      session.v1.SessionOuterClass.SessionSyncMessage> getSyncSessionsStreamMethod;

  /**
   * Descriptor for SyncSessionsStream, whose request and response types are both
   * SessionSyncMessage, so both marshallers are built from the same default instance.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.SessionSyncMessage,
      session.v1.SessionOuterClass.SessionSyncMessage> getSyncSessionsStreamMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.SessionSyncMessage, session.v1.SessionOuterClass.SessionSyncMessage> getSyncSessionsStreamMethod;
    if ((getSyncSessionsStreamMethod = SessionServiceGrpc.getSyncSessionsStreamMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getSyncSessionsStreamMethod = SessionServiceGrpc.getSyncSessionsStreamMethod) == null) {
          // BIDI_STREAMING, with the same message type flowing each way.
          SessionServiceGrpc.getSyncSessionsStreamMethod = getSyncSessionsStreamMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.SessionSyncMessage, session.v1.SessionOuterClass.SessionSyncMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SyncSessionsStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.SessionSyncMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.SessionSyncMessage.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("SyncSessionsStream"))
              .build();
        }
      }
    }
    return getSyncSessionsStreamMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UploadSessionDataRequest,
      session.v1.SessionOuterClass.UploadSessionDataResponse> getUploadSessionDataMethod;

  /**
   * Descriptor for UploadSessionData, a stream of requests answered by one response.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UploadSessionDataRequest,
      session.v1.SessionOuterClass.UploadSessionDataResponse> getUploadSessionDataMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UploadSessionDataRequest, session.v1.SessionOuterClass.UploadSessionDataResponse> getUploadSessionDataMethod;
    if ((getUploadSessionDataMethod = SessionServiceGrpc.getUploadSessionDataMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getUploadSessionDataMethod = SessionServiceGrpc.getUploadSessionDataMethod) == null) {
          // CLIENT_STREAMING: the client sends any number of UploadSessionDataRequest messages and
          // the server replies with a single UploadSessionDataResponse.
          SessionServiceGrpc.getUploadSessionDataMethod = getUploadSessionDataMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.UploadSessionDataRequest, session.v1.SessionOuterClass.UploadSessionDataResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UploadSessionData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.UploadSessionDataRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.UploadSessionDataResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("UploadSessionData"))
              .build();
        }
      }
    }
    return getUploadSessionDataMethod;
  }

  private static volatile io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UpdateSessionSharingRequest,
      session.v1.SessionOuterClass.UpdateSessionSharingResponse> getUpdateSessionSharingMethod;

  /**
   * Lazily built unary descriptor for UpdateSessionSharing, the last of the twelve calls listed in
   * getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UpdateSessionSharingRequest,
      session.v1.SessionOuterClass.UpdateSessionSharingResponse> getUpdateSessionSharingMethod() {
    io.grpc.MethodDescriptor<session.v1.SessionOuterClass.UpdateSessionSharingRequest, session.v1.SessionOuterClass.UpdateSessionSharingResponse> getUpdateSessionSharingMethod;
    if ((getUpdateSessionSharingMethod = SessionServiceGrpc.getUpdateSessionSharingMethod) == null) {
      synchronized (SessionServiceGrpc.class) {
        if ((getUpdateSessionSharingMethod = SessionServiceGrpc.getUpdateSessionSharingMethod) == null) {
          SessionServiceGrpc.getUpdateSessionSharingMethod = getUpdateSessionSharingMethod =
              io.grpc.MethodDescriptor.<session.v1.SessionOuterClass.UpdateSessionSharingRequest, session.v1.SessionOuterClass.UpdateSessionSharingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateSessionSharing"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.UpdateSessionSharingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  session.v1.SessionOuterClass.UpdateSessionSharingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionServiceMethodDescriptorSupplier("UpdateSessionSharing"))
              .build();
        }
      }
    }
    return getUpdateSessionSharingMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SessionServiceStub newStub(io.grpc.Channel channel) {
    // The stub constructor is private, so AbstractStub creates instances through this factory;
    // AbstractStub.newStub calls it with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<SessionServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SessionServiceStub>() {
        @java.lang.Override
        public SessionServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SessionServiceStub(channel, callOptions);
        }
      };
    // Each call returns a new stub bound to channel; deadlines and other options are added later
    // through the stub's with methods, which produce a new stub via build.
    return SessionServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SessionServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, needed for the same reason as in newStub: its constructor is
    // private.
    io.grpc.stub.AbstractStub.StubFactory<SessionServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SessionServiceBlockingStub>() {
        @java.lang.Override
        public SessionServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SessionServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a new blocking stub with default call options; its calls block the calling thread
    // until results arrive.
    return SessionServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SessionServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, the only way AbstractStub can create one since its constructor
    // is private.
    io.grpc.stub.AbstractStub.StubFactory<SessionServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SessionServiceFutureStub>() {
        @java.lang.Override
        public SessionServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SessionServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a new future stub with default call options; only unary calls are available on it.
    return SessionServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one default method per remote call, each answering with
   * UNIMPLEMENTED status until overridden. Unary and server-streaming methods receive the decoded
   * request plus an observer for responses; client- and bidi-streaming methods receive only the
   * response observer and return the observer into which incoming requests are fed.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Get a list of sessions
     * </pre>
     */
    default void getSessions(session.v1.SessionOuterClass.GetSessionsRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GetSessionsResponse> responseObserver) {
      // Fails the call with UNIMPLEMENTED status through responseObserver, naming the method from
      // its descriptor, so a server that does not override this still answers instead of leaving
      // the client waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSessionsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Create a new session
     * </pre>
     */
    default void createSession(session.v1.SessionOuterClass.CreateSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.CreateSessionResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for CreateSession; an override must end the call with
      // onNext then onCompleted, or with onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateSessionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get a single session
     * </pre>
     */
    default void getSession(session.v1.SessionOuterClass.GetSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GetSessionResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for GetSession.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSessionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Update an existing session
     * </pre>
     */
    default void updateSession(session.v1.SessionOuterClass.UpdateSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UpdateSessionResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for UpdateSession.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateSessionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Delete a session
     * </pre>
     */
    default void deleteSession(session.v1.SessionOuterClass.DeleteSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.DeleteSessionResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for DeleteSession.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteSessionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Stream GPS data (bidirectional streaming)
     * </pre>
     */
    default io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GPSDataRequest> streamGPSData(
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GPSDataResponse> responseObserver) {
      // Sends UNIMPLEMENTED through responseObserver and returns an observer that ignores incoming
      // GPSDataRequest messages, so a client that keeps sending does not cause an error on the
      // server side.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getStreamGPSDataMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get live analytics (server streaming)
     * </pre>
     */
    default void getLiveAnalytics(session.v1.SessionOuterClass.LiveAnalyticsRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.LiveAnalyticsResponse> responseObserver) {
      // Server streaming shares the unary shape of request plus observer, so the unary helper
      // serves here too; an override may call onNext many times before onCompleted.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLiveAnalyticsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Export session data
     * </pre>
     */
    default void exportSession(session.v1.SessionOuterClass.ExportSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.ExportSessionResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for ExportSession.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getExportSessionMethod(), responseObserver);
    }

    /**
     * <pre>
     * Batch update multiple sessions
     * </pre>
     */
    default void batchUpdateSessions(session.v1.SessionOuterClass.BatchUpdateSessionsRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.BatchUpdateSessionsResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for BatchUpdateSessions.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchUpdateSessionsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Sync sessions (bidirectional streaming)
     * </pre>
     */
    default io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.SessionSyncMessage> syncSessionsStream(
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.SessionSyncMessage> responseObserver) {
      // Sends UNIMPLEMENTED and returns an observer that discards incoming SessionSyncMessage
      // values.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getSyncSessionsStreamMethod(), responseObserver);
    }

    /**
     * <pre>
     * Upload session data (client streaming)
     * </pre>
     */
    default io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UploadSessionDataRequest> uploadSessionData(
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UploadSessionDataResponse> responseObserver) {
      // Sends UNIMPLEMENTED and returns an observer that discards uploaded requests; an override
      // returns its own observer and sends the single response once the client finishes.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadSessionDataMethod(), responseObserver);
    }

    /**
     * <pre>
     * Update session sharing settings
     * </pre>
     */
    default void updateSessionSharing(session.v1.SessionOuterClass.UpdateSessionSharingRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UpdateSessionSharingResponse> responseObserver) {
      // Default reply of UNIMPLEMENTED for UpdateSessionSharing.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateSessionSharingMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service SessionService.
   */
  public static abstract class SessionServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so every subclass registers through the same static bindService; behaviour is changed
     * only by overriding the AsyncService defaults.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return SessionServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service SessionService.
   */
  public static final class SessionServiceStub
      extends io.grpc.stub.AbstractAsyncStub<SessionServiceStub> {
    /**
     * Private: instances come only from SessionServiceGrpc.newStub or from build when call options
     * change.
     */
    private SessionServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with method derives a stub with new options; returning
     * this concrete type keeps the session methods available on the derived stub.
     */
    @java.lang.Override
    protected SessionServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SessionServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get a list of sessions
     * </pre>
     */
    public void getSessions(session.v1.SessionOuterClass.GetSessionsRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GetSessionsResponse> responseObserver) {
      // Creates a fresh ClientCall for each invocation from the stub's channel and options; the
      // single response, or an error status, arrives on responseObserver, possibly on another
      // thread.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSessionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Create a new session
     * </pre>
     */
    public void createSession(session.v1.SessionOuterClass.CreateSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.CreateSessionResponse> responseObserver) {
      // Non-blocking unary CreateSession; the outcome is delivered only through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateSessionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get a single session
     * </pre>
     */
    public void getSession(session.v1.SessionOuterClass.GetSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GetSessionResponse> responseObserver) {
      // Non-blocking unary GetSession, built the same way as getSessions.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSessionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Update an existing session
     * </pre>
     */
    public void updateSession(session.v1.SessionOuterClass.UpdateSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UpdateSessionResponse> responseObserver) {
      // Non-blocking unary UpdateSession.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateSessionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Delete a session
     * </pre>
     */
    public void deleteSession(session.v1.SessionOuterClass.DeleteSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.DeleteSessionResponse> responseObserver) {
      // Non-blocking unary DeleteSession.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteSessionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Stream GPS data (bidirectional streaming)
     * </pre>
     */
    public io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GPSDataRequest> streamGPSData(
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GPSDataResponse> responseObserver) {
      // Returns the observer for outgoing GPSDataRequest messages; calling onCompleted on it
      // half-closes the stream, while GPSDataResponse messages arrive on responseObserver
      // independently of what has been sent.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getStreamGPSDataMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * Get live analytics (server streaming)
     * </pre>
     */
    public void getLiveAnalytics(session.v1.SessionOuterClass.LiveAnalyticsRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.LiveAnalyticsResponse> responseObserver) {
      // Sends the one request, then delivers each streamed response to responseObserver, ending
      // with onCompleted, or with onError on failure.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetLiveAnalyticsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Export session data
     * </pre>
     */
    public void exportSession(session.v1.SessionOuterClass.ExportSessionRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.ExportSessionResponse> responseObserver) {
      // Non-blocking unary ExportSession.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExportSessionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Batch update multiple sessions
     * </pre>
     */
    public void batchUpdateSessions(session.v1.SessionOuterClass.BatchUpdateSessionsRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.BatchUpdateSessionsResponse> responseObserver) {
      // Non-blocking unary BatchUpdateSessions.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchUpdateSessionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Sync sessions (bidirectional streaming)
     * </pre>
     */
    public io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.SessionSyncMessage> syncSessionsStream(
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.SessionSyncMessage> responseObserver) {
      // Opens the sync stream; the returned observer sends SessionSyncMessage values to the server
      // and responseObserver receives the server's SessionSyncMessage values.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getSyncSessionsStreamMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * Upload session data (client streaming)
     * </pre>
     */
    public io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UploadSessionDataRequest> uploadSessionData(
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UploadSessionDataResponse> responseObserver) {
      // The caller sends requests through the returned observer and must call onCompleted on it to
      // end the upload; the server's one UploadSessionDataResponse then arrives on
      // responseObserver.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadSessionDataMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * Update session sharing settings
     * </pre>
     */
    public void updateSessionSharing(session.v1.SessionOuterClass.UpdateSessionSharingRequest request,
        io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UpdateSessionSharingResponse> responseObserver) {
      // Non-blocking unary UpdateSessionSharing.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateSessionSharingMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service SessionService.
   */
  public static final class SessionServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<SessionServiceBlockingStub> {
    /**
     * Offers nine of the twelve calls, the eight unary ones and GetLiveAnalytics; the three calls
     * that stream requests have no blocking form. Private constructor, reached only through
     * newBlockingStub or build.
     */
    private SessionServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the blocking stub with changed options so chained with calls keep this type.
     */
    @java.lang.Override
    protected SessionServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SessionServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get a list of sessions
     * </pre>
     */
    public session.v1.SessionOuterClass.GetSessionsResponse getSessions(session.v1.SessionOuterClass.GetSessionsRequest request) {
      // Blocks the calling thread until the response arrives; a non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSessionsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Create a new session
     * </pre>
     */
    public session.v1.SessionOuterClass.CreateSessionResponse createSession(session.v1.SessionOuterClass.CreateSessionRequest request) {
      // Blocking unary CreateSession, returning the response or throwing on a non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateSessionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get a single session
     * </pre>
     */
    public session.v1.SessionOuterClass.GetSessionResponse getSession(session.v1.SessionOuterClass.GetSessionRequest request) {
      // Blocking unary GetSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSessionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Update an existing session
     * </pre>
     */
    public session.v1.SessionOuterClass.UpdateSessionResponse updateSession(session.v1.SessionOuterClass.UpdateSessionRequest request) {
      // Blocking unary UpdateSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateSessionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Delete a session
     * </pre>
     */
    public session.v1.SessionOuterClass.DeleteSessionResponse deleteSession(session.v1.SessionOuterClass.DeleteSessionRequest request) {
      // Blocking unary DeleteSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteSessionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get live analytics (server streaming)
     * </pre>
     */
    public java.util.Iterator<session.v1.SessionOuterClass.LiveAnalyticsResponse> getLiveAnalytics(
        session.v1.SessionOuterClass.LiveAnalyticsRequest request) {
      // Returns an iterator whose hasNext and next block until the next response arrives; a failed
      // call surfaces as StatusRuntimeException from the iterator.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetLiveAnalyticsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Export session data
     * </pre>
     */
    public session.v1.SessionOuterClass.ExportSessionResponse exportSession(session.v1.SessionOuterClass.ExportSessionRequest request) {
      // Blocking unary ExportSession.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getExportSessionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Batch update multiple sessions
     * </pre>
     */
    public session.v1.SessionOuterClass.BatchUpdateSessionsResponse batchUpdateSessions(session.v1.SessionOuterClass.BatchUpdateSessionsRequest request) {
      // Blocking unary BatchUpdateSessions.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchUpdateSessionsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Update session sharing settings
     * </pre>
     */
    public session.v1.SessionOuterClass.UpdateSessionSharingResponse updateSessionSharing(session.v1.SessionOuterClass.UpdateSessionSharingRequest request) {
      // Blocking unary UpdateSessionSharing.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateSessionSharingMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service SessionService.
   */
  public static final class SessionServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<SessionServiceFutureStub> {
    /**
     * Offers only the eight unary calls; GetLiveAnalytics and the three request-streaming calls
     * are absent. Private constructor, reached only through newFutureStub or build.
     */
    private SessionServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Rebuilds the future stub with changed options so chained with calls keep this type.
     */
    @java.lang.Override
    protected SessionServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SessionServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get a list of sessions
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.GetSessionsResponse> getSessions(
        session.v1.SessionOuterClass.GetSessionsRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status,
      // and cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSessionsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Create a new session
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.CreateSessionResponse> createSession(
        session.v1.SessionOuterClass.CreateSessionRequest request) {
      // Future-based unary CreateSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateSessionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get a single session
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.GetSessionResponse> getSession(
        session.v1.SessionOuterClass.GetSessionRequest request) {
      // Future-based unary GetSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSessionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Update an existing session
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.UpdateSessionResponse> updateSession(
        session.v1.SessionOuterClass.UpdateSessionRequest request) {
      // Future-based unary UpdateSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateSessionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Delete a session
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.DeleteSessionResponse> deleteSession(
        session.v1.SessionOuterClass.DeleteSessionRequest request) {
      // Future-based unary DeleteSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteSessionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Export session data
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.ExportSessionResponse> exportSession(
        session.v1.SessionOuterClass.ExportSessionRequest request) {
      // Future-based unary ExportSession.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getExportSessionMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Batch update multiple sessions
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.BatchUpdateSessionsResponse> batchUpdateSessions(
        session.v1.SessionOuterClass.BatchUpdateSessionsRequest request) {
      // Future-based unary BatchUpdateSessions.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchUpdateSessionsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Update session sharing settings
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<session.v1.SessionOuterClass.UpdateSessionSharingResponse> updateSessionSharing(
        session.v1.SessionOuterClass.UpdateSessionSharingRequest request) {
      // Future-based unary UpdateSessionSharing.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateSessionSharingMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids that route a bound call to its AsyncService method inside MethodHandlers. Calls taking one
   * request use 0 to 8 and are matched in the first invoke; calls streaming requests use 9 to 11
   * and are matched in the second. Each id must be unique and bound in bindService together with
   * its own descriptor.
   */
  private static final int METHODID_GET_SESSIONS = 0;
  private static final int METHODID_CREATE_SESSION = 1;
  private static final int METHODID_GET_SESSION = 2;
  private static final int METHODID_UPDATE_SESSION = 3;
  private static final int METHODID_DELETE_SESSION = 4;
  /**
   * GetLiveAnalytics streams responses but takes a single request, so it sits in the 0 to 8 group
   * handled by the request-plus-observer invoke.
   */
  private static final int METHODID_GET_LIVE_ANALYTICS = 5;
  private static final int METHODID_EXPORT_SESSION = 6;
  private static final int METHODID_BATCH_UPDATE_SESSIONS = 7;
  private static final int METHODID_UPDATE_SESSION_SHARING = 8;
  /**
   * First of the three request-streaming ids, handled only by the invoke overload that returns a
   * request observer.
   */
  private static final int METHODID_STREAM_GPSDATA = 9;
  private static final int METHODID_SYNC_SESSIONS_STREAM = 10;
  private static final int METHODID_UPLOAD_SESSION_DATA = 11;

  /**
   * One instance per bound method, implementing all four handler interfaces so a single class
   * serves every call type; the ServerCalls adapter chosen in bindService decides which invoke
   * overload runs. The unchecked casts hold only while each id is bound with its own request and
   * response types.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Shared by every handler created in one bindService call, so overrides on it may run
     * concurrently for separate calls.
     */
    private final AsyncService serviceImpl;
    /**
     * Fixed at construction; selects the switch branch on every invocation of this handler.
     */
    private final int methodId;

    /**
     * Stores the target service and the METHODID that picks which of its methods receives calls.
     */
    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Runs for unary and server-streaming calls: the adapter has already decoded the single
     * request, and the service writes replies to responseObserver.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts the generic request and observer back to the concrete message types for the id; an
      // id bound with the wrong types would fail here with ClassCastException.
      switch (methodId) {
        case METHODID_GET_SESSIONS:
          serviceImpl.getSessions((session.v1.SessionOuterClass.GetSessionsRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GetSessionsResponse>) responseObserver);
          break;
        case METHODID_CREATE_SESSION:
          serviceImpl.createSession((session.v1.SessionOuterClass.CreateSessionRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.CreateSessionResponse>) responseObserver);
          break;
        case METHODID_GET_SESSION:
          serviceImpl.getSession((session.v1.SessionOuterClass.GetSessionRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GetSessionResponse>) responseObserver);
          break;
        case METHODID_UPDATE_SESSION:
          serviceImpl.updateSession((session.v1.SessionOuterClass.UpdateSessionRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UpdateSessionResponse>) responseObserver);
          break;
        case METHODID_DELETE_SESSION:
          serviceImpl.deleteSession((session.v1.SessionOuterClass.DeleteSessionRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.DeleteSessionResponse>) responseObserver);
          break;
        case METHODID_GET_LIVE_ANALYTICS:
          serviceImpl.getLiveAnalytics((session.v1.SessionOuterClass.LiveAnalyticsRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.LiveAnalyticsResponse>) responseObserver);
          break;
        case METHODID_EXPORT_SESSION:
          serviceImpl.exportSession((session.v1.SessionOuterClass.ExportSessionRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.ExportSessionResponse>) responseObserver);
          break;
        case METHODID_BATCH_UPDATE_SESSIONS:
          serviceImpl.batchUpdateSessions((session.v1.SessionOuterClass.BatchUpdateSessionsRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.BatchUpdateSessionsResponse>) responseObserver);
          break;
        case METHODID_UPDATE_SESSION_SHARING:
          serviceImpl.updateSessionSharing((session.v1.SessionOuterClass.UpdateSessionSharingRequest) request,
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UpdateSessionSharingResponse>) responseObserver);
          break;
        // Ids 9 to 11 never reach this overload, because bindService wraps them in client- or
        // bidi-streaming adapters that call the other invoke; arriving here means an id was paired
        // with the wrong adapter.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Runs for client- and bidi-streaming calls: hands the response observer to the service and
     * returns the observer that the server feeds each incoming request into.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The returned observer is cast to the generic request type so the framework can deliver
      // decoded messages without knowing their concrete class.
      switch (methodId) {
        case METHODID_STREAM_GPSDATA:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.streamGPSData(
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.GPSDataResponse>) responseObserver);
        case METHODID_SYNC_SESSIONS_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.syncSessionsStream(
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.SessionSyncMessage>) responseObserver);
        case METHODID_UPLOAD_SESSION_DATA:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.uploadSessionData(
              (io.grpc.stub.StreamObserver<session.v1.SessionOuterClass.UploadSessionDataResponse>) responseObserver);
        // Single-request ids 0 to 8 are bound with unary or server-streaming adapters and never
        // call this overload.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration for service. The builder starts from getServiceDescriptor, and
   * the build step checks that the bound methods match that descriptor's list, so adding a call
   * here without adding it there, or the reverse, fails at bind time. Each entry pairs a
   * descriptor getter, the ServerCalls adapter for its call type and a MethodHandlers with that
   * call's id.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // All twelve handlers share the same service instance; the adapter types here (unary, server,
    // client, bidi) must agree with each descriptor's MethodType and with the invoke overload that
    // serves the id.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetSessionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.GetSessionsRequest,
              session.v1.SessionOuterClass.GetSessionsResponse>(
                service, METHODID_GET_SESSIONS)))
        .addMethod(
          getCreateSessionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.CreateSessionRequest,
              session.v1.SessionOuterClass.CreateSessionResponse>(
                service, METHODID_CREATE_SESSION)))
        .addMethod(
          getGetSessionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.GetSessionRequest,
              session.v1.SessionOuterClass.GetSessionResponse>(
                service, METHODID_GET_SESSION)))
        .addMethod(
          getUpdateSessionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.UpdateSessionRequest,
              session.v1.SessionOuterClass.UpdateSessionResponse>(
                service, METHODID_UPDATE_SESSION)))
        .addMethod(
          getDeleteSessionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.DeleteSessionRequest,
              session.v1.SessionOuterClass.DeleteSessionResponse>(
                service, METHODID_DELETE_SESSION)))
        .addMethod(
          getStreamGPSDataMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.GPSDataRequest,
              session.v1.SessionOuterClass.GPSDataResponse>(
                service, METHODID_STREAM_GPSDATA)))
        .addMethod(
          getGetLiveAnalyticsMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.LiveAnalyticsRequest,
              session.v1.SessionOuterClass.LiveAnalyticsResponse>(
                service, METHODID_GET_LIVE_ANALYTICS)))
        .addMethod(
          getExportSessionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.ExportSessionRequest,
              session.v1.SessionOuterClass.ExportSessionResponse>(
                service, METHODID_EXPORT_SESSION)))
        .addMethod(
          getBatchUpdateSessionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.BatchUpdateSessionsRequest,
              session.v1.SessionOuterClass.BatchUpdateSessionsResponse>(
                service, METHODID_BATCH_UPDATE_SESSIONS)))
        .addMethod(
          getSyncSessionsStreamMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.SessionSyncMessage,
              session.v1.SessionOuterClass.SessionSyncMessage>(
                service, METHODID_SYNC_SESSIONS_STREAM)))
        .addMethod(
          getUploadSessionDataMethod(),
          io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.UploadSessionDataRequest,
              session.v1.SessionOuterClass.UploadSessionDataResponse>(
                service, METHODID_UPLOAD_SESSION_DATA)))
        .addMethod(
          getUpdateSessionSharingMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              session.v1.SessionOuterClass.UpdateSessionSharingRequest,
              session.v1.SessionOuterClass.UpdateSessionSharingResponse>(
                service, METHODID_UPDATE_SESSION_SHARING)))
        .build();
  }

  /**
   * Common schema lookups shared by the file-level and method-level suppliers: the proto file
   * descriptor and, inside it, the SessionService service descriptor.
   */
  private static abstract class SessionServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    /**
     * Package-private constructor so only the two subclasses in this class create instances.
     */
    SessionServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the whole proto file descriptor held by SessionOuterClass; every lookup below
      // starts here.
      return session.v1.SessionOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its bare name each time it is called; protobuf returns null if the
      // file declares no service of that name.
      return getFileDescriptor().findServiceByName("SessionService");
    }
  }

  /**
   * Schema source attached to the ServiceDescriptor in getServiceDescriptor; adds nothing beyond
   * the base lookups.
   */
  private static final class SessionServiceFileDescriptorSupplier
      extends SessionServiceBaseDescriptorSupplier {
    /**
     * No state: all answers come from the inherited file and service lookups.
     */
    SessionServiceFileDescriptorSupplier() {}
  }

  /**
   * Schema source attached to each MethodDescriptor, adding a lookup of one method inside the
   * service.
   */
  private static final class SessionServiceMethodDescriptorSupplier
      extends SessionServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Bare proto method name such as GetSessions, not the full path with the service prefix.
     */
    private final String methodName;

    /**
     * Called once per descriptor build with the same name given to generateFullMethodName, so the
     * schema lookup and the routed name stay aligned.
     */
    SessionServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on each call rather than cached; findMethodByName returns null when the name
      // matches no method in the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service-level descriptor, null until getServiceDescriptor first runs and written
   * only under the class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the ServiceDescriptor listing all twelve methods, built once with the same
   * double-checked locking as the method getters; bindService passes it to the server definition
   * builder.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read on the fast path; after publication no lock is taken.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same monitor as the method getters; because monitors are reentrant, the getter calls
      // inside this block can take it again without deadlock.
      synchronized (SessionServiceGrpc.class) {
        // Second read under the lock so a thread that waited reuses the descriptor just published
        // instead of building another.
        result = serviceDescriptor;
        if (result == null) {
          // Adds the twelve cached method descriptors under SERVICE_NAME with the file-level
          // schema supplier; the assignment happens only after build() succeeds, so readers never
          // see a partly built descriptor.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new SessionServiceFileDescriptorSupplier())
              .addMethod(getGetSessionsMethod())
              .addMethod(getCreateSessionMethod())
              .addMethod(getGetSessionMethod())
              .addMethod(getUpdateSessionMethod())
              .addMethod(getDeleteSessionMethod())
              .addMethod(getStreamGPSDataMethod())
              .addMethod(getGetLiveAnalyticsMethod())
              .addMethod(getExportSessionMethod())
              .addMethod(getBatchUpdateSessionsMethod())
              .addMethod(getSyncSessionsStreamMethod())
              .addMethod(getUploadSessionDataMethod())
              .addMethod(getUpdateSessionSharingMethod())
              .build();
        }
      }
    }
    // Returns the value checked or built here, avoiding a further volatile read.
    return result;
  }
}
