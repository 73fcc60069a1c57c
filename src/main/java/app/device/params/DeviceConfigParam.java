/*
 * Catalogues the device's configuration settings for display and transfer sizing. Each constant
 * looks up its byte length, label and drawable icon by ordinal in instance arrays, returns the
 * DEVICE_CONF group and an empty unit, and uses its ordinal as id. Each array needs one entry per
 * constant in declaration order. A shorter array throws ArrayIndexOutOfBoundsException for the
 * trailing constants, and a misplaced entry silently shifts every later lookup. Java builds these
 * arrays once per constant, and each constant reads only its own ordinal's slot.
 */
package app.device.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

public enum DeviceConfigParam implements DeviceParam {
    /**
     * Constants 0 to 9 cover startup, cold start and test mode. Constants 10 to 13 then reuse
     * labels such as "Output percentage" and "Fade-in speed", so a label does not identify a
     * constant on its own.
     */
    CONF_STARTUP_OUTPUT_PERC,                //  uint8_t
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,    //  uint16_t, in ds
    CONF_STARTUP_MIN_TIME_S,                 //  uint8_t
    CONF_COLDSTART_USED,                     //  uint8_t
    CONF_COLDSTART_TEMPERATURE_CELCIUS,      //  uint8_t, in celcius
    CONF_COLDSTART_SPEED_DS,                 //  uint16_t, in ds
    CONF_COLDSTART_MIN_TIME_S,               //  uint8_t
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,          //  uint16_t, in ds
    CONF_TESTMODE_FADE_OUT_SPEED_DS,         //  uint16_t, in ds
    CONF_POWER_LEVEL_PERC,                   //  uint8_t
    CONF_FADE_IN_SPEED_DS,                   //  uint16_t, in ds
    CONF_FADE_OUT_SPEED_DS,                  //  uint16_t, in ds
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_MOTION_PRIORITY,                    //  uint8_t
    CONF_MOTION_TIME_TO_DIM_S,               //  uint16_t, in s
    CONF_MOTION_DIM_PERC,                    //  uint8_t
    CONF_MOTION_USE_DEEPDIM,                 //  uint8_t
    CONF_MOTION_TIME_TO_DEEPDIM_S,           //  uint16_t, in s
    CONF_MOTION_DEEPDIM_PERC,                //  uint8_t
    CONF_LLTEMP_USED,                        //  uint8_t
    CONF_LLTEMP_SAMPLING_INT_S,
    CONF_LLTEMP_NR_SAMPLING_FOR_AVG,         //  uint8_t
    CONF_LLTEMP_START_DIM_CELCIUS,
    CONF_LLTEMP_STOP_LL_CELCIUS,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,    //  uint8_t
    CONF_FLICKER_ON_SELECT_PERC,             //  uint8_t
    CONF_FLICKER_ON_TIME_100MS,
    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,                 //  uint16_t
    CONF_LIGHT_NORMALIZER_USED,              //  uint8_t
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,     //  uint8_t
    CONF_OUTPUT_PWM_PRESCALER,               //  uint8_t
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,      //  uint8_t
    CONF_FALLBACK_SEND_KEEP_ALIVE,           //  uint8_t
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,   //  uint16_t
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,    // uint32_t
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,               // uint8_t
    CONF_FALLBACK_USE,                        //  uint8_t
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,      //  uint16_t
    CONF_FALLBACK_EXT_GROUPS_USED,            //  uint32_t
    /**
     * The label at this ordinal, 42, spells out the same 0/1/2 legend, because this group has no
     * unit text to carry it.
     */
    CONF_FALLBACK_TYPE,                       //  uint8_t, 0=absolute output, 1=dimming, 2=watt
    CONF_FALLBACK_VALUE,
    CONF_FALLBACK_OVERRULE_TEMP,              //  uint8_t
    CONF_FALLBACK_BOOT_IN_FALLBACK,           //  uint8_t
    CONF_USE_FORCED_FALLBACK_PERC,            //  uint8_t
    CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,   // uint8_t
    CONF_FALLBACK_TIME_WINDOW_S,              // uint16_t
    CONF_VDROP_FALLBACK_INFORM,
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S,   // uint16_t
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,    // uint8_t
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,     // uint32_t
    CONF_VDROP_FALLBACK_PRIO,                 // uint8_t
    CONF_VDROP_FALLBACK_TYPE,                 // uint8_t, 0=absolute output, 1=dimming, 2=watt
    CONF_VDROP_FALLBACK_VALUE,
    CONF_VDROP_FALLBACK_LENGTH_MIN,
    CONF_STAT_BROADCAST_USE,
    CONF_STAT_BROADCAST_INTERVAL_M,
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID,     // uint32_t
    CONF_STAT_BROADCAST_HOPS,
    CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
    CONF_BASE_OUTPUT_MIN_PERC,                // uint8_t
    CONF_BASE_OUTPUT_MAX_PERC,                // uint8_t
    CONF_BASE_OUTPUT_ALLOW_0PERC,             // uint8_t
    CONF_BASE_OUTPUT_MIN_PERC_TO_OUTPUT,      // uint8_t
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,    // uint8_t
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC;       // uint8_t

    /**
     * Holds the byte width of each constant: 69 entries for 69 constants. Wherever a C type is
     * noted beside a constant, the width follows it. For example,
     * CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS is ordinal 37 and reads 4 for its uint32_t,
     * and CONF_FALLBACK_TIME_UNTIL_FALLBACK_M is ordinal 40 and reads 2 for its uint16_t. For the
     * constants with no noted type, this array is the only record of their size.
     */
    private final int[] lengths = {1, 2, 1, 1, 1, 2, 1, 1, 2, 2, 1, 2, 2, 2, 1, 2, 1, 1, 2, 1, 1, 2, 1, 1,
            1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2, 4, 4, 1, 1, 2, 4, 1, 1, 1, 1, 1, 1, 1, 2, 1, 2, 1, 4,
            1, 1, 1, 2, 1, 2, 4, 1, 1, 1, 1, 1, 1, 1, 1};

    // Keep this in order
    private final String[] labels = {"Output percentage",
            "Fade-in speed",
            "Startup time",
            "Handle cold-start",
            "Coldstart temperature",
            "Coldstart speed",
            "Coldstart minimum time",
            "Test mode before uptime",
            "Test mode fade in speed",
            "Test mode fade out speed",
            "Output percentage",
            "Fade-in speed",
            "Fade-out speed",
            "Attended timeout",
            "Motion detection priority",
            "Time to dim",
            "Dim saving",
            "Use deep-dimming",
            "Time to deep-dim",
            "Deep-dim saving",
            "Use Avio led-board temp detection",
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",
            "Use max for same prio set-to",
            "Max flicker percentage",
            "On-time flicker",
            "Off-time flicker",
            "Total time flicker",
            "Use light-normalizer",
            "Light-normalizer maximum percentage",
            "PWM prescaler (3:2khz, 6:250hz)",
            "Same prio level handling (1: Min, 2: Max, else Min/Max)",
            "Continuous presence reporting",
            "Report interval",
            "External networks to report",
            "Groups to report",
            "Number of hops",
            "Use emergency fallback",
            "Time until fallback",
            "External group reports used",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Ignore overheat protection in fallback",
            "Boot in fallback",
            "Use externally forced fallback approach",
            "Presence report overrules forced fallback",
            "Number of forced fallbacks before response",
            "Forced fallback window",
            "Inform fallback on power down",
            "Start fallback after",
            "Network to inform (0: Own, 31: All)",
            "Groups to inform",
            "Priority",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Fallback length",
            "Use stat broadcast",
            "Stat broadcast interval",
            "Stat broadcast target",
            "Broadcast number of hops",
            "Use latest external level (ignore priority)",
            "Minimum allowed output percentage (without power scaling!)",
            "Maximum allowed output percentage (without power scaling!)",
            "Allow 0% as output",
            "Minimum power supply percentage (without power scaling!)",
            "Use internal power scaling",
            "Power scaling maximum percentage"};

    /**
     * Holds an Android drawable resource per constant, where 0 means no icon. Only ordinals 3, 10
     * to 13, 15 to 19 and 30 carry one. For example, CONF_COLDSTART_USED at ordinal 3 maps to
     * coldstart_icon, and CONF_LIGHT_NORMALIZER_USED at 30 maps to normalizer_icon.
     */
    private final int icons[] = {0,
            0,
            0,
            R.drawable.coldstart_icon,
            0,
            0,
            0,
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
            0,
            0,
            0,
            0,
            R.drawable.normalizer_icon,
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
            0};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        // Every configuration value reports an empty unit. Any range or code meaning is carried in
        // its label instead.
        return "";
    }

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public int getIconRes() {
        // A 0 here is not a drawable, so a caller that loads this value needs to check for it
        // first.
        return icons[ordinal()];
    }

    @Override
    public int getLength() {
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // The id is the ordinal, so reordering or inserting a constant changes this value for
        // every later constant. It also changes the slot each of those constants reads in all
        // three arrays.
        return ordinal();
    }
}
