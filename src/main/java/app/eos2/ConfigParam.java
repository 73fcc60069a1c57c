/*
 * Lists the configuration parameters of group EOS_CONF as enum constants and answers the
 * DeviceParam queries for each one from three parallel tables indexed by the constant's ordinal:
 * byte length from sizes, display label from labels and drawable id from icons. The unit is always
 * empty and the id is the ordinal itself, so a constant's position in the declaration is its
 * identity. The constants and every table entry must therefore line up one to one. Inserting,
 * removing or reordering a constant means editing all three tables at the same position.
 */
package app.eos2;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

/**
 * Each of the 96 constants holds its own copy of the three tables, because they are instance
 * fields. All of them are built while the enum class initialises, which happens the first time any
 * constant is used.
 */
public enum ConfigParam implements DeviceParam {
    /**
     * Ordinal 0, so getId returns 0 here and each following constant is one higher. For example,
     * CONF_LOCAL_PIR_NETWORKS_TO_INFORM is 18, and getLength returns sizes[18] = 4 for it.
     */
    CONF_STARTUP_OUTPUT_PERC,
    CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,
    CONF_STARTUP_MIN_TIME_S,
    CONF_COLDSTART_USED,
    CONF_COLDSTART_TEMPERATURE_ADC,
    CONF_COLDSTART_SPEED_DS,
    CONF_COLDSTART_MIN_TIME_S,
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
    CONF_TESTMODE_FADE_IN_SPEED_DS,
    CONF_TESTMODE_FADE_OUT_SPEED_DS,
    CONF_POWER_LEVEL_PERC,
    CONF_FADE_IN_SPEED_DS,
    CONF_FADE_OUT_SPEED_DS,
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
    CONF_ATTENDED_TIMEOUT_MIN,
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
    CONF_LOCAL_PIR_NETWORKS_TO_INFORM,
    CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM,
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
    CONF_MOTION_OWN_PIR_USED,
    CONF_MOTION_PRIORITY,
    CONF_MOTION_EXTERNAL_GROUPS_USED,
    CONF_MOTION_TIME_TO_DIM_S,
    CONF_MOTION_DIM_PERC,
    CONF_MOTION_USE_DEEPDIM,
    CONF_MOTION_TIME_TO_DEEPDIM_S,
    CONF_MOTION_DEEPDIM_PERC,
    CONF_LOCAL_DLS_SAMPLING_INT_S,
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_DLS_NETWORKS_TO_INFORM,
    CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM,
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT,
    CONF_LOCAL_DLS_VALUE_VALIDITY_S,
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
    CONF_LIGHT_OWN_DLS_USED,
    CONF_LIGHT_EXTERNAL_GROUPS_USED,
    CONF_LOCAL_TEMP_OWN_LLTEMP_USED,
    CONF_LOCAL_TEMP_OWN_LCTEMP_USED,
    CONF_LOCAL_TEMP_SAMPLING_INT_S,
    CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG,
    CONF_LOCAL_TEMP_START_DIM_ADC,
    CONF_LOCAL_TEMP_STOP_LL_ADC,
    CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
    CONF_STATUS_IND_USED,
    CONF_FLICKER_ON_SELECT_PERC,
    CONF_LIGHT_NORMALIZER_USED,
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
    CONF_DEVICE_NETWORK_ID,
    CONF_DEVICE_PART_OF_GROUPS,
    CONF_DEVICE_MAP_ID,
    CONF_DEVICE_COORDINATES_X,
    CONF_DEVICE_COORDINATES_Y,
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    CONF_BLE_FORCED_RESTART_WITHIN_MIN,

    /**
     * The blank line above has no effect on numbering: this constant continues the count at
     * ordinal 66, and the next blank-line group starts at 83.
     */
    CONF_BLE_STORE_DEVICES,
    CONF_BLE_RECORD_RSSI,
    CONF_BLE_SECRET_HANDSHAKE,
    CONF_BLE_HARDCODED_SECRET_USED_BEFORE,
    CONF_BLE_USE_CONNECTABLE_PACKETS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    CONF_BLE_BROADCAST_POWER_LEVEL,
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    /**
     * Whatever its prefix says, this constant still takes ordinal 76 and a row in every table.
     * Dropping it would shift the id and table rows of every constant after it.
     */
    NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
    CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,

    CONF_PA_USE_EXTERNAL_ANT,
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
    CONF_LLTEMPSENSOR_TYPE,
    CONF_LCTEMPSENSOR_TYPE,
    CONF_OUTPUT_PWM_PRESCALER,
    CONF_OUTPUT_DAC_PRESCALER,
    CONF_OUTPUT_TURNAROUND_PROMILLE,
    CONF_OUTPUT_DAC_LOW_PWM_VALUE,
    CONF_OUTPUT_DAC_HIGH_PWM_VALUE,
    CONF_USE_RESTART_BOOTLOADER_TRIGGER,
    CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
    CONF_MAX_TIME_BEFORE_TRIGGER_S,
    /**
     * Last constant, ordinal 95, so each table needs exactly 96 entries for this one to reach its
     * own row.
     */
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR;

    /**
     * Width in bytes of each parameter's value, in declaration order, and always 1, 2 or 4. For
     * example, ordinal 1 (CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS) has 2 and ordinal 45
     * (CONF_LIGHT_EXTERNAL_GROUPS_USED) has 4.
     */
    private final int sizes[] = {1, 2, 1, 1, 2, 2, 1, 1, 2, 2, 1, 2, 2, 1, 1, 2, 1, 1, 4, 4, 1, 1, 1, 2, 1, 1, 4, 2, 1, 1, 2, 1, 2, 1, 4, 4, 1, 1, 2, 2, 1, 2, 1, 1, 1, 4, 1, 1, 2, 1, 2, 2, 4, 1, 1, 1, 1, 1, 1, 4, 2, 1, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1, 1, 1, 1};
    /**
     * Mixes fixed English text with strings fetched through MainApplication.getActiveContext()
     * during class initialisation. The fetched labels keep whatever language was active then and
     * are never refreshed. Labels repeat, for example "Fade-in speed" at ordinals 1 and 8, so a
     * label alone does not identify a parameter.
     */
    private final String labels[] = {
            MainApplication.getActiveContext().getString(R.string.output_percentage),
            "Fade-in speed",
            "Minimum startup time",
            MainApplication.getActiveContext().getString(R.string.cold_start),
            "Cold-start temperature",
            "Cold-start fade-in speed",
            "Minimum cold-start time",
            "Time to test",
            "Fade-in speed",
            "Fade-out speed",
            MainApplication.getActiveContext().getString(R.string.output_percentage),
            MainApplication.getActiveContext().getString(R.string.fade_in_speed),
            MainApplication.getActiveContext().getString(R.string.fade_out_speed),
            "Use internal power scaling",
            "Internal power scaling max percentage",
            MainApplication.getActiveContext().getString(R.string.attended_timeout),
            "Luci PIR detection interval",
            "Luci PIRs before motion",
            "Networks to inform",
            "External groups to inform",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Minimum time between informing external groups",
            "Time to inform groups after motion",
            MainApplication.getActiveContext().getString(R.string.use_own_pir),
            "Motion detection priority",
            "Use external groups",
            MainApplication.getActiveContext().getString(R.string.time_to_dim),
            MainApplication.getActiveContext().getString(R.string.dim_saving),
            MainApplication.getActiveContext().getString(R.string.use_deep_dim),
            MainApplication.getActiveContext().getString(R.string.time_to_deepdim),
            MainApplication.getActiveContext().getString(R.string.deep_dim_saving),
            "Luci DLS sampling interval",
            "Luci DLS number of samples for averaging",
            "Networks to inform",
            "External groups to inform",
            "Minimum inform interval",
            "Broadcast hop-count",
            "Broadcast value validity",
            MainApplication.getActiveContext().getString(R.string.dls_off_above),
            MainApplication.getActiveContext().getString(R.string.dls_off_saving),
            MainApplication.getActiveContext().getString(R.string.dls_on_below),
            MainApplication.getActiveContext().getString(R.string.dls_on_saving),
            "Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)",
            MainApplication.getActiveContext().getString(R.string.use_own_dls),
            "Use external groups",
            "Use Luci led-board temp detection",
            "Use Luci controller temp detection",
            "Sampling interval",
            "Number of samples for averaging",
            "Start dimming temperature",
            "Stop output temperature",
            "Use external groups",
            "Use max with same priority sensors",
            MainApplication.getActiveContext().getString(R.string.use_status_indicator),
            "Max flicker percentage",
            MainApplication.getActiveContext().getString(R.string.light_norm),
            "Light-normalizer maximum percentage",
            MainApplication.getActiveContext().getString(R.string.dev_network_id),
            "Device part of groups",
            "Device map identifier",
            "Device map x-coordinate",
            "Device map y-coordinate",
            "Time between statistics backups in flash",
            "First start configuration time",
            "Time for forced restart",

            "Store devices",
            "Record RSSI",
            "Used secret handshake",
            "Hardcoded secret used before",
            "Use connectable packets",
            "Broadcast advertisement interval",
            "Number of intervals per packet",
            "Minimum number of packets before own packet",
            "Broadcast power level (2:-20dBm, 7:0dBm)",
            "Broadcast extra hops in response",
            "Broadcast hops for own packets",
            "Number of intervals for first response",
            "Number of intervals for last packet",
            "Number of intervals for last sensor info packet",
            "Scan window length",
            "Scan interval",
            "First window time-out",

            "Use external antenna",
            "Use High IDQ TX, Low current RX mode",
            "Ledboard temp sensor type",
            "Controller temp sensor type",
            "PWM prescaler (3:2khz, 6:250hz)",
            "DAC prescaler (3:2khz, 6:250hz)",
            "Turnaround promille",
            "Lowest DAC PWM value (0-1000)",
            "Highest DAC PWM value (0-1000)",
            "Use bootload trigger",
            "Number of triggers before bootload",
            "Max time before trigger",
            "Level sensor same prio behaviour"
    };
    /**
     * Drawable resource per constant, with 0 where no drawable is listed. For example, ordinal 3
     * (CONF_COLDSTART_USED) has coldstart_icon. The last drawable sits at ordinal 58
     * (CONF_DEVICE_NETWORK_ID), and every entry after it is 0.
     */
    private final int[] icons = {0, 0, 0, R.drawable.coldstart_icon, 0, 0, 0, 0, 0, 0,
            R.drawable.output_icon,
            R.drawable.fadein_icon,
            R.drawable.fadeout_icon,
            0, 0,
            R.drawable.attended_timout_icon,
            R.drawable.pir_detection_interval_icon,
            R.drawable.pir_before_motion_icon,
            0, 0, 0,
            0, 0, 0,
            R.drawable.motion_icon,
            0, 0,
            R.drawable.time_dim_icon,
            R.drawable.dim_perc_icon,
            R.drawable.deepdimming_icon,
            R.drawable.timetodeepdim_icon,
            R.drawable.deepdim_perc_icon,
            0, 0, 0, 0, 0, 0, 0,
            R.drawable.highlux_threshold_icon,
            R.drawable.highlux_dimperc_icon,
            R.drawable.lowlux_threshold_icon,
            R.drawable.lowlux_dimperc_icon,
            0,
            R.drawable.light_icon,
            0,
            0, 0, 0, 0, 0, 0,
            0, 0,
            R.drawable.status_indicator_icon,
            0,
            R.drawable.normalizer_icon,
            0,
            R.drawable.network_identifier_icon,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0
    };

    /**
     * Every constant reports EOS_CONF. CurrentStatus and InfoParam also number their ids from 0,
     * so an id is only distinct together with its group.
     */
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CONF;
    }

    /**
     * No configuration parameter gets a unit string here; suffixes such as _PERC or _S exist only
     * in the constant names.
     */
    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Reads labels by ordinal. For example, CONF_POWER_LEVEL_PERC (ordinal 10) gets the same
     * output_percentage string as CONF_STARTUP_OUTPUT_PERC (ordinal 0).
     */
    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    /**
     * Returns icons[ordinal()]. For example, ordinal 11 (CONF_FADE_IN_SPEED_DS) gives fadein_icon,
     * while ordinal 0 gives 0.
     */
    @Override
    public int getIconRes() {
        return icons[ordinal()];
    }

    /**
     * Looks up sizes by ordinal. For example, CONF_DEVICE_PART_OF_GROUPS is ordinal 59 and
     * sizes[59] is 4, so its value spans four bytes.
     */
    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    /**
     * The id is the declaration position, so it stays stable only while no constant is inserted,
     * removed or moved ahead of this one. For example, CONF_BLE_STORE_DEVICES is 66.
     */
    @Override
    public int getId() {
        return ordinal();
    }
}
