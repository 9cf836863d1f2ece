/*
 * Wraps a TrackServiceCoroutineImplBase instance as a two-argument suspend function that runs its
 * getTracks method. The untyped invoke casts its arguments and passes them to the typed invoke,
 * which calls getTracks on the held receiver.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::getTracks.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$1 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    /**
     * A request that is not a GetTracksRequest fails this cast with ClassCastException.
     */
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.GetTracksRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.GetTracksRequest request,
            Continuation<? super TrackOuterClass.GetTracksResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).getTracks(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$1(Object receiver) {
        // Arity 2 counts the request and the Continuation, matching the two parameters in the
        // descriptor.
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "getTracks",
                "getTracks(Ltrack/v1/TrackOuterClass$GetTracksRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
