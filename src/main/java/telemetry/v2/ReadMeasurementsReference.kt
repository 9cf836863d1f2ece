/*
 * Wraps a bound service object's readMeasurements call as a suspend function value so it can be
 * stored and invoked later.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The declared arity 2 covers the request and the Continuation that the suspend method takes.
 */
internal class ReadMeasurementsReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "readMeasurements",
    "readMeasurements(Ltelemetry/v2/ReadMeasurementsRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (ReadMeasurementsRequest) -> ReadMeasurementsResponse {
    /**
     * A receiver of the wrong type or null makes the cast throw before readMeasurements runs.
     */
    override suspend fun invoke(request: ReadMeasurementsRequest): ReadMeasurementsResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).readMeasurements(request)
}
