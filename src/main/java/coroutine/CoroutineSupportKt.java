package coroutine;

import app.context.Resumable;

/**
 * Static helpers that route to ContinuationUnwrapKt and CoroutineIntrinsics.
 */
public final class CoroutineSupportKt extends CoroutineIntrinsics {
    /**
     * Returns the intercepted continuation when one is available, else the given continuation.
     */
    public static Resumable intercepted(Resumable continuation) {
        return ContinuationUnwrapKt.unwrapIntercepted(continuation);
    }

    /**
     * Returns whatever CoroutineIntrinsics.suspendedMarker() returns, reached through this class.
     */
    public static Object suspendedMarker() {
       return CoroutineIntrinsics.suspendedMarker();
    }
}
