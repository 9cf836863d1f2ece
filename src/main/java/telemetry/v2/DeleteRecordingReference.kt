/*
 * Wraps a bound service object as a suspend function that deletes a recording, so callers can pass
 * the call around as a plain function value.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the request plus the Continuation, matching the JVM signature string given for
 * deleteRecording.
 */
internal class DeleteRecordingReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "deleteRecording",
    "deleteRecording(Ltelemetry/v2/DeleteRecordingRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (DeleteRecordingRequest) -> DeleteRecordingResponse {
    /**
     * The cast fails and throws if the receiver is null or not a service base.
     */
    override suspend fun invoke(request: DeleteRecordingRequest): DeleteRecordingResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).deleteRecording(request)
}
