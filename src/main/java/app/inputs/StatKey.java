/*
 * Enumerates the device statistics shown under the EOS_STAT group. Each constant's ordinal is its
 * id, and getLength and getLabel look up that same ordinal in the sizes and descriptions tables.
 * Both tables must hold exactly 94 entries in declaration order, one per constant. Any added,
 * removed or moved constant therefore needs a matching edit at the same index in each table. Every
 * statistic has an empty unit and no icon.
 */
package app.inputs;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Groups in declaration order: 5 start entries (ordinals 0 to 4), 30 neighbour entries (5 to 34),
 * 12 packet counters (35 to 46) and 29 debug entries (47 to 75). The hop, bootloader, analog
 * input, network completion and digital input counters follow at 76 to 93.
 */
public enum StatKey implements DeviceParam {

    // Start parameters
    STAT_TOTAL_UP_TIME_MIN,
    STAT_NR_STARTUPS,
    STAT_TIME_SINCE_STARTUP_MIN,
    STAT_LAST_AUTHORIZED_DEVICE_ID,
    STAT_LAST_TIME_AUTHORIZED,

    //Neighbours
    STAT_NEIGHBOUR0_DEVICE_ID,
    STAT_NEIGHBOUR0_AVG_RSSI,
    STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR1_DEVICE_ID,
    STAT_NEIGHBOUR1_AVG_RSSI,
    STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR2_DEVICE_ID,
    STAT_NEIGHBOUR2_AVG_RSSI,
    STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR3_DEVICE_ID,
    STAT_NEIGHBOUR3_AVG_RSSI,
    STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR4_DEVICE_ID,
    STAT_NEIGHBOUR4_AVG_RSSI,
    STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR5_DEVICE_ID,
    STAT_NEIGHBOUR5_AVG_RSSI,
    STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR6_DEVICE_ID,
    STAT_NEIGHBOUR6_AVG_RSSI,
    STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR7_DEVICE_ID,
    STAT_NEIGHBOUR7_AVG_RSSI,
    STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR8_DEVICE_ID,
    STAT_NEIGHBOUR8_AVG_RSSI,
    STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,
    STAT_NEIGHBOUR9_DEVICE_ID,
    STAT_NEIGHBOUR9_AVG_RSSI,
    STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,


    /**
     * For each buffer maximum, the overall and startup variants sit at adjacent ordinals: 41 and
     * 42 for forward TX, 43 and 44 for TX, 45 and 46 for RX.
     */
    STAT_BLE_PACKETS_HANDLED,
    STAT_BLE_PACKETS_FORWARDED,
    STAT_BLE_PACKETS_FORME,
    STAT_BLE_PACKETS_SEND,
    STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,
    STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
    STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
    STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
    STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,

    // Debug parameters
    STAT_DEBUG_NR_HARDFAULTS,
    STAT_DEBUG_NR_APP_ERRORS,
    STAT_DEBUG_NR_SD_ASSERTS,
    STAT_DEBUG_LAST_ERROR_CODE,
    STAT_DEBUG_LAST_ERROR_LINE_NR,
    STAT_DEBUG_LAST_ERROR_FILE_NAME,
    STAT_DEBUG_NR_FLASH_CONF,
    STAT_DEBUG_NR_FLASH_INFO,
    STAT_DEBUG_NR_FLASH_STAT_TIMED,
    STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,
    STAT_DEBUG_NR_FLASH_SENS,
    STAT_DEBUG_SEC_NR_DEVICES_ADDED,
    STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
    STAT_DEBUG_SEC_NR_AUTHORIZED,
    STAT_DEBUG_SEC_NR_UNAUTHORIZE,
    STAT_DEBUG_SEC_NR_SUPER_SECRET,
    /**
     * Ten authorization result slots at ordinals 63 to 72, labelled "Authorization result 0" to
     * "Authorization result 9".
     */
    STAT_DEBUG_SEC_AUTH_RESULT0,
    STAT_DEBUG_SEC_AUTH_RESULT1,
    STAT_DEBUG_SEC_AUTH_RESULT2,
    STAT_DEBUG_SEC_AUTH_RESULT3,
    STAT_DEBUG_SEC_AUTH_RESULT4,
    STAT_DEBUG_SEC_AUTH_RESULT5,
    STAT_DEBUG_SEC_AUTH_RESULT6,
    STAT_DEBUG_SEC_AUTH_RESULT7,
    STAT_DEBUG_SEC_AUTH_RESULT8,
    STAT_DEBUG_SEC_AUTH_RESULT9,
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES,
    STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,
    STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,


    //NTW Statistics:
    STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
    STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,

    STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,
    STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,

    STAT_ANALOGIN_WRONG_ADC_READINGS,
    STAT_ANALOGIN_EXTERNAL_GROUPS_INFORMED,

    STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,
    STAT_NTW_COMPLETE_DEVICE_ADD_ERROR,
    STAT_NTW_COMPLETE_NR_REQUESTS_DONE,


    /**
     * The two digital inputs have interleaved counters: total at 88 and 89, since startup at 90
     * and 91, external groups informed at 92 and 93. Their labels repeat in pairs, so input 0 and
     * input 1 share the same text.
     */
    STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_DIGITALIN1_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP,
    STAT_AMOUNT_DIGITALIN1_EVENTS_DETECTED_SINCE_STARTUP,
    STAT_DEBUG_NR_DIGITALIN0_EXTERNAL_GROUPS_INFORMED,
    /**
     * This is the last constant, at ordinal 93, which sets the 94-entry size both tables must
     * keep.
     */
    STAT_DEBUG_NR_DIGITALIN1_EXTERNAL_GROUPS_INFORMED;


    /**
     * Lengths by ordinal; count entries rather than rows to reach a given ordinal. For example,
     * STAT_TOTAL_UP_TIME_MIN at ordinal 0 gives 4. As an instance field, this table is built once
     * for each constant.
     */
    private final int[] sizes = new int[] { 4, 4, 4, 4, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            1, 4, 4,
            4, 4, 4, 4, 4, 2, 2, 2, 2, 2, 2, 4, 4, 4, 4, 2, 4, 4, 4, 4, 4, 4, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            4,4,2,
            4, 4, 4, 4, 4, 1, 4, 4, 4, 4 ,4, 4, 4, 4, 4, 4, 4, 4};


    /**
     * Labels by ordinal, with one row per neighbour slot; STAT_NR_STARTUPS at ordinal 1 gives
     * "Start-ups".
     */
    private final String[] descriptions = new String[] { "Uptime", "Start-ups", "Time since last start-up", "Last authorized device identifier", "Last time device authorized",
            "Neighbour 0 device id", "Neighbour 0 average RSSI", "Neighbour 0 number of packets received",
            "Neighbour 1 device id", "Neighbour 1 average RSSI", "Neighbour 1 number of packets received",
            "Neighbour 2 device id", "Neighbour 2 average RSSI", "Neighbour 2 number of packets received",
            "Neighbour 3 device id", "Neighbour 3 average RSSI", "Neighbour 3 number of packets received",
            "Neighbour 4 device id", "Neighbour 4 average RSSI", "Neighbour 4 number of packets received",
            "Neighbour 5 device id", "Neighbour 5 average RSSI", "Neighbour 5 number of packets received",
            "Neighbour 6 device id", "Neighbour 6 average RSSI", "Neighbour 6 number of packets received",
            "Neighbour 7 device id", "Neighbour 7 average RSSI", "Neighbour 7 number of packets received",
            "Neighbour 8 device id", "Neighbour 8 average RSSI", "Neighbour 8 number of packets received",
            "Neighbour 9 device id", "Neighbour 9 average RSSI", "Neighbour 9 number of packets received",
            "Packets handled", "Packets forwarded", "Packets for me", "Packets send", "Duplicate packets", "Times stopped for flash", "Maximum size of TX forward buffer overall", "Maximum size of TX forward buffer since start-up", "Maximum size of TX buffer overall", "Maximum size of TX buffer since start-up", "Maximum size of RX buffer overall", "Maximum size of RX buffer since start-up",
            "Hard-faults", "App errors", "SD asserts", "Last error code", "Last error line number", "Last error file name", "Conf flash", "Info flash", "Stat timed flash", "Stat shutdown flash", "Sens flash",
            "Devices added", "Devices removed", "Devices authorized", "Devices unauthorized", "Super secrets" ,
            "Authorization result 0", "Authorization result 1", "Authorization result 2", "Authorization result 3", "Authorization result 4", "Authorization result 5",
            "Authorization result 6", "Authorization result 7", "Authorization result 8", "Authorization result 9", "Power manager updates",
            "Number of overflows prevented",
            "Packet filter number of senders",
            "Non-direct Non-duplicate packets handled (1hop)",
            "Non-direct Non-duplicate packets handled (2hop)",
            "Non-direct Non-duplicate packets handled (3hop)",
            "Non-direct Non-duplicate packets handled (4hop)",
            "Non-direct Non-duplicate packets handled (>4hop)",
            "Bootload triggers so far",
            "Nr packets while incorrect HW id", "Wrong ADC readings",
            "External groups informed",
            "Time since failure", "Device add error",
            "Number of requests",
            "Events detected total", "Events detected total",
            "Events detected startup", "Events detected startup",
            "Groups informed", "Groups informed"};



    /**
     * All statistics report the EOS_STAT group.
     */
    @Override
    public ParamGroup getGroup() { return ParamGroup.EOS_STAT; }
    /**
     * No statistic carries a unit, so callers always get an empty string.
     */
    @Override
    public String getUnit() {
        return "";
    }
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }
    @Override
    public int getIconRes() { return 0; }
    /**
     * Returns the sizes entry at this ordinal, for example 4 for ordinal 0.
     */
    @Override
    public int getLength() { return sizes[ordinal()]; }
    /**
     * The id is the declaration position, so moving a constant changes its id and the ids of the
     * constants it passes.
     */
    @Override
    public int getId() { return this.ordinal(); }

}
