package coroutine;

import checks.ParameterChecks;
import app.context.Resumable;
import continuation.InterceptableContinuation;

class ContinuationUnwrapKt {
    /**
     * Returns the continuation's intercepted form, or the continuation itself when it is not
     * interceptable or intercepted() yields null.
     */
    public static<T> Resumable<T> unwrapIntercepted(Resumable<? super T> continuation) {
        InterceptableContinuation impl = null;
        // The argument is checked under the name "<this>" before any use.
        ParameterChecks.checkParameter(continuation,"<this>");
        if (continuation instanceof InterceptableContinuation) {
            impl = (InterceptableContinuation)continuation;
        }
        if (impl != null) {
            Resumable<Object> intercepted = impl.intercepted();
            if (intercepted != null) {
                // Unchecked cast; the caller's type parameter is taken on trust.
                return (Resumable<T>) intercepted;
            }
        }
        return (Resumable<T>) continuation;
    }

}
