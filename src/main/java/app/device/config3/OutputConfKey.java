/*
 * Describes each output configuration item to the generic param code: one fixed group, a byte
 * length and a display label, with an empty unit and no icon. The length decides how
 * DeviceUploader packs a write (items of 1 or 2 bytes take one slot) and how many bytes it
 * compares when verifying. The constants are the only state, and every getter returns a
 * constructor field or a constant.
 */
package app.device.config3;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Output configuration of the leaf carrier (DeviceModel.getFunction). Ids are the ordinals; the
 * order and byte lengths follow DeviceConfig in this package, whose per-mille keys the percentage
 * keys here stand beside.
 */
public enum OutputConfKey implements DeviceParam {

    /**
     * Adding a constant anywhere but the end shifts every later id. These first two items are one
     * byte long, so a verifying write compares only the low byte.
     */
    CONF_OUTPUT_USE_DAC_CONTROL(1, "Use manual base output", ""),
    CONF_OUTPUT_USE_PWM_CONTROL(1, "Use leaf dimming", ""),
    /**
     * Ids 2 to 6 are two-byte items, each filling one write slot.
     */
    CONF_OUTPUT_MIN_DAC_PWM_PROMILLE(2, "DAC control min PWM", ""),
    CONF_OUTPUT_MAX_DAC_PWM_PROMILLE(2, "DAC control max PWM", ""),
    CONF_OUTPUT_DAC_SETTO_PERC(2, "Output DAC set to percentage", ""),
    CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE(2, "Fade in speed", ""),
    CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE(2, "Fade out speed", ""),
    /**
     * Each board block is three constants, address then min then max. Board n has address id 7 +
     * 3n, min 8 + 3n and max 9 + 3n. The labels number the leaves from 1 while the names count
     * boards from 0, so BOARD0 is shown as "Leaf 1".
     */
    CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS(1, "Leaf 1 Board address", ""),
    CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PERC(2, "Output board 0 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PERC(2, "Output board 0 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS(1, "Leaf 2 Board address", ""),
    CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PERC(2, "Output board 1 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PERC(2, "Output board 1 PWM max value percentage", ""),
    /**
     * Board 2 by the formula: address 13, min 14, max 15.
     */
    CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS(1, "Leaf 3 Board address", ""),
    CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PERC(2, "Output board 2 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PERC(2, "Output board 2 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS(1, "Leaf 4 Board address", ""),
    CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PERC(2, "Output board 3 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PERC(2, "Output board 3 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS(1, "Leaf 5 Board address", ""),
    CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PERC(2, "Output board 4 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PERC(2, "Output board 4 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS(1, "Leaf 6 Board address", ""),
    CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PERC(2, "Output board 5 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PERC(2, "Output board 5 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS(1, "Leaf 7 Board address", ""),
    CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PERC(2, "Output board 6 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PERC(2, "Output board 6 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS(1, "Leaf 8 Board address", ""),
    CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PERC(2, "Output board 7 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PERC(2, "Output board 7 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS(1, "Leaf 9 Board address", ""),
    CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PERC(2, "Output board 8 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PERC(2, "Output board 8 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS(1, "Leaf 10 Board address", ""),
    CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PERC(2, "Output board 9 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PERC(2, "Output board 9 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS(1, "Leaf 11 Board address", ""),
    CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PERC(2, "Output board 10 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PERC(2, "Output board 10 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS(1, "Leaf 12 Board address", ""),
    CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PERC(2, "Output board 11 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PERC(2, "Output board 11 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS(1, "Leaf 13 Board address", ""),
    CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PERC(2, "Output board 12 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PERC(2, "Output board 12 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS(1, "Leaf 14 Board address", ""),
    CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PERC(2, "Output board 13 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PERC(2, "Output board 13 PWM max value percentage", ""),
    CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS(1, "Leaf 15 Board address", ""),
    CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PERC(2, "Output board 14 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PERC(2, "Output board 14 PWM max value percentage", ""),
    /**
     * Board 15, the last block: address 52, min 53, max 54.
     */
    CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS(1, "Leaf 16 Board address", ""),
    CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PERC(2, "Output board 15 PWM min value percentage", ""),
    CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PERC(2, "Output board 15 PWM max value percentage", ""),
    /**
     * Last id, 55. The 3-255 range appears only in the label; this enum holds no limits.
     */
    CONF_OUTPUT_PWM_PRESCALE(1, "PWM Prescaler (3-255)", "");

    /**
     * Byte length on the device. DeviceUploader reads it for write slots and verify masks.
     */
    private final int length;
    private final String label;
    private final String unit;

    OutputConfKey(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        // Every constant is in DEVICE_CONF, so DeviceUploader packs them all into packets of that
        // one group.
        return ParamGroup.DEVICE_CONF;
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
