package app.context;

import app.functions.UnaryFunction;

import app.checks.ParameterChecks;

public abstract class AbstractKey<B extends Context2.Element, E extends B> implements Context2.Key<E> {
    private final Context2.Key<?> baseKey;
    private final UnaryFunction<Context2.Element, E> safeCast;

    public AbstractKey(Context2.Key<B> baseKey, UnaryFunction<? super Context2.Element, ? extends E> safeCast) {
        ParameterChecks.checkNotNull(baseKey, "baseKey");
        ParameterChecks.checkNotNull(safeCast, "safeCast");
        this.safeCast = (UnaryFunction<Context2.Element, E>) (UnaryFunction) safeCast;
        // Keys built on other keys store the outermost base, so every key derived from one root
        // matches that root directly.
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).baseKey : baseKey;
    }

    public final boolean matchesKey(Context2.Key<?> key) {
        ParameterChecks.checkNotNull(key, "key");
        // True for this key itself or for its stored base key.
        return key == this || this.baseKey == key;
    }

    public final E castElement(Context2.Element element) {
        ParameterChecks.checkNotNull(element, "element");
        return this.safeCast.invoke(element);
    }
}
