/*
 * Four feature flags, each mapped to a fixed bit index, 30 down to 27.
 */
package app.access;

public enum FeatureFlag {
    EXPORT_STATS(30),
    ADD_GROUPS(29),
    SENSOR_SHARING(28),
    EXT_STATS(27);

    private final int code;

    FeatureFlag(int code) {
        this.code = code;
    }

    public int getBitIndex() {
        return code;
    }
}
