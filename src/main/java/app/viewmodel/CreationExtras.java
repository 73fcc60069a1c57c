package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Container of additional values, looked up by [ExtrasKey], that are used when creating view models.
 */
public abstract class CreationExtras {

    /**
     * Generic method that allows the retrieving of a value from this container based on a [key].
     *
     * @param key is used to determine which value to return
     *
     * @return the value that matches the [key] or `null` in case there is no matching value.
     */
    public abstract <T> T get(ExtrasKey<T> key);

    /**
     * LinkedHashMap keeps entries in insertion order. Subclasses read and write this map directly
     * through getValues().
     */
    private final Map<ExtrasKey<?>, Object> values = new LinkedHashMap<>();

    /**
     * Returns the map that backs this container.
     */
    public final Map<ExtrasKey<?>, Object> getValues() {
        // Returns the live map, not a copy, so writes through it change this container.
        return values;
    }

    public interface ExtrasKey<T> {
    }

    public static final class Empty extends CreationExtras {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super();
        }

        @Override
        public <T> T get(ExtrasKey<T> key) {
            // Always returns null, whatever this instance's map holds.
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }
}
