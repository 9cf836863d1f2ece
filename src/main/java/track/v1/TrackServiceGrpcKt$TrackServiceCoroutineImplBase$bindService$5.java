/*
 * Exposes getTrack on a TrackServiceCoroutineImplBase instance as a suspend Function2. The untyped
 * invoke narrows the request to GetTrackRequest and delegates to the typed invoke, which calls
 * getTrack on the receiver held by the superclass.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::getTrack.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$5 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.GetTrackRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.GetTrackRequest request,
            Continuation<? super TrackOuterClass.GetTrackResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).getTrack(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$5(Object receiver) {
        // The name and descriptor identify getTrack, whose trailing Continuation parameter is why
        // the arity is 2, not 1.
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "getTrack",
                "getTrack(Ltrack/v1/TrackOuterClass$GetTrackRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
