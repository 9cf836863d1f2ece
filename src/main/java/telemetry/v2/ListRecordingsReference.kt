/*
 * Makes a bound service object's listRecordings call usable as a suspend function value from
 * request to response.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reported arity is 2, covering both the request and the Continuation shown in the signature
 * string.
 */
internal class ListRecordingsReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "listRecordings",
    "listRecordings(Ltelemetry/v2/ListRecordingsRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (ListRecordingsRequest) -> ListRecordingsResponse {
    /**
     * A null or foreign receiver makes this cast throw before any call is made.
     */
    override suspend fun invoke(request: ListRecordingsRequest): ListRecordingsResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).listRecordings(request)
}
