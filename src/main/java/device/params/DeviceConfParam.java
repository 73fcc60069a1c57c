/*
 * Enumerates the configuration parameters of the DEVICE_CONF group and answers the DeviceParam
 * queries for each one from parallel lookup tables. A constant's ordinal is both its id and its
 * index into the length and label arrays, so the order of the constants and the order of entries
 * in those arrays have to match. The constants fall into blocks for analog input, digital input,
 * fallback, network-completeness checking and relay control, and both tables follow the same
 * blocks in the same order.
 */
package device.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Inserting or removing a constant shifts the id of every constant after it, and each added
 * constant needs a matching entry in both arrays below or getLength and getLabel throw
 * ArrayIndexOutOfBoundsException for it.
 */
public enum DeviceConfParam implements DeviceParam {
    DEVICE_CONF_USE_ANALOGIN,
    DEVICE_CONF_USE_ANALOGIN_AS_DIGITALIN,
    DEVICE_CONF_ANALOGIN_STARTUP_DELAY_S,
    DEVICE_CONF_ANALOGIN_SAMPLING_INTERVAL_S,
    DEVICE_CONF_ANALOGIN_REPORT_INTERVAL_S,
    DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM,
    DEVICE_CONF_ANALOGIN_NETWORKS_TO_INFORM,
    DEVICE_CONF_ANALOGIN_REPORT_HOPCOUNT,
    DEVICE_CONF_ANALOGIN_INPUT_10MV_0PERC,
    DEVICE_CONF_ANALOGIN_INPUT_10MV_100PERC,
    DEVICE_CONF_ANALOGIN_REPORT_LOWER_THAN_0PERC,
    DEVICE_CONF_ANALOGIN_MIN_PERC_DIFFERCE_DIRECT_REPORT,
    DEVICE_CONF_ANALOGIN_RESPONSE_LEVEL_PERC_TYPE,
    DEVICE_CONF_ANALOGIN_LEVEL_SETTO_PRIO,
    DEVICE_CONF_ANALOGIN_LEVEL_TYPE,
    DEVICE_CONF_ANALOGIN_LEVEL_VALIDITY_S,
    DEVICE_CONF_DIGITALIN_LOW_TO_HIGH_IS_TRIGGER,
    DEVICE_CONF_DIGITALIN_RESPONSE_TYPE,
    DEVICE_CONF_DIGITALIN_LIGHT_RESPONSE_WANTED_MAX,
    DEVICE_CONF_DIGITALIN_LIGHT_TYPE,
    DEVICE_CONF_DIGITALIN_LIGHT_VALIDITY_S,
    DEVICE_CONF_DIGITALIN_LEVEL_MIN,
    DEVICE_CONF_DIGITALIN_LEVEL_MAX,
    DEVICE_CONF_DIGITALIN_LEVEL_SETTO,
    DEVICE_CONF_DIGITALIN_LEVEL_SETTO_PRIO,
    DEVICE_CONF_DIGITALIN_LEVEL_TYPE,
    DEVICE_CONF_DIGITALIN_LEVEL_VALIDITY_S,
    DEVICE_CONF_DIGITALIN_SCENE_NR,
    DEVICE_CONF_DIGITALIN_SCENE_TYPE,
    DEVICE_CONF_DIGITALIN_FOUR_LEVEL_SETTING,
    DEVICE_CONF_FALLBACK_START,
    DEVICE_CONF_FALLBACK_START_AFTER_TIME_S,
    DEVICE_CONF_FALLBACK_INFO_PRIO,
    DEVICE_CONF_FALLBACK_TYPE,
    DEVICE_CONF_FALLBACK_VALUE,
    DEVICE_CONF_FALLBACK_LENGTH_MIN,
    /**
     * The network-completeness block runs from here to DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC, and
     * its labels state that 0 selects all device types or company ids.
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
    DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT,
    DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE,
    DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST,
    DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC,
    DEVICE_CONF_RELAY_USE,
    DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS,
    DEVICE_CONF_RELAY_SENSOR_SOURCE,
    DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD,
    DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE,
    DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD,
    DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD,
    DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD,
    DEVICE_CONF_RELAY_LEVEL_PERC_TYPE,
    DEVICE_CONF_RELAY_DIGITAL_S_THRESHOLD;

    /**
     * Length per constant, read by getLength through the ordinal:
     * DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM has ordinal 5 and gets the sixth entry, 4, while the
     * last constant, DEVICE_CONF_RELAY_DIGITAL_S_THRESHOLD at ordinal 58, gets the last entry, 2.
     * Because this is an instance field, each enum constant holds its own copy of the array.
     */
    private final int[] bitLengths = new int[] {
            1, 1, 2, 2, 2, 4, // Analog input
            4, 1, 2, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 4,
            1, 2, 1, 1, 1, 2, 1, 2, 1, 2, 2, 2, 1, 1, 1, 4, 1, 1, 1,
            1, 4, 1, 1, 1, 2, 1, 1, 1, 2  // Relay
    };
    /**
     * Display labels in the same ordinal order, several of them listing the numeric codes the
     * value accepts, such as the response type codes 0 to 5. Ordinal 5 maps to "Groups to inform",
     * so the positions have to be counted to line a label up with its constant.
     */
    private final String[] descriptions = new String[] {
            "Enable analog input", "Use as digital input", "Input startup delay", // Analog input
            "Sampling interval", "Report interval", "Groups to inform", "Network to inform", "Hop-count",
            "Voltage 0 percent (x 10mV)", "Voltage 100 percent (x 10mV)", "Inform lower than 0 percent",
            "Direct report percentage difference", "Output type (1: min, 2: max, else setto)",
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",
            "Level output type (0: abs, 1: rel)", "Validity",
            "High voltage is trigger", "Response type (0: level, 1: motion, 2: light, 3: fallback, 4: scene, 5: four level)",
            "Wanted max", "Value type (0: abs, 1: relative)", "Validity",
            "Min", "Max", "Setto", "Prio", "Value type (0: abs, 1: relative)", "Validity",
            "Scene", "Scene type (0: setto, 1: min, 2: max)", "Four level setting",
            "Force fallback", "Delay", "Prio", "Type", "Value", "Length",
            "Check network completeness", "Time between checks", "Number of requests per check", "Time between requests", "Number of devices to detect",
            "Failed checks before failure", "Handle empty network as failure", "Device type to detect (0: All)", "Company id to detect (0: All)", "Networks to detect",
            "Digital output high on failure", "Number of hops for request", "Use netw compl checktime in seconds",
            "Control output", "Groups to listen to", "Sensor to listen to (1:light, 2:level, 3: input 0, 4: input 1, else motion)",
            "State above threshold", "Incorrect value is above threshold", "Time since motion threshold",
            "Light percentage threshold", "Level percentage threshold", "Level percentage type to use", "Digital input threshold"
    };
    private final int[] reserved = new int[] { };

    @Override
    public ParamGroup getGroup() {return ParamGroup.DEVICE_CONF;}
    @Override
    public String getUnit() {return "";}
    @Override
    public String getLabel() {return descriptions[this.ordinal()];}
    @Override
    public int getIconRes() {return 0;}
    @Override
    public int getLength() {return bitLengths[this.ordinal()];}
    @Override
    public int getId() {return this.ordinal();}
}
