/*
 * Exposes a bound service object's getCapabilities call as a suspend function value, so it can be
 * invoked without naming the service method.
 */
package telemetry.v2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity is 2 because the suspend method also takes a Continuation on the JVM.
 */
internal class GetCapabilitiesReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase::class.java,
    "getCapabilities",
    "getCapabilities(Ltelemetry/v2/GetCapabilitiesRequest;Lkotlin/coroutines/Continuation;)Ljava/" +
        "lang/Object;",
    0,
), suspend (GetCapabilitiesRequest) -> GetCapabilitiesResponse {
    /**
     * The cast throws if the stored receiver is null or of another type.
     */
    override suspend fun invoke(request: GetCapabilitiesRequest): GetCapabilitiesResponse =
        (receiver as SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineImplBase).getCapabilities(request)
}
