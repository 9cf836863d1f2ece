/*
 * Turns a TrackServiceCoroutineImplBase instance into a Function2 suspend value that runs
 * getSystemTracks. Callers invoke it with an untyped request and continuation; the bridge casts
 * both, and the typed overload calls getSystemTracks on the stored receiver.
 */
package track.v1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound suspend reference to TrackServiceCoroutineImplBase::getSystemTracks.
final class TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$2 extends FunctionReferenceImpl
        implements Function2, SuspendFunction {
    @Override
    public Object invoke(Object request, Object continuation) {
        return invoke((TrackOuterClass.GetSystemTracksRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TrackOuterClass.GetSystemTracksRequest request,
            Continuation<? super TrackOuterClass.GetSystemTracksResponse> continuation) {
        // The Object result is either the GetSystemTracksResponse or the coroutine suspended
        // marker when getSystemTracks suspends.
        return ((TrackServiceGrpcKt.TrackServiceCoroutineImplBase) receiver).getSystemTracks(request, continuation);
    }

    TrackServiceGrpcKt$TrackServiceCoroutineImplBase$bindService$2(Object receiver) {
        // The descriptor takes a trailing Continuation and returns Object, the JVM shape of a
        // suspend method.
        super(2, receiver, TrackServiceGrpcKt.TrackServiceCoroutineImplBase.class, "getSystemTracks",
                "getSystemTracks(Ltrack/v1/TrackOuterClass$GetSystemTracksRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
