/*
 * Defines the parameters of the EOS_CURR group as enum constants, each giving a byte length and a
 * display label to code that works through the DeviceParam interface. By their labels they cover
 * authorization state, the times and values of the last shared and used motion, light and level
 * readings, the steps leading to a final percentage, connection and packet counters, and four CRC
 * fields. Each constant's ordinal is its id and also its index into two parallel arrays, one of
 * lengths and one of labels. Declaration order and both arrays must therefore stay aligned.
 */
package app.eos.fields;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum EosCurrentValue implements DeviceParam {

    /**
     * Order here is the contract: inserting a constant shifts the id of every later one, and the
     * new constant needs an entry at the same position in both sizes and descriptions.
     */
    EOS_CURR_AUTHORIZED_DEVICE_ID,
    EOS_CURR_TIME_AUTHORIZED,
    EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,
    EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,
    EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,
    EOS_CURR_VALUE_LAST_LIGHT_SHARED,

    EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,
    EOS_CURR_VALUE_LAST_LIGHT_USED,
    EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,
    EOS_CURR_VALUE_LAST_LEVEL_SHARED,
    EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,
    EOS_CURR_VALUE_LAST_LEVEL_USED,
    /**
     * From this constant (ordinal 12) through EOS_CURR_DATA_MANAGER_DETERMINE_FINAL_PERC (ordinal
     * 33), every entry in sizes is 1, while ordinals 0 to 11 above are all 4.
     */
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_USED,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_MIN,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_MAX,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_SETTO,

    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_MOTION_RESPONSE_SETTO_PRIO,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_USED,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_MIN,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_MAX,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_SETTO,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LIGHT_RESPONSE_SETTO_PRIO,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_USED,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_MIN,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_MAX,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_SETTO,

    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_LEVEL_RESPONSE_SETTO_PRIO,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_FALLBACK_PERC_USED,     // 1 byte
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_FALLBACK_PERC,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_FALLBACK_OVERRULE_TEMP,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_TEMP_USED,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_TEMP_PERC,
    EOS_CURR_DATA_MANAGER_DETERMINE_STEP_NORMALIZER_PERC,
    EOS_CURR_DATA_MANAGER_DETERMINE_FINAL_PERC,
    /**
     * The three used-source fields, ordinals 34 to 36, go back to 4 bytes.
     */
    EOS_CURR_VALUE_LAST_MOTION_USED_SOURCE,
    EOS_CURR_VALUE_LAST_LIGHT_USED_SOURCE,

    EOS_CURR_VALUE_LAST_LEVEL_USED_SOURCE,
    EOS_CURR_UUID_FOUND_NOT_ALLOWED_TO_START, // 4 bytes
    EOS_CURR_UUID_FOUND_TOO_LARGE,
    EOS_CURR_UUID_FOUND_FOR_ME_DUPLICATE,
    EOS_CURR_UUID_FOUND_INCORRECT_COMP_ID,
    EOS_CURR_UUID_FILTERED,
    EOS_CURR_UUID_WRONG_REQUEST,
    EOS_CURR_CONNECT_PROCEDURE_REQUEST1_CHECK_STARTED,
    EOS_CURR_CONNECT_PROCEDURE_REQUEST2_CONNECT_STARTED,
    /**
     * Ordinal 45 is the only 1-byte entry after ordinal 33; every other entry from 34 to 59 is 4.
     */
    EOS_CURR_IN_BLE_CONNECTION,

    EOS_CURR_BLE_SERVICE_CORRECT_PACKET_RECEIVED,
    EOS_CURR_BLE_PACKETS_NOTHANDLED_NONVALID,
    EOS_CURR_REPORT_AUTH_STATUS_BLOCKED,
    EOS_CURR_BLE_PACKETS_DEVICE_STOPPED_FORWARD,
    EOS_CURR_REQUEST_PRESENCE_BLOCKED_NETWORK,
    EOS_CURR_REQUEST_PRESENCE_BLOCKED_NETWORK_UNKNOWN,
    EOS_CURR_UUID_DATA_FALSE_PACKETS_RECEIVED,
    EOS_CURR_UUID_DATA_CORRECT_PACKET_RECEIVED,
    EOS_CURR_RF_TEST_REQUESTS_RECEIVED,
    EOS_CURR_RF_TEST_RESPONSES_SEND,

    EOS_CURR_EOS_CONF_CRC16,
    EOS_CURR_EOS_INFO_CRC16,
    EOS_CURR_DEVICE_CONF_CRC16,
    EOS_CURR_DEVICE_INFO_CRC16;

    /**
     * Byte length of each value, indexed by ordinal. It must hold exactly one entry per constant,
     * 60 here, or getLength throws ArrayIndexOutOfBoundsException for any constant past its end.
     */
    private final int[] sizes = new int[] {
            4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 4, 4, 4, 4, 4, 4, 4, 4,
            4, 4, 4, 1, 4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4, 4, 4 };

    /**
     * Display label per constant, also indexed by ordinal, so it is bound to the same count and
     * order as sizes. The rows pair two constants each, for example "Too large" at ordinal 38 and
     * "For me duplicate" at 39.
     */
    private final String[] descriptions = new String[]{
            "Current device id authorized", "Current device id authorization time",
            "Time since last motion shared", "Time since last motion used",
            "Time since last light shared", "Value last light shared",
            "Time since last light used", "Value last light used",
            "Time since last level shared", "Value last level shared",
            "Time since last level used", "Value last level used",

            "Step motion response used", "Step motion response min",
            "Step motion response max", "Step motion response setto",
            "Step motion response setto prio", "Step light response used",
            "Step light response min", "Step light response max",
            "Step light response setto", "Step light response setto prio",
            "Step level response used", "Step level response min",
            "Step level response max", "Step level response setto",
            "Step level response setto prio", "Step fallback used",
            "Step fallback perc", "Step fallback overrule temp",
            "Step temp used", "Step temp perc",
            "Step normalizer perc", "Step final perc",
            "Last motion used source", "Last light used source",
            "Last level used source", "Not allowed to start",

            "Too large", "For me duplicate",
            "Incorrect company ID", "UUID filtered",
            "UUID Wrong request", "Check procedure started",
            "Connect procedure started", "In connection",
            "Correct packets received", "Not handled not valid",
            "Blocked auth status", "Stopped forwarding",
            "Blocked network", "Blocked network unknown",
            "False packets", "Correct packets",
            "RF Test requests", "RF Test responses",
            "EOS Conf CRC", "EOS Info CRC",

            "Device Conf CRC", "Device Info CRC"

    };

    @Override
    public ParamGroup getGroup() { return ParamGroup.EOS_CURR; }

    @Override
    public int getId() {
        // The ordinal doubles as the parameter id within this group, so ids run 0 to 59 in
        // declaration order.
        return this.ordinal();
    }

    @Override
    public String getUnit() {
        // No value in this group has a unit; callers get an empty string rather than null.
        return "";
    }

    @Override
    public String getLabel() {
        // Reads the label straight from descriptions. For example, EOS_CURR_UUID_FILTERED at
        // ordinal 41 gives "UUID filtered".
        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconRes() { return 0; }

    @Override
    public int getLength() {
        // Example: EOS_CURR_IN_BLE_CONNECTION has ordinal 45 and sizes[45] is 1, so it reports one
        // byte; EOS_CURR_EOS_CONF_CRC16 at ordinal 56 reports 4.
        return sizes[this.ordinal()];
    }
}
