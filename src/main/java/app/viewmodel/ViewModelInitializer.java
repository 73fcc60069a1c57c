package app.viewmodel;

import androidx.lifecycle.f0_2;

import mb.l_2;

import nb.k_2;

/**
 * Pairs a view model class [clazz] with the [initializer] that constructs it.
 *
 * The initializer receives the [CreationExtras] passed to the factory.
 *
 * @param T a type parameter for the given `clazz`
 * @param clazz the class object for `T`.
 * @param initializer callable that constructs an instance of [T].
 */
public final class ViewModelInitializer<T extends f0_2> {

    private final Class<T> modelClass;
    private final l_2<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz,
                                l_2<? super CreationExtras, ? extends T> initializer) {
        k_2.e(clazz, "clazz");
        k_2.e(initializer, "initializer");
        modelClass = clazz;
        // Unchecked cast that drops the wildcards. The factory still checks each result with
        // instanceof before returning it.
        this.initializer = (l_2<CreationExtras, T>)initializer;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    public l_2<CreationExtras, T> getInitializer() {
        return initializer;
    }
}
