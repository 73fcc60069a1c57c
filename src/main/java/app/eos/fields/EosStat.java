/*
 * Describes one block of device statistics as an enum whose declaration order is the data model.
 * Each constant's ordinal is its id and also its index into two per-constant tables, one of byte
 * lengths and one of display labels. The four DeviceParam getters for id, label, length and group
 * read straight from that ordinal, while unit and icon are fixed empty values. Reordering,
 * inserting or removing a constant therefore shifts every later id, length and label unless both
 * arrays are edited at the same positions.
 */
package app.eos.fields;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

/**
 * Both arrays are instance fields, so every constant builds its own copy when the enum class
 * initializes. The label initializer calls MainApplication.getActiveContext(), so an active
 * context must exist before any code first touches EosStat.
 */
public enum EosStat implements DeviceParam
{
    /**
     * Ordinals 0 to 2 hold the three start-up and uptime counters. Their labels are the only ones
     * taken from string resources, so they follow the app's locale. Every other label is a fixed
     * English literal.
     */
    EOS_STAT_TOTAL_UP_TIME_MIN,
    EOS_STAT_TIME_SINCE_STARTUP_MIN,
    EOS_STAT_NR_STARTUPS,

    /**
     * Ten neighbour slots of three stats each, at ordinals 3 to 32. Slot n starts at ordinal 3 +
     * 3n. For example, NEIGHBOUR0_AVG_RSSI is ordinal 4, and sizes[4] is 1, so that value is read
     * as a single byte.
     */
    EOS_STAT_NEIGHBOUR0_DEVICE_ID,
    EOS_STAT_NEIGHBOUR0_AVG_RSSI,
    EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR1_DEVICE_ID,
    EOS_STAT_NEIGHBOUR1_AVG_RSSI,
    EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR2_DEVICE_ID,
    EOS_STAT_NEIGHBOUR2_AVG_RSSI,
    EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR3_DEVICE_ID,
    EOS_STAT_NEIGHBOUR3_AVG_RSSI,
    EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR4_DEVICE_ID,
    EOS_STAT_NEIGHBOUR4_AVG_RSSI,
    EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR5_DEVICE_ID,
    EOS_STAT_NEIGHBOUR5_AVG_RSSI,
    EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR6_DEVICE_ID,
    EOS_STAT_NEIGHBOUR6_AVG_RSSI,
    EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR7_DEVICE_ID,
    EOS_STAT_NEIGHBOUR7_AVG_RSSI,
    EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR8_DEVICE_ID,
    EOS_STAT_NEIGHBOUR8_AVG_RSSI,
    EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,

    EOS_STAT_NEIGHBOUR9_DEVICE_ID,
    EOS_STAT_NEIGHBOUR9_AVG_RSSI,
    EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,


    /**
     * Security and authorization counters start at ordinal 33. The label order here differs from
     * the names: the constant at ordinal 34 is labelled "Devices unauthorized".
     */
    EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
    EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE,
    EOS_STAT_DEBUG_SEC_NR_AUTHORIZED,
    EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED,

    EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,
    EOS_STAT_LAST_TIME_AUTHORIZED,

    /**
     * Ten numbered result counters at ordinals 39 to 48. They are labelled only by number, with no
     * meaning attached in this code.
     */
    EOS_STAT_DEBUG_SEC_AUTH_RESULT0,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT1,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT2,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT3,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT4,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT5,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT6,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT7,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT8,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT9,

    /**
     * Flash bookkeeping counters: two failure counts, then six "flashed" and six "to default"
     * counts. Each set of six runs over EOS conf, info and stat first, then device conf, info and
     * stat.
     */
    EOS_STAT_DATA_ERASE_FAILED,
    EOS_STAT_DATA_STORE_FAILED,

    EOS_STAT_DATA_EOSCONF_FLASHED,
    EOS_STAT_DATA_EOSINFO_FLASHED,
    EOS_STAT_DATA_EOSSTAT_FLASHED,

    EOS_STAT_DATA_DEVICECONF_FLASHED,
    EOS_STAT_DATA_DEVICEINFO_FLASHED,
    EOS_STAT_DATA_DEVICESTAT_FLASHED,

    EOS_STAT_DATA_EOSCONF_TO_DEFAULT,
    EOS_STAT_DATA_EOSINFO_TO_DEFAULT,
    EOS_STAT_DATA_EOSSTAT_TO_DEFAULT,

    EOS_STAT_DATA_DEVICECONF_TO_DEFAULT,
    EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT,
    EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT,

    /**
     * Packet-traffic counters. Each label is matched to its constant only by its position in the
     * labels array.
     */
    EOS_STAT_BLE_PACKETS_FORME,
    EOS_STAT_BLE_PACKETS_SEND,
    EOS_STAT_BLE_PACKETS_FORWARDED,
    EOS_STAT_BLE_PACKETS_HANDLED,
    EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,

    EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,

    /**
     * Hop-count buckets run from 1 to 4, and a final bucket covers anything beyond 4 hops.
     */
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP,
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP,
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP,
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP,
    EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,

    EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,

    /**
     * High-water values come in pairs, one labelled overall and one labelled since start-up.
     */
    EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
    EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
    EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
    EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,

    EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,
    EOS_STAT_BLE_BROADCAST_POSTPONED,
    EOS_STAT_BLE_BROADCAST_NR_PERIODIC_PRESENCE,

    EOS_STAT_BLE_SCANNER_STOPPED_FOR_FLASH,

    EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
    EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,

    EOS_STAT_SENSOR_ADM_EXT_MOTION_USED,
    EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED,
    EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED,

    /**
     * Error diagnostics. The last-error file name still reports a plain numeric length through
     * getLength, like every other entry, and gets no special handling here.
     */
    EOS_STAT_DEBUG_NR_HARDFAULTS,
    EOS_STAT_DEBUG_NR_APP_ERRORS,
    EOS_STAT_DEBUG_NR_SD_ASSERTS,
    EOS_STAT_DEBUG_LAST_ERROR_CODE,
    EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,
    EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,

    EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED,

    /**
     * Extended-buffer high-water values again come in overall and start-up pairs. The labels that
     * follow repeat the shorter "Maximum overall/startup" wording.
     */
    EOS_STAT_BLE_MAX_TX_BUFFER_EXTENDED_SIZE_OVERALL,
    EOS_STAT_BLE_MAX_TX_BUFFER_EXTENDED_SIZE_STARTUP,
    EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_EXTENDED_SIZE_OVERALL,
    EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_EXTENDED_SIZE_STARTUP,

    EOS_STAT_BLE_MAX_RX_BUFFER_EXTENDED_SIZE_OVERALL,
    EOS_STAT_BLE_MAX_RX_BUFFER_EXTENDED_SIZE_STARTUP,

    EOS_STAT_BLE_EXTENDED_PACKETS_HANDLED,
    EOS_STAT_BLE_EXTENDED_PACKETS_FORME,
    EOS_STAT_BLE_EXTENDED_PACKETS_FORWARDED,
    EOS_STAT_BLE_EXTENDED_PACKETS_SEND,

    /**
     * The result counters here are numbered 21 to 26 with 25 absent, and the labels follow the
     * same numbering.
     */
    EOS_STAT_DEBUG_SEC_AUTH_NR_DIRECT_AUTHORIZE,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT21,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT22,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT23,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT24,
    EOS_STAT_DEBUG_SEC_AUTH_RESULT26,

    /**
     * This is the final group. The semicolon ends the constant list, so a new stat appended after
     * this point changes no existing id, as long as matching entries are added at the end of both
     * arrays.
     */
    EOS_STAT_NR_STAT_INIT_METHOD_0,
    EOS_STAT_NR_STAT_INIT_METHOD_1,
    EOS_STAT_NR_STAT_INIT_METHOD_2,
    EOS_STAT_NR_DEVICE_STAT_INVALID_INIT,
    EOS_STAT_NR_EOS_STAT_INVALID_INIT,
    EOS_STAT_NR_DEVICE_STAT_RECOVER_SHUTDOWN_TO_TIMED,
    EOS_STAT_NR_DEVICE_STAT_RECOVER_SHUTDOWN_TO_DEFAULT,
    EOS_STAT_NR_DEVICE_STAT_RECOVER_TIMED_TO_DEFAULT;

    // byte length of each stat, indexed by ordinal
    private final int[] sizes = new int[]
    {
        4,4,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        4,1,4,
        2,2,2,2,
        2,2,
        2,2,2,2,2,2,2,2,2,2,
        4,4,
        4,4,4,
        4,4,4,
        4,4,4,
        4,4,4,
        4,4,4,4,4,
        4,
        4,4,4,4,4,
        4,
        2,2,2,2,
        4,4,4,
        4,
        4,4,
        4,4,4,
        4,4,4,4,4,4,
        4,
        2,2,2,2,2,2,
        4,4,4,4,
        4,
        4,4,4,4,4,
        4,4,4,
        4,4,4,4,4
    };

    /**
     * The labels array is parallel to the constants, and getLabel indexes it directly by ordinal.
     * Its trailing comma is legal in a Java array initializer and adds no element.
     */
    private final String[] labels = new String[]
    {
        MainApplication.getActiveContext().getString(R.string.uptime),
        MainApplication.getActiveContext().getString(R.string.time_since_startup),
        MainApplication.getActiveContext().getString(R.string.startups),

        "Neighbour 0 device id",
        "Neighbour 0 average RSSI",
        "Neighbour 0 number of packets received",

        "Neighbour 1 device id",
        "Neighbour 1 average RSSI",
        "Neighbour 1 number of packets received",

        "Neighbour 2 device id",
        "Neighbour 2 average RSSI",
        "Neighbour 2 number of packets received",

        "Neighbour 3 device id",
        "Neighbour 3 average RSSI",
        "Neighbour 3 number of packets received",

        "Neighbour 4 device id",
        "Neighbour 4 average RSSI",
        "Neighbour 4 number of packets received",

        "Neighbour 5 device id",
        "Neighbour 5 average RSSI",
        "Neighbour 5 number of packets received",

        "Neighbour 6 device id",
        "Neighbour 6 average RSSI",
        "Neighbour 6 number of packets received",

        "Neighbour 7 device id",
        "Neighbour 7 average RSSI",
        "Neighbour 7 number of packets received",

        "Neighbour 8 device id",
        "Neighbour 8 average RSSI",
        "Neighbour 8 number of packets received",

        "Neighbour 9 device id",
        "Neighbour 9 average RSSI",
        "Neighbour 9 number of packets received",

        "Devices removed",
        "Devices unauthorized",
        "Devices authorized",

        "Devices added",

        "Last authorized device identifier",
        "Last time device authorized",

        "Authorization result 0",
        "Authorization result 1",
        "Authorization result 2",
        "Authorization result 3",
        "Authorization result 4",
        "Authorization result 5",
        "Authorization result 6",
        "Authorization result 7",
        "Authorization result 8",
        "Authorization result 9",

        "Flash erase failed",
        "Flash store failed",

        "EOS conf flashed",
        "EOS info flashed",
        "EOS stat flashed",

        "Device conf flashed",
        "Device info flashed",
        "Device stat flashed",

        "EOS conf default",
        "EOS info default",
        "EOS stat default",

        "Device conf default",
        "Device info default",
        "Device stat default",

        "Packets for me",
        "Packets send",
        "Packets forwarded",
        "Packets handled",

        "Duplicate packets",
        "Packets while wrong id",

        "Non-direct Non-duplicate packets handled (1hop)",
        "Non-direct Non-duplicate packets handled (2hop)",
        "Non-direct Non-duplicate packets handled (3hop)",
        "Non-direct Non-duplicate packets handled (4hop)",
        "Non-direct Non-duplicate packets handled (>4hop)",

        "Packet filter number of senders",

        "Maximum size of TX buffer overall",
        "Maximum size of TX buffer since start-up",

        "Maximum size of TX forward buffer overall",
        "Maximum size of TX forward buffer since start-up",

        "Broadcaster stopped for flash",
        "Broadcast postponed",
        "Periodic presence reported",

        "Scanner stopped for flash",

        "Maximum size of RX buffer overall",
        "Maximum size of RX buffer since start-up",

        "External motion used",
        "External light used",
        "External level used",

        "Hard-faults",
        "App errors",
        "SD asserts",
        "Last error code",
        "Last error line number",
        "Last error file name",

        "Ble service false packets received",

        "TX Buffer Maximum overall",
        "TX Buffer Maximum startup",

        "Forward Buffer Maximum overall",
        "Forward Buffer Maximum startup",

        "RX Buffer Maximum overall",
        "RX Buffer Maximum startup",

        "Handled",
        "For me",
        "Forwarded",
        "Send",

        "Direct authorize",

        "Result 21",
        "Result 22",
        "Result 23",
        "Result 24",
        "Result 26",

        "Init method 0",
        "Init method 1",
        "Init method 2",

        "Device stat invalid init",
        "EOS stat invalid init",
        "Device stat recover shutdown to timed",
        "Device stat recover shutdown to default",
        "Device stat recover timed to default",
    };

    @Override
    public ParamGroup getGroup() {
        // Every constant reports the same group, so callers can tell EOS stats from other
        // DeviceParam sets by group alone.
        return ParamGroup.EOS_STAT;
    }

    @Override
    public int getId() {
        // The id is the declaration position. For example, EOS_STAT_NR_STARTUPS returns 2, so ids
        // stay stable only while the constant order is unchanged.
        return this.ordinal();
    }

    @Override
    public String getLabel() {
        // This lookup throws ArrayIndexOutOfBoundsException for any ordinal beyond the labels
        // array's length.
        return this.labels[this.ordinal()];
    }

    @Override
    public int getLength() {
        // Returns the byte width taken from sizes at the constant's ordinal. For example,
        // EOS_STAT_TOTAL_UP_TIME_MIN at ordinal 0 yields 4.
        return this.sizes[this.ordinal()];
    }

    @Override
    public String getUnit() {
        // No stat carries a unit, so callers always receive an empty string rather than null.
        return "";
    }

    @Override
    public int getIconRes() {
        // Zero is returned for every constant, meaning no icon resource is supplied by this enum.
        return 0;
    }

}
