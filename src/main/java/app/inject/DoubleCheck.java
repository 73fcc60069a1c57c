package app.inject;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Memoizes the delegate's first successful result; a delegate that throws is called again on the
 * next get.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;
    private volatile Object value = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Lazy<T> lazy(P provider) {
        // Already lazy, so it is returned as is rather than cached a second time.
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        return new DoubleCheck<>(Preconditions.checkNotNull(provider));
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     * Delegate's value is guaranteed to only be initialized once.
     */
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
        Preconditions.checkNotNull(provider);
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck<>(provider);
    }

    private static Object checkSameResult(Object previous, Object newValue) {
        // Reached when delegate.get() re-entered this provider on the same thread and stored a
        // value; only the identical instance is accepted.
        if (previous != UNINITIALIZED && previous != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + previous
                            + " & "
                            + newValue
                            + ". This is likely due to a circular dependency.");
        }
        return newValue;
    }

    @Override
    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    public T get() {
        // One volatile read on the fast path; the locked block re-reads because another thread may
        // have filled it meanwhile.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    value = checkSameResult(value, result);
                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

}
