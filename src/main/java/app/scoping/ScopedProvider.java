package app.scoping;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Decorates another {@link Provider} and caches the instance it returns.
 *
 * <p><b><i>DO NOT</i> create this directly.</b> Use {@link #create} instead.
 */
public final class ScopedProvider<T> implements Provider<T> {

  /**
   * Sentinel that is distinct from anything the delegate can return, including null, so a null
   * result is cached as well.
   */
  private static final Object UNINITIALIZED = new Object();
  /**
   * Volatile so the unlocked read in get() sees a fully published value.
   */
  private volatile Object value = UNINITIALIZED;
  private volatile Provider<T> provider;

  private ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /** Constructs a new scoped instance around a given {@link Provider}. */
  public static <P extends Provider<T>, T> Provider<T> create(P provider) {
    Preconditions.checkNotNull(provider);
    // An already scoped provider is returned as is, so caches never nest.
    if (provider instanceof ScopedProvider) {
      // le fournisseur étendu a déjà été fourni.
      return provider;
    }
    return new ScopedProvider<T>(provider);
  }

  /**
   * To be called immediately upon creation after the delegate provider is invoked, before
   * {@code value} is assigned to the result (to check that the result doesn't call a
   * reentrant {@code get()}).
   */
  public static Object reentrantCheck(Object currentValue, Object newValue) {
    // A recursive get() on the same thread may set value before the outer call returns. Returning
    // that same instance is allowed, while a different one fails.
    if (currentValue != UNINITIALIZED && currentValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentValue + " & " + newValue + ". This is likely due to a circular dependency.");
    }

    return newValue;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // The cached value is read without locking; only on creation do we hit the delegate
    // Provider and need to do additional checks for circular resolution.
    Object localValue = value;
    if (localValue == UNINITIALIZED) {
      synchronized (this) {
        localValue = value;
        if (localValue == UNINITIALIZED) {
          localValue = provider.get();
          // Reads value again, not localValue, because the delegate may have set it through a
          // recursive call.
          value = reentrantCheck(value, localValue);
          // Used to release provider when it has served its purpose.
          provider = null;
        }
      }
    }
    return (T) localValue;
  }
}
