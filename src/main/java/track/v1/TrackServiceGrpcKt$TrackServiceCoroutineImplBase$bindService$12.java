/*
 * Exposes syncCatalog on a TrackServiceCoroutineImplBase instance through the Function2 suspend
 * interface. The untyped invoke casts to SyncCatalogRequest and Continuation, and the typed invoke
 * calls syncCatalog on the receiver stored by the superclass.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::syncCatalog.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$12 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.SyncCatalogRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.SyncCatalogRequest request,
            Continuation<? super TrackOuterClass.SyncCatalogResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).syncCatalog(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$12(Object receiver) {
        // Arity 2 counts the request and the trailing Continuation shown in the descriptor, whose
        // Object return can carry the suspended marker.
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "syncCatalog",
                "syncCatalog(Ltrack/v1/TrackOuterClass$SyncCatalogRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
