package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a view model class [clazz] with the [initializer] that constructs it.
 *
 * The initializer receives the [CreationExtras] passed to the factory.
 *
 * @param T a type parameter for the given `clazz`
 * @param clazz the class object for `T`.
 * @param initializer callable that constructs an instance of [T].
 */
public final class ViewModelInitializer<T extends ViewModel> {

    private final Class<T> modelClass;
    private final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz,
                                Function1<? super CreationExtras, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        modelClass = clazz;
        // Unchecked cast that drops the wildcards. The factory still checks each result with
        // instanceof before returning it.
        this.initializer = (Function1<CreationExtras, T>)initializer;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    public Function1<CreationExtras, T> getInitializer() {
        return initializer;
    }
}
