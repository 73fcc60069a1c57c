/*
 * Returns the result of intercepted() when the given continuation is a ContinuationImpl and that
 * result is non-null; otherwise it returns the continuation itself. A null argument fails at the
 * Kotlin parameter check.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

class ContinuationUnwrapKt {
    public static<T> Continuation<T> unwrapIntercepted(Continuation<? super T> continuation) {
        ContinuationImpl impl = null;
        Intrinsics.checkNotNullParameter(continuation,"<this>");
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl)continuation;
        }
        if (impl != null) {
            Continuation<Object> intercepted = impl.intercepted();
            if (intercepted != null) {
                return (Continuation<T>) intercepted;
            }
        }
        return (Continuation<T>) continuation;
    }

}
