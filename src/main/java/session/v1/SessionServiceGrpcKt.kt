package session.v1

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.bidiStreamingRpc
import io.grpc.kotlin.ClientCalls.clientStreamingRpc
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.bidiStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.clientStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.serverStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import session.v1.SessionServiceGrpc.getServiceDescriptor

/**
 * Holder for Kotlin coroutine-based client and server APIs for session.v1.SessionService.
 */
public object SessionServiceGrpcKt {
  /**
   * A const val is inlined into callers when they compile, so a changed value reaches them only
   * after they are rebuilt. The value is the prefix of every full method name used in the
   * unimplemented descriptions below. Those strings are literals and do not read this constant.
   */
  public const val SERVICE_NAME: String = "session.v1.SessionService"

  @JvmStatic
  public val serviceDescriptor: ServiceDescriptor
    get() = SessionServiceGrpc.getServiceDescriptor()

  /**
   * Each descriptor property below reads its value from SessionServiceGrpc on every access. The
   * generic arguments fix the request and response message types, and the client and server calls
   * in this file must use the same pair.
   */
  public val getSessionsMethod:
      MethodDescriptor<SessionOuterClass.GetSessionsRequest, SessionOuterClass.GetSessionsResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getGetSessionsMethod()

  public val createSessionMethod:
      MethodDescriptor<SessionOuterClass.CreateSessionRequest, SessionOuterClass.CreateSessionResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getCreateSessionMethod()

  public val getSessionMethod:
      MethodDescriptor<SessionOuterClass.GetSessionRequest, SessionOuterClass.GetSessionResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getGetSessionMethod()

  public val updateSessionMethod:
      MethodDescriptor<SessionOuterClass.UpdateSessionRequest, SessionOuterClass.UpdateSessionResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getUpdateSessionMethod()

  public val deleteSessionMethod:
      MethodDescriptor<SessionOuterClass.DeleteSessionRequest, SessionOuterClass.DeleteSessionResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getDeleteSessionMethod()

  /**
   * This descriptor is bidirectional streaming. The stub and bindService therefore use the bidi
   * helpers for it, and the two directions may interleave freely.
   */
  public val streamGPSDataMethod:
      MethodDescriptor<SessionOuterClass.GPSDataRequest, SessionOuterClass.GPSDataResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getStreamGPSDataMethod()

  /**
   * This descriptor is server streaming: one request arrives and any number of responses,
   * including none, go back.
   */
  public val getLiveAnalyticsMethod:
      MethodDescriptor<SessionOuterClass.LiveAnalyticsRequest, SessionOuterClass.LiveAnalyticsResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getGetLiveAnalyticsMethod()

  public val exportSessionMethod:
      MethodDescriptor<SessionOuterClass.ExportSessionRequest, SessionOuterClass.ExportSessionResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getExportSessionMethod()

  public val batchUpdateSessionsMethod:
      MethodDescriptor<SessionOuterClass.BatchUpdateSessionsRequest, SessionOuterClass.BatchUpdateSessionsResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getBatchUpdateSessionsMethod()

  /**
   * The request and response types are the same message type, and the call is bidirectional
   * streaming.
   */
  public val syncSessionsStreamMethod:
      MethodDescriptor<SessionOuterClass.SessionSyncMessage, SessionOuterClass.SessionSyncMessage>
    @JvmStatic
    get() = SessionServiceGrpc.getSyncSessionsStreamMethod()

  /**
   * This descriptor is client streaming: many requests arrive and exactly one response goes back,
   * so the client call suspends until the server answers.
   */
  public val uploadSessionDataMethod:
      MethodDescriptor<SessionOuterClass.UploadSessionDataRequest, SessionOuterClass.UploadSessionDataResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getUploadSessionDataMethod()

  /**
   * This is unary. Like the other unary descriptors, it pairs with unaryRpc on the client and
   * unaryServerMethodDefinition in bindService.
   */
  public val updateSessionSharingMethod:
      MethodDescriptor<SessionOuterClass.UpdateSessionSharingRequest, SessionOuterClass.UpdateSessionSharingResponse>
    @JvmStatic
    get() = SessionServiceGrpc.getUpdateSessionSharingMethod()

  /**
   * A stub for issuing RPCs to a(n) session.v1.SessionService service as suspending coroutines.
   */
  @StubFor(SessionServiceGrpc::class)
  public class SessionServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<SessionServiceCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this whenever a copy with changed call options is made, as with
    // a new deadline. It must build a stub of this same type from exactly the channel and options
    // it is given, or those options are lost on the copy.
    override fun build(channel: Channel, callOptions: CallOptions): SessionServiceCoroutineStub =
        SessionServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getSessions(request: SessionOuterClass.GetSessionsRequest, headers: Metadata =
        Metadata()): SessionOuterClass.GetSessionsResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getGetSessionsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun createSession(request: SessionOuterClass.CreateSessionRequest, headers:
        Metadata = Metadata()): SessionOuterClass.CreateSessionResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getCreateSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getSession(request: SessionOuterClass.GetSessionRequest, headers: Metadata =
        Metadata()): SessionOuterClass.GetSessionResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getGetSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun updateSession(request: SessionOuterClass.UpdateSessionRequest, headers:
        Metadata = Metadata()): SessionOuterClass.UpdateSessionResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getUpdateSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun deleteSession(request: SessionOuterClass.DeleteSessionRequest, headers:
        Metadata = Metadata()): SessionOuterClass.DeleteSessionResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getDeleteSessionMethod(),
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
     * The [Flow] of requests is collected once each time the [Flow] of responses is
     * collected. If collection of the [Flow] of responses completes normally or
     * exceptionally before collection of `requests` completes, the collection of
     * `requests` is cancelled.  If the collection of `requests` completes
     * exceptionally for any other reason, then the collection of the [Flow] of responses
     * completes exceptionally for the same reason and the RPC is cancelled with that reason.
     *
     * @param requests A [Flow] of request messages.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun streamGPSData(requests: Flow<SessionOuterClass.GPSDataRequest>, headers: Metadata =
        Metadata()): Flow<SessionOuterClass.GPSDataResponse> = bidiStreamingRpc(
      channel,
      SessionServiceGrpc.getStreamGPSDataMethod(),
      requests,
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
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun getLiveAnalytics(request: SessionOuterClass.LiveAnalyticsRequest, headers: Metadata =
        Metadata()): Flow<SessionOuterClass.LiveAnalyticsResponse> = serverStreamingRpc(
      channel,
      SessionServiceGrpc.getGetLiveAnalyticsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun exportSession(request: SessionOuterClass.ExportSessionRequest, headers:
        Metadata = Metadata()): SessionOuterClass.ExportSessionResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getExportSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun batchUpdateSessions(request: SessionOuterClass.BatchUpdateSessionsRequest,
        headers: Metadata = Metadata()):
        SessionOuterClass.BatchUpdateSessionsResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getBatchUpdateSessionsMethod(),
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
     * The [Flow] of requests is collected once each time the [Flow] of responses is
     * collected. If collection of the [Flow] of responses completes normally or
     * exceptionally before collection of `requests` completes, the collection of
     * `requests` is cancelled.  If the collection of `requests` completes
     * exceptionally for any other reason, then the collection of the [Flow] of responses
     * completes exceptionally for the same reason and the RPC is cancelled with that reason.
     *
     * @param requests A [Flow] of request messages.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun syncSessionsStream(requests: Flow<SessionOuterClass.SessionSyncMessage>, headers:
        Metadata = Metadata()): Flow<SessionOuterClass.SessionSyncMessage> = bidiStreamingRpc(
      channel,
      SessionServiceGrpc.getSyncSessionsStreamMethod(),
      requests,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * The [Flow] of requests is collected once each time the [Flow] of responses is
     * collected. If collection of the [Flow] of responses completes normally or
     * exceptionally before collection of `requests` completes, the collection of
     * `requests` is cancelled.  If the collection of `requests` completes
     * exceptionally for any other reason, then the collection of the [Flow] of responses
     * completes exceptionally for the same reason and the RPC is cancelled with that reason.
     *
     * @param requests A [Flow] of request messages.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun uploadSessionData(requests: Flow<SessionOuterClass.UploadSessionDataRequest>,
        headers: Metadata = Metadata()): SessionOuterClass.UploadSessionDataResponse = clientStreamingRpc(
      channel,
      SessionServiceGrpc.getUploadSessionDataMethod(),
      requests,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun updateSessionSharing(request: SessionOuterClass.UpdateSessionSharingRequest,
        headers: Metadata = Metadata()): SessionOuterClass.UpdateSessionSharingResponse = unaryRpc(
      channel,
      SessionServiceGrpc.getUpdateSessionSharingMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the session.v1.SessionService service based on Kotlin coroutines.
   */
  public abstract class SessionServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for session.v1.SessionService.GetSessions.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getSessions(request: SessionOuterClass.GetSessionsRequest):
        SessionOuterClass.GetSessionsResponse = throw
        /**
         * The default is a throw rather than an abstract member, so subclasses override only the
         * RPCs they serve. The text in withDescription is sent to the client as the status
         * description. Any other exception thrown by an override becomes UNKNOWN, and a
         * CancellationException becomes CANCELLED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.GetSessions is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.CreateSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun createSession(request: SessionOuterClass.CreateSessionRequest):
        SessionOuterClass.CreateSessionResponse = throw
        /**
         * Same default as for GetSessions. The client receives UNIMPLEMENTED with this description
         * until this method is overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.CreateSession is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.GetSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun getSession(request: SessionOuterClass.GetSessionRequest):
        SessionOuterClass.GetSessionResponse = throw
        /**
         * Same default as for GetSessions. Only the method name in the description differs.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.GetSession is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.UpdateSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun updateSession(request: SessionOuterClass.UpdateSessionRequest):
        SessionOuterClass.UpdateSessionResponse = throw
        /**
         * Same default as for GetSessions. Only the method name in the description differs.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.UpdateSession is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.DeleteSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun deleteSession(request: SessionOuterClass.DeleteSessionRequest):
        SessionOuterClass.DeleteSessionResponse = throw
        /**
         * Same default as for GetSessions. Only the method name in the description differs.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.DeleteSession is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for session.v1.SessionService.StreamGPSData.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status
     * `Status.CANCELLED`.  If creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * @param requests A [Flow] of requests from the client.  This flow can be
     *        collected only once and throws [java.lang.IllegalStateException] on attempts to
     * collect
     *        it more than once.
     */
    public open fun streamGPSData(requests: Flow<SessionOuterClass.GPSDataRequest>):
        Flow<SessionOuterClass.GPSDataResponse> = throw
        /**
         * The default throws when the response flow is created, before any collection, so the
         * request flow is never read. A subclass that overrides this must return a flow that
         * collects requests at most once, because a second collection throws
         * IllegalStateException.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.StreamGPSData is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for session.v1.SessionService.GetLiveAnalytics.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status
     * `Status.CANCELLED`.  If creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open fun getLiveAnalytics(request: SessionOuterClass.LiveAnalyticsRequest):
        Flow<SessionOuterClass.LiveAnalyticsResponse> = throw
        /**
         * The default throws while the flow is being created, so the client sees UNIMPLEMENTED
         * before receiving any response. An override that returns a flow ends the stream with OK
         * when that flow completes normally.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.GetLiveAnalytics is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.ExportSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun exportSession(request: SessionOuterClass.ExportSessionRequest):
        SessionOuterClass.ExportSessionResponse = throw
        /**
         * Same default as for GetSessions. Only the method name in the description differs.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.ExportSession is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.BatchUpdateSessions.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun batchUpdateSessions(request: SessionOuterClass.BatchUpdateSessionsRequest):
        SessionOuterClass.BatchUpdateSessionsResponse = throw
        /**
         * Same default as for GetSessions. The whole batch fails with a single status, because a
         * unary call has one outcome.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.BatchUpdateSessions is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for
     * session.v1.SessionService.SyncSessionsStream.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status
     * `Status.CANCELLED`.  If creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * @param requests A [Flow] of requests from the client.  This flow can be
     *        collected only once and throws [java.lang.IllegalStateException] on attempts to
     * collect
     *        it more than once.
     */
    public open fun syncSessionsStream(requests: Flow<SessionOuterClass.SessionSyncMessage>):
        Flow<SessionOuterClass.SessionSyncMessage> = throw
        /**
         * Requests and responses share one message type, so the server may echo, transform or
         * originate messages. The default throws when the response flow is created, and no client
         * message is read. The request flow may be collected at most once.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.SyncSessionsStream is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.UploadSessionData.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param requests A [Flow] of requests from the client.  This flow can be
     *        collected only once and throws [java.lang.IllegalStateException] on attempts to
     * collect
     *        it more than once.
     */
    public open suspend fun uploadSessionData(requests: Flow<SessionOuterClass.UploadSessionDataRequest>):
        SessionOuterClass.UploadSessionDataResponse = throw
        /**
         * Because this is client streaming, the single response is due only after the override has
         * consumed as much of the request flow as it needs. The default throws at once without
         * collecting the flow. Collecting the flow a second time throws IllegalStateException.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.UploadSessionData is unimplemented"))

    /**
     * Returns the response to an RPC for session.v1.SessionService.UpdateSessionSharing.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    public open suspend fun updateSessionSharing(request: SessionOuterClass.UpdateSessionSharingRequest):
        SessionOuterClass.UpdateSessionSharingResponse = throw
        /**
         * Same default as for GetSessions. Only the method name in the description differs.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method session.v1.SessionService.UpdateSessionSharing is unimplemented"))

    /**
     * Every method is registered here, including those a subclass does not override, so an
     * unimplemented call reaches its default body and fails with UNIMPLEMENTED and a description
     * naming the method. The helper for each entry must match the call type of its descriptor:
     * unary, server streaming, client streaming or bidirectional. A mismatch breaks the wiring
     * between the transport and the handler. The grpc-java builder throws IllegalStateException if
     * a method name is added twice, or if build() finds that the set of added methods differs from
     * the service descriptor. Adding an RPC to the descriptor therefore needs a matching addMethod
     * here. Every handler runs in this.context, the coroutine context given to the constructor.
     * The function is final so that subclasses cannot drop or rebind entries.
     */
    final override fun bindService(): ServerServiceDefinition =
        builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getGetSessionsMethod(),
      implementation = ::getSessions
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getCreateSessionMethod(),
      implementation = ::createSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getGetSessionMethod(),
      implementation = ::getSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getUpdateSessionMethod(),
      implementation = ::updateSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getDeleteSessionMethod(),
      implementation = ::deleteSession
    ))
      .addMethod(bidiStreamingServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getStreamGPSDataMethod(),
      implementation = ::streamGPSData
    ))
      .addMethod(serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getGetLiveAnalyticsMethod(),
      implementation = ::getLiveAnalytics
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getExportSessionMethod(),
      implementation = ::exportSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getBatchUpdateSessionsMethod(),
      implementation = ::batchUpdateSessions
    ))
      .addMethod(bidiStreamingServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getSyncSessionsStreamMethod(),
      implementation = ::syncSessionsStream
    ))
      .addMethod(clientStreamingServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getUploadSessionDataMethod(),
      implementation = ::uploadSessionData
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = SessionServiceGrpc.getUpdateSessionSharingMethod(),
      implementation = ::updateSessionSharing
    )).build()
  }
}
