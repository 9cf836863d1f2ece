/*
 * Describes a remote track service of twelve unary calls and provides both the client side and the
 * server side for them. Each call gets a lazily built, cached MethodDescriptor that fixes its full
 * name, its protobuf marshallers and its schema link. Client stubs in callback, blocking and
 * ListenableFuture styles open calls on a Channel through those descriptors. On the server,
 * bindService wraps an AsyncService in MethodHandlers keyed by the METHODID constants and
 * registers them under getServiceDescriptor. The descriptor fields and the ServiceDescriptor are
 * shared static state, each published once under the lock on the TrackServiceGrpc class object.
 */
package track.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds only static members and nested types, and its constructor is private and never called
 * here, so no TrackServiceGrpc instance exists. The class object also serves as the monitor for
 * all lazy descriptor initialisation below.
 */
public final class TrackServiceGrpc {

  /**
   * Private so the class acts only as a namespace for the descriptor getters, stub factories and
   * bindService.
   */
  private TrackServiceGrpc() {}

  /**
   * Service prefix of every full method name. generateFullMethodName joins it to a method name
   * with a slash, so GetTracks becomes "track.v1.TrackService/GetTracks", the path a client sends
   * and the server matches. It also names the ServiceDescriptor built in getServiceDescriptor.
   */
  public static final java.lang.String SERVICE_NAME = "track.v1.TrackService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetTracksRequest,
      track.v1.TrackOuterClass.GetTracksResponse> getGetTracksMethod;

  /**
   * Returns the GetTracks descriptor, building it at most once per class load with double-checked
   * locking. Once the volatile field is set, the fast path costs a single volatile read. Only
   * threads that see null take the class lock, and the recheck inside stops two racing threads
   * from both building. Example: threads A and B both read null, and A locks and builds. B then
   * enters, rereads the field, finds A's descriptor and returns it, so both callers hold the same
   * instance.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetTracksRequest,
      track.v1.TrackOuterClass.GetTracksResponse> getGetTracksMethod() {
    // A local copy lets the method read the volatile field once on the fast path and return
    // exactly the value it tested rather than reading the field a second time.
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetTracksRequest, track.v1.TrackOuterClass.GetTracksResponse> getGetTracksMethod;
    if ((getGetTracksMethod = TrackServiceGrpc.getGetTracksMethod) == null) {
      // Locks the class object. getServiceDescriptor and every descriptor getter use this same
      // monitor, so all lazy initialisation in this class runs one thread at a time.
      synchronized (TrackServiceGrpc.class) {
        // Second check under the lock, because another thread may have built and published the
        // descriptor between the unlocked read and acquiring the monitor.
        if ((getGetTracksMethod = TrackServiceGrpc.getGetTracksMethod) == null) {
          // The chained assignment sets both the static field and the local. Because the field is
          // volatile, any thread that later reads it non-null also sees the fully built
          // descriptor. The builder marks the call UNARY (one request, one response) and samples
          // it for local tracing. Its marshallers come from the default instances of the request
          // and response messages, and a supplier can resolve the matching protobuf method by the
          // name "GetTracks".
          TrackServiceGrpc.getGetTracksMethod = getGetTracksMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.GetTracksRequest, track.v1.TrackOuterClass.GetTracksResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTracks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetTracksRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetTracksResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("GetTracks"))
              .build();
        }
      }
    }
    // Non-null on both paths: it is either the fast-path read or the value built or found under
    // the lock.
    return getGetTracksMethod;
  }

  /**
   * Cache for the GetSystemTracks descriptor. It stays null until getGetSystemTracksMethod first
   * runs and is never reassigned after that.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetSystemTracksRequest,
      track.v1.TrackOuterClass.GetSystemTracksResponse> getGetSystemTracksMethod;

  /**
   * Uses the same once-only pattern as getGetTracksMethod to produce the UNARY descriptor
   * "track.v1.TrackService/GetSystemTracks", with marshallers for GetSystemTracksRequest and
   * GetSystemTracksResponse.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetSystemTracksRequest,
      track.v1.TrackOuterClass.GetSystemTracksResponse> getGetSystemTracksMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetSystemTracksRequest, track.v1.TrackOuterClass.GetSystemTracksResponse> getGetSystemTracksMethod;
    if ((getGetSystemTracksMethod = TrackServiceGrpc.getGetSystemTracksMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getGetSystemTracksMethod = TrackServiceGrpc.getGetSystemTracksMethod) == null) {
          // The name given to generateFullMethodName and the name given to the supplier must both
          // equal the proto method name. If the first differs, clients call a path the server
          // never registers. If the second differs, findMethodByName in the supplier returns null.
          TrackServiceGrpc.getGetSystemTracksMethod = getGetSystemTracksMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.GetSystemTracksRequest, track.v1.TrackOuterClass.GetSystemTracksResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSystemTracks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetSystemTracksRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetSystemTracksResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("GetSystemTracks"))
              .build();
        }
      }
    }
    return getGetSystemTracksMethod;
  }

  /**
   * Cache for the GetPublicTracks descriptor. It is written once under the class lock and read
   * without locking afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetPublicTracksRequest,
      track.v1.TrackOuterClass.GetPublicTracksResponse> getGetPublicTracksMethod;

  /**
   * Builds or returns the cached UNARY descriptor "track.v1.TrackService/GetPublicTracks". The
   * double-checked locking follows the GetTracks getter.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetPublicTracksRequest,
      track.v1.TrackOuterClass.GetPublicTracksResponse> getGetPublicTracksMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetPublicTracksRequest, track.v1.TrackOuterClass.GetPublicTracksResponse> getGetPublicTracksMethod;
    if ((getGetPublicTracksMethod = TrackServiceGrpc.getGetPublicTracksMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getGetPublicTracksMethod = TrackServiceGrpc.getGetPublicTracksMethod) == null) {
          // Each marshaller parses with the parser of the default instance it was given. The
          // request and response types here must match the generic parameters, or decoding yields
          // objects that the later casts in MethodHandlers reject.
          TrackServiceGrpc.getGetPublicTracksMethod = getGetPublicTracksMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.GetPublicTracksRequest, track.v1.TrackOuterClass.GetPublicTracksResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetPublicTracks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetPublicTracksRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetPublicTracksResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("GetPublicTracks"))
              .build();
        }
      }
    }
    return getGetPublicTracksMethod;
  }

  /**
   * Cache for the CreateTrack descriptor, shared by every stub and by the server binding once
   * built.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.CreateTrackRequest,
      track.v1.TrackOuterClass.CreateTrackResponse> getCreateTrackMethod;

  /**
   * Returns the CreateTrack descriptor, "track.v1.TrackService/CreateTrack", built under the class
   * lock on first use and reused after that.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.CreateTrackRequest,
      track.v1.TrackOuterClass.CreateTrackResponse> getCreateTrackMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.CreateTrackRequest, track.v1.TrackOuterClass.CreateTrackResponse> getCreateTrackMethod;
    if ((getCreateTrackMethod = TrackServiceGrpc.getCreateTrackMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getCreateTrackMethod = TrackServiceGrpc.getCreateTrackMethod) == null) {
          // The call is typed UNARY, so the client stubs below use the unary helpers and
          // bindService wraps its handler with asyncUnaryCall. Changing the type here would need
          // matching changes in both places.
          TrackServiceGrpc.getCreateTrackMethod = getCreateTrackMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.CreateTrackRequest, track.v1.TrackOuterClass.CreateTrackResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateTrack"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.CreateTrackRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.CreateTrackResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("CreateTrack"))
              .build();
        }
      }
    }
    return getCreateTrackMethod;
  }

  /**
   * Cache for the GetTrack descriptor, which is kept apart from the GetTracks one because the two
   * have different request and response types.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetTrackRequest,
      track.v1.TrackOuterClass.GetTrackResponse> getGetTrackMethod;

  /**
   * Lazily creates the UNARY descriptor "track.v1.TrackService/GetTrack". The locking scheme is
   * the same as for GetTracks.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetTrackRequest,
      track.v1.TrackOuterClass.GetTrackResponse> getGetTrackMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetTrackRequest, track.v1.TrackOuterClass.GetTrackResponse> getGetTrackMethod;
    if ((getGetTrackMethod = TrackServiceGrpc.getGetTrackMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getGetTrackMethod = TrackServiceGrpc.getGetTrackMethod) == null) {
          // The schema supplier resolves nothing at this point. It stores the method name, and the
          // protobuf descriptor is looked up only when getMethodDescriptor is called.
          TrackServiceGrpc.getGetTrackMethod = getGetTrackMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.GetTrackRequest, track.v1.TrackOuterClass.GetTrackResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTrack"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetTrackRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetTrackResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("GetTrack"))
              .build();
        }
      }
    }
    return getGetTrackMethod;
  }

  /**
   * Cache for the UpdateTrack descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.UpdateTrackRequest,
      track.v1.TrackOuterClass.UpdateTrackResponse> getUpdateTrackMethod;

  /**
   * Returns the UpdateTrack descriptor, "track.v1.TrackService/UpdateTrack", created at most once.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.UpdateTrackRequest,
      track.v1.TrackOuterClass.UpdateTrackResponse> getUpdateTrackMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.UpdateTrackRequest, track.v1.TrackOuterClass.UpdateTrackResponse> getUpdateTrackMethod;
    if ((getUpdateTrackMethod = TrackServiceGrpc.getUpdateTrackMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getUpdateTrackMethod = TrackServiceGrpc.getUpdateTrackMethod) == null) {
          // Assigned under the class lock, so a concurrent call to getServiceDescriptor, which
          // holds the same lock, cannot see this field half-set.
          TrackServiceGrpc.getUpdateTrackMethod = getUpdateTrackMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.UpdateTrackRequest, track.v1.TrackOuterClass.UpdateTrackResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateTrack"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.UpdateTrackRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.UpdateTrackResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("UpdateTrack"))
              .build();
        }
      }
    }
    return getUpdateTrackMethod;
  }

  /**
   * Cache for the DeleteTrack descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.DeleteTrackRequest,
      track.v1.TrackOuterClass.DeleteTrackResponse> getDeleteTrackMethod;

  /**
   * Lazily builds the UNARY descriptor "track.v1.TrackService/DeleteTrack" with DeleteTrackRequest
   * and DeleteTrackResponse marshallers.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.DeleteTrackRequest,
      track.v1.TrackOuterClass.DeleteTrackResponse> getDeleteTrackMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.DeleteTrackRequest, track.v1.TrackOuterClass.DeleteTrackResponse> getDeleteTrackMethod;
    if ((getDeleteTrackMethod = TrackServiceGrpc.getDeleteTrackMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getDeleteTrackMethod = TrackServiceGrpc.getDeleteTrackMethod) == null) {
          // Runs only on the first call that finds the field null while holding the lock. Every
          // later call returns the stored instance.
          TrackServiceGrpc.getDeleteTrackMethod = getDeleteTrackMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.DeleteTrackRequest, track.v1.TrackOuterClass.DeleteTrackResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteTrack"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.DeleteTrackRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.DeleteTrackResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("DeleteTrack"))
              .build();
        }
      }
    }
    return getDeleteTrackMethod;
  }

  /**
   * Cache for the SyncTracks descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.SyncTracksRequest,
      track.v1.TrackOuterClass.SyncTracksResponse> getSyncTracksMethod;

  /**
   * Returns the descriptor for "track.v1.TrackService/SyncTracks", built once with the same
   * double-checked locking.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.SyncTracksRequest,
      track.v1.TrackOuterClass.SyncTracksResponse> getSyncTracksMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.SyncTracksRequest, track.v1.TrackOuterClass.SyncTracksResponse> getSyncTracksMethod;
    if ((getSyncTracksMethod = TrackServiceGrpc.getSyncTracksMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getSyncTracksMethod = TrackServiceGrpc.getSyncTracksMethod) == null) {
          // Even though the name suggests a bulk operation, the call type is UNARY. One
          // SyncTracksRequest produces one SyncTracksResponse.
          TrackServiceGrpc.getSyncTracksMethod = getSyncTracksMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.SyncTracksRequest, track.v1.TrackOuterClass.SyncTracksResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SyncTracks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.SyncTracksRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.SyncTracksResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("SyncTracks"))
              .build();
        }
      }
    }
    return getSyncTracksMethod;
  }

  /**
   * Cache for the BatchUpdateTracks descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.BatchUpdateTracksRequest,
      track.v1.TrackOuterClass.BatchUpdateTracksResponse> getBatchUpdateTracksMethod;

  /**
   * Returns the UNARY descriptor "track.v1.TrackService/BatchUpdateTracks", created on first use.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.BatchUpdateTracksRequest,
      track.v1.TrackOuterClass.BatchUpdateTracksResponse> getBatchUpdateTracksMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.BatchUpdateTracksRequest, track.v1.TrackOuterClass.BatchUpdateTracksResponse> getBatchUpdateTracksMethod;
    if ((getBatchUpdateTracksMethod = TrackServiceGrpc.getBatchUpdateTracksMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getBatchUpdateTracksMethod = TrackServiceGrpc.getBatchUpdateTracksMethod) == null) {
          // The whole batch travels as a single BatchUpdateTracksRequest message and comes back as
          // a single response, because the call type is UNARY.
          TrackServiceGrpc.getBatchUpdateTracksMethod = getBatchUpdateTracksMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.BatchUpdateTracksRequest, track.v1.TrackOuterClass.BatchUpdateTracksResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BatchUpdateTracks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.BatchUpdateTracksRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.BatchUpdateTracksResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("BatchUpdateTracks"))
              .build();
        }
      }
    }
    return getBatchUpdateTracksMethod;
  }

  /**
   * Cache for the UpdateTrackSharing descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.UpdateTrackSharingRequest,
      track.v1.TrackOuterClass.UpdateTrackSharingResponse> getUpdateTrackSharingMethod;

  /**
   * Lazily builds the descriptor "track.v1.TrackService/UpdateTrackSharing". The locking matches
   * the other getters.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.UpdateTrackSharingRequest,
      track.v1.TrackOuterClass.UpdateTrackSharingResponse> getUpdateTrackSharingMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.UpdateTrackSharingRequest, track.v1.TrackOuterClass.UpdateTrackSharingResponse> getUpdateTrackSharingMethod;
    if ((getUpdateTrackSharingMethod = TrackServiceGrpc.getUpdateTrackSharingMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getUpdateTrackSharingMethod = TrackServiceGrpc.getUpdateTrackSharingMethod) == null) {
          // The UpdateTrackSharing request and response marshallers are fixed here, so stubs and
          // the server binding agree on both message types.
          TrackServiceGrpc.getUpdateTrackSharingMethod = getUpdateTrackSharingMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.UpdateTrackSharingRequest, track.v1.TrackOuterClass.UpdateTrackSharingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateTrackSharing"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.UpdateTrackSharingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.UpdateTrackSharingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("UpdateTrackSharing"))
              .build();
        }
      }
    }
    return getUpdateTrackSharingMethod;
  }

  /**
   * Cache for the GetAccessibleTracks descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetAccessibleTracksRequest,
      track.v1.TrackOuterClass.GetAccessibleTracksResponse> getGetAccessibleTracksMethod;

  /**
   * Returns the UNARY descriptor "track.v1.TrackService/GetAccessibleTracks", built at most once.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetAccessibleTracksRequest,
      track.v1.TrackOuterClass.GetAccessibleTracksResponse> getGetAccessibleTracksMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.GetAccessibleTracksRequest, track.v1.TrackOuterClass.GetAccessibleTracksResponse> getGetAccessibleTracksMethod;
    if ((getGetAccessibleTracksMethod = TrackServiceGrpc.getGetAccessibleTracksMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getGetAccessibleTracksMethod = TrackServiceGrpc.getGetAccessibleTracksMethod) == null) {
          // As with every getter here, the descriptor is built while holding the class monitor, so
          // it is never built twice.
          TrackServiceGrpc.getGetAccessibleTracksMethod = getGetAccessibleTracksMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.GetAccessibleTracksRequest, track.v1.TrackOuterClass.GetAccessibleTracksResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAccessibleTracks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetAccessibleTracksRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.GetAccessibleTracksResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("GetAccessibleTracks"))
              .build();
        }
      }
    }
    return getGetAccessibleTracksMethod;
  }

  /**
   * Cache for the SyncCatalog descriptor, the last of the twelve.
   */
  private static volatile io.grpc.MethodDescriptor<track.v1.TrackOuterClass.SyncCatalogRequest,
      track.v1.TrackOuterClass.SyncCatalogResponse> getSyncCatalogMethod;

  /**
   * Returns the descriptor for "track.v1.TrackService/SyncCatalog", created once under the class
   * lock.
   */
  public static io.grpc.MethodDescriptor<track.v1.TrackOuterClass.SyncCatalogRequest,
      track.v1.TrackOuterClass.SyncCatalogResponse> getSyncCatalogMethod() {
    io.grpc.MethodDescriptor<track.v1.TrackOuterClass.SyncCatalogRequest, track.v1.TrackOuterClass.SyncCatalogResponse> getSyncCatalogMethod;
    if ((getSyncCatalogMethod = TrackServiceGrpc.getSyncCatalogMethod) == null) {
      synchronized (TrackServiceGrpc.class) {
        if ((getSyncCatalogMethod = TrackServiceGrpc.getSyncCatalogMethod) == null) {
          // SyncCatalog is added last, both in getServiceDescriptor and in bindService, and its id
          // is METHODID_SYNC_CATALOG, which is 11.
          TrackServiceGrpc.getSyncCatalogMethod = getSyncCatalogMethod =
              io.grpc.MethodDescriptor.<track.v1.TrackOuterClass.SyncCatalogRequest, track.v1.TrackOuterClass.SyncCatalogResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SyncCatalog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.SyncCatalogRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  track.v1.TrackOuterClass.SyncCatalogResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TrackServiceMethodDescriptorSupplier("SyncCatalog"))
              .build();
        }
      }
    }
    return getSyncCatalogMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TrackServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is the only way the library can reach the private TrackServiceStub
    // constructor. AbstractStub.newStub calls it with the given channel and default call options.
    io.grpc.stub.AbstractStub.StubFactory<TrackServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TrackServiceStub>() {
        @java.lang.Override
        public TrackServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Each factory call returns a new stub bound to the channel and options it is given.
          // Stubs keep no per-call state.
          return new TrackServiceStub(channel, callOptions);
        }
      };
    // Returns a callback-style stub. Per-call settings such as deadlines are applied afterwards
    // through the with methods, which produce copies through build.
    return TrackServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TrackServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // A factory for the blocking stub, in the same form as the one in newStub. It gives the
    // library access to the private constructor.
    io.grpc.stub.AbstractStub.StubFactory<TrackServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TrackServiceBlockingStub>() {
        @java.lang.Override
        public TrackServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TrackServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a stub whose methods block the calling thread until the call finishes.
    return TrackServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TrackServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // A factory for the future stub, so the library can construct it with default call options.
    io.grpc.stub.AbstractStub.StubFactory<TrackServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TrackServiceFutureStub>() {
        @java.lang.Override
        public TrackServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TrackServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a stub whose methods return ListenableFuture results immediately instead of
    // blocking.
    return TrackServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract for the service. Every method has a default body that fails the call with
   * UNIMPLEMENTED, so an implementation need override only the calls it supports. Results go to
   * the responseObserver: onNext once and then onCompleted, or onError.
   */
  public interface AsyncService {

    default void getTracks(track.v1.TrackOuterClass.GetTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetTracksResponse> responseObserver) {
      // asyncUnimplementedUnaryCall ends the call on the observer with status UNIMPLEMENTED. It
      // uses getGetTracksMethod to name the method, so the descriptor may be built on this path.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTracksMethod(), responseObserver);
    }

    default void getSystemTracks(track.v1.TrackOuterClass.GetSystemTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetSystemTracksResponse> responseObserver) {
      // Default for GetSystemTracks. The caller sees UNIMPLEMENTED unless a subclass overrides
      // this method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSystemTracksMethod(), responseObserver);
    }

    default void getPublicTracks(track.v1.TrackOuterClass.GetPublicTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetPublicTracksResponse> responseObserver) {
      // Default for GetPublicTracks, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPublicTracksMethod(), responseObserver);
    }

    default void createTrack(track.v1.TrackOuterClass.CreateTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.CreateTrackResponse> responseObserver) {
      // Default for CreateTrack. If it is not overridden, no track is created and the client
      // receives UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTrackMethod(), responseObserver);
    }

    default void getTrack(track.v1.TrackOuterClass.GetTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetTrackResponse> responseObserver) {
      // Default for GetTrack, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTrackMethod(), responseObserver);
    }

    default void updateTrack(track.v1.TrackOuterClass.UpdateTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.UpdateTrackResponse> responseObserver) {
      // Default for UpdateTrack, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateTrackMethod(), responseObserver);
    }

    default void deleteTrack(track.v1.TrackOuterClass.DeleteTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.DeleteTrackResponse> responseObserver) {
      // Default for DeleteTrack, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteTrackMethod(), responseObserver);
    }

    default void syncTracks(track.v1.TrackOuterClass.SyncTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.SyncTracksResponse> responseObserver) {
      // Default for SyncTracks, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSyncTracksMethod(), responseObserver);
    }

    default void batchUpdateTracks(track.v1.TrackOuterClass.BatchUpdateTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.BatchUpdateTracksResponse> responseObserver) {
      // Default for BatchUpdateTracks, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchUpdateTracksMethod(), responseObserver);
    }

    default void updateTrackSharing(track.v1.TrackOuterClass.UpdateTrackSharingRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.UpdateTrackSharingResponse> responseObserver) {
      // Default for UpdateTrackSharing, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateTrackSharingMethod(), responseObserver);
    }

    default void getAccessibleTracks(track.v1.TrackOuterClass.GetAccessibleTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetAccessibleTracksResponse> responseObserver) {
      // Default for GetAccessibleTracks, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAccessibleTracksMethod(), responseObserver);
    }

    default void syncCatalog(track.v1.TrackOuterClass.SyncCatalogRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.SyncCatalogResponse> responseObserver) {
      // Default for SyncCatalog, failing with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSyncCatalogMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service TrackService.
   */
  public static abstract class TrackServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so that subclasses cannot change how the twelve calls are registered. It passes this
     * to the static bindService, which routes every call to the overridden AsyncService methods.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return TrackServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service TrackService.
   */
  public static final class TrackServiceStub
      extends io.grpc.stub.AbstractAsyncStub<TrackServiceStub> {
    /**
     * Private, so instances come only from the newStub factory or from build.
     */
    private TrackServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * build is what the AbstractStub with methods (for example withDeadline) call to make a copy
     * with new call options. Returning TrackServiceStub keeps such chains typed.
     */
    @java.lang.Override
    protected TrackServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TrackServiceStub(channel, callOptions);
    }

    public void getTracks(track.v1.TrackOuterClass.GetTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetTracksResponse> responseObserver) {
      // Each invocation creates a new ClientCall from the stub's channel and options.
      // asyncUnaryCall sends the single request and returns without waiting. The outcome arrives
      // later through responseObserver as one onNext followed by onCompleted, or as onError
      // carrying the status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTracksMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSystemTracks(track.v1.TrackOuterClass.GetSystemTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetSystemTracksResponse> responseObserver) {
      // Non-blocking GetSystemTracks call. The response or error is delivered to the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSystemTracksMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPublicTracks(track.v1.TrackOuterClass.GetPublicTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetPublicTracksResponse> responseObserver) {
      // Non-blocking GetPublicTracks call, built the same way as getTracks above.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPublicTracksMethod(), getCallOptions()), request, responseObserver);
    }

    public void createTrack(track.v1.TrackOuterClass.CreateTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.CreateTrackResponse> responseObserver) {
      // Non-blocking CreateTrack call. The method returns before the server has replied.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateTrackMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTrack(track.v1.TrackOuterClass.GetTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetTrackResponse> responseObserver) {
      // Non-blocking GetTrack call on a new ClientCall.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTrackMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateTrack(track.v1.TrackOuterClass.UpdateTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.UpdateTrackResponse> responseObserver) {
      // Non-blocking UpdateTrack call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateTrackMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteTrack(track.v1.TrackOuterClass.DeleteTrackRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.DeleteTrackResponse> responseObserver) {
      // Non-blocking DeleteTrack call. A failure reaches the observer's onError rather than being
      // thrown here.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteTrackMethod(), getCallOptions()), request, responseObserver);
    }

    public void syncTracks(track.v1.TrackOuterClass.SyncTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.SyncTracksResponse> responseObserver) {
      // Non-blocking SyncTracks call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSyncTracksMethod(), getCallOptions()), request, responseObserver);
    }

    public void batchUpdateTracks(track.v1.TrackOuterClass.BatchUpdateTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.BatchUpdateTracksResponse> responseObserver) {
      // Non-blocking BatchUpdateTracks call that sends the whole batch as one request.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchUpdateTracksMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateTrackSharing(track.v1.TrackOuterClass.UpdateTrackSharingRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.UpdateTrackSharingResponse> responseObserver) {
      // Non-blocking UpdateTrackSharing call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateTrackSharingMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAccessibleTracks(track.v1.TrackOuterClass.GetAccessibleTracksRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetAccessibleTracksResponse> responseObserver) {
      // Non-blocking GetAccessibleTracks call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccessibleTracksMethod(), getCallOptions()), request, responseObserver);
    }

    public void syncCatalog(track.v1.TrackOuterClass.SyncCatalogRequest request,
        io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.SyncCatalogResponse> responseObserver) {
      // Non-blocking SyncCatalog call, the last of the twelve async methods.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSyncCatalogMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service TrackService.
   */
  public static final class TrackServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<TrackServiceBlockingStub> {
    /**
     * Private, so blocking stubs come only from newBlockingStub or from the with copies made
     * through build.
     */
    private TrackServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with new call options, used by the inherited with methods.
     */
    @java.lang.Override
    protected TrackServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TrackServiceBlockingStub(channel, callOptions);
    }

    public track.v1.TrackOuterClass.GetTracksResponse getTracks(track.v1.TrackOuterClass.GetTracksRequest request) {
      // blockingUnaryCall waits on the calling thread until the single response arrives and
      // returns it. A non-OK status is thrown as StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTracksMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.GetSystemTracksResponse getSystemTracks(track.v1.TrackOuterClass.GetSystemTracksRequest request) {
      // Blocking GetSystemTracks call. It returns the response or throws on failure.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSystemTracksMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.GetPublicTracksResponse getPublicTracks(track.v1.TrackOuterClass.GetPublicTracksRequest request) {
      // Blocking GetPublicTracks call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPublicTracksMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.CreateTrackResponse createTrack(track.v1.TrackOuterClass.CreateTrackRequest request) {
      // Blocking CreateTrack call. A deadline set through withDeadline bounds how long the caller
      // waits.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateTrackMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.GetTrackResponse getTrack(track.v1.TrackOuterClass.GetTrackRequest request) {
      // Blocking GetTrack call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTrackMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.UpdateTrackResponse updateTrack(track.v1.TrackOuterClass.UpdateTrackRequest request) {
      // Blocking UpdateTrack call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateTrackMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.DeleteTrackResponse deleteTrack(track.v1.TrackOuterClass.DeleteTrackRequest request) {
      // Blocking DeleteTrack call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteTrackMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.SyncTracksResponse syncTracks(track.v1.TrackOuterClass.SyncTracksRequest request) {
      // Blocking SyncTracks call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSyncTracksMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.BatchUpdateTracksResponse batchUpdateTracks(track.v1.TrackOuterClass.BatchUpdateTracksRequest request) {
      // Blocking BatchUpdateTracks call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchUpdateTracksMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.UpdateTrackSharingResponse updateTrackSharing(track.v1.TrackOuterClass.UpdateTrackSharingRequest request) {
      // Blocking UpdateTrackSharing call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateTrackSharingMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.GetAccessibleTracksResponse getAccessibleTracks(track.v1.TrackOuterClass.GetAccessibleTracksRequest request) {
      // Blocking GetAccessibleTracks call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAccessibleTracksMethod(), getCallOptions(), request);
    }

    public track.v1.TrackOuterClass.SyncCatalogResponse syncCatalog(track.v1.TrackOuterClass.SyncCatalogRequest request) {
      // Blocking SyncCatalog call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSyncCatalogMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service TrackService.
   */
  public static final class TrackServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<TrackServiceFutureStub> {
    /**
     * Private, so future stubs come only from newFutureStub or from build.
     */
    private TrackServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with new call options, used by the inherited with methods.
     */
    @java.lang.Override
    protected TrackServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TrackServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.GetTracksResponse> getTracks(
        track.v1.TrackOuterClass.GetTracksRequest request) {
      // futureUnaryCall starts the call and returns at once. The future completes with the
      // response, or fails with the call's status exception, and cancelling the future cancels the
      // call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTracksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.GetSystemTracksResponse> getSystemTracks(
        track.v1.TrackOuterClass.GetSystemTracksRequest request) {
      // Future-returning GetSystemTracks call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSystemTracksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.GetPublicTracksResponse> getPublicTracks(
        track.v1.TrackOuterClass.GetPublicTracksRequest request) {
      // Future-returning GetPublicTracks call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPublicTracksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.CreateTrackResponse> createTrack(
        track.v1.TrackOuterClass.CreateTrackRequest request) {
      // Future-returning CreateTrack call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateTrackMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.GetTrackResponse> getTrack(
        track.v1.TrackOuterClass.GetTrackRequest request) {
      // Future-returning GetTrack call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTrackMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.UpdateTrackResponse> updateTrack(
        track.v1.TrackOuterClass.UpdateTrackRequest request) {
      // Future-returning UpdateTrack call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateTrackMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.DeleteTrackResponse> deleteTrack(
        track.v1.TrackOuterClass.DeleteTrackRequest request) {
      // Future-returning DeleteTrack call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteTrackMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.SyncTracksResponse> syncTracks(
        track.v1.TrackOuterClass.SyncTracksRequest request) {
      // Future-returning SyncTracks call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSyncTracksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.BatchUpdateTracksResponse> batchUpdateTracks(
        track.v1.TrackOuterClass.BatchUpdateTracksRequest request) {
      // Future-returning BatchUpdateTracks call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchUpdateTracksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.UpdateTrackSharingResponse> updateTrackSharing(
        track.v1.TrackOuterClass.UpdateTrackSharingRequest request) {
      // Future-returning UpdateTrackSharing call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateTrackSharingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.GetAccessibleTracksResponse> getAccessibleTracks(
        track.v1.TrackOuterClass.GetAccessibleTracksRequest request) {
      // Future-returning GetAccessibleTracks call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAccessibleTracksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<track.v1.TrackOuterClass.SyncCatalogResponse> syncCatalog(
        track.v1.TrackOuterClass.SyncCatalogRequest request) {
      // Future-returning SyncCatalog call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSyncCatalogMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 through 11 key the switch in MethodHandlers.invoke. bindService pairs each id with one
   * descriptor, and invoke maps the id back to one AsyncService method. If an id were paired with
   * a different descriptor in one place than in the other, the request casts in invoke would throw
   * ClassCastException.
   */
  private static final int METHODID_GET_TRACKS = 0;
  private static final int METHODID_GET_SYSTEM_TRACKS = 1;
  private static final int METHODID_GET_PUBLIC_TRACKS = 2;
  private static final int METHODID_CREATE_TRACK = 3;
  private static final int METHODID_GET_TRACK = 4;
  private static final int METHODID_UPDATE_TRACK = 5;
  private static final int METHODID_DELETE_TRACK = 6;
  private static final int METHODID_SYNC_TRACKS = 7;
  private static final int METHODID_BATCH_UPDATE_TRACKS = 8;
  private static final int METHODID_UPDATE_TRACK_SHARING = 9;
  private static final int METHODID_GET_ACCESSIBLE_TRACKS = 10;
  /**
   * The highest id. Any value above it, or any duplicate, would fall to the default branch or
   * reach the wrong method.
   */
  private static final int METHODID_SYNC_CATALOG = 11;

  /**
   * One server handler per registered call. It carries the service implementation and a method id,
   * and it turns the library's generic callback into a typed call on AsyncService. It implements
   * the streaming interfaces too, but bindService wraps every instance with asyncUnaryCall, so the
   * unary invoke is the one reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation passed to bindService. Every handler built in that call shares it.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects the branch in invoke. It is fixed at construction to one of the METHODID constants.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Dispatches one incoming unary call. The unchecked casts hold because bindService builds each
     * handler with the request and response types that match its id. For example, id 3 arrives
     * only through the CreateTrack descriptor, so the request really is a CreateTrackRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_TRACKS:
          serviceImpl.getTracks((track.v1.TrackOuterClass.GetTracksRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetTracksResponse>) responseObserver);
          break;
        case METHODID_GET_SYSTEM_TRACKS:
          serviceImpl.getSystemTracks((track.v1.TrackOuterClass.GetSystemTracksRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetSystemTracksResponse>) responseObserver);
          break;
        case METHODID_GET_PUBLIC_TRACKS:
          serviceImpl.getPublicTracks((track.v1.TrackOuterClass.GetPublicTracksRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetPublicTracksResponse>) responseObserver);
          break;
        case METHODID_CREATE_TRACK:
          serviceImpl.createTrack((track.v1.TrackOuterClass.CreateTrackRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.CreateTrackResponse>) responseObserver);
          break;
        case METHODID_GET_TRACK:
          serviceImpl.getTrack((track.v1.TrackOuterClass.GetTrackRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetTrackResponse>) responseObserver);
          break;
        case METHODID_UPDATE_TRACK:
          serviceImpl.updateTrack((track.v1.TrackOuterClass.UpdateTrackRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.UpdateTrackResponse>) responseObserver);
          break;
        case METHODID_DELETE_TRACK:
          serviceImpl.deleteTrack((track.v1.TrackOuterClass.DeleteTrackRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.DeleteTrackResponse>) responseObserver);
          break;
        case METHODID_SYNC_TRACKS:
          serviceImpl.syncTracks((track.v1.TrackOuterClass.SyncTracksRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.SyncTracksResponse>) responseObserver);
          break;
        case METHODID_BATCH_UPDATE_TRACKS:
          serviceImpl.batchUpdateTracks((track.v1.TrackOuterClass.BatchUpdateTracksRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.BatchUpdateTracksResponse>) responseObserver);
          break;
        case METHODID_UPDATE_TRACK_SHARING:
          serviceImpl.updateTrackSharing((track.v1.TrackOuterClass.UpdateTrackSharingRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.UpdateTrackSharingResponse>) responseObserver);
          break;
        case METHODID_GET_ACCESSIBLE_TRACKS:
          serviceImpl.getAccessibleTracks((track.v1.TrackOuterClass.GetAccessibleTracksRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.GetAccessibleTracksResponse>) responseObserver);
          break;
        case METHODID_SYNC_CATALOG:
          serviceImpl.syncCatalog((track.v1.TrackOuterClass.SyncCatalogRequest) request,
              (io.grpc.stub.StreamObserver<track.v1.TrackOuterClass.SyncCatalogResponse>) responseObserver);
          break;
        default:
          // Reached only when methodId is outside 0 to 11, which the constructors in bindService
          // do not produce.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. Every call here is unary, so the
     * switch has only a default branch, and it throws AssertionError for any id.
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
   * Builds the server registration for an implementation. Each of the twelve descriptors is paired
   * with a MethodHandlers instance wrapped by asyncUnaryCall. It starts from getServiceDescriptor,
   * and build checks the added methods against that descriptor's method list, so the two lists
   * have to name the same calls.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetTracksMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.GetTracksRequest,
              track.v1.TrackOuterClass.GetTracksResponse>(
                service, METHODID_GET_TRACKS)))
        .addMethod(
          getGetSystemTracksMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.GetSystemTracksRequest,
              track.v1.TrackOuterClass.GetSystemTracksResponse>(
                service, METHODID_GET_SYSTEM_TRACKS)))
        .addMethod(
          getGetPublicTracksMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.GetPublicTracksRequest,
              track.v1.TrackOuterClass.GetPublicTracksResponse>(
                service, METHODID_GET_PUBLIC_TRACKS)))
        .addMethod(
          getCreateTrackMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.CreateTrackRequest,
              track.v1.TrackOuterClass.CreateTrackResponse>(
                service, METHODID_CREATE_TRACK)))
        .addMethod(
          getGetTrackMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.GetTrackRequest,
              track.v1.TrackOuterClass.GetTrackResponse>(
                service, METHODID_GET_TRACK)))
        .addMethod(
          getUpdateTrackMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.UpdateTrackRequest,
              track.v1.TrackOuterClass.UpdateTrackResponse>(
                service, METHODID_UPDATE_TRACK)))
        .addMethod(
          getDeleteTrackMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.DeleteTrackRequest,
              track.v1.TrackOuterClass.DeleteTrackResponse>(
                service, METHODID_DELETE_TRACK)))
        .addMethod(
          getSyncTracksMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.SyncTracksRequest,
              track.v1.TrackOuterClass.SyncTracksResponse>(
                service, METHODID_SYNC_TRACKS)))
        .addMethod(
          getBatchUpdateTracksMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.BatchUpdateTracksRequest,
              track.v1.TrackOuterClass.BatchUpdateTracksResponse>(
                service, METHODID_BATCH_UPDATE_TRACKS)))
        .addMethod(
          getUpdateTrackSharingMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.UpdateTrackSharingRequest,
              track.v1.TrackOuterClass.UpdateTrackSharingResponse>(
                service, METHODID_UPDATE_TRACK_SHARING)))
        .addMethod(
          getGetAccessibleTracksMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.GetAccessibleTracksRequest,
              track.v1.TrackOuterClass.GetAccessibleTracksResponse>(
                service, METHODID_GET_ACCESSIBLE_TRACKS)))
        .addMethod(
          getSyncCatalogMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              track.v1.TrackOuterClass.SyncCatalogRequest,
              track.v1.TrackOuterClass.SyncCatalogResponse>(
                service, METHODID_SYNC_CATALOG)))
        .build();
  }

  /**
   * Resolves the protobuf schema for the service from the descriptor of the proto file,
   * TrackOuterClass. It is the shared base of the file supplier and the method supplier attached
   * to the descriptors.
   */
  private static abstract class TrackServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    TrackServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The file descriptor comes from TrackOuterClass, the class that defines all the request and
      // response messages used here.
      return track.v1.TrackOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its simple name within the file. findServiceByName returns null
      // when no service of that name exists.
      return getFileDescriptor().findServiceByName("TrackService");
    }
  }

  /**
   * Attached to the ServiceDescriptor in getServiceDescriptor. It adds nothing to the base and
   * exposes the file-level and service-level lookups.
   */
  private static final class TrackServiceFileDescriptorSupplier
      extends TrackServiceBaseDescriptorSupplier {
    TrackServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor. It adds lookup of that method's protobuf descriptor by its
   * stored name.
   */
  private static final class TrackServiceMethodDescriptorSupplier
      extends TrackServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The proto method name, such as "GetTracks", given by the descriptor getter that created this
     * supplier.
     */
    private final String methodName;

    TrackServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method within the service found by getServiceDescriptor. findMethodByName
      // returns null if the stored name has no match.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the whole-service descriptor. It is null until getServiceDescriptor first runs and
   * is published once through the volatile write.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the service descriptor, building it at most once with the same double-checked locking
   * as the method getters. It lists all twelve methods and is used by bindService.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Takes the class monitor while holding no other lock. The descriptor getters called inside
      // take the same monitor, and because Java monitors are reentrant the thread re-enters it
      // without blocking.
      synchronized (TrackServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Each addMethod call fetches a method descriptor through its getter, building it if
          // needed. As a result, the service descriptor holds exactly the cached instances that
          // the stubs and bindService use.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new TrackServiceFileDescriptorSupplier())
              .addMethod(getGetTracksMethod())
              .addMethod(getGetSystemTracksMethod())
              .addMethod(getGetPublicTracksMethod())
              .addMethod(getCreateTrackMethod())
              .addMethod(getGetTrackMethod())
              .addMethod(getUpdateTrackMethod())
              .addMethod(getDeleteTrackMethod())
              .addMethod(getSyncTracksMethod())
              .addMethod(getBatchUpdateTracksMethod())
              .addMethod(getUpdateTrackSharingMethod())
              .addMethod(getGetAccessibleTracksMethod())
              .addMethod(getSyncCatalogMethod())
              .build();
        }
      }
    }
    // Returns the descriptor found on the fast path or built or found under the lock. It is
    // non-null on every path.
    return result;
  }
}
