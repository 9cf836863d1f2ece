/*
 * Exposes a bound service object's registerRecording call as a suspend function value taking one
 * request and returning its response.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string must name the Continuation parameter, which is why the arity is 2.
 */
internal class RegisterRecordingReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "registerRecording",
    "registerRecording(Ltelemetry/v2/RegisterRecordingRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (RegisterRecordingRequest) -> RegisterRecordingResponse {
    /**
     * Forwards to registerRecording on the receiver, whose cast throws if it is not a service
     * base.
     */
    override suspend fun invoke(request: RegisterRecordingRequest): RegisterRecordingResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).registerRecording(request)
}
