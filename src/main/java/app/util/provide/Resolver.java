package app.util.provide;

public interface Resolver {
	/**
	 * Extracts the component that {@code provider} is able to provide.
	 */
	 <T> T resolve(Provider<T> provider);

	/**
	 * Provides a component.
	 */
	interface Provider<T> {
		T get();
	}
}
