/*
 * Turns updateTrackSharing on a TrackServiceCoroutineImplBase instance into a two-argument suspend
 * function value. The erased invoke narrows its arguments to UpdateTrackSharingRequest and
 * Continuation, and the typed invoke calls updateTrackSharing on the bound receiver.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::updateTrackSharing.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$10 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        // A request of any other message type throws ClassCastException here.
        return invoke((TrackOuterClass.UpdateTrackSharingRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.UpdateTrackSharingRequest request,
            Continuation<? super TrackOuterClass.UpdateTrackSharingResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).updateTrackSharing(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$10(Object receiver) {
        // The Continuation parameter and Object return in the descriptor mark updateTrackSharing
        // as a suspend method.
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "updateTrackSharing",
                "updateTrackSharing(Ltrack/v1/TrackOuterClass$UpdateTrackSharingRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
