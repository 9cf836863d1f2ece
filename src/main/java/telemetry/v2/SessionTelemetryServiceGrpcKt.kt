package telemetry.v2

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.serverStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine-based client stub and server base for telemetry.v2.SessionTelemetryService.
 */
object SessionTelemetryServiceGrpcKt {
  /**
   * This must equal the full service name in serviceDescriptor. gRPC builds each method's wire
   * name from it, for example "telemetry.v2.SessionTelemetryService/GetCapabilities". Changing it
   * alone would make clients and servers address different paths.
   */
  const val SERVICE_NAME: String = "telemetry.v2.SessionTelemetryService"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = SessionTelemetryServiceGrpc.getServiceDescriptor()

  /**
   * Each descriptor fixes the request and response message types for one RPC. Both the stub and
   * bindService read the same getters from SessionTelemetryServiceGrpc, so client and server agree
   * on types and names.
   */
  val getCapabilitiesMethod: MethodDescriptor<GetCapabilitiesRequest, GetCapabilitiesResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getGetCapabilitiesMethod()

  val registerRecordingMethod: MethodDescriptor<RegisterRecordingRequest, RegisterRecordingResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getRegisterRecordingMethod()

  val getRecordingMethod: MethodDescriptor<GetRecordingRequest, GetRecordingResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getGetRecordingMethod()

  val readLapsMethod: MethodDescriptor<ReadLapsRequest, ReadLapsResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getReadLapsMethod()

  val readCrossingsMethod: MethodDescriptor<ReadCrossingsRequest, ReadCrossingsResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getReadCrossingsMethod()

  val listRecordingsMethod: MethodDescriptor<ListRecordingsRequest, ListRecordingsResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getListRecordingsMethod()

  /**
   * This RPC is unary, so the whole batch travels in one request message. Its size therefore
   * counts against the channel's maximum message size. It cannot be split across a stream.
   */
  val uploadBatchMethod: MethodDescriptor<UploadBatchRequest, UploadBatchResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getUploadBatchMethod()

  val readMeasurementsMethod: MethodDescriptor<ReadMeasurementsRequest, ReadMeasurementsResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getReadMeasurementsMethod()

  val syncRecordingMethod: MethodDescriptor<SyncRecordingRequest, SyncRecordingResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getSyncRecordingMethod()

  val deleteRecordingMethod: MethodDescriptor<DeleteRecordingRequest, DeleteRecordingResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getDeleteRecordingMethod()

  val exportMeasurementsMethod: MethodDescriptor<ExportMeasurementsRequest, ExportMeasurementsResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getExportMeasurementsMethod()

  val publishLiveMethod: MethodDescriptor<PublishLiveRequest, PublishLiveResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getPublishLiveMethod()

  /**
   * This is the only server-streaming descriptor in the service. It is paired with
   * serverStreamingServerMethodDefinition in bindService and with serverStreamingRpc in the stub.
   * Every other descriptor goes through the unary helpers on both sides.
   */
  val subscribeLiveMethod: MethodDescriptor<SubscribeLiveRequest, SubscribeLiveResponse>
    @JvmStatic
    get() = SessionTelemetryServiceGrpc.getSubscribeLiveMethod()

  /**
   * Server base for the service; every method fails with UNIMPLEMENTED until overridden.
   */
  abstract class SessionTelemetryServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    // Every unary default throws StatusException with UNIMPLEMENTED. The client then receives that
    // status and this description, never a response message. An override returns exactly one
    // response per request. A StatusException thrown from an override reaches the client with its
    // own status instead.
    open suspend fun getCapabilities(request: GetCapabilitiesRequest): GetCapabilitiesResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.GetCapabilities is unimplemented"))

    open suspend fun registerRecording(request: RegisterRecordingRequest): RegisterRecordingResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.RegisterRecording is unimplemented"))

    open suspend fun getRecording(request: GetRecordingRequest): GetRecordingResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.GetRecording is unimplemented"))

    open suspend fun readLaps(request: ReadLapsRequest): ReadLapsResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.ReadLaps is unimplemented"))

    open suspend fun readCrossings(request: ReadCrossingsRequest): ReadCrossingsResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.ReadCrossings is unimplemented"))

    open suspend fun listRecordings(request: ListRecordingsRequest): ListRecordingsResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.ListRecordings is unimplemented"))

    open suspend fun uploadBatch(request: UploadBatchRequest): UploadBatchResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.UploadBatch is unimplemented"))

    open suspend fun readMeasurements(request: ReadMeasurementsRequest): ReadMeasurementsResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.ReadMeasurements is unimplemented"))

    open suspend fun syncRecording(request: SyncRecordingRequest): SyncRecordingResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.SyncRecording is unimplemented"))

    open suspend fun deleteRecording(request: DeleteRecordingRequest): DeleteRecordingResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.DeleteRecording is unimplemented"))

    open suspend fun exportMeasurements(request: ExportMeasurementsRequest): ExportMeasurementsResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.ExportMeasurements is unimplemented"))

    // publishLive is unary: one request, one response. Live data reaches subscribers only through
    // subscribeLive's stream.
    open suspend fun publishLive(request: PublishLiveRequest): PublishLiveResponse = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.PublishLive is unimplemented"))

    // Unlike the other server methods this one is not suspend. The default throws as soon as it is
    // called, before any Flow exists, so the call fails with UNIMPLEMENTED without ever collecting
    // anything. An override must return a Flow. Each emitted element is sent as one response
    // message, and the stream closes when the flow completes or throws.
    open fun subscribeLive(request: SubscribeLiveRequest): Flow<SubscribeLiveResponse> = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method telemetry.v2.SessionTelemetryService.SubscribeLive is unimplemented"))

    // This is final so a subclass cannot drop or re-route an RPC; it can only override the methods
    // bound here. Each method is passed as a function reference, so overrides are reached through
    // normal virtual dispatch. The builder's build() checks the added methods against the service
    // descriptor, so an RPC added to one and not the other fails when the service is bound, not
    // when it is first called. Every handler runs in this.context, which is the context given to
    // the constructor.
    final override fun bindService(): ServerServiceDefinition =
      builder(SessionTelemetryServiceGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getGetCapabilitiesMethod(),
      implementation = ::getCapabilities
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getRegisterRecordingMethod(),
      implementation = ::registerRecording
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getGetRecordingMethod(),
      implementation = ::getRecording
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getReadLapsMethod(),
      implementation = ::readLaps
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getReadCrossingsMethod(),
      implementation = ::readCrossings
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getListRecordingsMethod(),
      implementation = ::listRecordings
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getUploadBatchMethod(),
      implementation = ::uploadBatch
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getReadMeasurementsMethod(),
      implementation = ::readMeasurements
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getSyncRecordingMethod(),
      implementation = ::syncRecording
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getDeleteRecordingMethod(),
      implementation = ::deleteRecording
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getExportMeasurementsMethod(),
      implementation = ::exportMeasurements
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getPublishLiveMethod(),
      implementation = ::publishLive
    ))
      .addMethod(serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = SessionTelemetryServiceGrpc.getSubscribeLiveMethod(),
      implementation = ::subscribeLive
    )).build()
  }

  /**
   * Coroutine client stub for the service.
   */
  @StubFor(SessionTelemetryServiceGrpc::class)
  class SessionTelemetryServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<SessionTelemetryServiceCoroutineStub>(channel,
      callOptions) {
    /**
     * AbstractCoroutineStub calls this whenever it derives a copy with changed call options, such
     * as a deadline or an interceptor. It must build this same class from the given channel and
     * options. Returning anything else would make such copies lose their settings or their type.
     */
    override fun build(channel: Channel, callOptions: CallOptions):
        SessionTelemetryServiceCoroutineStub = SessionTelemetryServiceCoroutineStub(channel,
        callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun getCapabilities(request: GetCapabilitiesRequest,
        headers: Metadata = Metadata()):
        GetCapabilitiesResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getGetCapabilitiesMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun registerRecording(request: RegisterRecordingRequest,
        headers: Metadata = Metadata()):
        RegisterRecordingResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getRegisterRecordingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun getRecording(request: GetRecordingRequest,
        headers: Metadata = Metadata()):
        GetRecordingResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getGetRecordingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun readLaps(request: ReadLapsRequest,
        headers: Metadata = Metadata()):
        ReadLapsResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getReadLapsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun readCrossings(request: ReadCrossingsRequest,
        headers: Metadata = Metadata()):
        ReadCrossingsResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getReadCrossingsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun listRecordings(request: ListRecordingsRequest,
        headers: Metadata = Metadata()):
        ListRecordingsResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getListRecordingsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun uploadBatch(request: UploadBatchRequest,
        headers: Metadata = Metadata()):
        UploadBatchResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getUploadBatchMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun readMeasurements(request: ReadMeasurementsRequest,
        headers: Metadata = Metadata()):
        ReadMeasurementsResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getReadMeasurementsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun syncRecording(request: SyncRecordingRequest,
        headers: Metadata = Metadata()):
        SyncRecordingResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getSyncRecordingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun deleteRecording(request: DeleteRecordingRequest,
        headers: Metadata = Metadata()):
        DeleteRecordingResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getDeleteRecordingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun exportMeasurements(request: ExportMeasurementsRequest,
        headers: Metadata = Metadata()):
        ExportMeasurementsResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getExportMeasurementsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun publishLive(request: PublishLiveRequest,
        headers: Metadata = Metadata()):
        PublishLiveResponse = unaryRpc(
      channel,
      SessionTelemetryServiceGrpc.getPublishLiveMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun subscribeLive(request: SubscribeLiveRequest,
        headers: Metadata = Metadata()):
        Flow<SubscribeLiveResponse> =
        serverStreamingRpc(
      channel = channel,
      method = SessionTelemetryServiceGrpc.getSubscribeLiveMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )
  }
}
