/*
 * Lists the device configuration parameters as enum constants and answers the DeviceParam queries
 * for each one by indexing three parallel arrays with the constant's ordinal. A constant's id,
 * byte length, label and icon value all depend on its position, so the constants and every array
 * entry must stay in the same order and count, nineteen each. Every constant reports the
 * DEVICE_CONF group and an empty unit.
 */
package app.device.config5;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceConfigKey implements DeviceParam {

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



    CONF_RGB_ON_WITH_NO_MOTION,
    ;


    /**
     * Byte width of each parameter by ordinal. For example,
     * CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S at ordinal 6 reads the first 2, and
     * CONF_RGB_ON_WITH_NO_MOTION at ordinal 18 reads the last 1. Each constant holds its own copy
     * of the array.
     */
    private final int[] byteLengths = new int[]{
            // Int8
            1,

            // PIR part
            1,1,1,1,1,
            // Int16
            2,2,

            // DLS part
            1,

            1,1,
            // Int16
            2,
            // Int16
            2,

            1,2,1,1,1,
            1,
    };

    private final String[] descriptions = new String[]{
            // Int 8
            "Output percentage",

            //PIR
            "Luci PIR detection interval",
            "Luci PIRs before motion",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",

            //DLS
            "DLS sampling interval",
            "DLS samples for averaging",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Broadcast value validity",
            "Off above",
            "Off level saving",
            "On below",
            "On level saving",
            "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)",
            "Light scaling factor",


            // Int8
            "Show no motion",
    };

    /**
     * Every entry is zero, so getIconRes returns 0 for each constant.
     */
    private final int[] defaults = new int[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

    @Override
    public int getId() {
        // The id is the declaration position, so inserting or reordering constants changes the id
        // of every constant after it.
        return this.ordinal();
    }

    @Override
    public int getLength() {
        return byteLengths[ordinal()];
    }

    @Override
    public int getIconRes() {
        return defaults[ordinal()];
    }

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        return "";
    }

}
