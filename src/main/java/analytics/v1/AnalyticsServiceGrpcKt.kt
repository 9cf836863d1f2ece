package analytics.v1

import analytics.v1.Analytics.CompareSessionsRequest
import analytics.v1.Analytics.CompareSessionsResponse
import analytics.v1.Analytics.ExportReportRequest
import analytics.v1.Analytics.ExportReportResponse
import analytics.v1.Analytics.GetProgressReportRequest
import analytics.v1.Analytics.GetProgressReportResponse
import analytics.v1.Analytics.GetSessionAnalyticsRequest
import analytics.v1.Analytics.GetSessionAnalyticsResponse
import analytics.v1.Analytics.GetTrackHeatmapRequest
import analytics.v1.Analytics.GetTrackHeatmapResponse
import analytics.v1.Analytics.GetTrackSummaryRequest
import analytics.v1.Analytics.GetTrackSummaryResponse
import analytics.v1.AnalyticsServiceGrpc.getServiceDescriptor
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
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds the Kotlin bindings for the [AnalyticsService] service.
 */
object AnalyticsServiceGrpcKt {
  /**
   * Fully qualified service name, package first, then service. The descriptors below come from
   * AnalyticsServiceGrpc and not from this constant, so editing it alone changes nothing the stub
   * or server use on the wire.
   */
  const val SERVICE_NAME: String = "analytics.v1.AnalyticsService"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = AnalyticsServiceGrpc.getServiceDescriptor()

  /**
   * Each descriptor property delegates to AnalyticsServiceGrpc, the same source the stub and
   * bindService use. The method name, request and response types therefore cannot drift between
   * these bindings and the calls made below.
   */
  val getSessionAnalyticsMethod: MethodDescriptor<GetSessionAnalyticsRequest,
      GetSessionAnalyticsResponse>
    /**
     * The annotation sits on the getter because the property lives in an object, so Java callers
     * get a static getter instead of going through the instance.
     */
    @JvmStatic
    get() = AnalyticsServiceGrpc.getGetSessionAnalyticsMethod()

  val compareSessionsMethod: MethodDescriptor<CompareSessionsRequest, CompareSessionsResponse>
    @JvmStatic
    get() = AnalyticsServiceGrpc.getCompareSessionsMethod()

  val getProgressReportMethod: MethodDescriptor<GetProgressReportRequest, GetProgressReportResponse>
    @JvmStatic
    get() = AnalyticsServiceGrpc.getGetProgressReportMethod()

  val getTrackSummaryMethod: MethodDescriptor<GetTrackSummaryRequest, GetTrackSummaryResponse>
    @JvmStatic
    get() = AnalyticsServiceGrpc.getGetTrackSummaryMethod()

  val getTrackHeatmapMethod: MethodDescriptor<GetTrackHeatmapRequest, GetTrackHeatmapResponse>
    @JvmStatic
    get() = AnalyticsServiceGrpc.getGetTrackHeatmapMethod()

  val exportReportMethod: MethodDescriptor<ExportReportRequest, ExportReportResponse>
    @JvmStatic
    get() = AnalyticsServiceGrpc.getExportReportMethod()

  /**
   * A stub for issuing RPCs to a(n) analytics.v1.AnalyticsService service as suspending coroutines.
   */
  @StubFor(AnalyticsServiceGrpc::class)
  class AnalyticsServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
  ) : AbstractCoroutineStub<AnalyticsServiceCoroutineStub>(channel, callOptions) {
    // Called by the base stub whenever it makes a copy with changed call options, such as a
    // deadline, credentials or interceptors. Both arguments must be passed through unchanged, or
    // the copied stub would lose those options.
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions):
        AnalyticsServiceCoroutineStub = AnalyticsServiceCoroutineStub(channel, callOptions)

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
    suspend fun getSessionAnalytics(request: GetSessionAnalyticsRequest, headers: Metadata =
        Metadata()): GetSessionAnalyticsResponse = unaryRpc(
      channel,
      AnalyticsServiceGrpc.getGetSessionAnalyticsMethod(),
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
    suspend fun compareSessions(request: CompareSessionsRequest, headers: Metadata = Metadata()):
        CompareSessionsResponse = unaryRpc(
      channel,
      AnalyticsServiceGrpc.getCompareSessionsMethod(),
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
    suspend fun getProgressReport(request: GetProgressReportRequest, headers: Metadata = Metadata()):
        GetProgressReportResponse = unaryRpc(
      channel,
      AnalyticsServiceGrpc.getGetProgressReportMethod(),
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
    suspend fun getTrackSummary(request: GetTrackSummaryRequest, headers: Metadata = Metadata()):
        GetTrackSummaryResponse = unaryRpc(
      channel,
      AnalyticsServiceGrpc.getGetTrackSummaryMethod(),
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
    suspend fun getTrackHeatmap(request: GetTrackHeatmapRequest, headers: Metadata = Metadata()):
        GetTrackHeatmapResponse = unaryRpc(
      channel,
      AnalyticsServiceGrpc.getGetTrackHeatmapMethod(),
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
    suspend fun exportReport(request: ExportReportRequest, headers: Metadata = Metadata()):
        ExportReportResponse = unaryRpc(
      channel,
      AnalyticsServiceGrpc.getExportReportMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the analytics.v1.AnalyticsService service based on Kotlin coroutines.
   */
  abstract class AnalyticsServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for analytics.v1.AnalyticsService.GetSessionAnalytics.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getSessionAnalytics(request: GetSessionAnalyticsRequest):
        GetSessionAnalyticsResponse = throw
        /**
         * Default for a method that is not overridden. Because it is thrown as a StatusException,
         * the client receives Status.UNIMPLEMENTED with this description rather than UNKNOWN.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method analytics.v1.AnalyticsService.GetSessionAnalytics is unimplemented"))

    /**
     * Returns the response to an RPC for analytics.v1.AnalyticsService.CompareSessions.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun compareSessions(request: CompareSessionsRequest): CompareSessionsResponse =
        throw
        /**
         * Same default as GetSessionAnalytics: override this to serve CompareSessions, otherwise
         * callers get UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method analytics.v1.AnalyticsService.CompareSessions is unimplemented"))

    /**
     * Returns the response to an RPC for analytics.v1.AnalyticsService.GetProgressReport.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getProgressReport(request: GetProgressReportRequest): GetProgressReportResponse
        = throw
        /**
         * Same default as GetSessionAnalytics: override this to serve GetProgressReport, otherwise
         * callers get UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method analytics.v1.AnalyticsService.GetProgressReport is unimplemented"))

    /**
     * Returns the response to an RPC for analytics.v1.AnalyticsService.GetTrackSummary.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getTrackSummary(request: GetTrackSummaryRequest): GetTrackSummaryResponse =
        throw
        /**
         * Same default as GetSessionAnalytics: override this to serve GetTrackSummary, otherwise
         * callers get UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method analytics.v1.AnalyticsService.GetTrackSummary is unimplemented"))

    /**
     * Returns the response to an RPC for analytics.v1.AnalyticsService.GetTrackHeatmap.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getTrackHeatmap(request: GetTrackHeatmapRequest): GetTrackHeatmapResponse =
        throw
        /**
         * Same default as GetSessionAnalytics: override this to serve GetTrackHeatmap, otherwise
         * callers get UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method analytics.v1.AnalyticsService.GetTrackHeatmap is unimplemented"))

    /**
     * Returns the response to an RPC for analytics.v1.AnalyticsService.ExportReport.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun exportReport(request: ExportReportRequest): ExportReportResponse = throw
        /**
         * Same default as GetSessionAnalytics: override this to serve ExportReport, otherwise
         * callers get UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method analytics.v1.AnalyticsService.ExportReport is unimplemented"))

    /**
     * Final so that every method is always registered, each running in the context passed to the
     * constructor. A method a subclass does not override still answers with UNIMPLEMENTED and is
     * not reported as unknown. The builder rejects a descriptor from another service or a second
     * registration of the same method. build() fails if any method in the service descriptor is
     * left unbound, so adding an RPC to the service also means adding an addMethod call here.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = AnalyticsServiceGrpc.getGetSessionAnalyticsMethod(),
      implementation = ::getSessionAnalytics
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = AnalyticsServiceGrpc.getCompareSessionsMethod(),
      implementation = ::compareSessions
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = AnalyticsServiceGrpc.getGetProgressReportMethod(),
      implementation = ::getProgressReport
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = AnalyticsServiceGrpc.getGetTrackSummaryMethod(),
      implementation = ::getTrackSummary
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = AnalyticsServiceGrpc.getGetTrackHeatmapMethod(),
      implementation = ::getTrackHeatmap
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = AnalyticsServiceGrpc.getExportReportMethod(),
      implementation = ::exportReport
    )).build()
  }
}
