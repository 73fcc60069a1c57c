/*
 * Lists a device's current-state readings as enum constants implementing DeviceParam, each
 * reporting the DEVICE_CURR group and its ordinal as id. The byte length and label are looked up
 * by that ordinal in two parallel arrays. Unlike the configuration, information and statistics
 * enums, its first seven ordinals are named packet counters, and the reserved placeholders run
 * only from 7 to 20.
 */
package app.device2;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * There are 39 constants, and the lengths and descriptions arrays each need exactly one entry per
 * constant, in the same order.
 */
public enum DeviceCurr implements DeviceParam {
    DEVICE_CURR_EOS_PACKET_RECEIVED_OVER_UART,
    DEVICE_CURR_LOCAL_PACKET_RECEIVED_OVER_UART,
    DEVICE_CURR_EOS_PACKET_SEND_OVER_UART,
    DEVICE_CURR_LOCAL_PACKET_SEND_OVER_UART,
    DEVICE_CURR_WRONG_EOS_PACKET_RECEIVED_FROM_UART,
    DEVICE_CURR_WRONG_LOCAL_PACKET_RECEIVED_FROM_UART,
    DEVICE_CURR_STATUS_READY_RECEIVED,
    DEVICE_CURR_RESERVED7,
    DEVICE_CURR_RESERVED8,
    DEVICE_CURR_RESERVED9,
    DEVICE_CURR_RESERVED10,
    DEVICE_CURR_RESERVED11,
    DEVICE_CURR_RESERVED12,
    DEVICE_CURR_RESERVED13,
    DEVICE_CURR_RESERVED14,
    DEVICE_CURR_RESERVED15,
    DEVICE_CURR_RESERVED16,
    DEVICE_CURR_RESERVED17,
    DEVICE_CURR_RESERVED18,
    DEVICE_CURR_RESERVED19,
    DEVICE_CURR_RESERVED20,
    /**
     * The system time is ordinal 21 with 4 bytes; the next five readings, ordinals 22 to 26, are 2
     * bytes each.
     */
    DEVICE_CURR_SYSTEM_TIME_UTC_UNIX,
    DEVICE_CURR_MEMORY_USAGE_CURRENT,
    DEVICE_CURR_MEMORY_USAGE_PEAK,
    DEVICE_CURR_NETWORK_OCCUPANCY,
    DEVICE_CURR_PRESENCE_REQUEST_QUEUE_SIZE,
    DEVICE_CURR_DATA_REQUEST_QUEUE_SIZE,
    /**
     * Ordinals 27 to 29, the two cellular timestamps and the uptime, are 4 bytes each.
     */
    DEVICE_CURR_LAST_CELLULAR_CONNECT_UNIX,
    DEVICE_CURR_LAST_CELLULAR_DISCONNECT_UNIX,
    DEVICE_CURR_APP_UPTIME,
    /**
     * Prices occupy ordinals 30 to 38 at 2 bytes each, so DEVICE_CURR_PRICE_9 reads lengths[38],
     * the last entry.
     */
    DEVICE_CURR_PRICE_1,
    DEVICE_CURR_PRICE_2,
    DEVICE_CURR_PRICE_3,
    DEVICE_CURR_PRICE_4,
    DEVICE_CURR_PRICE_5,
    DEVICE_CURR_PRICE_6,
    DEVICE_CURR_PRICE_7,
    DEVICE_CURR_PRICE_8,
    DEVICE_CURR_PRICE_9,;

    // Byte length of each item, indexed by ordinal
    private final int[] lengths = new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 2, 2, 2, 2, 2, 4, 4, 4, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private final String[] descriptions = new String[]{"EOS Packets received",
            "Local Packets received",
            "EOS Packets send",
            "Local Packets send",
            "Wrong EOS Packets received",
            "Wrong Local Packets received",
            "Status ready received",
            "EM01 Reserved 7",
            "EM01 Reserved 8",
            "EM01 Reserved 9",
            "EM01 Reserved 10",
            "EM01 Reserved 11",
            "EM01 Reserved 12",
            "EM01 Reserved 13",
            "EM01 Reserved 14",
            "EM01 Reserved 15",
            "EM01 Reserved 16",
            "EM01 Reserved 17",
            "EM01 Reserved 18",
            "EM01 Reserved 19",
            "EM01 Reserved 20",
            "System time",
            "Current memory usage [kB]",
            "Peak memory usage [kB]",
            "Network occupancy [pckts/s]",
            "Presence request queue size",
            "Data request queue size",
            "Last cellular connection",
            "Last cellular disconnect",
            "Uptime of the application",
            "Price 1",
            "Price 2",
            "Price 3",
            "Price 4",
            "Price 5",
            "Price 6",
            "Price 7",
            "Price 8",
            "Price 9"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CURR;
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        // There is no application-context guard here, unlike DeviceConf and DeviceInfo; the label
        // is read straight from descriptions, so ordinal 22 gives "Current memory usage [kB]".
        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // This follows the same rule as the other enums: an array shorter than the constant list
        // makes the last constants throw ArrayIndexOutOfBoundsException.
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }

}
