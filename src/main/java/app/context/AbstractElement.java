/*
 * Provides a coroutine context element that holds one fixed key given at construction. Only getKey
 * reads the stored key, while fold, get, minusKey and plus defer to the Kotlin interface's default
 * implementations, which compare against getKey(). A subclass therefore gets single-element
 * context behavior just by passing its key up.
 */
package app.context;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractElement(CoroutineContext.Key<?> key) {
        // Rejects a null key up front, so getKey never returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> setFoldOperation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, setFoldOperation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
