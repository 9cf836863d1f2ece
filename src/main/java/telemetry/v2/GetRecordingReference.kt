/*
 * Turns a bound service object's getRecording call into a suspend function value that maps one
 * request to one response.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature describe the target method, whose Continuation parameter brings the arity
 * to 2.
 */
internal class GetRecordingReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "getRecording",
    "getRecording(Ltelemetry/v2/GetRecordingRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (GetRecordingRequest) -> GetRecordingResponse {
    /**
     * Forwards the request to the receiver after a cast that throws on a wrong receiver.
     */
    override suspend fun invoke(request: GetRecordingRequest): GetRecordingResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).getRecording(request)
}
