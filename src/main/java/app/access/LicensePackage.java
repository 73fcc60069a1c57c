/*
 * Lists license packages, each pairing a fixed id with a UserLevel; all six use UserLevel.BASIC.
 */
package app.access;

import app.device.UserLevel;

public enum LicensePackage {
    CONFIG_PACKAGE (0,UserLevel.BASIC),
    PREMIUM_PACKAGE (1,UserLevel.BASIC),
    SENSOR_SHARING_PACKAGE (2,UserLevel.BASIC),
    BRIDGE_PACKAGE (3,UserLevel.BASIC),
    STATISTICS_PACKAGE (4,UserLevel.BASIC),
    KEEP_ALIVE_FALLBACK (5,UserLevel.BASIC);

    /**
     * Ids 0 to 5 are stored explicitly, so reordering the constants keeps them.
     */
    private final int id;
    private final UserLevel level;
    LicensePackage( int id, UserLevel level) {
        this.id = id;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public UserLevel getLevel() {
        return level;
    }
}
