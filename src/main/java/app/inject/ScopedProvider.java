package app.inject;

import javax.inject.Provider;

/**
 * Marker interface extending {@link Provider}.
 */
public interface ScopedProvider<T> extends Provider<T> {
}
