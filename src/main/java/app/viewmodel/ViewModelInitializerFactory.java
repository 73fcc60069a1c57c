package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that uses a set of [ViewModelInitializer] to create view models.
 * The [modelClass] passed to [create] must have a [ViewModelInitializer],
 * or else an [IllegalArgumentException] is thrown.
 *
 */
public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {

    /**
     * The array is kept as passed, not copied. An empty array makes create always throw.
     */
    private final ViewModelInitializer<?>[] initializers;

    /**
     * Construct a new [ViewModelInitializerFactory] with the set of [ViewModelInitializer]s.
     *
     */
    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }


    /**
     * Creates a new instance of the given [Class].
     *
     * @param T a type parameter for the given `modelClass`
     * @param modelClass a `Class` whose instance is requested
     * @param extras an extension of [CreationExtras] with additional
     * information required to create the view model
     * @return a newly created view model
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // lifecycle 2.3.1 passes no extras, so the initializers get empty ones.
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        T found = null;
        // There is no early exit. Every initializer is scanned, and each matching entry's function
        // is invoked with the same extras.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (Intrinsics.areEqual(initializer.getModelClass(), modelClass)) {
                Object result = initializer.getInitializer().invoke(extras);
                // the last matching initializer decides the result
                if (result instanceof ViewModel)  found = (T)result;
                else found = null;
            }
        }
        // A null or non-ViewModel result from the last match also ends here, even when an earlier match
        // produced a model.
        if (found == null) {
            throw new IllegalArgumentException(
                    "No initializer set for given class " + modelClass.getName()
            );
        } else {
            return found;
        }
    }

}
