package app.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;

import nb.k_2;

/**
 * Factory that uses a set of [ViewModelInitializer] to create view models.
 * The [modelClass] passed to [b] must have a [ViewModelInitializer],
 * or else an [IllegalArgumentException] is thrown.
 *
 */
public final class ViewModelInitializerFactory implements g0_2.b_2 {

    /**
     * The array is kept as passed, not copied. An empty array makes b always throw.
     */
    private final ViewModelInitializer<?>[] initializers;

    /**
     * Construct a new [ViewModelInitializerFactory] with the set of [ViewModelInitializer]s.
     *
     */
    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        k_2.e(initializers, "initializers");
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
    @SuppressWarnings("unchecked")
    public <T extends f0_2> T b(Class<T> modelClass, CreationExtras extras) {
        k_2.e(modelClass, "modelClass");
        k_2.e(extras, "extras");

        T found = null;
        // There is no early exit. Every initializer is scanned, and each matching entry's function
        // is invoked with the same extras.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (k_2.a(initializer.getModelClass(), modelClass)) {
                Object result = initializer.getInitializer().c(extras);
                // the last matching initializer decides the result
                if (result instanceof f0_2)  found = (T)result;
                else found = null;
            }
        }
        // A null or non-f0_2 result from the last match also ends here, even when an earlier match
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
