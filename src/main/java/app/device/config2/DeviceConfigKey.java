package app.device.config2;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Each constant's ordinal indexes the sizes, defaults and labels arrays below. All three must hold
 * one entry per constant, 28 here, in declaration order. Adding or moving a constant without
 * editing all three shifts every later entry or throws ArrayIndexOutOfBoundsException.
 */
public enum DeviceConfigKey implements DeviceParam {

    CONF_MOTION_EXTERNAL_GROUPS_USED,

    CONF_MOTION_TIME_TO_DIM_S,

    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,

    CONF_MOTION_USE_DIRECT_COLOR_MIXING,
    CONF_MOTION_KELVIN,

    CONF_MOTION_RED_PERC,
    CONF_MOTION_GREEN_PERC,
    CONF_MOTION_BLUE_PERC,
    CONF_MOTION_AMBER_PERC,

    CONF_MOTION_WARM2700_PERC,
    CONF_MOTION_COLD4000_PERC,


    CONF_DIM_USE_DIRECT_COLOR_MIXING,
    CONF_DIM_KELVIN,

    CONF_DIM_RED_PERC,
    CONF_DIM_GREEN_PERC,
    CONF_DIM_BLUE_PERC,
    CONF_DIM_AMBER_PERC,

    CONF_DIM_WARM2700_PERC,
    CONF_DIM_COLD4000_PERC,


    CONF_DEEPDIM_USE_DIRECT_COLOR_MIXING,
    CONF_DEEPDIM_KELVIN,

    CONF_DEEPDIM_RED_PERC,
    CONF_DEEPDIM_GREEN_PERC,
    CONF_DEEPDIM_BLUE_PERC,
    CONF_DEEPDIM_AMBER_PERC,

    CONF_DEEPDIM_WARM2700_PERC,
    CONF_DEEPDIM_COLD4000_PERC,

    ;




    /**
     * Lengths in ordinal order. Example: CONF_MOTION_KELVIN is ordinal 5, so getLength returns
     * sizes[5] = 2. The 28 entries sum to 36.
     */
    private final int sizes[] = {
            4,          // external groups used

            2,          // time to dim

            1,          // use deepdim
            2,          // time to deepdim

            1,          // use direct color mixing
            2,          // kelvin

            1,          // red
            1,          // green
            1,          // blue
            1,          // amber

            1,          // warm
            1,          // cold

            1,          // use direct color mixing
            2,          // kelvin

            1,          // red
            1,          // green
            1,          // blue
            1,          // amber

            1,          // warm
            1,          // cold

            1,          // use direct color mixing
            2,          // kelvin

            1,          // red
            1,          // green
            1,          // blue
            1,          // amber

            1,          // warm
            1,          // cold
    };


    private final int[] defaults = {
            0,          // external groups used

            0,          // time to dim

            0,          // use deepdim
            0,          // time to deepdim

            0,          // use direct color mixing
            0,          // kelvin

            0,          // red
            0,          // green
            0,          // blue
            0,          // amber

            0,          // warm
            0,          // cold

            0,          // use direct color mixing
            0,          // kelvin

            0,          // red
            0,          // green
            0,          // blue
            0,          // amber

            0,          // warm
            0,          // cold

            0,          // use direct color mixing
            0,          // kelvin

            0,          // red
            0,          // green
            0,          // blue
            0,          // amber

            0,          // warm
            0,          // cold
    };

    /**
     * The motion, dim and deepdim blocks share the same texts, so a label alone does not tell
     * which of the three keys it belongs to.
     */
    private final String[] labels = {
            "External groups used",

            "Time to dim",

            "Use deepdim",

            "Time to deepdim",

            "Use color mixing",

            "Kelvin",

            "Red",
            "Green",
            "Blue",
            "Amber",

            "Warm2700",
            "Cold4000",

            "Use color mixing",
            "Kelvin",

            "Red",
            "Green",
            "Blue",
            "Amber",

            "Warm2700",
            "Cold4000",

            "Use color mixing",
            "Kelvin",

            "Red",
            "Green",
            "Blue",
            "Amber",

            "Warm2700",
            "Cold4000",
    };

    @Override
    public int getLength() {
        return sizes[ordinal()];
    }


    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    /**
     * The id is the ordinal, so inserting or reordering constants changes the id of every constant
     * after that point.
     */
    @Override
    public int getId() {
        return ordinal();
    }


    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public int getIconRes() {
        return defaults[ordinal()];
    }

}
