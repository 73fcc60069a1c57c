/*
 * Describes test-mode and configuration parameters as enum constants. Each constant reports the
 * DEVICE_CONF group and uses its ordinal as its id. Its byte size, label and icon come from
 * parallel arrays indexed by that ordinal. All three arrays must keep one entry per constant, in
 * declaration order.
 */
package app.testmode.settings;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

public enum ConfigSetting implements DeviceParam {

    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_SETTING,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_MOTION_PRIORITY,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_SETTING,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_SETTING,
    CONF_PLB_TEMP_SAMPLING_INT_S,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_FLICKER_ON_SELECT_SETTING,
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,
    ;


    /**
     * Shares the DEVICE_CONF group, while ids come from this enum's own ordinals starting at 0.
     */
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    /**
     * Reordering or inserting constants shifts the ids of all later settings.
     */
    @Override
    public int getId() {
        return this.ordinal();
    }

    /**
     * One copy per constant, indexed by ordinal. For example, CONF_POWER_LEVEL_SETTING at ordinal
     * 3 is 4 bytes and CONF_MOTION_PRIORITY at ordinal 7 is 1 byte. A missing entry makes
     * getLength throw ArrayIndexOutOfBoundsException.
     */
    private final int[] byteSizes = new int[] {
            1,
            2,
            2,
            4,
            2,
            2,
            2,
            1,
            2,
            4,
            1,
            2,
            4,
            2,
            1,
            4,
            1,
            1,
            2,
    };

    @Override
    public int getLength() {
        return byteSizes[this.ordinal()];
    }

    /**
     * Entry N labels the constant at ordinal N; for example, ordinal 13,
     * CONF_PLB_TEMP_SAMPLING_INT_S, shows "DLS sampling interval".
     */
    private final String[] labels = new String[] {
            "Test mode before uptime",
            "Test mode fade in speed",
            "Test mode fade out speed",
            "Output color",
            "Fade-in speed",
            "Fade-out speed",
            "Attended timeout",
            "Motion detection priority",
            "Time to dim",
            "Dim color",
            "Use deep-dimming",
            "Time to deep-dim",
            "Deep-dim color",
            "DLS sampling interval",
            "Use max for same prio set-to",
            "Max flicker color",
            "On-time flicker",
            "Off-time flicker",
            "Total time flicker",
    };

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    /**
     * Only ordinals 3 to 6 and 8 to 12 have drawables, such as output_icon for
     * CONF_POWER_LEVEL_SETTING. The rest hold 0, which is never a valid resource id.
     */
    private final int[] icons = new int[] {
            0,
            0,
            0,
            R.drawable.output_icon,
            R.drawable.fadein_icon,
            R.drawable.fadeout_icon,
            R.drawable.attended_timout_icon,
            0,
            R.drawable.time_dim_icon,
            R.drawable.dim_perc_icon,
            R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon,
            R.drawable.deepdim_perc_icon,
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
