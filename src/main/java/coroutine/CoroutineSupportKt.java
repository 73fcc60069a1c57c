package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static helpers that route to ContinuationUnwrapKt and IntrinsicsKt.
 */
public final class CoroutineSupportKt {
    /**
     * Returns the intercepted continuation when one is available, else the given continuation.
     */
    public static Continuation intercepted(Continuation continuation) {
        return ContinuationUnwrapKt.unwrapIntercepted(continuation);
    }

    /**
     * Returns whatever IntrinsicsKt.getCOROUTINE_SUSPENDED() returns, reached through this class.
     */
    public static Object suspendedMarker() {
       return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
