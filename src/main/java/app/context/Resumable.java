/*
 * Exposes a coroutine context together with a resume method taking an untyped value.
 */
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface Resumable<T> {
    CoroutineContext context();

    void resume(Object obj);
}
