package app.context;

import java.io.Serializable;

import app.functions.BinaryFunction;

import app.checks.ParameterChecks;

public final class EmptyContext implements Context2, Serializable {
    /**
     * The only instance, because the constructor is private. Equality is therefore identity.
     */
    public static final EmptyContext EMPTY = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <R> R fold(R r, BinaryFunction<? super R, ? super Context2.Element, ? extends R> setFoldOperation) {
        ParameterChecks.checkNotNull(setFoldOperation, "operation");
        // No elements, so the initial value comes back and the operation is never called.
        return r;
    }

    @Override
    public <E extends Context2.Element> E get(Context2.Key<E> key) {
        ParameterChecks.checkNotNull(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        // Constant, as every reference is the same instance.
        return 0;
    }

    @Override
    public Context2 minusKey(Context2.Key<?> key) {
        ParameterChecks.checkNotNull(key, "key");
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
