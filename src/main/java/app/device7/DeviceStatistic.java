/*
 * Lists the device statistic values as enum constants that read their size and label from parallel
 * arrays by ordinal and use that ordinal as id, under the DEVICE_STAT group with an empty unit and
 * icon 0. All nine constants have size 4.
 */
package app.device7;

import app.device.DeviceParam;
import app.device.ParamGroup;

// device specific definitions
public enum DeviceStatistic implements DeviceParam {
    DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,
    DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR,
    DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE,
    /**
     * Ordinals 3 to 5 count uses of external motion, light and level for the first relay, and
     * ordinals 6 to 8 do the same for RELAY1, whose labels append 1 to tell them apart.
     */
    DEVICE_STAT_RELAY_EXT_MOTION_USED,
    DEVICE_STAT_RELAY_EXT_LIGHT_USED,
    DEVICE_STAT_RELAY_EXT_LEVEL_USED,
    DEVICE_STAT_RELAY1_EXT_MOTION_USED,
    DEVICE_STAT_RELAY1_EXT_LIGHT_USED,
    DEVICE_STAT_RELAY1_EXT_LEVEL_USED;

    // parameter sizes
    private final int[] sizes = {
            4, 4, 4, 4, 4, 4, 4, 4, 4
    };

    // parameter labels
    private final String[] labels = {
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
        // A constant added without a labels entry makes this index past the array end and throw.
        return labels[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
