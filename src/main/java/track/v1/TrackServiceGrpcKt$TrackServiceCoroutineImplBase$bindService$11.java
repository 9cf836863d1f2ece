/*
 * Wraps a TrackServiceCoroutineImplBase instance as a Function2 that suspends on its
 * getAccessibleTracks method. The untyped invoke casts the request and continuation and forwards
 * to the typed invoke, which calls getAccessibleTracks on the receiver given at construction.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::getAccessibleTracks.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$11 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.GetAccessibleTracksRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.GetAccessibleTracksRequest request,
            Continuation<? super TrackOuterClass.GetAccessibleTracksResponse> continuation) {
        // The receiver is cast back to TrackServiceCoroutineImplBase on each call, and the result
        // is the response or the coroutine suspended marker.
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).getAccessibleTracks(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$11(Object receiver) {
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "getAccessibleTracks",
                "getAccessibleTracks(Ltrack/v1/TrackOuterClass$GetAccessibleTracksRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
