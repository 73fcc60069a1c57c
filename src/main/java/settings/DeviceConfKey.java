/*
 * Lists the device configuration keys as a DeviceParam enum, all of them in the DEVICE_CONF group.
 * Each key's length, label and icon value come from parallel arrays indexed by ordinal, and its id
 * is the ordinal itself.
 */
package settings;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceConfKey implements DeviceParam {
    CONF_POWER_LEVEL_PERC,
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    CONF_LOCAL_DLS_SAMPLING_INT_S,
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH,
    CONF_RGB_ON_WITH_NO_MOTION;
    /**
     * Entry i belongs to the constant with ordinal i, so adding or reordering constants requires
     * changing all three arrays in the same way. For example,
     * CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ordinal 6, has length 2 and the label "Time to
     * inform groups after motion".
     */
    private final int[] paramLengths = {1, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 2, 2, 1, 2, 1, 1, 1, 1};
    private final String[] descriptions = {"Output percentage", "Luci PIR detection interval", "Luci PIRs before motion", "Minimum inform interval", "Broadcast hop-count", "Minimum time between informing external groups", "Time to inform groups after motion", "DLS sampling interval", "DLS samples for averaging", "Minimum inform interval", "Broadcast hop-count", "Broadcast value validity", "Off above", "Off level saving", "On below", "On level saving", "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)", "Light scaling factor", "Show no motion"};
    /**
     * Each array is an instance field, so every enum constant keeps its own copy of all three
     * arrays.
     */
    private final int[] defaultValues = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getLength() {
        return this.paramLengths[ordinal()];
    }

    @Override
    public int getIconRes() {
        // Reads defaultValues, which holds 0 for every key.
        return this.defaultValues[ordinal()];
    }

    @Override
    public String getLabel() {
        return this.descriptions[ordinal()];
    }

    @Override
    public int getId() {
        // The ordinal is the id used in request bitmasks, so moving a constant changes the id it
        // is requested under.
        return ordinal();
    }
}
