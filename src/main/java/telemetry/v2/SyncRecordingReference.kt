/*
 * Packages a bound service object's syncRecording call as a suspend function value from one
 * request to one response.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 2 counts the request and the Continuation given in the signature string.
 */
internal class SyncRecordingReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "syncRecording",
    "syncRecording(Ltelemetry/v2/SyncRecordingRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (SyncRecordingRequest) -> SyncRecordingResponse {
    /**
     * The cast to the service base throws when the receiver is null or of another type.
     */
    override suspend fun invoke(request: SyncRecordingRequest): SyncRecordingResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).syncRecording(request)
}
