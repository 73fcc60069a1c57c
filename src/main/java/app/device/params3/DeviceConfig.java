package app.device.params3;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import log.Logger;

/**
 * Configuration parameters in ParamGroup.DEVICE_CONF. A constant's id is its ordinal. Its length
 * and label are read from sizes and descriptions at that same position, so inserting or reordering
 * constants changes the id, length and label of every later one.
 */
public enum DeviceConfig implements DeviceParam {

    /**
     * Ordinal 0. Ids count up from here in declaration order.
     */
    CONF_STARTUP_OUTPUT_PERC, //Output percentage percentage at startup
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,

    /**
     * Ordinal 3, the first constant with a localized label and a non-zero icon entry.
     */
    CONF_COLDSTART_USED, //Whether to use cold start
    CONF_COLDSTART_TEMPERATURE_CELCIUS,
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,

    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, //Allow test mode before this up-time (in minutes)
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,

    CONF_POWER_LEVEL_PERC, //Power level used for output percentage level of 100%
    CONF_FADE_IN_SPEED_DS, //Fade in speed (deciseconds, 1 per x digits)
    CONF_FADE_OUT_SPEED_DS,//Fade out speed (deciseconds, 1 per x digits)

    CONF_USE_INTERNAL_POWER_LEVEL_SCALING, //Whether to use internal power level scaling
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC, //Maximum internal power level percentage

    CONF_ATTENDED_TIMEOUT_MIN, //Timeout when controlled in attended control manner

    //Luci detection
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S, //Time between consecutive PIR detections
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, //Amount of PIRs detected before considered a motion
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, //Amount of seconds in between two types of MOTION_DETECTED commands of the same type
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, //Amount of hops for a broadcast after a MOTION_DETECTED command
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, //Amount of seconds in between two motions triggers of the local PIR in which to inform external groups and networks
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, //Amount of seconds after motion in which to inform groups

    //Luci motion control
    CONF_MOTION_OWN_PIR_USED, //Use own PIR for own group
    CONF_MOTION_PRIORITY, //Priority of motion on own level
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM, //Use deep dim (save compared to dim percentage)
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,

    CONF_LOCAL_DLS_SAMPLING_INT_S, //Sampling interval in seconds
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, //Amount of samples to average out
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, //Amount of seconds in between two types of DLS_UPDATE commands of the same type
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, //Amount of hops for a broadcast after a DLS_UPDATE command
    CONF_LOCAL_DLS_VALUE_VALIDITY_S, //Number of seconds in which a DLS_UPDATE value is seen as valid

    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, //Threshold at which to turn off deep dim (ADC percentage, 0-256)
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, //Saving percentage for off percentage
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, //Threshold at which to turn on deep dim (ADC percentage, 0-256)
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, //Saving percentage for on percentage
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, //Behaviour between threshold (0: Linear, 1: Hysteresis, 2: No DLS)
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH, //Divider to use for dimming with respect to digital light sensor input, used as percentage out of ten

    //Light control
    CONF_LIGHT_OWN_DLS_USED, //Use own dls

    CONF_LCTEMP_USED, //Use controller temperature detection
    CONF_LCTEMP_SAMPLING_INT_S, //Temperature sampling interval in seconds
    CONF_LCTEMP_NR_SAMPLING_FOR_AVG, //Amount of samples to average out
    CONF_LCTEMP_START_DIM_CELCIUS, //Temperature above which to start dimming (celcius)
    CONF_LCTEMP_STOP_LL_CELCIUS, //Temperature above which to stop any light output (celcius)

    CONF_LLTEMP_USED, //Use led-board temperature detection
    CONF_LLTEMP_SAMPLING_INT_S, //Temperature sampling interval in seconds
    CONF_LLTEMP_NR_SAMPLING_FOR_AVG, //Amount of samples to average out
    CONF_LLTEMP_START_DIM_CELCIUS, //Temperature above which to start dimming  (celcius)
    CONF_LLTEMP_STOP_LL_CELCIUS, //Temperature above which to stop any light output (celcius)

    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, //Use max (true, default) or min (false) of HL_high and HL_low (and PIR if available) with equal priority


    //Device flicker
    CONF_FLICKER_ON_SELECT_PERC, //Percentage of flicker
    /**
     * Units of 100 ms, e.g. a value of 5 is 500 ms and 10 is 1 s. The same unit applies to the off
     * and total times below.
     */
    CONF_FLICKER_ON_TIME_100MS, //Time in on-state (in units of 100 ms)

    CONF_FLICKER_OFF_TIME_100MS,
    CONF_FLICKER_TIME_100MS,

    //Light-normalizer
    CONF_LIGHT_NORMALIZER_USED, //Use light-normalizer
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC, //Maximum normalizer level to be used by the user

    //Internal Use
    CONF_OUTPUT_PWM_PRESCALER, //3 = 2khz, 6 = 250hz
    CONF_OUTPUT_DAC_PRESCALER, //3 = 2khz, 6 = 250hz
    CONF_OUTPUT_TURNAROUND_PROMILLE, //Percentage of time out of turn-around to let all outputs go to off, to allow for dim to off
    /**
     * Its label gives the range 0-1000. It is stored with length 2, as is
     * CONF_OUTPUT_DAC_HIGH_PWM_VALUE.
     */
    CONF_OUTPUT_DAC_LOW_PWM_VALUE, //Lowest PWM value for DAC boards (measure of turn-around)
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE, //Highest PWM value for DAC boards (measure of turn-around)

    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, //Go low (1), Go high (2) or combination (All others) for same prio level changes due to LEVEL_CHANGE_REQUEST commands from different sources
    CONF_FALLBACK_SEND_KEEP_ALIVE, //Broadcast a keep alive every interval from the best led controller in a group
    CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, //Sending interval
    /**
     * One of five parameters with length 4 in sizes. The others are
     * CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, CONF_FALLBACK_EXT_GROUPS_USED,
     * CONF_VDROP_FALLBACK_GROUPS_TO_INFORM and CONF_STAT_BROADCAST_TARGET_DEVICE_ID.
     */
    CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, //Bitmask of networks to inform in keep alive (best controller must be in own network)
    CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, //Present in external groups
    CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, //Number of hops to use in sending keep alive
    CONF_FALLBACK_USE, //Use fallback level
    CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, //Time after which to produce fallback mode (in minutes)
    CONF_FALLBACK_EXT_GROUPS_USED, //Use external groups in fallback emergency mode
    /**
     * Its label gives the codes 0: Absolute, 1: Dimming, 2: Watt. CONF_VDROP_FALLBACK_TYPE uses
     * the same codes.
     */
    CONF_FALLBACK_TYPE, //Fallback type of send
    CONF_FALLBACK_VALUE, //Fallback value
    CONF_FALLBACK_OVERRULE_TEMP, //Also accept fallback commands when in overheat mode
    CONF_FALLBACK_BOOT_IN_FALLBACK, //Always boot in fallback mode (and remain there until first value received from ext.
    CONF_USE_FORCED_FALLBACK_PERC, //Use forced fallback approach instead of emergency trigger

    CONF_KEEP_ALIVE_OVERRULE_FALLBACK, //Presence report messages overrule forced fallback levels
    CONF_VDROP_FALLBACK_INFORM, //Send a FB_LEVEL_CHANGE command when voltage drop is detected
    CONF_VDROP_FALLBACK_START_AFTER_TIME_S, //Amount of seconds after which to trigger the fallback level
    /**
     * Its label documents 0 as the own network and 31 as all networks.
     */
    CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, //Which network to target the fallback command at
    CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, //Which groups to inform with the fallback command
    CONF_VDROP_FALLBACK_PRIO, //Priority of material for the fallback command
    CONF_VDROP_FALLBACK_TYPE, //Type of fallback command to send
    CONF_VDROP_FALLBACK_VALUE, //Fallback value to target in the voltage drop-out event
    CONF_VDROP_FALLBACK_LENGTH_MIN, //Length of fallback command to send

    CONF_STAT_BROADCAST_USE, //Send status broadcasts
    CONF_STAT_BROADCAST_INTERVAL_M, //Send interval in minutes
    CONF_STAT_BROADCAST_TARGET_DEVICE_ID, //Device id to send to
    CONF_STAT_BROADCAST_HOPS, //Max number of hops to go

    CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE, //Use different percentage for external motion
    CONF_MOTION_EXTERNAL_MOTION_PERC, //Different percentage for motion (to dim to 0)

    CONF_EXT_LEVEL_ALWAYS_USE_LATEST, //Always use latest external level
    CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, //Amount of forced fallback commands allowed before sending out controller presence reports
    CONF_FALLBACK_TIME_WINDOW_S, //Seconds in which to count the number of fallback commands without response

    //Scene-tracker configuration percentages
    DEVICE_CONF_SCENE0_PERC,
    /**
     * The sixteen scene percentages take ordinals 95 to 110 (SCENE0 is 95), each with length 1.
     */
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
    DEVICE_CONF_SCENE15_PERC,

    DEVICE_CONF_TEMP_STOP_DIM_PERCENTAGE, //temperature hysteresis stop dimming percentage
    DEVICE_CONF_TEMP_START_DIM_MIN_PERCENTAGE, //temperature hysteresis start dimming percentage
    DEVICE_CONF_FADE_USE_SLOW_SPEED_MULTIPLIER, //Whether to use the slow speed multiplier
    DEVICE_CONF_FADE_IN_SPEED_MULTIPLIER, //Speed multiplier in deciseconds per digit (10ds = long multiply, 0ds = no multiplication)
    DEVICE_CONF_FADE_OUT_SPEED_MULTIPLIER,

    DEVICE_CONF_VDROP_USE_FIXED_OUTPUT, //Whether to use a fixed output on voltage drop
    DEVICE_CONF_VDROP_FIXED_OUTPUT_PERC, //Fixed output percentage on voltage drop

    /**
     * New constants go above this semicolon, with entries appended to sizes and descriptions in
     * the same order. Appending keeps every existing id.
     */
    ;





    /**
     * Lengths indexed by ordinal, one per constant (118 entries). A constant without an entry here
     * makes getLength() throw ArrayIndexOutOfBoundsException. An entry inserted mid-array shifts
     * every later length. For example, sizes[1] = 2 for CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, and
     * sizes[66] = 4 for CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM.
     */
    private final int sizes[] = {1,2,1,1,1,2,1,1,2,2,1,2,2,1,1,2,1,1,1,1,1,2,1,1,2,1,1,2,1,2,1,1,1,2,2,1,2,1,1,1,1,1,2,1,1,1,1,2,1,1,1,1,1,1,1,2,1,1,1,1,2,2,2,1,1,2,4,4,1,1,2,4,1,1,1,1,1,1,1,2,1,4,1,1,1,2,1,2,4,1,1,1,1,1,2,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};

    /**
     * Labels indexed by ordinal, 118 entries. This is an instance field, so every constant builds
     * its own copy while the enum class initializes. getActiveContext() must therefore return a
     * context before any DeviceConfig is first used. A null there throws during initialization,
     * and the enum stays unusable afterwards. Several literal labels repeat, e.g. "Minimum inform
     * interval", "Sampling interval" and "Fallback value", so a label does not identify a
     * parameter.
     */
    private final String descriptions[] = new String[] {
            "Output percentage",
            "Fade-in speed",
            "Startup time",

            MainApplication.getActiveContext().getString(R.string.cold_start),
            "Coldstart temperature",
            "Coldstart speed",
            "Coldstart minimum time",

            "Test mode before uptime",
            "Test mode fade in speed",
            "Test mode fade out speed",

            MainApplication.getActiveContext().getString(R.string.output_percentage),
            MainApplication.getActiveContext().getString(R.string.fade_in_speed),
            MainApplication.getActiveContext().getString(R.string.fade_out_speed),

            "Use internal power scaling",
            "Power scaling max percentage",

            MainApplication.getActiveContext().getString(R.string.attended_timeout),

            "Luci PIR detection interval",
            "Luci PIRs before motion",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",

            MainApplication.getActiveContext().getString(R.string.use_own_pir),
            "Motion detection priority",
            MainApplication.getActiveContext().getString(R.string.time_to_dim),
            MainApplication.getActiveContext().getString(R.string.dim_saving),
            MainApplication.getActiveContext().getString(R.string.use_deep_dim),
            MainApplication.getActiveContext().getString(R.string.time_to_deepdim),
            MainApplication.getActiveContext().getString(R.string.deep_dim_saving),

            "Luci DLS sampling interval",
            "Luci DLS number of samples for averaging",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Broadcast value validity",


            MainApplication.getActiveContext().getString(R.string.dls_off_above) ,
            MainApplication.getActiveContext().getString(R.string.dls_off_saving),
            MainApplication.getActiveContext().getString(R.string.dls_on_below),
            MainApplication.getActiveContext().getString(R.string.dls_on_saving),
            "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)",
            "Light scaling factor",

            MainApplication.getActiveContext().getString(R.string.use_own_dls),

            "Use Luci controller temp detection",
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",

            "Use Luci led-board temp detection",
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",

            "Use max for same prio set-to",

            "Max flicker percentage",
            "On-time flicker",
            "Off-time flicker",
            "Total time flicker",

            MainApplication.getActiveContext().getString(R.string.light_norm),
            "Light-normalizer maximum percentage",

            "PWM prescaler (3:2khz, 6:250hz)",
            "DAC prescaler (3:2khz, 6:250hz)",
            "Turnaround promille",
            "Lowest DAC PWM value (0-1000)",
            "Highest DAC PWM value (0-1000)",

            "Same prio level handling (1: Min, 2: Max, else Min/Max)",
            "Continuous presence reporting",
            "Report interval",
            "External networks to report",
            "Groups to report",
            "Number of hops",
            "Use emergency fallback",
            "Time until fallback",
            "Group reports used",
            "Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
            "Fallback value",
            "Ignore overheat protection in fallback",
            "Boot in fallback",
            "Use externally forced fallback approach",
            "Presence report overrules forced fallback",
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

            "Use different percentage external motion",
            "External motion percentage",

            "Use latest external level (ignore priority)",
            "Number of forced fallbacks before response",
            "Forced fallback window",

            "Scene 0 Percentage",
            "Scene 1 Percentage",
            "Scene 2 Percentage",
            "Scene 3 Percentage",
            "Scene 4 Percentage",
            "Scene 5 Percentage",
            "Scene 6 Percentage",
            "Scene 7 Percentage",
            "Scene 8 Percentage",
            "Scene 9 Percentage",
            "Scene 10 Percentage",
            "Scene 11 Percentage",
            "Scene 12 Percentage",
            "Scene 13 Percentage",
            "Scene 14 Percentage",
            "Scene 15 Percentage",

            "Stop dim percentage",
            "Start dim min percentage",
            "Use fade-speed slow speed",
            "Fade-in speed multiplier",
            "Fade-out speed multiplier",

            "Use fixed output on voltage drop",
            "Fixed percentage on voltage drop",

    };



    @SuppressWarnings("ResourceAsColor")
    private final int icons[] = {0,0,0,
            R.drawable.coldstart_icon,0,0,0,
            0,0,0,
            R.drawable.output_icon,R.drawable.fadein_icon,R.drawable.fadeout_icon,
            0,0,
            R.drawable.attended_timout_icon,
            0,0,0,0,0,0,
            R.drawable.motion_icon,0,R.drawable.time_dim_icon,R.drawable.dim_perc_icon,R.drawable.deepdimming_icon,R.drawable.timetodeepdim_icon,R.drawable.deepdim_perc_icon,
            0,0,0,0,0,
            R.drawable.highlux_threshold_icon,R.drawable.highlux_dimperc_icon,R.drawable.lowlux_threshold_icon,R.drawable.lowlux_dimperc_icon,0,0,
            R.drawable.light_icon,
            0,0,0,0,0,
            0,0,0,0,0,
            0,
            0,0,0,0,
            R.drawable.normalizer_icon,
            0,0,0,0,
            0,0,0,
            0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,

            0,0,0,0,

            0,0,

            0,0,0,

            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,

            0,0,0,0,0,

            0,0,




    };


    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    /**
     * Every configuration parameter reports an empty unit. Units are carried only by the constant
     * names.
     */
    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Logs and returns "Unknown" when no app context is set. The strings were already resolved
     * through getActiveContext() during initialization, so this check does not change them.
     */
    @Override
    public String getLabel() {
        if (MainApplication.getAppContext() == null) {
            Logger.error("Wrong call of getItemDescription");
            return "Unknown";
        } else
            return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the constant has no matching sizes entry.
     */
    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    /**
     * The id is the declaration position, e.g. CONF_COLDSTART_USED is 3 and
     * DEVICE_CONF_VDROP_FIXED_OUTPUT_PERC is 117.
     */
    @Override
    public int getId() {
        return ordinal();
    }
}
