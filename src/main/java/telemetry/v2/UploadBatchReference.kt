/*
 * Makes a bound service object's uploadBatch call usable as a suspend function value that takes a
 * batch request.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The Continuation parameter in the signature raises the arity to 2.
 */
internal class UploadBatchReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "uploadBatch",
    "uploadBatch(Ltelemetry/v2/UploadBatchRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (UploadBatchRequest) -> UploadBatchResponse {
    /**
     * Calls uploadBatch on the cast receiver, and the cast throws if the receiver is wrong.
     */
    override suspend fun invoke(request: UploadBatchRequest): UploadBatchResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).uploadBatch(request)
}
