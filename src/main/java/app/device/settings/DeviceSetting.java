/*
 * Describes the device configuration parameters as enum constants. Each constant reports the
 * DEVICE_CONF group and uses its ordinal as its id. It also uses the ordinal as an index into
 * parallel arrays of byte sizes, labels and icon ids. The constants, the ids and the arrays stay
 * consistent only while all arrays list entries in declaration order.
 */
package app.device.settings;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceSetting implements DeviceParam {

    CONF_MOTION_EXTERNAL_GROUPS_USED,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_KELVIN,
    CONF_MOTION_KELVIN_INTENSITY_PROMILLE,
    CONF_DIM_KELVIN,
    CONF_DIM_KELVIN_INTENSITY_PROMILLE,
    CONF_DEEPDIM_KELVIN,
    CONF_DEEPDIM_KELVIN_INTENSITY_PROMILLE,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_FLICKER_ON_SELECT_KELVIN,
    CONF_FLICKER_ON_SELECT_INTENSITY_PROMILLE,
    DEVICE_CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
    DEVICE_CONF_KELVIN_0PERC_LEVEL,
    DEVICE_CONF_KELVIN_100PERC_LEVEL,
    DEVICE_CONF_INTENSITY_0PERC_LEVEL,
    DEVICE_CONF_INTENSITY_100PERC_LEVEL;


    /**
     * Every constant belongs to the same group, so the group never distinguishes one setting from
     * another.
     */
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    /**
     * The id is the declaration position, so inserting or reordering constants changes the ids of
     * later settings.
     */
    @Override
    public int getId() {
        return this.ordinal();
    }

    /**
     * Declared as an instance field, so each constant holds its own copy of the array. Entry N is
     * the size of the constant at ordinal N. For example, CONF_USE_DEEPDIM at ordinal 2 is 1 byte
     * and DEVICE_CONF_EXT_LEVEL_SENSORS_GROUPS_USED at ordinal 14 is 4 bytes. A constant with no
     * entry makes getLength throw ArrayIndexOutOfBoundsException.
     */
    private final int[] byteSizes = new int[] {
            4,
            2,
            1,
            2,
            2,
            2,
            2,
            2,
            2,
            2,
            2,
            2,
            2,
            2,
            4,
            2,
            2,
            2,
            2,
    };

    @Override
    public int getLength() {
        return byteSizes[this.ordinal()];
    }

    /**
     * Labels repeat across the motion, dim, deepdim and flicker pairs ("Kelvin", "Intensity"), so
     * a label alone does not identify a constant.
     */
    private final String[] labels = new String[] {
            "External motion groups",
            "Time to dim",
            "Use deepdim",
            "Time to deepdim",
            "Kelvin",
            "Intensity",
            "Kelvin",
            "Intensity",
            "Kelvin",
            "Intensity",
            "Fade-in speed",
            "Fade-out speed",
            "Kelvin",
            "Intensity",
            "Groups used",
            "Kelvin 0 Perc Level",
            "Kelvin 100 Perc Level",
            "Intensity 0 Perc Level",
            "Intensity 100 Perc Level",
    };

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    /**
     * Every entry is 0, which is never a valid Android resource id.
     */
    private final int[] icons = new int[] {
            0,
            0,
            0,
            0,
            0,
            0,

            0,
            0,

            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
    };

    @Override
    public int getIconRes() {
        return icons[this.ordinal()];
    }

    /**
     * No setting here carries a unit string.
     */
    @Override
    public String getUnit() {
        return "";
    }

}
