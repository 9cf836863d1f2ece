/*
 * Presents syncTracks on a TrackServiceCoroutineImplBase instance as a two-argument suspend
 * function value. The untyped invoke casts the request to SyncTracksRequest and hands it, with the
 * continuation, to the typed invoke, which calls syncTracks on the receiver.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::syncTracks.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$8 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.SyncTracksRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.SyncTracksRequest request,
            Continuation<? super TrackOuterClass.SyncTracksResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).syncTracks(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$8(Object receiver) {
        // Arity 2 covers the request and the Continuation that syncTracks takes on the JVM.
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "syncTracks",
                "syncTracks(Ltrack/v1/TrackOuterClass$SyncTracksRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
