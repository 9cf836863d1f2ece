/*
 * Lets code that holds only a Function2 call getPublicTracks on a TrackServiceCoroutineImplBase
 * instance. The erased invoke casts the request to GetPublicTracksRequest and forwards it to the
 * typed invoke, which calls the method on the receiver passed to the constructor.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::getPublicTracks.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$3 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.GetPublicTracksRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.GetPublicTracksRequest request,
            Continuation<? super TrackOuterClass.GetPublicTracksResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).getPublicTracks(request, continuation);
    }

    /**
     * The receiver is cast back to TrackServiceCoroutineImplBase on every call, so passing any
     * other object fails only at the first invocation.
     */
    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$3(Object receiver) {
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "getPublicTracks",
                "getPublicTracks(Ltrack/v1/TrackOuterClass$GetPublicTracksRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
