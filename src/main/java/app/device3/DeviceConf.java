/*
 * Defines the device configuration parameters as an enum in which each constant's position is its
 * identity. getId returns the ordinal, and getLength, getLabel and getIconRes read that same
 * ordinal from three parallel tables. Every table must therefore hold exactly one entry per
 * constant, in declaration order. Adding, removing or moving a constant means editing all three
 * tables at the same index. All constants report the DEVICE_CONF group and an empty unit.
 */
package app.device3;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

/**
 * The ordinal is the id returned by getId, so inserting a constant anywhere but the end renumbers
 * every later parameter. For example, DEVICE_CONF_POWER_LEVEL_PERC is ordinal 3, right after the
 * three startup entries.
 */
public enum DeviceConf implements DeviceParam {

    // When device turns on:
    DEVICE_CONF_STARTUP_OUTPUT_PERC,
    DEVICE_CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    DEVICE_CONF_STARTUP_MIN_TIME_S,

    //NormFlickerPower:
    DEVICE_CONF_POWER_LEVEL_PERC,
    DEVICE_CONF_FADE_IN_SPEED_DS,
    DEVICE_CONF_FADE_OUT_SPEED_DS,
    DEVICE_CONF_ATTENDED_TIMEOUT_MIN,
    DEVICE_CONF_FLICKER_ON_SELECT_PERC,
    DEVICE_CONF_FLICKER_ON_TIME_100MS,
    DEVICE_CONF_FLICKER_OFF_TIME_100MS,
    DEVICE_CONF_FLICKER_TIME_100MS,

    /**
     * PWM channel switch and PWM boundary settings sit at ordinals 11 to 15, and all five have
     * length 2 in sizes.
     */
    DEVICE_CONF_PWM_CHANNEL_SWITCH_PROMILLE,
    DEVICE_CONF_LOW_PWM_PERC0_PWM_PROMILLE,
    DEVICE_CONF_LOW_PWM_SWITCH_PWM_PROMILLE,
    DEVICE_CONF_HIGH_PWM_SWITCH_PWM_PROMILLE,
    DEVICE_CONF_HIGH_PWM_PERC100_PWM_PROMILLE,


    //Analog in
    DEVICE_CONF_VOUT_SAMPLING_INT_S,
    DEVICE_CONF_VOUT_NR_SAMPLING_FOR_AVG,
    DEVICE_CONF_VOUT_DISCONNECT_VOLTAGETIMES1000,

    //Motion detector:
    DEVICE_CONF_MOTION_PRIORITY,
    DEVICE_CONF_MOTION_TIME_TO_DIM_S,
    DEVICE_CONF_MOTION_DIM_PERC,
    DEVICE_CONF_MOTION_USE_DEEPDIM,
    DEVICE_CONF_MOTION_TIME_TO_DEEPDIM_S,
    DEVICE_CONF_MOTION_DEEPDIM_PERC,

    /**
     * Rules for combining levels of equal priority sit at ordinals 25 to 27; the label of the
     * first one spells out its coded values.
     */
    DEVICE_CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
    DEVICE_CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
    DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,

    // Temperature handling:
    DEVICE_CONF_TEMP_USED,
    DEVICE_CONF_TEMP_SAMPLING_INT_S,
    DEVICE_CONF_TEMP_NR_SAMPLING_FOR_AVG,
    DEVICE_CONF_TEMP_START_DIM_CELCIUS,
    DEVICE_CONF_TEMP_STOP_OUTPUT_CELCIUS,

    // Keep alive messages:
    DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE,
    DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
    DEVICE_CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
    DEVICE_CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
    DEVICE_CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,

    // Emergency fallback
    DEVICE_CONF_FALLBACK_USE,
    DEVICE_CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
    DEVICE_CONF_FALLBACK_EXT_GROUPS_USED,
    DEVICE_CONF_FALLBACK_TYPE,
    DEVICE_CONF_FALLBACK_VALUE,
    DEVICE_CONF_FALLBACK_OVERRULE_TEMP,
    DEVICE_CONF_FALLBACK_BOOT_IN_FALLBACK,
    DEVICE_CONF_USE_FORCED_FALLBACK_PERC,
    DEVICE_CONF_KEEP_ALIVE_OVERRULE_FALLBACK,

    //Inform v-drop
    DEVICE_CONF_VDROP_FALLBACK_INFORM,
    DEVICE_CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
    DEVICE_CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, // 0 means own, 31 means all
    DEVICE_CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
    DEVICE_CONF_VDROP_FALLBACK_PRIO,
    DEVICE_CONF_VDROP_FALLBACK_TYPE,
    DEVICE_CONF_VDROP_FALLBACK_VALUE,
    DEVICE_CONF_VDROP_FALLBACK_LENGTH_MIN,

    //Overrule fallback
    DEVICE_CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
    /**
     * This is the last constant, at ordinal 56, so each table below needs 57 entries; a shorter
     * table makes the getters throw ArrayIndexOutOfBoundsException for the trailing constants.
     */
    DEVICE_CONF_FALLBACK_TIME_WINDOW_S;


    /**
     * Lengths by ordinal, with one row per comment group above, except that the 3 startup and 8
     * flicker entries span the first three rows. For example,
     * DEVICE_CONF_FALLBACK_TIME_UNTIL_FALLBACK_M is ordinal 39, so getLength returns sizes[39] =
     * 2, and DEVICE_CONF_FALLBACK_EXT_GROUPS_USED at 40 returns 4. As an instance field, this
     * table is built once for each constant.
     */
    private final int[] sizes = new int[] { 1, 2, 1,
            1, 2, 2, 2,
            1, 1, 1, 2,
            2, 2, 2, 2, 2,
            2, 1, 2,
            1, 2, 1, 1, 2, 1,
            1, 1, 1,
            1, 2, 1, 1, 1,
            1, 2, 4, 4, 1,
            1, 2, 4, 1, 1, 1, 1, 1, 1,
            1, 2, 1, 4, 1, 1, 1, 2,
            1, 2};

    /**
     * Labels by ordinal, in the same order as sizes; ordinal 39 gives "Time until fallback". The
     * analog input and temperature groups both use "Sampling interval" and "Number of samples for
     * averaging", so the label alone does not tell those entries apart.
     */
    private final String[] descriptions = new String[]{ "Startup percentage", "Startup fade-in", "Minimum startup time",
            "Output percentage",  "Fade-in speed", "Fade-out speed", "Attended timeout", "Max flicker percentage", "On-time flicker", "Off-time flicker", "Total time flicker",
            "PWM Switch promille","Low PWM perc0 promille", "Low PWM switch promille", "High PWM switch promille", "High PWM perc100 promille",
            "Sampling interval",  "Number of samples for averaging",  "Disconnect voltage detection (x1000)",
            "Motion detection priority","Time to dim", "Dim saving", "Use deep-dimming", "Time to deep-dim", "Deep-dim saving",  "Same prio level handling (1: Min, 2: Max, else Min/Max)", "Use latest external level (ignore priority)","Use max for same prio set-to",
            "Use power supply temp detection",  "Sampling interval",  "Number of samples for averaging", "Start dimming temperature", "Stop output temperature",
            "Continuous presence reporting",  "Report interval",  "External networks to report",  "Groups to report", "Number of hops",
            "Use emergency fallback", "Time until fallback",  "External group reports used","Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value", "Ignore overheat protection in fallback", "Boot in fallback", "Use externally forced fallback approach", "Presence report overrules forced fallback",
            "Inform fallback on power down", "Start fallback after", "Network to inform (0: Own, 31: All)", "Groups to inform", "Priority", "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value", "Fallback length",
            "Number of forced fallbacks before response",  "Forced fallback window",};


    /**
     * Drawable resource ids by ordinal, with 0 where a parameter has no icon. Only the output and
     * fade entries (ordinals 3 to 5) and the motion dimming entries (20 to 24) carry a drawable.
     */
    private final int[] icons = new int[] { 0, 0, 0,
            R.drawable.output_icon,  R.drawable.fadein_icon, R.drawable.fadeout_icon, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0,  0,
            0, R.drawable.time_dim_icon, R.drawable.dim_perc_icon, R.drawable.deepdimming_icon, R.drawable.timetodeepdim_icon, R.drawable.deepdim_perc_icon, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0};



    @Override
    public ParamGroup getGroup() {
        // Every constant reports the same group, whatever its section.
        return ParamGroup.DEVICE_CONF;
    }
    @Override
    public String getUnit() {
        // Every configuration parameter reports an empty unit.
        return "";
    }
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }
    @Override
    public int getIconRes() {
        return icons[ordinal()];
    }
    @Override
    public int getLength() {
        // Returns the sizes entry at this ordinal, for example 4 for
        // DEVICE_CONF_FALLBACK_EXT_GROUPS_USED.
        return sizes[ordinal()];
    }
    @Override
    public int getId() {
        // The id is the declaration position rather than a stored value, so it changes whenever
        // constants are reordered.
        return this.ordinal();
    }

}
