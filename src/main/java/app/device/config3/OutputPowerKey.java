/*
 * Gives each board's current output power item a one-byte length, a label and the device-current
 * group, so the generic param code can read and show it. Board n has id n, from 0 to 15.
 */
package app.device.config3;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Current output power per board of the leaf carrier. Ids are the ordinals, board 0 first.
 */
public enum OutputPowerKey implements DeviceParam {

    /**
     * All items are one byte long. Their ids 0 to 15 fall on page 0 of the broadcast bitstring (id
     * / 96 = 0), so one request covers the whole list.
     */
    CURR_OUTPUT_POWER_PERC_BOARD0(1, "Output power percentage board 0", ""),
    CURR_OUTPUT_POWER_PERC_BOARD1(1, "Output power percentage board 1", ""),
    CURR_OUTPUT_POWER_PERC_BOARD2(1, "Output power percentage board 2", ""),
    CURR_OUTPUT_POWER_PERC_BOARD3(1, "Output power percentage board 3", ""),
    CURR_OUTPUT_POWER_PERC_BOARD4(1, "Output power percentage board 4", ""),
    CURR_OUTPUT_POWER_PERC_BOARD5(1, "Output power percentage board 5", ""),
    CURR_OUTPUT_POWER_PERC_BOARD6(1, "Output power percentage board 6", ""),
    CURR_OUTPUT_POWER_PERC_BOARD7(1, "Output power percentage board 7", ""),
    CURR_OUTPUT_POWER_PERC_BOARD8(1, "Output power percentage board 8", ""),
    CURR_OUTPUT_POWER_PERC_BOARD9(1, "Output power percentage board 9", ""),
    CURR_OUTPUT_POWER_PERC_BOARD10(1, "Output power percentage board 10", ""),
    CURR_OUTPUT_POWER_PERC_BOARD11(1, "Output power percentage board 11", ""),
    CURR_OUTPUT_POWER_PERC_BOARD12(1, "Output power percentage board 12", ""),
    CURR_OUTPUT_POWER_PERC_BOARD13(1, "Output power percentage board 13", ""),
    CURR_OUTPUT_POWER_PERC_BOARD14(1, "Output power percentage board 14", ""),
    /**
     * Last id, 15. Adding a board after it keeps the earlier ids.
     */
    CURR_OUTPUT_POWER_PERC_BOARD15(1, "Output power percentage board 15", "");

    private final int length;
    private final String label;
    private final String unit;

    OutputPowerKey(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        // DEVICE_CURR for every constant, apart from the configuration in DEVICE_CONF.
        return ParamGroup.DEVICE_CURR;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        // No constant has an icon.
        return 0;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}
