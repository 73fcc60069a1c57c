/*
 * Lists the parameters of the device statistics group. getId is the ordinal, and length, label and
 * unit come from parallel arrays indexed by it, so their order must match the constants.
 */
package app.device.params2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceStatParam implements DeviceParam {

    DEVICE_STAT_LAST_TEST_MODE_START_VBAT_TIMES10,
    DEVICE_STAT_LAST_TEST_MODE_STOP_VBAT_TIMES10,
    DEVICE_STAT_LAST_TEST_MODE_STOP_ABOVE_VBAT_THRESHOLD,
    /**
     * Ordinal 3 gives length 2, label "Hours since last test" and unit "h", the only non-empty
     * unit here.
     */
    DEVICE_STAT_LAST_TEST_MODE_TIME_SINCE_H;

    private final int[] lengths = {1, 1, 1, 2};
    private final String[] labels = {"Start voltage", "Stop voltage", "Test passed", "Hours since last test"};
    private final String[] units = {"", "", "", "h"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_STAT;
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
