package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [CreationExtras] whose values can be added and modified.
 *
 * @param initialExtras the [CreationExtras] that are used to initialize this class.
 * Their values are copied into a map of this container, so later changes to that map
 * are not propagated to [initialExtras] and vice versa.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Starts from Empty.INSTANCE and copies whatever its map holds.
     */
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Copies the entries, not the value objects, so both containers refer to the same values.
        getValues().putAll(initialExtras.getValues());
    }

    /**
     * Generic method that allows the retrieving of a value from this container based on a [key].
     *
     * @param key is used to determine which value to return
     *
     * @return the value that matches the [key] or `null` in case there is no matching value.
     */
    @Override
    public <T> T get(ExtrasKey<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Unchecked cast: an entry put through getValues() with a mismatched type fails only where
        // the caller uses it. A stored null looks the same as a missing key.
        return (T) getValues().get(key);
    }


    /**
     * Sets a [value] associated with a [key].
     *
     * @param key a demarcated key associated with the value to be put.
     * @param value a value associated with the key to be put.
     */
    public <T> void set(ExtrasKey<T> key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An existing entry for the key is replaced.
        getValues().put(key, value);
    }
}
