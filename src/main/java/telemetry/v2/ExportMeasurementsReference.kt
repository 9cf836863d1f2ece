/*
 * Packages the exportMeasurements call of a bound service object as a suspend function value
 * taking one request and returning its response.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string must match the real method, including the trailing Continuation parameter
 * that makes the arity 2.
 */
internal class ExportMeasurementsReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "exportMeasurements",
    "exportMeasurements(Ltelemetry/v2/ExportMeasurementsRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (ExportMeasurementsRequest) -> ExportMeasurementsResponse {
    /**
     * Delegates straight to the receiver, which must be a SessionTelemetryServiceCoroutineImplBase
     * or the cast throws.
     */
    override suspend fun invoke(request: ExportMeasurementsRequest): ExportMeasurementsResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).exportMeasurements(request)
}
