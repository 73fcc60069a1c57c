/*
 * Describes the live state values read from the LED device. Each constant reports the DEVICE_CURR
 * group, its ordinal as id and no icon, and takes its unit and length from parallel arrays indexed
 * by that ordinal. The arrays must stay aligned with the constant order.
 */
package app.led.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentState implements DeviceParam {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LUX_ADC_LOCAL,
    CURR_LLTEMP_AVAILABLE,
    CURR_LLTEMP_CELCIUS,
    CURR_LCTEMP_CELCIUS,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_TEST_MODE_USED,
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S,
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED,
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME;
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CURR;

    }
    /**
     * Example: CURR_LLTEMP_CELCIUS has ordinal 4, so its unit is the degree Celsius sign and its
     * length, sizes[4], is 1. The last constant, at ordinal 13, gets "m" and length 4.
     */
    private final String[] units = new String[]{"%", "", "", "", "\u2103", "\u2103", "%", "", "s", "s", "s", "s", "", "m"};
    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    private final int[] sizes = new int[]{1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 4};
    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }

    private final String[] labels = new String[]{"Current output percentage (incl. light-normalizer)", "Time since last motion detection",
            "Current light level", "Led-board temperature available", "Current led-board temperature",
            "Current control-board temperature", "Current light-normalizer percentage", "Test mode used",
            "Time since fallback shared", "Time since fallback used", "Time since fallback", "Time since forced fallback",
            "Scene last received", "Scene last received at up-time"};

    @Override
    public String getLabel() {
        return(labels[ordinal()]);
    }
}
