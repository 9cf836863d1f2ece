/*
 * Adapts deleteTrack on a TrackServiceCoroutineImplBase instance to the Function2 suspend
 * interface. Calls come in through the untyped invoke, which casts to DeleteTrackRequest and
 * Continuation, and the typed invoke runs deleteTrack on the bound receiver.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::deleteTrack.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$7 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        // Casting fails with ClassCastException for a mismatched request type.
        return invoke((TrackOuterClass.DeleteTrackRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.DeleteTrackRequest request,
            Continuation<? super TrackOuterClass.DeleteTrackResponse> continuation) {
        // Either the DeleteTrackResponse or the coroutine suspended marker is returned unchanged
        // to the caller.
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).deleteTrack(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$7(Object receiver) {
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "deleteTrack",
                "deleteTrack(Ltrack/v1/TrackOuterClass$DeleteTrackRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
