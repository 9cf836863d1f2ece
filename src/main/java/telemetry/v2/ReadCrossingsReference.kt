/*
 * Binds a service object's readCrossings call into a suspend function value that callers can
 * invoke with just the request.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 2 reflects the request plus the Continuation in the JVM signature.
 */
internal class ReadCrossingsReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "readCrossings",
    "readCrossings(Ltelemetry/v2/ReadCrossingsRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (ReadCrossingsRequest) -> ReadCrossingsResponse {
    /**
     * The receiver must be the service base type, otherwise the cast throws here.
     */
    override suspend fun invoke(request: ReadCrossingsRequest): ReadCrossingsResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).readCrossings(request)
}
