/*
 * Lets a bound service object's readLaps call be passed around as a suspend function value from
 * request to response.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The Continuation in the signature string makes this a two-argument reference.
 */
internal class ReadLapsReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "readLaps",
    "readLaps(Ltelemetry/v2/ReadLapsRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (ReadLapsRequest) -> ReadLapsResponse {
    /**
     * Calls readLaps on the cast receiver, and the cast throws if the receiver does not fit.
     */
    override suspend fun invoke(request: ReadLapsRequest): ReadLapsResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).readLaps(request)
}
