/*
 * Describes the device's identification and production data as enum constants. getId returns the
 * ordinal, and getLength, getLabel and getUnit index parallel arrays with it, so each array must
 * list one entry per constant in declaration order. getGroup always answers DEVICE_INFO and
 * getIconRes always returns 0.
 */
package eos.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum InfoParam implements DeviceParam {
    INFO_LL_SERIAL_NR,
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_STEP4_PAT_SAFETY_CHECK,
    INFO_STEP4_FT_MAX_POWER,
    INFO_STEP4_FT_MIN_POWER,
    INFO_STEP5_PAT_SAFETY_CHECK,
    INFO_STEP5_MIN,
    INFO_STEP5_HOUR,
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER;


    /**
     * Only INFO_LL_SERIAL_NR, ordinal 0, has length 4. Every other entry, from
     * INFO_MAX_OUTPUT_POWER_W to INFO_STEP5_FT_MIN_POWER, is 1.
     */
    private final int[] lengths = {
            4, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1,
    };

    private final String[] labels = {
            "Serial number", "Maximum output power",
            "Number of LED's", "Type of optic", "Optic symmetry", "Color temperature",
            "LED type", "Step 4 PAT safety check", "Step 4 FT Max power", "Step 4 FT Min power", "Step 5 PAT safety check", "Step 5 min",
            "Step 5 hour", "Production date", "Step 5 month", "Step 5 year", "Step 5 FT Max power", "Step 5 FT Min power",
    };

    /**
     * W marks the maximum output power and the four FT power entries, at ordinals 1, 8, 9, 16 and
     * 17; all other units are empty.
     */
    private final String[] units = {
            "", "W",
            "", "", "", "",
            "", "", "W", "W", "", "",
            "", "", "", "", "W", "W",
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // For example, INFO_STEP5_YEAR is ordinal 15 and returns 1.
        return lengths[this.ordinal()];
    }

    @Override
    public int getId() {
        return this.ordinal();
    }

}
