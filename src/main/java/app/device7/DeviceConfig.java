/*
 * Defines the device configuration parameters as enum constants whose ordinal indexes two parallel
 * tables, sizes and labels, so getLength and getLabel read the entry at the same position and
 * getId returns that position itself. Every constant reports the DEVICE_CONF group, an empty unit
 * and icon value 0. The network-completeness settings come first, then two relay blocks with the
 * same ten-field layout, then two trailing settings. Both tables hold 35 entries, one per
 * constant.
 */
package app.device7;

import app.device.DeviceParam;
import app.device.ParamGroup;

// device specific definitions
public enum DeviceConfig implements DeviceParam {

    /**
     * Declaration order is the contract: each constant's ordinal picks its size and label and is
     * also its id, so inserting or reordering a constant shifts every later id and misaligns both
     * tables unless they are edited at the same position.
     */
    DEVICE_CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING,
    DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN,
    DEVICE_CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK,
    DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC,
    DEVICE_CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT,
    DEVICE_CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT,
    DEVICE_CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE,
    DEVICE_CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT,
    DEVICE_CONF_NTW_COMPLETE_COMPANYID_TO_DETECT,
    /**
     * Ordinal 9, so getLength returns sizes[9] = 4, the largest size in this network-completeness
     * block, and getLabel returns "Networks to detect".
     */
    DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT,
    DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_TO_USE,
    DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE,
    DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST,
    /**
     * The relay block spans ordinals 13 to 22 and the RELAY1 block 23 to 32. The second repeats
     * the first's sizes, for example 4 for external groups at ordinals 14 and 24 and 2 for the
     * motion threshold at 19 and 29. It mostly repeats the labels too; only the sensor-source
     * label lists extra choices.
     */
    DEVICE_CONF_RELAY_USE,
    DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS,
    DEVICE_CONF_RELAY_SENSOR_SOURCE,
    DEVICE_CONF_RELAY_DIGITALOUT_TO_USE,
    DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD,
    DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE,
    DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD,
    DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD,
    DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD,
    DEVICE_CONF_RELAY_LEVEL_PERC_TYPE,
    DEVICE_CONF_RELAY1_USE,
    DEVICE_CONF_RELAY1_USE_EXTERNAL_GROUPS,
    DEVICE_CONF_RELAY1_SENSOR_SOURCE,
    DEVICE_CONF_RELAY1_DIGITALOUT_TO_USE,
    DEVICE_CONF_RELAY1_OUTPUT_STATE_ABOVE_THRESHOLD,
    DEVICE_CONF_RELAY1_INCORRECT_VALUE_IS_ABOVE,
    DEVICE_CONF_RELAY1_TIME_SINCE_MOTION_S_THRESHOLD,
    DEVICE_CONF_RELAY1_LIGHT_PERC_THRESHOLD,
    DEVICE_CONF_RELAY1_LEVEL_PERC_THRESHOLD,
    DEVICE_CONF_RELAY1_LEVEL_PERC_TYPE,
    /**
     * These last two sit after both relay blocks, at ordinals 33 and 34, each with size 1.
     */
    DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC,
    DEVICE_CONF_RESPONSE_TEST_RETRIES;

    // parameter sizes
    private final int[] sizes = {
            1, 2, 1, 2, 2, 2, 1, 1, 1, 4, 1, 1, 1, 1, 4, 1, 1, 1, 1, 2, 1, 1, 1, 1, 4, 1, 1, 1, 1, 2,
            1, 1, 1, 1, 1
    };

    // parameter labels
    private final String[] labels = {
            "Check network completeness",
            "Time between checks",
            "Number of requests per check",
            "Time between requests",
            "Number of devices to detect",
            "Failed checks before failure",
            "Handle empty network as failure",
            "Device type to detect (0: All)",
            "Company id to detect (0: All)",
            "Networks to detect",
            "Digital output to use",
            "Digital output high on failure",
            "Number of hops for request",
            "Control output",
            "Groups to listen to",
            "Sensor to listen to (1:light, 2:level, else motion)",
            "Digital out to use",
            "State above threshold",
            "Incorrect value is above threshold",
            "Time since motion threshold",
            "Light percentage threshold",
            "Level percentage threshold",
            "Level percentage type to use",
            "Control output",
            "Groups to listen to",
            "Sensor to listen to (1:light, 2:level, 3: input 0, 4: input 1, else motion)",
            "Digital out to use",
            "State above threshold",
            "Incorrect value is above threshold",
            "Time since motion threshold",
            "Light percentage threshold",
            "Level percentage threshold",
            "Level percentage type to use",
            "Use netw compl checktime in seconds",
            "Device conf response test retries"
    };

    private final int[] extras = {};


    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        return "";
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
        // A constant added without a matching sizes entry makes this index past the array end and
        // throw ArrayIndexOutOfBoundsException; getLabel does the same with labels.
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        // The first constant has id 0, and ids count up in declaration order.
        return ordinal();
    }

}
