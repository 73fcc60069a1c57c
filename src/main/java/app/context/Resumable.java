package app.context;

/**
 * Exposes the context it runs in and takes the value it is resumed with.
 */
public interface Resumable<T> {
    Context2 context();

    void resume(Object obj);
}
