/*
 * Turns a bound service object's subscribeLive call into an ordinary one-argument function that
 * returns a Flow of responses instead of suspending.
 */
package telemetry.v2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.Flow

/**
 * The arity is 1 because the signature has no Continuation, since subscribeLive returns a Flow
 * directly.
 */
internal class SubscribeLiveReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "subscribeLive",
    "subscribeLive(Ltelemetry/v2/SubscribeLiveRequest;)Lkotlinx/coroutines/flow/Flow;",
    0,
), Function1<SubscribeLiveRequest, Flow<SubscribeLiveResponse>> {
    /**
     * The returned Flow is cold until collected, and the cast throws if the receiver does not
     * match.
     */
    override fun invoke(request: SubscribeLiveRequest): Flow<SubscribeLiveResponse> =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).subscribeLive(request)
}
