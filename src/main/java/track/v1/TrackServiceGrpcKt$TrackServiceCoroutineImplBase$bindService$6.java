/*
 * Wraps a TrackServiceCoroutineImplBase instance so updateTrack can be called as a two-argument
 * suspend function. The untyped invoke casts the request and continuation, then the typed invoke
 * calls updateTrack on the receiver stored by the constructor.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::updateTrack.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$6 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        // Any request other than an UpdateTrackRequest makes this cast throw ClassCastException
        // before updateTrack runs.
        return invoke((TrackOuterClass.UpdateTrackRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.UpdateTrackRequest request,
            Continuation<? super TrackOuterClass.UpdateTrackResponse> continuation) {
        // Returns the raw result of updateTrack, which is a response or the suspended marker.
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).updateTrack(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$6(Object receiver) {
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "updateTrack",
                "updateTrack(Ltrack/v1/TrackOuterClass$UpdateTrackRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
