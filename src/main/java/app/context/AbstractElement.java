package app.context;

import app.functions.BinaryFunction;

import app.checks.ParameterChecks;

/**
 * An element is a context holding only itself, under a key that is fixed and never null. The
 * context operations go to the shared default implementations.
 */
public abstract class AbstractElement implements Context2.Element {
    private final Context2.Key<?> key;

    public AbstractElement(Context2.Key<?> key) {
        ParameterChecks.checkNotNull(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R r, BinaryFunction<? super R, ? super Context2.Element, ? extends R> setFoldOperation) {
        return Context2.Element.DefaultImpls.fold(this, r, setFoldOperation);
    }

    @Override
    public <E extends Context2.Element> E get(Context2.Key<E> key) {
        return Context2.Element.DefaultImpls.get(this, key);
    }

    @Override
    public Context2.Key<?> getKey() {
        return this.key;
    }

    @Override
    public Context2 minusKey(Context2.Key<?> key) {
        return Context2.Element.DefaultImpls.minusKey(this, key);
    }

    public Context2 plus(Context2 context) {
        return Context2.Element.DefaultImpls.plus(this, context);
    }
}
