/*
 * Enumerates device configuration parameters and exposes each one's label, byte length and id
 * through DeviceParam, all in the DEVICE_CONF group. Each accessor indexes a parallel array by
 * ordinal. The arrays must therefore follow the constant order and cover every constant; otherwise
 * a lookup returns another parameter's entry or throws ArrayIndexOutOfBoundsException. Example:
 * CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS has ordinal 7, so it reads index 7 of each array.
 */
package app.device.config3;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceConfig implements DeviceParam {
    CONF_OUTPUT_USE_DAC_CONTROL,
    CONF_OUTPUT_USE_PWM_CONTROL,
    CONF_OUTPUT_MIN_DAC_PWM_PROMILLE,
    CONF_OUTPUT_MAX_DAC_PWM_PROMILLE,
    CONF_OUTPUT_DAC_SETTO_PROMILLE,
    CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE,
    CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE,
    CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS,
    CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PROMILLE,
    CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PROMILLE,
    CONF_OUTPUT_PWM_PRESCALE
    ;
    /**
     * Lengths follow a pattern: the two USE flags take 1, and the five DAC and fade values take 2.
     * Each board adds 1 for its address, then 2 and 2 for min and max, and the prescaler takes 1.
     * Example: ordinal 7, the board 0 address, gets length 1.
     */
    private final int[] valueLengths = {1, 1, 2, 2, 2, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2,
            2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 1,
            2, 2, 1, 2, 2, 1};
    /**
     * Board numbers are zero-based in the constant names but one-based in labels, and each board's
     * MAX constant is labelled as an output promille; ordinal 7 reads Leaf 1 Board address.
     */
    private final String[] descriptions = {"Use manual base output", "Use leaf dimming",
            "DAC control min PWM", "DAC control max PWM", "Output promille",
            "Fade in speed", "Fade out speed", "Leaf 1 Board address",
            "Leaf 1 PWM min", "Leaf 1 Output promille","Leaf 2 Board address",
            "Leaf 2 PWM min", "Leaf 2 Output promille","Leaf 3 Board address",
            "Leaf 3 PWM min", "Leaf 3 Output promille","Leaf 4 Board address",
            "Leaf 4 PWM min", "Leaf 4 Output promille","Leaf 5 Board address",
            "Leaf 5 PWM min", "Leaf 5 Output promille","Leaf 6 Board address",
            "Leaf 6 PWM min", "Leaf 6 Output promille","Leaf 7 Board address",
            "Leaf 7 PWM min", "Leaf 7 Output promille","Leaf 8 Board address",
            "Leaf 8 PWM min", "Leaf 8 Output promille","Leaf 9 Board address",
            "Leaf 9 PWM min", "Leaf 9 Output promille","Leaf 10 Board address",
            "Leaf 10 PWM min","Leaf 10 Output promille","Leaf 11 Board address",
            "Leaf 11 PWM min","Leaf 11 Output promille","Leaf 12 Board address",
            "Leaf 12 PWM min","Leaf 12 Output promille","Leaf 13 Board address",
            "Leaf 13 PWM min","Leaf 13 Output promille","Leaf 14 Board address",
            "Leaf 14 PWM min","Leaf 14 Output promille","Leaf 15 Board address",
            "Leaf 15 PWM min","Leaf 15 Output promille","Leaf 16 Board address",
            "Leaf 16 PWM min","Leaf 16 Output promille","PWM Prescaler (3-255)"
    };
    private final int[] defaultValues = {0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0};
    @Override
    public ParamGroup getGroup(){
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit(){
        // Every parameter in this group is reported without a unit.
        return "";
    }

    @Override
    public String getLabel(){
        // Indexes descriptions by ordinal; the last constant, CONF_OUTPUT_PWM_PRESCALE, gets the
        // label that carries its 3-255 range.
        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconRes(){
        return defaultValues[this.ordinal()];
    }

    @Override
    public int getLength(){
        // Returns the parameter's byte length from valueLengths, which holds 1 or 2 for every
        // entry.
        return valueLengths[this.ordinal()];
    }

    @Override
    public int getId(){
        // The id is the declaration position, so inserting, removing or reordering constants
        // changes the id of every later parameter.
        return this.ordinal();
    }
}
