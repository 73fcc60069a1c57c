/*
 * Catalogues the statistics a device reports, one constant each, all in ParamGroup.DEVICE_STAT.
 * Labels and value lengths are read from arrays indexed by ordinal, and the id is the ordinal
 * itself, so both arrays must follow the declaration order. The entries cover input informs,
 * enable and disable events, network-completeness checks, and external motion, light and level use
 * for two relays.
 */
package app.device5;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceStatistic implements DeviceParam {
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
    DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,
    DEVICE_STAT_INPUT0_ENABLED,
    DEVICE_STAT_INPUT1_ENABLED,
    DEVICE_STAT_INPUT2_ENABLED,
    DEVICE_STAT_INPUT3_ENABLED,
    DEVICE_STAT_INPUT4_ENABLED,
    DEVICE_STAT_INPUT0_DISABLED,
    DEVICE_STAT_INPUT1_DISABLED,
    DEVICE_STAT_INPUT2_DISABLED,
    DEVICE_STAT_INPUT3_DISABLED,
    DEVICE_STAT_INPUT4_DISABLED,
    DEVICE_STAT_NEUTRALSTATE_ENABLED,
    DEVICE_STAT_NEUTRALSTATE_DISABLED,
    DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,
    DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR,
    DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE,
    DEVICE_STAT_RELAY_EXT_MOTION_USED,
    DEVICE_STAT_RELAY_EXT_LIGHT_USED,
    DEVICE_STAT_RELAY_EXT_LEVEL_USED,
    DEVICE_STAT_RELAY1_EXT_MOTION_USED,
    DEVICE_STAT_RELAY1_EXT_LIGHT_USED,
    /**
     * The trailing comma before the semicolon is legal Java and adds no constant.
     */
    DEVICE_STAT_RELAY1_EXT_LEVEL_USED,;


    /**
     * Every entry is 4, so each statistic listed reports length 4; a new constant still needs its
     * own entry, because lookup is by ordinal.
     */
    private final int[] valueLengths =
            new int[]{ 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
            };
    private final String[] descriptions = new String[]{
            "Input 0: number of informs",
            "Input 1: number of informs",
            "Input 2: number of informs",
            "Input 3: number of informs",
            "Input 4: number of informs",
            "Neutral state: number of informs",
            "Input 0 enabled",
            "Input 1 enabled",
            "Input 2 enabled",
            "Input 3 enabled",
            "Input 4 enabled",
            "Input 0 disabled",
            "Input 1 disabled",
            "Input 2 disabled",
            "Input 3 disabled",
            "Input 4 disabled",
            "Neutral state enabled",
            "Neutral state disabled",
            "Time since failure",
            "Device add error",
            "Number of requests",
            "Times external motion used",
            "Times external light used",
            "Times external level used",
            "Times external motion1 used",
            "Times external light1 used",
            "Times external level1 used"
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_STAT;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // For example, DEVICE_STAT_NEUTRALSTATE_ENABLED has ordinal 16 and gets descriptions[16],
        // "Neutral state enabled".
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return valueLengths[ordinal()];
    }

    @Override
    public int getId()
    {
        // Reordering constants changes these ids together with the array lookups.
        return ordinal();
    }
}
