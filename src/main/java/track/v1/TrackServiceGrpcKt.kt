package track.v1

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic
import track.v1.TrackOuterClass.BatchUpdateTracksRequest
import track.v1.TrackOuterClass.BatchUpdateTracksResponse
import track.v1.TrackOuterClass.CreateTrackRequest
import track.v1.TrackOuterClass.CreateTrackResponse
import track.v1.TrackOuterClass.DeleteTrackRequest
import track.v1.TrackOuterClass.DeleteTrackResponse
import track.v1.TrackOuterClass.GetAccessibleTracksRequest
import track.v1.TrackOuterClass.GetAccessibleTracksResponse
import track.v1.TrackOuterClass.GetPublicTracksRequest
import track.v1.TrackOuterClass.GetPublicTracksResponse
import track.v1.TrackOuterClass.GetSystemTracksRequest
import track.v1.TrackOuterClass.GetSystemTracksResponse
import track.v1.TrackOuterClass.GetTrackRequest
import track.v1.TrackOuterClass.GetTrackResponse
import track.v1.TrackOuterClass.GetTracksRequest
import track.v1.TrackOuterClass.GetTracksResponse
import track.v1.TrackOuterClass.SyncCatalogRequest
import track.v1.TrackOuterClass.SyncCatalogResponse
import track.v1.TrackOuterClass.SyncTracksRequest
import track.v1.TrackOuterClass.SyncTracksResponse
import track.v1.TrackOuterClass.UpdateTrackRequest
import track.v1.TrackOuterClass.UpdateTrackResponse
import track.v1.TrackOuterClass.UpdateTrackSharingRequest
import track.v1.TrackOuterClass.UpdateTrackSharingResponse
import track.v1.TrackServiceGrpc.getServiceDescriptor

/**
 * Holder for Kotlin coroutine-based client and server APIs for track.v1.TrackService.
 */
public object TrackServiceGrpcKt {
  /**
   * This is a const, so its value is copied into callers when they are compiled. It must equal the
   * full name in the service descriptor, which also prefixes each method's full name, as in
   * "track.v1.TrackService/GetTracks".
   */
  public const val SERVICE_NAME: String = "track.v1.TrackService"

  /**
   * Java reaches this as a static TrackServiceGrpcKt.getServiceDescriptor(). bindService passes
   * the same TrackServiceGrpc descriptor to its builder, so the two always describe one service.
   */
  @JvmStatic
  public val serviceDescriptor: ServiceDescriptor
    get() = TrackServiceGrpc.getServiceDescriptor()

  /**
   * The getter asks TrackServiceGrpc on every access and keeps no copy of its own, so this object
   * never holds a descriptor that differs from the one the stub and bindService use.
   */
  public val getTracksMethod: MethodDescriptor<GetTracksRequest, GetTracksResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getGetTracksMethod()

  /**
   * This holds the descriptor for the unary GetSystemTracks call and reads it from
   * TrackServiceGrpc in the same way as getTracksMethod.
   */
  public val getSystemTracksMethod: MethodDescriptor<GetSystemTracksRequest,
      GetSystemTracksResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getGetSystemTracksMethod()

  /**
   * This holds the descriptor for the unary GetPublicTracks call. Its request and response types
   * must match the ones getPublicTracks uses on both the stub and the server.
   */
  public val getPublicTracksMethod: MethodDescriptor<GetPublicTracksRequest,
      GetPublicTracksResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getGetPublicTracksMethod()

  /**
   * This holds the descriptor for CreateTrack. The stub and bindService look it up through
   * TrackServiceGrpc directly rather than through this property.
   */
  public val createTrackMethod: MethodDescriptor<CreateTrackRequest, CreateTrackResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getCreateTrackMethod()

  /**
   * This holds the descriptor for GetTrack, which fetches one track, unlike the list calls above.
   */
  public val getTrackMethod: MethodDescriptor<GetTrackRequest, GetTrackResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getGetTrackMethod()

  /**
   * This holds the descriptor for UpdateTrack. BatchUpdateTracks is a separate method with its own
   * descriptor.
   */
  public val updateTrackMethod: MethodDescriptor<UpdateTrackRequest, UpdateTrackResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getUpdateTrackMethod()

  /**
   * This holds the descriptor for DeleteTrack, which is unary like every other method in this
   * service.
   */
  public val deleteTrackMethod: MethodDescriptor<DeleteTrackRequest, DeleteTrackResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getDeleteTrackMethod()

  /**
   * This holds the descriptor for SyncTracks. It is kept apart from SyncCatalog, which has its own
   * request and response types.
   */
  public val syncTracksMethod: MethodDescriptor<SyncTracksRequest, SyncTracksResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getSyncTracksMethod()

  /**
   * This holds the descriptor for BatchUpdateTracks, which takes one request message and returns
   * one response even though the name suggests many tracks.
   */
  public val batchUpdateTracksMethod: MethodDescriptor<BatchUpdateTracksRequest,
      BatchUpdateTracksResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getBatchUpdateTracksMethod()

  /**
   * This holds the descriptor for UpdateTrackSharing.
   */
  public val updateTrackSharingMethod: MethodDescriptor<UpdateTrackSharingRequest,
      UpdateTrackSharingResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getUpdateTrackSharingMethod()

  /**
   * This holds the descriptor for GetAccessibleTracks.
   */
  public val getAccessibleTracksMethod: MethodDescriptor<GetAccessibleTracksRequest,
      GetAccessibleTracksResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getGetAccessibleTracksMethod()

  /**
   * This holds the descriptor for SyncCatalog, the last of the twelve methods that bindService
   * registers.
   */
  public val syncCatalogMethod: MethodDescriptor<SyncCatalogRequest, SyncCatalogResponse>
    @JvmStatic
    get() = TrackServiceGrpc.getSyncCatalogMethod()

  /**
   * A stub for issuing RPCs to a(n) track.v1.TrackService service as suspending coroutines.
   */
  @StubFor(TrackServiceGrpc::class)
  public class TrackServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<TrackServiceCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls build whenever a caller derives a stub with new settings, for
    // example through withDeadline or withInterceptors. Returning a new instance leaves this stub
    // unchanged, so one stub can be shared while each caller makes its own variant. Every RPC on
    // the new stub then sends the new callOptions.
    override fun build(channel: Channel, callOptions: CallOptions): TrackServiceCoroutineStub =
        TrackServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getTracks(request: GetTracksRequest, headers: Metadata = Metadata()):
        GetTracksResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getGetTracksMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getSystemTracks(request: GetSystemTracksRequest, headers: Metadata =
        Metadata()): GetSystemTracksResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getGetSystemTracksMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getPublicTracks(request: GetPublicTracksRequest, headers: Metadata =
        Metadata()): GetPublicTracksResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getGetPublicTracksMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun createTrack(request: CreateTrackRequest, headers: Metadata = Metadata()):
        CreateTrackResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getCreateTrackMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getTrack(request: GetTrackRequest, headers: Metadata = Metadata()):
        GetTrackResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getGetTrackMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun updateTrack(request: UpdateTrackRequest, headers: Metadata = Metadata()):
        UpdateTrackResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getUpdateTrackMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun deleteTrack(request: DeleteTrackRequest, headers: Metadata = Metadata()):
        DeleteTrackResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getDeleteTrackMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun syncTracks(request: SyncTracksRequest, headers: Metadata = Metadata()):
        SyncTracksResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getSyncTracksMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun batchUpdateTracks(request: BatchUpdateTracksRequest, headers: Metadata =
        Metadata()): BatchUpdateTracksResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getBatchUpdateTracksMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun updateTrackSharing(request: UpdateTrackSharingRequest, headers: Metadata =
        Metadata()): UpdateTrackSharingResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getUpdateTrackSharingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getAccessibleTracks(request: GetAccessibleTracksRequest, headers: Metadata =
        Metadata()): GetAccessibleTracksResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getGetAccessibleTracksMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun syncCatalog(request: SyncCatalogRequest, headers: Metadata = Metadata()):
        SyncCatalogResponse = unaryRpc(
      channel,
      TrackServiceGrpc.getSyncCatalogMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the track.v1.TrackService service based on Kotlin coroutines.
   */
  public abstract class TrackServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for track.v1.TrackService.GetTracks.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getTracks(request: GetTracksRequest): GetTracksResponse = throw
        /**
         * If a subclass does not override getTracks, the call fails with UNIMPLEMENTED rather than
         * UNKNOWN because a StatusException is thrown. The client stub then throws a
         * StatusException that carries this status and description.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.GetTracks is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.GetSystemTracks.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getSystemTracks(request: GetSystemTracksRequest): GetSystemTracksResponse
        = throw
        /**
         * If a subclass does not override getSystemTracks, clients receive UNIMPLEMENTED with this
         * description. An override that throws anything other than a StatusException or a
         * cancellation reaches the client as UNKNOWN.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.GetSystemTracks is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.GetPublicTracks.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getPublicTracks(request: GetPublicTracksRequest):
        GetPublicTracksResponse = throw
        /**
         * If a subclass does not override getPublicTracks, every call fails with UNIMPLEMENTED and
         * this handler returns no response at all.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.GetPublicTracks is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.CreateTrack.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun createTrack(request: CreateTrackRequest): CreateTrackResponse = throw
        /**
         * If a subclass does not override createTrack, the call is rejected with UNIMPLEMENTED
         * before any work is done.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.CreateTrack is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.GetTrack.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getTrack(request: GetTrackRequest): GetTrackResponse = throw
        /**
         * If a subclass does not override getTrack, the call fails with UNIMPLEMENTED and this
         * description.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.GetTrack is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.UpdateTrack.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun updateTrack(request: UpdateTrackRequest): UpdateTrackResponse = throw
        /**
         * If a subclass does not override updateTrack, the call fails with UNIMPLEMENTED.
         * Overriding batchUpdateTracks does not change this method.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.UpdateTrack is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.DeleteTrack.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun deleteTrack(request: DeleteTrackRequest): DeleteTrackResponse = throw
        /**
         * If a subclass does not override deleteTrack, the call fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.DeleteTrack is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.SyncTracks.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun syncTracks(request: SyncTracksRequest): SyncTracksResponse = throw
        /**
         * If a subclass does not override syncTracks, the call fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.SyncTracks is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.BatchUpdateTracks.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun batchUpdateTracks(request: BatchUpdateTracksRequest):
        BatchUpdateTracksResponse = throw
        /**
         * If a subclass does not override batchUpdateTracks, the call fails with UNIMPLEMENTED. It
         * does not fall back to updateTrack.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.BatchUpdateTracks is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.UpdateTrackSharing.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun updateTrackSharing(request: UpdateTrackSharingRequest):
        UpdateTrackSharingResponse = throw
        /**
         * If a subclass does not override updateTrackSharing, the call fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.UpdateTrackSharing is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.GetAccessibleTracks.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getAccessibleTracks(request: GetAccessibleTracksRequest):
        GetAccessibleTracksResponse = throw
        /**
         * If a subclass does not override getAccessibleTracks, the call fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.GetAccessibleTracks is unimplemented"))

    /**
     * Returns the response to an RPC for track.v1.TrackService.SyncCatalog.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun syncCatalog(request: SyncCatalogRequest): SyncCatalogResponse = throw
        /**
         * If a subclass does not override syncCatalog, the call fails with UNIMPLEMENTED. The
         * description names the method by its dotted service name plus the method name.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method track.v1.TrackService.SyncCatalog is unimplemented"))

    /**
     * bindService is final, so a subclass changes behaviour only by overriding the suspend
     * functions above. Each ::name is a bound reference on this, so the override is the function
     * that runs. Every handler runs in this.context, which is the coroutine context given to the
     * constructor and is EmptyCoroutineContext unless a subclass passes its own. The builder is
     * tied to the service descriptor, and build() checks the added methods against it. A method
     * that is in the descriptor but missing here, or added twice, therefore makes binding fail.
     * All twelve methods are unary, so each is added with unaryServerMethodDefinition.
     */
    final override fun bindService(): ServerServiceDefinition =
        builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getGetTracksMethod(),
      implementation = ::getTracks
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getGetSystemTracksMethod(),
      implementation = ::getSystemTracks
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getGetPublicTracksMethod(),
      implementation = ::getPublicTracks
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getCreateTrackMethod(),
      implementation = ::createTrack
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getGetTrackMethod(),
      implementation = ::getTrack
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getUpdateTrackMethod(),
      implementation = ::updateTrack
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getDeleteTrackMethod(),
      implementation = ::deleteTrack
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getSyncTracksMethod(),
      implementation = ::syncTracks
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getBatchUpdateTracksMethod(),
      implementation = ::batchUpdateTracks
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getUpdateTrackSharingMethod(),
      implementation = ::updateTrackSharing
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getGetAccessibleTracksMethod(),
      implementation = ::getAccessibleTracks
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = TrackServiceGrpc.getSyncCatalogMethod(),
      implementation = ::syncCatalog
    ))
      .build()
  }
}
