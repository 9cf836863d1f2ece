/*
 * Client and server plumbing for a gRPC service with thirteen RPCs: twelve unary calls and one
 * server-streaming call, SubscribeLive. Each RPC has a MethodDescriptor that is built on first use
 * and then cached, and that descriptor fixes the call type, the full wire name and the protobuf
 * marshallers. The three client stubs, the default server handlers, bindService and
 * getServiceDescriptor all get their descriptors through the same getters, so both sides agree on
 * names and encoding. A server implementation of AsyncService is passed to bindService, which
 * wraps it in one MethodHandlers per method id and registers each handler under its descriptor.
 */
package telemetry.v2;

import static io.grpc.MethodDescriptor.generateFullMethodName;

public final class SessionTelemetryServiceGrpc {

  /**
   * Private so no instance can be made; every member is static or a nested type.
   */
  private SessionTelemetryServiceGrpc() {}

  /**
   * Prefix of every full method name and the name given to the ServiceDescriptor.
   * generateFullMethodName joins it to a method name with a slash, so GetCapabilities travels as
   * telemetry.v2.SessionTelemetryService/GetCapabilities. Changing this string changes the wire
   * path that every client and server must match.
   */
  public static final java.lang.String SERVICE_NAME = "telemetry.v2.SessionTelemetryService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<telemetry.v2.GetCapabilitiesRequest,
      telemetry.v2.GetCapabilitiesResponse> getGetCapabilitiesMethod;

  /**
   * Returns the GetCapabilities descriptor, building it on first use with double-checked locking.
   * After the first call, an unlocked read of the volatile field is enough. Only a thread that
   * sees null takes the class lock and checks again, so concurrent first callers still end up
   * sharing one instance. The twelve getters below follow the same pattern, each with its own
   * field, name and message types.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.GetCapabilitiesRequest,
      telemetry.v2.GetCapabilitiesResponse> getGetCapabilitiesMethod() {
    // The local copy means the volatile field is read once on the fast path. The value returned is
    // then the one that was checked, even if another thread writes the field in between.
    io.grpc.MethodDescriptor<telemetry.v2.GetCapabilitiesRequest, telemetry.v2.GetCapabilitiesResponse> getGetCapabilitiesMethod;
    // Fast path: once the field is set, every later call returns here without locking.
    if ((getGetCapabilitiesMethod = SessionTelemetryServiceGrpc.getGetCapabilitiesMethod) == null) {
      // Locks on the class object. That is the same monitor used by every other descriptor getter
      // and by getServiceDescriptor, so all descriptor creation in this class runs one thread at a
      // time.
      synchronized (SessionTelemetryServiceGrpc.class) {
        // Second check under the lock. A thread that waited here while another thread built the
        // descriptor picks up that instance instead of building a second one.
        if ((getGetCapabilitiesMethod = SessionTelemetryServiceGrpc.getGetCapabilitiesMethod) == null) {
          // Stores the descriptor in the volatile field only after build returns, so a reader on
          // the unlocked path sees either null or a complete object. UNARY means one request and
          // one response. The marshallers serialize outgoing messages and parse incoming bytes
          // through the default instance's parser. The schema supplier lets reflection find the
          // protobuf method named GetCapabilities.
          SessionTelemetryServiceGrpc.getGetCapabilitiesMethod = getGetCapabilitiesMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.GetCapabilitiesRequest, telemetry.v2.GetCapabilitiesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCapabilities"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.GetCapabilitiesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.GetCapabilitiesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("GetCapabilities"))
              .build();
        }
      }
    }
    // Returns the local value, which is the shared instance whether this thread built it or found
    // it.
    return getGetCapabilitiesMethod;
  }

  /**
   * Cache for the RegisterRecording descriptor. It is null until getRegisterRecordingMethod first
   * runs and then stays fixed. The volatile modifier is what lets the unlocked read in the getter
   * see a fully built object.
   */
  private static volatile io.grpc.MethodDescriptor<telemetry.v2.RegisterRecordingRequest,
      telemetry.v2.RegisterRecordingResponse> getRegisterRecordingMethod;

  /**
   * Same lazy, lock-guarded construction as getGetCapabilitiesMethod. The name string is passed to
   * both generateFullMethodName and the schema supplier. It must match the method name in the
   * protobuf service definition, or the reflection lookup through findMethodByName returns null.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.RegisterRecordingRequest,
      telemetry.v2.RegisterRecordingResponse> getRegisterRecordingMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.RegisterRecordingRequest, telemetry.v2.RegisterRecordingResponse> getRegisterRecordingMethod;
    if ((getRegisterRecordingMethod = SessionTelemetryServiceGrpc.getRegisterRecordingMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getRegisterRecordingMethod = SessionTelemetryServiceGrpc.getRegisterRecordingMethod) == null) {
          SessionTelemetryServiceGrpc.getRegisterRecordingMethod = getRegisterRecordingMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.RegisterRecordingRequest, telemetry.v2.RegisterRecordingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterRecording"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.RegisterRecordingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.RegisterRecordingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("RegisterRecording"))
              .build();
        }
      }
    }
    return getRegisterRecordingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.GetRecordingRequest,
      telemetry.v2.GetRecordingResponse> getGetRecordingMethod;

  /**
   * Built on first request from whichever caller runs first: a client stub, the default
   * AsyncService handler, bindService or getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.GetRecordingRequest,
      telemetry.v2.GetRecordingResponse> getGetRecordingMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.GetRecordingRequest, telemetry.v2.GetRecordingResponse> getGetRecordingMethod;
    if ((getGetRecordingMethod = SessionTelemetryServiceGrpc.getGetRecordingMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getGetRecordingMethod = SessionTelemetryServiceGrpc.getGetRecordingMethod) == null) {
          SessionTelemetryServiceGrpc.getGetRecordingMethod = getGetRecordingMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.GetRecordingRequest, telemetry.v2.GetRecordingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRecording"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.GetRecordingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.GetRecordingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("GetRecording"))
              .build();
        }
      }
    }
    return getGetRecordingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.ReadLapsRequest,
      telemetry.v2.ReadLapsResponse> getReadLapsMethod;

  /**
   * Unary like the methods around it. The marshallers are tied to ReadLapsRequest and
   * ReadLapsResponse, and that pairing is what lets MethodHandlers cast an incoming request for
   * this method to ReadLapsRequest.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.ReadLapsRequest,
      telemetry.v2.ReadLapsResponse> getReadLapsMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.ReadLapsRequest, telemetry.v2.ReadLapsResponse> getReadLapsMethod;
    if ((getReadLapsMethod = SessionTelemetryServiceGrpc.getReadLapsMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getReadLapsMethod = SessionTelemetryServiceGrpc.getReadLapsMethod) == null) {
          SessionTelemetryServiceGrpc.getReadLapsMethod = getReadLapsMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.ReadLapsRequest, telemetry.v2.ReadLapsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ReadLaps"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ReadLapsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ReadLapsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("ReadLaps"))
              .build();
        }
      }
    }
    return getReadLapsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.ReadCrossingsRequest,
      telemetry.v2.ReadCrossingsResponse> getReadCrossingsMethod;

  /**
   * The same pattern for ReadCrossings. setSampledToLocalTracing(true), set here as on every
   * descriptor, marks calls of this method as eligible for local trace sampling.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.ReadCrossingsRequest,
      telemetry.v2.ReadCrossingsResponse> getReadCrossingsMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.ReadCrossingsRequest, telemetry.v2.ReadCrossingsResponse> getReadCrossingsMethod;
    if ((getReadCrossingsMethod = SessionTelemetryServiceGrpc.getReadCrossingsMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getReadCrossingsMethod = SessionTelemetryServiceGrpc.getReadCrossingsMethod) == null) {
          SessionTelemetryServiceGrpc.getReadCrossingsMethod = getReadCrossingsMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.ReadCrossingsRequest, telemetry.v2.ReadCrossingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ReadCrossings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ReadCrossingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ReadCrossingsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("ReadCrossings"))
              .build();
        }
      }
    }
    return getReadCrossingsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.ListRecordingsRequest,
      telemetry.v2.ListRecordingsResponse> getListRecordingsMethod;

  /**
   * Descriptor for ListRecordings, reached by the async, blocking and future stubs alike. All
   * three therefore send the same full name and use the same marshallers.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.ListRecordingsRequest,
      telemetry.v2.ListRecordingsResponse> getListRecordingsMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.ListRecordingsRequest, telemetry.v2.ListRecordingsResponse> getListRecordingsMethod;
    if ((getListRecordingsMethod = SessionTelemetryServiceGrpc.getListRecordingsMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getListRecordingsMethod = SessionTelemetryServiceGrpc.getListRecordingsMethod) == null) {
          SessionTelemetryServiceGrpc.getListRecordingsMethod = getListRecordingsMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.ListRecordingsRequest, telemetry.v2.ListRecordingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListRecordings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ListRecordingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ListRecordingsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("ListRecordings"))
              .build();
        }
      }
    }
    return getListRecordingsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.UploadBatchRequest,
      telemetry.v2.UploadBatchResponse> getUploadBatchMethod;

  /**
   * Descriptor for UploadBatch. It is still a single request and a single response, because its
   * type is UNARY and not a streaming type.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.UploadBatchRequest,
      telemetry.v2.UploadBatchResponse> getUploadBatchMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.UploadBatchRequest, telemetry.v2.UploadBatchResponse> getUploadBatchMethod;
    if ((getUploadBatchMethod = SessionTelemetryServiceGrpc.getUploadBatchMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getUploadBatchMethod = SessionTelemetryServiceGrpc.getUploadBatchMethod) == null) {
          SessionTelemetryServiceGrpc.getUploadBatchMethod = getUploadBatchMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.UploadBatchRequest, telemetry.v2.UploadBatchResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UploadBatch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.UploadBatchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.UploadBatchResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("UploadBatch"))
              .build();
        }
      }
    }
    return getUploadBatchMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.ReadMeasurementsRequest,
      telemetry.v2.ReadMeasurementsResponse> getReadMeasurementsMethod;

  /**
   * Descriptor for ReadMeasurements, built with the same steps. Only the field, the message types
   * and the name string differ from the other unary getters.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.ReadMeasurementsRequest,
      telemetry.v2.ReadMeasurementsResponse> getReadMeasurementsMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.ReadMeasurementsRequest, telemetry.v2.ReadMeasurementsResponse> getReadMeasurementsMethod;
    if ((getReadMeasurementsMethod = SessionTelemetryServiceGrpc.getReadMeasurementsMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getReadMeasurementsMethod = SessionTelemetryServiceGrpc.getReadMeasurementsMethod) == null) {
          SessionTelemetryServiceGrpc.getReadMeasurementsMethod = getReadMeasurementsMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.ReadMeasurementsRequest, telemetry.v2.ReadMeasurementsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ReadMeasurements"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ReadMeasurementsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ReadMeasurementsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("ReadMeasurements"))
              .build();
        }
      }
    }
    return getReadMeasurementsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.SyncRecordingRequest,
      telemetry.v2.SyncRecordingResponse> getSyncRecordingMethod;

  /**
   * Descriptor for SyncRecording. Its name string appears twice in the builder chain, and both
   * occurrences must stay identical.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.SyncRecordingRequest,
      telemetry.v2.SyncRecordingResponse> getSyncRecordingMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.SyncRecordingRequest, telemetry.v2.SyncRecordingResponse> getSyncRecordingMethod;
    if ((getSyncRecordingMethod = SessionTelemetryServiceGrpc.getSyncRecordingMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getSyncRecordingMethod = SessionTelemetryServiceGrpc.getSyncRecordingMethod) == null) {
          SessionTelemetryServiceGrpc.getSyncRecordingMethod = getSyncRecordingMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.SyncRecordingRequest, telemetry.v2.SyncRecordingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SyncRecording"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.SyncRecordingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.SyncRecordingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("SyncRecording"))
              .build();
        }
      }
    }
    return getSyncRecordingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.DeleteRecordingRequest,
      telemetry.v2.DeleteRecordingResponse> getDeleteRecordingMethod;

  /**
   * Descriptor for DeleteRecording, built lazily under the shared class lock like the rest.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.DeleteRecordingRequest,
      telemetry.v2.DeleteRecordingResponse> getDeleteRecordingMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.DeleteRecordingRequest, telemetry.v2.DeleteRecordingResponse> getDeleteRecordingMethod;
    if ((getDeleteRecordingMethod = SessionTelemetryServiceGrpc.getDeleteRecordingMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getDeleteRecordingMethod = SessionTelemetryServiceGrpc.getDeleteRecordingMethod) == null) {
          SessionTelemetryServiceGrpc.getDeleteRecordingMethod = getDeleteRecordingMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.DeleteRecordingRequest, telemetry.v2.DeleteRecordingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteRecording"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.DeleteRecordingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.DeleteRecordingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("DeleteRecording"))
              .build();
        }
      }
    }
    return getDeleteRecordingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.ExportMeasurementsRequest,
      telemetry.v2.ExportMeasurementsResponse> getExportMeasurementsMethod;

  /**
   * Descriptor for ExportMeasurements. The response marshaller parses replies into
   * ExportMeasurementsResponse through that type's default instance.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.ExportMeasurementsRequest,
      telemetry.v2.ExportMeasurementsResponse> getExportMeasurementsMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.ExportMeasurementsRequest, telemetry.v2.ExportMeasurementsResponse> getExportMeasurementsMethod;
    if ((getExportMeasurementsMethod = SessionTelemetryServiceGrpc.getExportMeasurementsMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getExportMeasurementsMethod = SessionTelemetryServiceGrpc.getExportMeasurementsMethod) == null) {
          SessionTelemetryServiceGrpc.getExportMeasurementsMethod = getExportMeasurementsMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.ExportMeasurementsRequest, telemetry.v2.ExportMeasurementsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ExportMeasurements"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ExportMeasurementsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.ExportMeasurementsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("ExportMeasurements"))
              .build();
        }
      }
    }
    return getExportMeasurementsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.PublishLiveRequest,
      telemetry.v2.PublishLiveResponse> getPublishLiveMethod;

  /**
   * Descriptor for PublishLive. Despite the name it is UNARY: one request, one response.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.PublishLiveRequest,
      telemetry.v2.PublishLiveResponse> getPublishLiveMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.PublishLiveRequest, telemetry.v2.PublishLiveResponse> getPublishLiveMethod;
    if ((getPublishLiveMethod = SessionTelemetryServiceGrpc.getPublishLiveMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getPublishLiveMethod = SessionTelemetryServiceGrpc.getPublishLiveMethod) == null) {
          SessionTelemetryServiceGrpc.getPublishLiveMethod = getPublishLiveMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.PublishLiveRequest, telemetry.v2.PublishLiveResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "PublishLive"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.PublishLiveRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.PublishLiveResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("PublishLive"))
              .build();
        }
      }
    }
    return getPublishLiveMethod;
  }

  private static volatile io.grpc.MethodDescriptor<telemetry.v2.SubscribeLiveRequest,
      telemetry.v2.SubscribeLiveResponse> getSubscribeLiveMethod;

  /**
   * The only SERVER_STREAMING descriptor. The client sends one SubscribeLiveRequest, and the
   * server may answer with any number of SubscribeLiveResponse messages before completing. This
   * type must agree with asyncServerStreamingCall in bindService and with the streaming calls in
   * the async and blocking stubs. The future stub has no method for it.
   */
  public static io.grpc.MethodDescriptor<telemetry.v2.SubscribeLiveRequest,
      telemetry.v2.SubscribeLiveResponse> getSubscribeLiveMethod() {
    io.grpc.MethodDescriptor<telemetry.v2.SubscribeLiveRequest, telemetry.v2.SubscribeLiveResponse> getSubscribeLiveMethod;
    if ((getSubscribeLiveMethod = SessionTelemetryServiceGrpc.getSubscribeLiveMethod) == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        if ((getSubscribeLiveMethod = SessionTelemetryServiceGrpc.getSubscribeLiveMethod) == null) {
          SessionTelemetryServiceGrpc.getSubscribeLiveMethod = getSubscribeLiveMethod =
              io.grpc.MethodDescriptor.<telemetry.v2.SubscribeLiveRequest, telemetry.v2.SubscribeLiveResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeLive"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.SubscribeLiveRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  telemetry.v2.SubscribeLiveResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SessionTelemetryServiceMethodDescriptorSupplier("SubscribeLive"))
              .build();
        }
      }
    }
    return getSubscribeLiveMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SessionTelemetryServiceStub newStub(io.grpc.Channel channel) {
    // Anonymous factory that AbstractStub.newStub calls to create the first stub on the given
    // channel with default CallOptions. The stub's private constructor can be reached here because
    // both types are nested in the same outer class.
    io.grpc.stub.AbstractStub.StubFactory<SessionTelemetryServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SessionTelemetryServiceStub>() {
        @java.lang.Override
        public SessionTelemetryServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SessionTelemetryServiceStub(channel, callOptions);
        }
      };
    // Returns a stub bound to the channel. Options such as deadlines are added later through
    // AbstractStub's with methods, which produce new stubs through build instead of changing this
    // one.
    return SessionTelemetryServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static SessionTelemetryServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking stub, whose calls hold the calling
    // thread until the call finishes.
    io.grpc.stub.AbstractStub.StubFactory<SessionTelemetryServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SessionTelemetryServiceBlockingStub>() {
        @java.lang.Override
        public SessionTelemetryServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SessionTelemetryServiceBlockingStub(channel, callOptions);
        }
      };
    // The returned stub starts with default CallOptions, like the one from newStub.
    return SessionTelemetryServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SessionTelemetryServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub. Its methods return a ListenableFuture instead of taking an
    // observer.
    io.grpc.stub.AbstractStub.StubFactory<SessionTelemetryServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SessionTelemetryServiceFutureStub>() {
        @java.lang.Override
        public SessionTelemetryServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SessionTelemetryServiceFutureStub(channel, callOptions);
        }
      };
    // Covers only the unary methods; SubscribeLive has no future-style method.
    return SessionTelemetryServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side handlers; every call answers UNIMPLEMENTED unless overridden.
   */
  public interface AsyncService {

    /**
     * Default body for a method a server does not override. asyncUnimplementedUnaryCall ends the
     * call through responseObserver with an UNIMPLEMENTED status that names this method, so the
     * client gets an error instead of waiting.
     */
    default void getCapabilities(telemetry.v2.GetCapabilitiesRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.GetCapabilitiesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCapabilitiesMethod(), responseObserver);
    }

    /**
     * Each default passes its own descriptor, so the UNIMPLEMENTED status names the method that
     * was actually called.
     */
    default void registerRecording(telemetry.v2.RegisterRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.RegisterRecordingResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterRecordingMethod(), responseObserver);
    }

    default void getRecording(telemetry.v2.GetRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.GetRecordingResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecordingMethod(), responseObserver);
    }

    default void readLaps(telemetry.v2.ReadLapsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ReadLapsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReadLapsMethod(), responseObserver);
    }

    default void readCrossings(telemetry.v2.ReadCrossingsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ReadCrossingsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReadCrossingsMethod(), responseObserver);
    }

    default void listRecordings(telemetry.v2.ListRecordingsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ListRecordingsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListRecordingsMethod(), responseObserver);
    }

    /**
     * An implementation overrides this to handle UploadBatch. It should finish each call with
     * exactly one onNext and onCompleted, or with onError.
     */
    default void uploadBatch(telemetry.v2.UploadBatchRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.UploadBatchResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadBatchMethod(), responseObserver);
    }

    default void readMeasurements(telemetry.v2.ReadMeasurementsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ReadMeasurementsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReadMeasurementsMethod(), responseObserver);
    }

    default void syncRecording(telemetry.v2.SyncRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.SyncRecordingResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSyncRecordingMethod(), responseObserver);
    }

    default void deleteRecording(telemetry.v2.DeleteRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.DeleteRecordingResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteRecordingMethod(), responseObserver);
    }

    default void exportMeasurements(telemetry.v2.ExportMeasurementsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ExportMeasurementsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getExportMeasurementsMethod(), responseObserver);
    }

    default void publishLive(telemetry.v2.PublishLiveRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.PublishLiveResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPublishLiveMethod(), responseObserver);
    }

    /**
     * Also uses the unary helper. That helper only closes the observer with an UNIMPLEMENTED
     * error, which ends a server-streaming call just as it ends a unary one.
     */
    default void subscribeLive(telemetry.v2.SubscribeLiveRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.SubscribeLiveResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeLiveMethod(), responseObserver);
    }
  }

  /**
   * Base class for server implementations. A subclass overrides the handlers it serves and is
   * passed to a server builder as a BindableService. bindService is final, so every subclass
   * registers through the shared static bindService with the same method table.
   */
  public static abstract class SessionTelemetryServiceImplBase implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Delegates to the static bindService, which wraps this object in one MethodHandlers per
      // method id.
      return SessionTelemetryServiceGrpc.bindService(this);
    }
  }

  /**
   * Non-blocking client. Each call returns at once and its results arrive on the StreamObserver
   * passed in. Instances are not changed by option methods; new options yield a new stub through
   * build.
   */
  public static final class SessionTelemetryServiceStub extends io.grpc.stub.AbstractAsyncStub<SessionTelemetryServiceStub> {
    private SessionTelemetryServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub's with methods to make a copy that carries new call options. The copy
     * keeps this concrete type so the chained with calls still return it.
     */
    @java.lang.Override
    protected SessionTelemetryServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SessionTelemetryServiceStub(channel, callOptions);
    }

    /**
     * Opens a new ClientCall for each invocation, using this stub's call options. asyncUnaryCall
     * sends the single request, and the observer then receives one onNext followed by onCompleted,
     * or a single onError carrying the failure status.
     */
    public void getCapabilities(telemetry.v2.GetCapabilitiesRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.GetCapabilitiesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCapabilitiesMethod(), getCallOptions()), request, responseObserver);
    }

    public void registerRecording(telemetry.v2.RegisterRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.RegisterRecordingResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterRecordingMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecording(telemetry.v2.GetRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.GetRecordingResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecordingMethod(), getCallOptions()), request, responseObserver);
    }

    public void readLaps(telemetry.v2.ReadLapsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ReadLapsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReadLapsMethod(), getCallOptions()), request, responseObserver);
    }

    public void readCrossings(telemetry.v2.ReadCrossingsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ReadCrossingsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReadCrossingsMethod(), getCallOptions()), request, responseObserver);
    }

    public void listRecordings(telemetry.v2.ListRecordingsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ListRecordingsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListRecordingsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * UploadBatch follows the same pattern: a fresh call object for each invocation, so one stub
     * can run many calls at once.
     */
    public void uploadBatch(telemetry.v2.UploadBatchRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.UploadBatchResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadBatchMethod(), getCallOptions()), request, responseObserver);
    }

    public void readMeasurements(telemetry.v2.ReadMeasurementsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ReadMeasurementsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReadMeasurementsMethod(), getCallOptions()), request, responseObserver);
    }

    public void syncRecording(telemetry.v2.SyncRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.SyncRecordingResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSyncRecordingMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteRecording(telemetry.v2.DeleteRecordingRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.DeleteRecordingResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteRecordingMethod(), getCallOptions()), request, responseObserver);
    }

    public void exportMeasurements(telemetry.v2.ExportMeasurementsRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.ExportMeasurementsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getExportMeasurementsMethod(), getCallOptions()), request, responseObserver);
    }

    public void publishLive(telemetry.v2.PublishLiveRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.PublishLiveResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPublishLiveMethod(), getCallOptions()), request, responseObserver);
    }

    public void subscribeLive(telemetry.v2.SubscribeLiveRequest request,
        io.grpc.stub.StreamObserver<telemetry.v2.SubscribeLiveResponse> responseObserver) {
      // Uses the server-streaming helper. The observer may receive one onNext per
      // SubscribeLiveResponse before a final onCompleted or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSubscribeLiveMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client. Each method returns the response directly, or an iterator for
   * SubscribeLive, and build makes copies with new options the same way the async stub does.
   */
  public static final class SessionTelemetryServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<SessionTelemetryServiceBlockingStub> {
    private SessionTelemetryServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SessionTelemetryServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SessionTelemetryServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the response arrives. A failed call is thrown as a StatusRuntimeException
     * instead of being returned.
     */
    public telemetry.v2.GetCapabilitiesResponse getCapabilities(telemetry.v2.GetCapabilitiesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCapabilitiesMethod(), getCallOptions(), request);
    }

    public telemetry.v2.RegisterRecordingResponse registerRecording(telemetry.v2.RegisterRecordingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterRecordingMethod(), getCallOptions(), request);
    }

    public telemetry.v2.GetRecordingResponse getRecording(telemetry.v2.GetRecordingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecordingMethod(), getCallOptions(), request);
    }

    public telemetry.v2.ReadLapsResponse readLaps(telemetry.v2.ReadLapsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReadLapsMethod(), getCallOptions(), request);
    }

    public telemetry.v2.ReadCrossingsResponse readCrossings(telemetry.v2.ReadCrossingsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReadCrossingsMethod(), getCallOptions(), request);
    }

    public telemetry.v2.ListRecordingsResponse listRecordings(telemetry.v2.ListRecordingsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListRecordingsMethod(), getCallOptions(), request);
    }

    /**
     * Like the other blocking unary calls, this takes the channel and the descriptor separately,
     * and blockingUnaryCall creates the call itself.
     */
    public telemetry.v2.UploadBatchResponse uploadBatch(telemetry.v2.UploadBatchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUploadBatchMethod(), getCallOptions(), request);
    }

    public telemetry.v2.ReadMeasurementsResponse readMeasurements(telemetry.v2.ReadMeasurementsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReadMeasurementsMethod(), getCallOptions(), request);
    }

    public telemetry.v2.SyncRecordingResponse syncRecording(telemetry.v2.SyncRecordingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSyncRecordingMethod(), getCallOptions(), request);
    }

    public telemetry.v2.DeleteRecordingResponse deleteRecording(telemetry.v2.DeleteRecordingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteRecordingMethod(), getCallOptions(), request);
    }

    public telemetry.v2.ExportMeasurementsResponse exportMeasurements(telemetry.v2.ExportMeasurementsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getExportMeasurementsMethod(), getCallOptions(), request);
    }

    public telemetry.v2.PublishLiveResponse publishLive(telemetry.v2.PublishLiveRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPublishLiveMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<telemetry.v2.SubscribeLiveResponse> subscribeLive(
        telemetry.v2.SubscribeLiveRequest request) {
      // Returns an iterator whose hasNext and next block until the next SubscribeLiveResponse
      // arrives or the stream ends. A failure status is thrown from those iterator methods, not
      // from this call.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeLiveMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns a ListenableFuture that completes with the response or fails with the
   * call's status. It covers only the twelve unary methods, because a future holds a single value.
   */
  public static final class SessionTelemetryServiceFutureStub extends io.grpc.stub.AbstractFutureStub<SessionTelemetryServiceFutureStub> {
    private SessionTelemetryServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SessionTelemetryServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SessionTelemetryServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call immediately. Cancelling the returned future cancels the
     * underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.GetCapabilitiesResponse> getCapabilities(
        telemetry.v2.GetCapabilitiesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCapabilitiesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.RegisterRecordingResponse> registerRecording(
        telemetry.v2.RegisterRecordingRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterRecordingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.GetRecordingResponse> getRecording(
        telemetry.v2.GetRecordingRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecordingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.ReadLapsResponse> readLaps(
        telemetry.v2.ReadLapsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReadLapsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.ReadCrossingsResponse> readCrossings(
        telemetry.v2.ReadCrossingsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReadCrossingsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.ListRecordingsResponse> listRecordings(
        telemetry.v2.ListRecordingsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListRecordingsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.UploadBatchResponse> uploadBatch(
        telemetry.v2.UploadBatchRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadBatchMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.ReadMeasurementsResponse> readMeasurements(
        telemetry.v2.ReadMeasurementsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReadMeasurementsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.SyncRecordingResponse> syncRecording(
        telemetry.v2.SyncRecordingRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSyncRecordingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.DeleteRecordingResponse> deleteRecording(
        telemetry.v2.DeleteRecordingRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteRecordingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.ExportMeasurementsResponse> exportMeasurements(
        telemetry.v2.ExportMeasurementsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getExportMeasurementsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<telemetry.v2.PublishLiveResponse> publishLive(
        telemetry.v2.PublishLiveRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPublishLiveMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids from 0 to 12 that select a branch in MethodHandlers.invoke. Each id must be unique and
   * must match one case label and one pairing in bindService. Adding an RPC therefore needs a new
   * id here, a case, a registration and a descriptor in getServiceDescriptor.
   */
  private static final int METHODID_GET_CAPABILITIES = 0;
  private static final int METHODID_REGISTER_RECORDING = 1;
  private static final int METHODID_GET_RECORDING = 2;
  private static final int METHODID_READ_LAPS = 3;
  private static final int METHODID_READ_CROSSINGS = 4;
  private static final int METHODID_LIST_RECORDINGS = 5;
  private static final int METHODID_UPLOAD_BATCH = 6;
  private static final int METHODID_READ_MEASUREMENTS = 7;
  private static final int METHODID_SYNC_RECORDING = 8;
  private static final int METHODID_DELETE_RECORDING = 9;
  private static final int METHODID_EXPORT_MEASUREMENTS = 10;
  private static final int METHODID_PUBLISH_LIVE = 11;
  /**
   * The only id whose handler bindService registers as server-streaming.
   */
  private static final int METHODID_SUBSCRIBE_LIVE = 12;

  /**
   * One adapter class serves every method: an instance holds an AsyncService and an id, and the
   * server helpers call its invoke overloads. Unary and server-streaming calls share the
   * invoke(request, observer) shape, so one switch dispatches both. The client-streaming and bidi
   * interfaces share the other overload.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Target of every dispatched call; set once in the constructor.
     */
    private final AsyncService serviceImpl;
    /**
     * One of the METHODID constants, fixed per instance, so each instance routes to a single
     * handler method.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by the server helper for each incoming call, with the request already decoded. The
     * casts hold because bindService builds each instance with the id whose descriptor's
     * marshaller decodes that request type. For example, id 3 casts to ReadLapsRequest and calls
     * readLaps; pairing an id with the wrong descriptor would throw ClassCastException here.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_CAPABILITIES:
          serviceImpl.getCapabilities((telemetry.v2.GetCapabilitiesRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.GetCapabilitiesResponse>) responseObserver);
          break;
        case METHODID_REGISTER_RECORDING:
          serviceImpl.registerRecording((telemetry.v2.RegisterRecordingRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.RegisterRecordingResponse>) responseObserver);
          break;
        case METHODID_GET_RECORDING:
          serviceImpl.getRecording((telemetry.v2.GetRecordingRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.GetRecordingResponse>) responseObserver);
          break;
        case METHODID_READ_LAPS:
          serviceImpl.readLaps((telemetry.v2.ReadLapsRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.ReadLapsResponse>) responseObserver);
          break;
        case METHODID_READ_CROSSINGS:
          serviceImpl.readCrossings((telemetry.v2.ReadCrossingsRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.ReadCrossingsResponse>) responseObserver);
          break;
        case METHODID_LIST_RECORDINGS:
          serviceImpl.listRecordings((telemetry.v2.ListRecordingsRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.ListRecordingsResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_BATCH:
          serviceImpl.uploadBatch((telemetry.v2.UploadBatchRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.UploadBatchResponse>) responseObserver);
          break;
        case METHODID_READ_MEASUREMENTS:
          serviceImpl.readMeasurements((telemetry.v2.ReadMeasurementsRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.ReadMeasurementsResponse>) responseObserver);
          break;
        case METHODID_SYNC_RECORDING:
          serviceImpl.syncRecording((telemetry.v2.SyncRecordingRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.SyncRecordingResponse>) responseObserver);
          break;
        case METHODID_DELETE_RECORDING:
          serviceImpl.deleteRecording((telemetry.v2.DeleteRecordingRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.DeleteRecordingResponse>) responseObserver);
          break;
        case METHODID_EXPORT_MEASUREMENTS:
          serviceImpl.exportMeasurements((telemetry.v2.ExportMeasurementsRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.ExportMeasurementsResponse>) responseObserver);
          break;
        case METHODID_PUBLISH_LIVE:
          serviceImpl.publishLive((telemetry.v2.PublishLiveRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.PublishLiveResponse>) responseObserver);
          break;
        case METHODID_SUBSCRIBE_LIVE:
          serviceImpl.subscribeLive((telemetry.v2.SubscribeLiveRequest) request,
              (io.grpc.stub.StreamObserver<telemetry.v2.SubscribeLiveResponse>) responseObserver);
          break;
        // Reached only for an id with no case. bindService passes none, so reaching it means the
        // id table and this switch no longer match.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Overload for client-streaming and bidi calls, which must return the observer that receives
     * incoming requests. It has no case, and bindService wraps every id with asyncUnaryCall or
     * asyncServerStreamingCall, so those registrations send it no calls.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition. Each descriptor is paired with a MethodHandlers carrying the
   * matching id, wrapped by asyncUnaryCall or, for SubscribeLive, asyncServerStreamingCall. build
   * checks the registered methods against those in getServiceDescriptor, so a descriptor listed
   * there without a handler here, or a handler with no listed descriptor, fails when the
   * definition is built.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Calling getServiceDescriptor first forces all thirteen method descriptors to exist before
    // any of them is registered.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(getGetCapabilitiesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_GET_CAPABILITIES)))
        .addMethod(getRegisterRecordingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_REGISTER_RECORDING)))
        .addMethod(getGetRecordingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_GET_RECORDING)))
        .addMethod(getReadLapsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_READ_LAPS)))
        .addMethod(getReadCrossingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_READ_CROSSINGS)))
        .addMethod(getListRecordingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LIST_RECORDINGS)))
        .addMethod(getUploadBatchMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_UPLOAD_BATCH)))
        .addMethod(getReadMeasurementsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_READ_MEASUREMENTS)))
        .addMethod(getSyncRecordingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_SYNC_RECORDING)))
        .addMethod(getDeleteRecordingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_DELETE_RECORDING)))
        .addMethod(getExportMeasurementsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_EXPORT_MEASUREMENTS)))
        .addMethod(getPublishLiveMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_PUBLISH_LIVE)))
        .addMethod(getSubscribeLiveMethod(),
            io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<>(service, METHODID_SUBSCRIBE_LIVE)))
        .build();
  }

  /**
   * Supplies protobuf schema objects only when asked, rather than when the class loads. Server
   * reflection reads them through the ProtoFileDescriptorSupplier and
   * ProtoServiceDescriptorSupplier interfaces.
   */
  private static abstract class SessionTelemetryServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    SessionTelemetryServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the file-level descriptor held by TelemetryV2Proto, which contains the file's
      // messages and services.
      return telemetry.v2.TelemetryV2Proto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its simple name inside that file. protobuf returns null when no
      // service has that name, so this string must match the service definition, while
      // SERVICE_NAME carries the package-qualified form.
      return getFileDescriptor().findServiceByName("SessionTelemetryService");
    }
  }

  /**
   * Supplier attached to the whole ServiceDescriptor. It adds nothing to the base class and only
   * gives the service-level schema its own type, separate from the per-method supplier.
   */
  private static final class SessionTelemetryServiceFileDescriptorSupplier
      extends SessionTelemetryServiceBaseDescriptorSupplier {
    SessionTelemetryServiceFileDescriptorSupplier() {}
  }

  /**
   * Per-method supplier: it keeps the method's simple name and resolves it within the service
   * descriptor when asked.
   */
  private static final class SessionTelemetryServiceMethodDescriptorSupplier
      extends SessionTelemetryServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Simple name such as ReadLaps, not the slash-joined full name.
     */
    private final java.lang.String methodName;

    SessionTelemetryServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves through getServiceDescriptor on every call. A name with no matching method
      // therefore yields null from findMethodByName, not an error when the gRPC descriptor is
      // built.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the gRPC ServiceDescriptor. Like the method fields, it is null until first use and
   * then written once under the class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. While holding the class lock it
   * calls all thirteen method getters, which take the same monitor again. Java monitors are
   * reentrant, so the nested locking cannot deadlock, and every method descriptor exists before
   * the service descriptor is built.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SessionTelemetryServiceGrpc.class) {
        // Re-reads under the lock, so a thread that waited while another built the descriptor
        // returns that instance.
        result = serviceDescriptor;
        if (result == null) {
          // Lists the methods in the same order as the METHODID values. The ServiceDescriptor
          // builder rejects duplicate method names and any method whose full name does not belong
          // to SERVICE_NAME.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new SessionTelemetryServiceFileDescriptorSupplier())
              .addMethod(getGetCapabilitiesMethod())
              .addMethod(getRegisterRecordingMethod())
              .addMethod(getGetRecordingMethod())
              .addMethod(getReadLapsMethod())
              .addMethod(getReadCrossingsMethod())
              .addMethod(getListRecordingsMethod())
              .addMethod(getUploadBatchMethod())
              .addMethod(getReadMeasurementsMethod())
              .addMethod(getSyncRecordingMethod())
              .addMethod(getDeleteRecordingMethod())
              .addMethod(getExportMeasurementsMethod())
              .addMethod(getPublishLiveMethod())
              .addMethod(getSubscribeLiveMethod())
              .build();
        }
      }
    }
    // Returns the local copy, which is the instance stored in the field whether this thread built
    // it or found it.
    return result;
  }
}
