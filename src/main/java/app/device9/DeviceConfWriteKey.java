/*
 * Lists the device configuration fields that can be written, all in the DEVICE_CONF group: a price
 * count, five character and dot pairs, three send intervals, two brightness settings and three
 * further options. Each constant finds its label, field length and icon in parallel arrays by its
 * ordinal, and also uses the ordinal as its id, so declaration order ties all of these together.
 */
package app.device9;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceConfWriteKey implements DeviceParam {
    DEVICE_CONF_WRITEPRICES_NR_PRICES,
    DEVICE_CONF_WRITEPRICES_CHAR_1,
    DEVICE_CONF_WRITEPRICES_DOT_1,
    DEVICE_CONF_WRITEPRICES_CHAR_2,
    DEVICE_CONF_WRITEPRICES_DOT_2,
    DEVICE_CONF_WRITEPRICES_CHAR_3,
    DEVICE_CONF_WRITEPRICES_DOT_3,
    DEVICE_CONF_WRITEPRICES_CHAR_4,
    DEVICE_CONF_WRITEPRICES_DOT_4,
    DEVICE_CONF_WRITEPRICES_CHAR_5,
    DEVICE_CONF_WRITEPRICES_DOT_5,

    DEVICE_CONF_SEND_ADDRESSES_INTERVAL_S,
    DEVICE_CONF_SEND_PRICES_INTERVAL_S,
    DEVICE_CONF_SEND_BRIGHTNESS_INTERVAL_S,

    DEVICE_CONF_FORCE_BRIGHTNESS,
    DEVICE_CONF_BRIGHTNESS_PERC,

    DEVICE_CONF_DIGITNET_TO_DIGITS_REQUEST_UPDATE_CONF,
    DEVICE_CONF_EXT_MOTION_RESPONSE,
    DEVICE_CONF_DIGIT_VOLTAGE_CONFIG;

    /**
     * Entry i belongs to the i-th constant, so adding or moving a constant means editing each
     * array at the same position, or lookups return another field's value or throw. The three send
     * intervals have length 2 and every other field 1. Being instance fields, these arrays are
     * built once per constant.
     */
    private final int[] paramLengths = new int[]{
            1, // Lengths of fields to write
            1,1, 1,1, 1,1, 1,1, 1,1,
            2,2,2,     1,1,   1,1,1
    };

    private final String[] paramLabels = new String[]{
            "Number of prices",
            "Character 1 (digitnet charset)", "Use dot 1 (if any)",
            "Character 2 (digitnet charset)", "Use dot 2 (if any)",
            "Character 3 (digitnet charset)", "Use dot 3 (if any)",
            "Character 4 (digitnet charset)", "Use dot 4 (if any)",
            "Character 5 (digitnet charset)", "Use dot 5 (if any)",
            "Send addresses interval",
            "Send prices interval",
            "Send brightness interval",
            "Force brightness", "Brightness",
            "Update conf on direct digitnet request",
            "Ext motion response (1: rand, 2: count)",
            "Voltage to digits (1: 9.5V, 2:10.8V, else 7.8V. Reboot!)",

    };

    /**
     * Every constant has icon 0.
     */
    private final int[] paramIcons = new int[] {
            0,0,0, 0,0, 0,0, 0,0, 0,0,
            0,0,0,  0,0,   0,0,0
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        // No field in this group has a unit.
        return "";
    }

    @Override
    public String getLabel() {
        return paramLabels[ordinal()];
    }

    @Override
    public int getIconRes() {
        return paramIcons[ordinal()];
    }

    @Override
    public int getLength() {
        return paramLengths[ordinal()];
    }

    @Override
    public int getId() {
        // Ids follow declaration order, so inserting or reordering constants shifts the id of
        // every later one.
        return ordinal();
    }


}
