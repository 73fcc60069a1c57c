/*
 * Describes each configurable device setting as an enum constant whose declaration position drives
 * everything. getId returns the ordinal, and getLabel, getIconRes and getLength index three
 * parallel arrays with that same ordinal. Each array must therefore hold exactly one entry per
 * constant, in declaration order. Adding, removing or reordering a constant means editing every
 * array at the same position; otherwise later entries shift onto the wrong constants, and a short
 * array throws ArrayIndexOutOfBoundsException. Group and unit are fixed for all constants.
 */
package eos.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

public enum ConfigParam implements DeviceParam {

    /**
     * Ordinals start here at 0, so CONF_STARTUP_OUTPUT_PERC has id 0 and each following constant
     * adds one. Inserting a constant anywhere renumbers every id after it.
     */
    CONF_STARTUP_OUTPUT_PERC,
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,
    CONF_COLDSTART_USED,
    CONF_COLDSTART_TEMPERATURE_CELCIUS,
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_PERC,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    CONF_MOTION_OWN_PIR_USED,
    CONF_MOTION_PRIORITY,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,
    CONF_TEMP_USED,
    CONF_TEMP_SAMPLING_INT_S,
    CONF_TEMP_NR_SAMPLING_FOR_AVG,
    CONF_TEMP_START_DIM_CELCIUS,
    CONF_TEMP_STOP_LL_CELCIUS,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_FLICKER_ON_SELECT_PERC,
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,
    CONF_LIGHT_NORMALIZER_USED,
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
    CONF_OUTPUT_PWM_PRESCALER,
    CONF_OUTPUT_DAC_PRESCALER,
    CONF_OUTPUT_TURNAROUND_PROMILLE,
    CONF_OUTPUT_DAC_LOW_PWM_VALUE,
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE,
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
    CONF_FALLBACK_SEND_KEEP_ALIVE,
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
    CONF_FALLBACK_USE,
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
    CONF_FALLBACK_EXT_GROUPS_USED,
    CONF_FALLBACK_TYPE,
    CONF_FALLBACK_VALUE,
    CONF_FALLBACK_OVERRULE_TEMP,
    CONF_FALLBACK_BOOT_IN_FALLBACK,
    CONF_USE_FORCED_FALLBACK_PERC,
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
    CONF_VDROP_FALLBACK_INFORM,
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
    CONF_VDROP_FALLBACK_PRIO,
    CONF_VDROP_FALLBACK_TYPE,
    CONF_VDROP_FALLBACK_VALUE,
    CONF_VDROP_FALLBACK_LENGTH_MIN,
    CONF_STAT_BROADCAST_USE,
    CONF_STAT_BROADCAST_INTERVAL_M,
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID,
    CONF_STAT_BROADCAST_HOPS,
    CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE,
    CONF_MOTION_EXTERNAL_MOTION_PERC,
    CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
    CONF_FALLBACK_TIME_WINDOW_S,
    CONF_TEMP_STOP_DIM_PERCENTAGE,
    CONF_TEMP_START_DIM_MIN_PERCENTAGE,
    CONF_MOTION_EXTERNAL_MOTION_AUTO_SET_DONE,
    CONF_MOTION_EXTERNAL_MOTION_AUTO_SET_AFTER_DETECTIONS,
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,

    /**
     * The scene entries follow the last CONF_ constant, so DEVICE_CONF_SCENE0_PERC has ordinal and
     * id 82 and DEVICE_CONF_SCENE15_PERC has 97. Their values sit in the trailing slots of each
     * array.
     */
    DEVICE_CONF_SCENE0_PERC,
    DEVICE_CONF_SCENE1_PERC,
    DEVICE_CONF_SCENE2_PERC,
    DEVICE_CONF_SCENE3_PERC,
    DEVICE_CONF_SCENE4_PERC,
    DEVICE_CONF_SCENE5_PERC,
    DEVICE_CONF_SCENE6_PERC,
    DEVICE_CONF_SCENE7_PERC,
    DEVICE_CONF_SCENE8_PERC,
    DEVICE_CONF_SCENE9_PERC,
    DEVICE_CONF_SCENE10_PERC,
    DEVICE_CONF_SCENE11_PERC,
    DEVICE_CONF_SCENE12_PERC,
    DEVICE_CONF_SCENE13_PERC,
    DEVICE_CONF_SCENE14_PERC,
    DEVICE_CONF_SCENE15_PERC;


    /**
     * Value returned by getLength, one per constant by ordinal; the values used here are 1, 2 and
     * 4. For example, CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS is ordinal 48, the ninth value
     * of the fifth row, which gives 4. Every scene entry is 1.
     */
    private final int[] bitLengths = {
            1, 2, 1, 1, 1, 2, 1, 1, 2, 2,
            1, 2, 2, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 2, 1, 1, 2, 1, 1, 2, 1,
            1, 1, 1, 1, 1, 1, 2, 1, 1, 1,
            1, 2, 2, 2, 1, 1, 2, 4, 4, 1,
            1, 2, 4, 1, 1, 1, 1, 1, 1, 1,
            2, 1, 4, 1, 1, 1, 2, 1, 2, 4,
            1, 1, 1, 1, 1, 2, 1, 1, 1, 1,
            1, 1,
            /* SCENE stuff */
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
    };

    /**
     * Display text by ordinal. Texts are not unique: CONF_STARTUP_OUTPUT_PERC and
     * CONF_POWER_LEVEL_PERC both read Output percentage, and the fallback value and value type
     * texts appear twice, so a label cannot identify a constant. Since getUnit returns nothing,
     * value meanings such as the prescaler codes appear only inside these labels.
     */
    private final String[] labels = {
            "Output percentage", "Fade-in speed", "Startup time",
            "Handle cold-start", "Coldstart temperature", "Coldstart speed", "Coldstart minimum time",
            "Test mode before uptime", "Test mode fade in speed", "Test mode fade out speed", "Output percentage",
            "Fade-in speed","Fade-out speed",
            "Attended timeout", "Detection interval", "Detection amount",
            "Minimum inform interval", "Broadcast hopcount",
            "Minimum time between informing groups", "Time to inform after motion", "Use PIR", "Motion detection priority", "Time to dim",
            "Dim saving", "Use deep-dimming", "Time to deep-dim", "Deep-dim saving",
            "Use module temp detection", "Sampling interval", "Number of samples for averaging", "Start dimming temperature", "Stop output temperature",
            "Use max for same prio set-to",
            "Max flicker percentage",
            "On-time flicker", "Off-time flicker", "Total time flicker",
            "Use light-normalizer", "Light-normalizer maximum percentage",
            "PWM prescaler (3:2khz, 6:250hz)", "DAC prescaler (3:2khz, 6:250hz)", "Turnaround promille", "Lowest DAC PWM value (0-1000)", "Highest DAC PWM value (0-1000)",
            "Same prio level handling (1: Min, 2: Max, else Min/Max)",
            "Continuous presence reporting", "Report interval", "External networks to report", "Groups to report",
            "Number of hops", "Use emergency fallback", "Time until fallback", "External group reports used",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value", "Ignore overheat protection in fallback", "Boot in fallback", "Use externally forced fallback approach", "Presence report overrules forced fallback", "Inform fallback on power down",
            "Start fallback after", "Network to inform (0: Own, 31: All)", "Groups to inform", "Priority", "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value", "Fallback length",
            "Use stat broadcast", "Stat broadcast interval", "Stat broadcast target", "Broadcast number of hops", "Use different percentage external motion", "External motion percentage",
            "Use latest external level (ignore priority)", "Number of forced fallbacks before response", "Forced fallback window", "AOP Stop dim percentage", "AOP Start dim minimum percentage", "PIR Auto detect done", "PIR detections for auto-detect", "Use internal power scaling", "Power scaling max percentage",
            /* SCENE LABELS */
            "Scene 0 percentage", "Scene 1 percentage", "Scene 2 percentage", "Scene 3 percentage",
            "Scene 4 percentage", "Scene 5 percentage", "Scene 6 percentage", "Scene 7 percentage",
            "Scene 8 percentage", "Scene 9 percentage", "Scene 10 percentage", "Scene 11 percentage",
            "Scene 12 percentage", "Scene 13 percentage", "Scene 14 percentage", "Scene 15 percentage",
    };

    /**
     * Drawable resource id by ordinal, with 0 for entries that have no drawable. That covers most
     * entries, all scene entries included. Only a few settings carry an icon, such as
     * CONF_COLDSTART_USED (ordinal 3), CONF_POWER_LEVEL_PERC (10) and the motion and dimming ones.
     */
    private final int[] icons = {
            0, 0, 0,
            R.drawable.coldstart_icon, 0, 0, 0,
            0, 0, 0, R.drawable.output_icon,
            R.drawable.fadein_icon, R.drawable.fadeout_icon,
            R.drawable.attended_timout_icon, 0, 0,
            0, 0,
            0, 0, R.drawable.motion_icon, 0, R.drawable.time_dim_icon,
            R.drawable.dim_perc_icon, R.drawable.deepdimming_icon, R.drawable.timetodeepdim_icon, R.drawable.deepdim_perc_icon,
            0, 0, 0, 0, 0,
            0,
            0,
            0, 0, 0,
            R.drawable.normalizer_icon, 0,
            0, 0, 0, 0, 0,
            0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0,
    };


    @Override
    public ParamGroup getGroup() {
        // Every constant, scene entries included, reports DEVICE_CONF; none reports EOS_CONF.
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        // Always empty for these settings, unlike CurrentParam and InfoParam, which keep a units
        // array.
        return "";
    }

    @Override
    public String getLabel() {
        // Looks up the display text at this constant's ordinal. For example, CONF_FALLBACK_USE is
        // ordinal 50 and gives Use emergency fallback.
        return labels[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        // Returns the icons entry at the ordinal, which is 0 for most constants, for example
        // CONF_STARTUP_OUTPUT_PERC.
        return icons[this.ordinal()];
    }

    @Override
    public int getLength() {
        // Reads bitLengths at the ordinal; for example, DEVICE_CONF_SCENE3_PERC, ordinal 85,
        // returns 1.
        return bitLengths[this.ordinal()];
    }

    @Override
    public int getId() {
        // The id is the declaration position itself, not a stored number. It changes if constants
        // are inserted or reordered above this one.
        return this.ordinal();
    }

}
