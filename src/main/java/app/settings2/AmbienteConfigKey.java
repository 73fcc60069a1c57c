/*
 * Lists every configuration key of the Ambiente with its byte length, display label, unit and
 * icon, and answers the DeviceParam questions from those fields. Each key's id is its position, so
 * the declaration order is part of the format. The first key has id 0, and CONF_DEVICE_NETWORK_ID,
 * the forty-sixth, has id 45. All keys report the EOS_CONF group and an empty unit. Labels read
 * from string resources are resolved once, when the enum is first used, through the active
 * context.
 */
package app.settings2;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

/**
 * Configuration of the Ambiente (first generation, EOS group). Ids are the ordinals; the order
 * and byte lengths follow app.eos2.ConfigParam merged with the Ambiente keys of
 * app.device.param.ConfigParameter, with each further key placed beside its named neighbours.
 */
public enum AmbienteConfigKey implements DeviceParam {

    /**
     * Id 0. Inserting, removing or moving any constant shifts the id of every constant after it.
     */
    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M(1, "Time to test", "", 0),
    /**
     * Shares its label with CONF_FADE_IN_SPEED_DS below. Labels are not unique, so a key must be
     * found by constant or id, never by label.
     */
    CONF_TESTMODE_FADE_IN_SPEED_DS(2, "Fade-in speed", "", 0),
    CONF_TESTMODE_FADE_OUT_SPEED_DS(2, "Fade-out speed", "", 0),
    /**
     * Evaluated while the enum class initialises. An active context must therefore exist at the
     * first use of any key, and the label stays in the language of that moment even if the locale
     * changes later.
     */
    CONF_POWER_LEVEL_PERC(1, MainApplication.getActiveContext().getString(R.string.output_percentage), "", R.drawable.output_icon),
    CONF_FADE_IN_SPEED_DS(2, "Fade-in speed", "", R.drawable.fadein_icon),
    CONF_FADE_OUT_SPEED_DS(2, "Fade-out speed", "", R.drawable.fadeout_icon),
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING(1, "Use internal power scaling", "", 0),
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC(1, "Internal power scaling max percentage", "", 0),
    /**
     * Id 8.
     */
    CONF_ATTENDED_TIMEOUT_MIN(2, "Attended time-out", "", R.drawable.attended_timout_icon),
    /**
     * Length 4, the widest value here. Lengths in this enum are 1, 2 or 4 bytes.
     */
    CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM(4, "Digital input PIR networks to inform", "", 0),
    CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM(4, "Digital input PIR external groups to inform", "", 0),
    CONF_MOTION_PRIORITY(1, "Motion detection priority", "", 0),
    /**
     * "Use external groups" is also the label of CONF_LIGHT_EXTERNAL_GROUPS_USED and
     * CONF_EXT_LEVEL_SENSORS_GROUPS_USED.
     */
    CONF_MOTION_EXTERNAL_GROUPS_USED(4, "Use external groups", "", 0),
    CONF_MOTION_TIME_TO_DIM_S(2, "Time to dim", "", R.drawable.time_dim_icon),
    CONF_MOTION_DIM_PERC(1, MainApplication.getActiveContext().getString(R.string.dim_saving), "", R.drawable.dim_perc_icon),
    CONF_MOTION_USE_DEEPDIM(1, "Use deep-dimming", "", R.drawable.deepdimming_icon),
    CONF_MOTION_TIME_TO_DEEPDIM_S(2, "Time to deep-dim", "", R.drawable.timetodeepdim_icon),
    CONF_MOTION_DEEPDIM_PERC(1, MainApplication.getActiveContext().getString(R.string.deep_dim_saving), "", R.drawable.deepdim_perc_icon),
    CONF_PLB_DLS_SAMPLING_INT_S(2, "DLS sampling interval", "", 0),
    CONF_PLB_DLS_NETWORKS_TO_INFORM(4, "Network to inform", "", 0),
    CONF_PLB_DLS_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", "", 0),
    CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", "", 0),
    CONF_PLB_DLS_VALUE_VALIDITY_S(2, "Validity", "", 0),
    CONF_PLB_DLS_HIGH_LUX_VALUE(2, MainApplication.getActiveContext().getString(R.string.dls_off_above), "", 0),
    CONF_PLB_DLS_HIGH_LUX_DIM_PERC(1, MainApplication.getActiveContext().getString(R.string.dls_off_saving), "", 0),
    CONF_PLB_DLS_LOW_LUX_VALUE(2, MainApplication.getActiveContext().getString(R.string.dls_on_below), "", 0),
    CONF_PLB_DLS_LOW_LUX_DIM_PERC(1, MainApplication.getActiveContext().getString(R.string.dls_on_saving), "", 0),
    /**
     * The allowed values and their meanings exist only in this label text.
     */
    CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS(1, "Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)", "", 0),
    CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM(4, "Plb DLS external groups to inform", "", 0),
    CONF_LIGHT_OWN_DLS_USED(1, "Use own DLS", "", R.drawable.light_icon),
    CONF_PLB_TEMP_SAMPLING_INT_S(2, "Led-board temp sampling interval", "", 0),
    CONF_LIGHT_EXTERNAL_GROUPS_USED(4, "Use external groups", "", 0),
    CONF_EXT_LEVEL_SENSORS_GROUPS_USED(4, "Use external groups", "", 0),
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO(1, "Use max with same priority sensors", "", 0),
    CONF_DIGITALIN_USE_AS_PIR(1, MainApplication.getActiveContext().getString(R.string.use_own_pir), "", 0),
    CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S(1, "Detection interval", "", 0),
    CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR(1, "PIRs before motion", "", 0),
    CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", "", 0),
    CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", "", 0),
    CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC(1, "Minimum time between informing external groups", "", 0),
    CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S(2, "Time to inform groups after motion", "", 0),
    CONF_STATUS_IND_USED(1, "Use status indicator", "", R.drawable.status_indicator_icon),
    CONF_FLICKER_ON_SELECT_PERC(1, "Max flicker percentage", "", 0),
    CONF_LIGHT_NORMALIZER_USED(1, "Use light-normalizer", "", R.drawable.normalizer_icon),
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC(1, "Light-normalizer maximum percentage", "", 0),
    /**
     * Id 45, counting from 0 at the first constant.
     */
    CONF_DEVICE_NETWORK_ID(1, "Device network identifier", "", R.drawable.network_identifier_icon),
    CONF_DEVICE_PART_OF_GROUPS(4, "Device part of groups", "", 0),
    CONF_DEVICE_MAP_ID(2, "Device map identifier", "", 0),
    CONF_DEVICE_COORDINATES_X(1, "Device map x-coordinate", "", 0),
    CONF_DEVICE_COORDINATES_Y(1, "Device map y-coordinate", "", 0),
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H(1, "Time between statistics backups in flash", "", 0),
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN(2, "First start configuration time", "", 0),
    CONF_BLE_FORCED_RESTART_WITHIN_MIN(1, "Time for forced restart", "", 0),
    CONF_BLE_STORE_DEVICES(1, "Store devices", "", 0),
    CONF_BLE_RECORD_RSSI(1, "Record RSSI", "", 0),
    CONF_BLE_USE_CONNECTABLE_PACKETS(1, "Use connectable packets", "", 0),
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS(1, "Broadcast advertisement interval", "", 0),
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET(1, "Number of intervals per packet", "", 0),
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET(1, "Minimum number of packets before own packet", "", 0),
    /**
     * The label names the meaning of two values. Nothing in this enum limits the range.
     */
    CONF_BLE_BROADCAST_POWER_LEVEL(1, "Broadcast power level (2:-20dBm, 7:0dBm)", "", 0),
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE(1, "Broadcast extra hops in response", "", 0),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE(1, "Number of intervals for first response", "", 0),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET(1, "Number of intervals for last packet", "", 0),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO(1, "Number of intervals for last sensor info packet", "", 0),
    CONF_BLE_SCANNER_SCAN_WINDOW_MS(1, "Scan window length", "", 0),
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS(1, "Scan interval", "", 0),
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS(1, "First window time-out", "", 0),
    CONF_PA_USE_EXTERNAL_ANT(1, "Use external antenna", "", 0),
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX(1, "Use High IDQ TX, Low current RX mode", "", 0),
    CONF_USE_RESTART_BOOTLOADER_TRIGGER(1, "Use bootload trigger", "", 0),
    CONF_NR_TRIGGERS_BEFORE_BOOTLOAD(1, "Number of triggers before bootload", "", 0),
    CONF_MAX_TIME_BEFORE_TRIGGER_S(1, "Max time before trigger", "", 0),
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR(1, "Level sensor same prio behaviour", "", 0),
    CONF_DYNADIM_VALID_ONTIME_MIN_M(2, "Minimum on-time", "", 0),
    CONF_DYNADIM_VALID_ONTIME_MAX_M(2, "Maximum on-time", "", 0),
    CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M(2, "Maximum difference on-time", "", 0),
    CONF_DYNADIM_PERIOD0_LENGTH_MIN(2, "Period 0 length", "", 0),
    CONF_DYNADIM_PERIOD0_OUTPUT_PERC(1, "Period 0 output percentage", "", 0),
    CONF_DYNADIM_PERIOD1_LENGTH_MIN(2, "Period 1 length", "", 0),
    CONF_DYNADIM_PERIOD1_OUTPUT_PERC(1, "Period 1 output percentage", "", 0),
    CONF_DYNADIM_PERIOD2_LENGTH_MIN(2, "Period 2 length", "", 0),
    CONF_DYNADIM_PERIOD2_OUTPUT_PERC(1, "Period 2 output percentage", "", 0),
    CONF_DYNADIM_PERIOD3_LENGTH_MIN(2, "Period 3 length", "", 0),
    CONF_DYNADIM_PERIOD3_OUTPUT_PERC(1, "Period 3 output percentage", "", 0),
    CONF_DYNADIM_PERIOD4_OUTPUT_PERC(1, "Period 4 output percentage", "", 0),
    CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN(2, "Midpoint shift", "", 0),
    /**
     * Built by prefixing "Use " to a resource string, also at class initialisation.
     */
    CONF_DYNADIM_USE(1, "Use "+MainApplication.getActiveContext().getString(R.string.night_time_dimming), "", R.drawable.dynadimming_icon),
    CONF_DYNADIM_PERC_TYPE(1, "Percentage type (1: absolute, else: relative)", "", 0),
    CONF_DYNADIM_OUTPUT_TYPE(1, "Output type (1: min, 2: setto, 3: max)", "", 0),
    /**
     * Last constant, id 89. A key appended after it would take id 90.
     */
    CONF_DYNADIM_OUTPUT_SETTO_PRIO(1, "Setto priority (if used)", "", 0);

    /**
     * Byte size of the value, returned unchanged by getLength.
     */
    private final int length;
    private final String label;
    private final String unit;
    /**
     * A drawable resource id, or 0 for keys given no icon.
     */
    private final int iconRes;

    /**
     * Enum constructors run once per constant during class initialisation, so these fields are
     * fixed for the life of the process.
     */
    AmbienteConfigKey(int length, String label, String unit, int iconRes) {
        this.length = length;
        this.label = label;
        this.unit = unit;
        this.iconRes = iconRes;
    }

    @Override
    public ParamGroup getGroup() {
        // Every constant reports the same group, so within it only the id tells keys apart.
        return ParamGroup.EOS_CONF;
    }

    @Override
    public String getUnit() {
        // Always the empty string, since every constant passes "".
        return unit;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int getLength() {
        return length;
    }

    /**
     * For example, CONF_DYNADIM_USE at position 86 answers 86.
     */
    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}
