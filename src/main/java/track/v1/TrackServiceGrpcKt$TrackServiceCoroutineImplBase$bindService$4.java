/*
 * Binds createTrack on a given TrackServiceCoroutineImplBase instance as a two-argument suspend
 * function value. A call enters through the untyped invoke, is cast to CreateTrackRequest and a
 * Continuation, and reaches createTrack on the stored receiver.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::createTrack.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$4 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.CreateTrackRequest) request, (Continuation) continuation);
    }

    /**
     * The continuation is passed straight through, so createTrack resumes the caller's coroutine
     * when it finishes.
     */
    public final Object invoke(TrackOuterClass.CreateTrackRequest request,
            Continuation<? super TrackOuterClass.CreateTrackResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).createTrack(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$4(Object receiver) {
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "createTrack",
                "createTrack(Ltrack/v1/TrackOuterClass$CreateTrackRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
