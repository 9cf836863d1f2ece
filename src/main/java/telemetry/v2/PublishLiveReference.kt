/*
 * Presents a bound service object's publishLive call as a suspend function value with one request
 * argument.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature ends in a Continuation parameter returning Object, hence arity 2 rather than 1.
 */
internal class PublishLiveReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "publishLive",
    "publishLive(Ltelemetry/v2/PublishLiveRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (PublishLiveRequest) -> PublishLiveResponse {
    /**
     * Casts the stored receiver to the service base and calls it, throwing on a mismatch.
     */
    override suspend fun invoke(request: PublishLiveRequest): PublishLiveResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).publishLive(request)
}
