/*
 * Makes batchUpdateTracks on a TrackServiceCoroutineImplBase instance callable as a suspend
 * Function2. The untyped invoke casts to BatchUpdateTracksRequest and Continuation, then the typed
 * invoke calls batchUpdateTracks on the receiver handed to the constructor.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::batchUpdateTracks.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$9 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.BatchUpdateTracksRequest) request, (Continuation) continuation);
    }

    /**
     * Passes the caller's continuation straight to batchUpdateTracks and returns its raw result,
     * which is the suspended marker whenever that method suspends.
     */
    public final Object invoke(TrackOuterClass.BatchUpdateTracksRequest request,
            Continuation<? super TrackOuterClass.BatchUpdateTracksResponse> continuation) {
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).batchUpdateTracks(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$9(Object receiver) {
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "batchUpdateTracks",
                "batchUpdateTracks(Ltrack/v1/TrackOuterClass$BatchUpdateTracksRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
