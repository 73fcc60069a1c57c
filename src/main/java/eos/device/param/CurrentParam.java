/*
 * Describes the live readings a device reports, one enum constant each. getId is the ordinal, and
 * getLength, getLabel and getUnit index parallel arrays by that ordinal, so every array needs one
 * entry per constant in declaration order. getGroup always returns DEVICE_CURR and getIconRes
 * always returns 0.
 */
package eos.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentParam implements DeviceParam {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_TEMP_CELCIUS,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_TEST_MODE_USED,
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S,
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED,
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME;

    /**
     * Length per constant by ordinal, either 1, 2 or 4. For example,
     * DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME, ordinal 10, is 4.
     */
    private final int[] lengths = {
            1, 2, 1, 1, 1, 2, 2, 2, 2, 1, 4, 
    };

    private final String[] labels = {
            "Current", "Time since detected motion",
            "Current module temperature", "Current light-normalizer percentage", "Test mode used", "Time since fallback shared", "Time since fallback used", "Time since fallback",
            "Time since forced fallback", "Last scene received", "Last scene received at uptime",
    };

    /**
     * Unit text by ordinal; it is empty where a reading has no unit, as for the test-mode flag and
     * both scene entries.
     */
    private final String[] units = {
            "%", "s",
            "℃", "%", "", "s", "s", "s",
            "s", "", ""
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CURR;
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // CURR_OUTPUT_POWER_PERC, ordinal 0, gives 1, and CURR_TIME_SINCE_MOTION_S_LOCAL, ordinal
        // 1, gives 2.
        return lengths[this.ordinal()];
    }

    @Override
    public int getId() {
        return this.ordinal();
    }

}
