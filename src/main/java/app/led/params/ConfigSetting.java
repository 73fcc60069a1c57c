/*
 * Describes each configurable setting of the LED device as a DeviceParam. Every constant reports
 * the DEVICE_CONF group, an empty unit and its ordinal as id, and looks up its length, icon
 * resource and label in parallel arrays indexed by that same ordinal. Callers can walk values() to
 * size, identify and display a setting without per-constant code. The declaration order is what
 * ties the four lookups together, so the arrays must be edited in step with it.
 */
package app.led.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

/**
 * A constant appended at the end needs matching entries at the end of sizes and labels. A constant
 * inserted in the middle shifts the id and array slot of every later constant: one added before
 * CONF_POWER_LEVEL_SETTING moves it from id 10 to 11.
 */
public enum ConfigSetting implements DeviceParam {
    CONF_STARTUP_OUTPUT_SETTING,
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,
    CONF_COLDSTART_USED,
    CONF_COLDSTART_TEMPERATURE_CELCIUS,
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_SETTING,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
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
    CONF_MOTION_DIM_SETTING,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_SETTING,
    CONF_LOCAL_DLS_SAMPLING_INT_S,
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH,
    CONF_LIGHT_OWN_DLS_USED,
    CONF_LCTEMP_USED,
    CONF_LCTEMP_SAMPLING_INT_S,
    CONF_LCTEMP_NR_SAMPLING_FOR_AVG,
    CONF_LCTEMP_START_DIM_CELCIUS,
    CONF_LCTEMP_STOP_LL_CELCIUS,
    CONF_LLTEMP_USED,
    CONF_LLTEMP_SAMPLING_INT_S,
    CONF_LLTEMP_NR_SAMPLING_FOR_AVG,
    CONF_LLTEMP_START_DIM_CELCIUS,
    CONF_LLTEMP_STOP_LL_CELCIUS,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_FLICKER_ON_SELECT_SETTING,
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,
    CONF_LIGHT_NORMALIZER_USED,
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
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
    DEVICE_CONF_TEMP_STOP_DIM_PERCENTAGE,
    DEVICE_CONF_TEMP_START_DIM_MIN_PERCENTAGE,
    /**
     * The sixteen scene settings are the last constants, so their ids come after those of every
     * other setting.
     */
    DEVICE_CONF_SCENE0_SETTING,
    DEVICE_CONF_SCENE1_SETTING,
    DEVICE_CONF_SCENE2_SETTING,
    DEVICE_CONF_SCENE3_SETTING,
    DEVICE_CONF_SCENE4_SETTING,
    DEVICE_CONF_SCENE5_SETTING,
    DEVICE_CONF_SCENE6_SETTING,
    DEVICE_CONF_SCENE7_SETTING,
    DEVICE_CONF_SCENE8_SETTING,
    DEVICE_CONF_SCENE9_SETTING,
    DEVICE_CONF_SCENE10_SETTING,
    DEVICE_CONF_SCENE11_SETTING,
    DEVICE_CONF_SCENE12_SETTING,
    DEVICE_CONF_SCENE13_SETTING,
    DEVICE_CONF_SCENE14_SETTING,
    DEVICE_CONF_SCENE15_SETTING;

    @Override
    public ParamGroup getGroup() {
        // All settings share this one group, so the group alone never tells two settings apart;
        // only getId does.
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        // No setting carries a unit string. Units such as seconds, tenths of a second or percent
        // appear only in the constant names.
        return "";
    }

    /**
     * Lengths returned by getLength, one entry per constant in declaration order. Because this is
     * an instance field, each constant holds its own copy of the array. Example:
     * CONF_STARTUP_OUTPUT_SETTING has ordinal 0 and length 4; CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS
     * has ordinal 1 and length 2.
     */
    private final int[] sizes = new int[]{4, 2, 1, 1, 1, 2, 1, 1, 2, 2, 4, 2, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 2, 4, 1, 2, 4, 2, 1, 1, 1, 2, 2, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 2, 1, 1, 1, 1, 4, 1, 1, 2, 1, 1, 1, 1, 2, 4, 4, 1, 1, 2, 4, 1, 1, 1, 1, 1, 1, 1, 2, 1, 4,1,1,1,2,1,2,4,1,1,1,1,1,2,1,1,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4};
    @Override
    public int getLength() {
        // There is no bounds guard here, so a constant without a sizes entry makes this throw
        // ArrayIndexOutOfBoundsException instead of returning a default.
        return sizes[ordinal()];
    }
    @Override
    public int getId() {
        // The id is the ordinal. Renaming a constant keeps its id, but moving it in the
        // declaration changes it.
        return ordinal();
    }
    /**
     * Drawable resource ids by ordinal. A 0 entry gives the same result as an ordinal past the end
     * of the array. Example: ordinal 3 (CONF_COLDSTART_USED) maps to coldstart_icon, and ordinal
     * 10 (CONF_POWER_LEVEL_SETTING) maps to output_icon.
     */
    private final int[] icons=new int[]{0, 0, 0, R.drawable.coldstart_icon, 0, 0, 0, 0, 0, 0, R.drawable.output_icon,
            R.drawable.fadein_icon, R.drawable.fadeout_icon, 0, 0, R.drawable.attended_timout_icon, 0, 0, 0, 0, 0, 0,
            R.drawable.motion_icon, 0, R.drawable.time_dim_icon, R.drawable.dim_perc_icon, R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon, R.drawable.deepdim_perc_icon, 0, 0, 0, 0, 0,
            R.drawable.highlux_threshold_icon, R.drawable.highlux_dimperc_icon, R.drawable.lowlux_threshold_icon,
            R.drawable.lowlux_dimperc_icon, 0, 0, R.drawable.light_icon, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            R.drawable.normalizer_icon, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    @Override
    public int getIconRes() {
        // settings past the end of the icon table have no icon
        return ordinal() < icons.length ? icons[ordinal()] : 0;
    }

    /**
     * Display texts by ordinal. Some texts repeat across settings: ordinals 0 and 10 both read
     * "Output color", and ordinals 1 and 11 both read "Fade-in speed". A label therefore cannot be
     * used to look a setting back up.
     */
    private final String[] labels={"Output color", "Fade-in speed", "Startup time", "Handle cold-start",
            "Coldstart temperature", "Coldstart speed", "Coldstart minimum time", "Test mode before uptime",
            "Test mode fade in speed", "Test mode fade out speed", "Output color", "Fade-in speed", "Fade-out speed",
            "Use internal power scaling", "Power scaling max percentage", "Attended timeout",
            "Luci PIR detection interval", "Luci PIRs before motion", "Minimum inform interval", "Broadcast hop-count",
            "Minimum time between informing external groups", "Time to inform groups after motion", "Use own PIR",
            "Motion detection priority", "Time to dim", "Dim color", "Use deep-dimming", "Time to deep-dim",
            "Deep-dim color", "Luci DLS sampling interval", "Luci DLS number of samples for averaging",
            "Minimum inform interval", "Broadcast hop-count", "Broadcast value validity", "Off above",
            "Off level saving", "On below", "On level saving",
            "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)", "Light scaling factor", "Use own DLS",
            "Use Luci controller temp detection", "Sampling interval", "Number of samples for averaging",
            "Start dimming temperature", "Stop output temperature", "Use Luci led-board temp detection",
            "Sampling interval", "Number of samples for averaging", "Start dimming temperature",
            "Stop output temperature", "Use max for same prio set-to", "Max flicker color", "On-time flicker",
            "Off-time flicker", "Total time flicker", "Use light-normalizer", "Light-normalizer maximum percentage",
            "Same prio level handling (1: Min, 2: Max, else Min/Max)", "Continuous presence reporting",
            "Report interval", "External networks to report", "Groups to report", "Number of hops",
            "Use emergency fallback", "Time until fallback", "External group reports used",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value",
            "Ignore overheat protection in fallback", "Boot in fallback", "Use externally forced fallback approach",
            "Presence report overrules forced fallback", "Inform fallback on power down", "Start fallback after",
            "Network to inform (0: Own, 31: All)", "Groups to inform", "Priority",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)", "Fallback value", "Fallback length",
            "Use stat broadcast", "Stat broadcast interval", "Stat broadcast target", "Broadcast number of hops",
            "Use different percentage external motion", "External motion percentage",
            "Use latest external level (ignore priority)", "Number of forced fallbacks before response",
            "Forced fallback window", "Stop dim percentage", "Start dim minimum percentage", "Scene 0 color",
            "Scene 1 color", "Scene 2 color", "Scene 3 color", "Scene 4 color", "Scene 5 color", "Scene 6 color",
            "Scene 7 color", "Scene 8 color", "Scene 9 color", "Scene 10 color", "Scene 11 color", "Scene 12 color",
            "Scene 13 color", "Scene 14 color", "Scene 15 color"};

    @Override
    public String getLabel() {
        // Unlike getIconRes, this indexes with no guard, so labels needs an entry for every
        // constant.
        return(labels[ordinal()]);
    }
}
