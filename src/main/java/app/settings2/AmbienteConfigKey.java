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

    CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M(1, "Time to test", ""),
    CONF_TESTMODE_FADE_IN_SPEED_DS(2, "Fade-in speed", ""),
    CONF_TESTMODE_FADE_OUT_SPEED_DS(2, "Fade-out speed", ""),
    CONF_POWER_LEVEL_PERC(1, MainApplication.getActiveContext().getString(R.string.output_percentage), ""),
    CONF_FADE_IN_SPEED_DS(2, "Fade-in speed", ""),
    CONF_FADE_OUT_SPEED_DS(2, "Fade-out speed", ""),
    CONF_USE_INTERNAL_POWER_LEVEL_SCALING(1, "Use internal power scaling", ""),
    CONF_INTERNAL_POWER_LEVEL_MAX_PERC(1, "Internal power scaling max percentage", ""),
    CONF_ATTENDED_TIMEOUT_MIN(2, "Attended time-out", ""),
    CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM(4, "Digital input PIR networks to inform", ""),
    CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM(4, "Digital input PIR external groups to inform", ""),
    CONF_MOTION_PRIORITY(1, "Motion detection priority", ""),
    CONF_MOTION_EXTERNAL_GROUPS_USED(4, "Use external groups", ""),
    CONF_MOTION_TIME_TO_DIM_S(2, "Time to dim", ""),
    CONF_MOTION_DIM_PERC(1, MainApplication.getActiveContext().getString(R.string.dim_saving), ""),
    CONF_MOTION_USE_DEEPDIM(1, "Use deep-dimming", ""),
    CONF_MOTION_TIME_TO_DEEPDIM_S(2, "Time to deep-dim", ""),
    CONF_MOTION_DEEPDIM_PERC(1, MainApplication.getActiveContext().getString(R.string.deep_dim_saving), ""),
    CONF_PLB_DLS_SAMPLING_INT_S(2, "DLS sampling interval", ""),
    CONF_PLB_DLS_NETWORKS_TO_INFORM(4, "Network to inform", ""),
    CONF_PLB_DLS_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", ""),
    CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", ""),
    CONF_PLB_DLS_VALUE_VALIDITY_S(2, "Validity", ""),
    CONF_PLB_DLS_HIGH_LUX_VALUE(2, MainApplication.getActiveContext().getString(R.string.dls_off_above), ""),
    CONF_PLB_DLS_HIGH_LUX_DIM_PERC(1, MainApplication.getActiveContext().getString(R.string.dls_off_saving), ""),
    CONF_PLB_DLS_LOW_LUX_VALUE(2, MainApplication.getActiveContext().getString(R.string.dls_on_below), ""),
    CONF_PLB_DLS_LOW_LUX_DIM_PERC(1, MainApplication.getActiveContext().getString(R.string.dls_on_saving), ""),
    CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS(1, "Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)", ""),
    CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM(4, "Plb DLS external groups to inform", ""),
    CONF_LIGHT_OWN_DLS_USED(1, "Use own DLS", ""),
    CONF_PLB_TEMP_SAMPLING_INT_S(2, "Led-board temp sampling interval", ""),
    CONF_LIGHT_EXTERNAL_GROUPS_USED(4, "Use external groups", ""),
    CONF_EXT_LEVEL_SENSORS_GROUPS_USED(4, "Use external groups", ""),
    CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO(1, "Use max with same priority sensors", ""),
    CONF_DIGITALIN_USE_AS_PIR(1, MainApplication.getActiveContext().getString(R.string.use_own_pir), ""),
    CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S(1, "Detection interval", ""),
    CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR(1, "PIRs before motion", ""),
    CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", ""),
    CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", ""),
    CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC(1, "Minimum time between informing external groups", ""),
    CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S(2, "Time to inform groups after motion", ""),
    CONF_STATUS_IND_USED(1, "Use status indicator", ""),
    CONF_FLICKER_ON_SELECT_PERC(1, "Max flicker percentage", ""),
    CONF_LIGHT_NORMALIZER_USED(1, "Use light-normalizer", ""),
    CONF_LIGHT_NORMALIZER_USER_MAX_PERC(1, "Light-normalizer maximum percentage", ""),
    CONF_DEVICE_NETWORK_ID(1, "Device network identifier", ""),
    CONF_DEVICE_PART_OF_GROUPS(4, "Device part of groups", ""),
    CONF_DEVICE_MAP_ID(2, "Device map identifier", ""),
    CONF_DEVICE_COORDINATES_X(1, "Device map x-coordinate", ""),
    CONF_DEVICE_COORDINATES_Y(1, "Device map y-coordinate", ""),
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H(1, "Time between statistics backups in flash", ""),
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN(2, "First start configuration time", ""),
    CONF_BLE_FORCED_RESTART_WITHIN_MIN(1, "Time for forced restart", ""),
    CONF_BLE_STORE_DEVICES(1, "Store devices", ""),
    CONF_BLE_RECORD_RSSI(1, "Record RSSI", ""),
    CONF_BLE_USE_CONNECTABLE_PACKETS(1, "Use connectable packets", ""),
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS(1, "Broadcast advertisement interval", ""),
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET(1, "Number of intervals per packet", ""),
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET(1, "Minimum number of packets before own packet", ""),
    CONF_BLE_BROADCAST_POWER_LEVEL(1, "Broadcast power level (2:-20dBm, 7:0dBm)", ""),
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE(1, "Broadcast extra hops in response", ""),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE(1, "Number of intervals for first response", ""),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET(1, "Number of intervals for last packet", ""),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO(1, "Number of intervals for last sensor info packet", ""),
    CONF_BLE_SCANNER_SCAN_WINDOW_MS(1, "Scan window length", ""),
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS(1, "Scan interval", ""),
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS(1, "First window time-out", ""),
    CONF_PA_USE_EXTERNAL_ANT(1, "Use external antenna", ""),
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX(1, "Use High IDQ TX, Low current RX mode", ""),
    CONF_USE_RESTART_BOOTLOADER_TRIGGER(1, "Use bootload trigger", ""),
    CONF_NR_TRIGGERS_BEFORE_BOOTLOAD(1, "Number of triggers before bootload", ""),
    CONF_MAX_TIME_BEFORE_TRIGGER_S(1, "Max time before trigger", ""),
    CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR(1, "Level sensor same prio behaviour", ""),
    CONF_DYNADIM_VALID_ONTIME_MIN_M(2, "Minimum on-time", ""),
    CONF_DYNADIM_VALID_ONTIME_MAX_M(2, "Maximum on-time", ""),
    CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M(2, "Maximum difference on-time", ""),
    CONF_DYNADIM_PERIOD0_LENGTH_MIN(2, "Period 0 length", ""),
    CONF_DYNADIM_PERIOD0_OUTPUT_PERC(1, "Period 0 output percentage", ""),
    CONF_DYNADIM_PERIOD1_LENGTH_MIN(2, "Period 1 length", ""),
    CONF_DYNADIM_PERIOD1_OUTPUT_PERC(1, "Period 1 output percentage", ""),
    CONF_DYNADIM_PERIOD2_LENGTH_MIN(2, "Period 2 length", ""),
    CONF_DYNADIM_PERIOD2_OUTPUT_PERC(1, "Period 2 output percentage", ""),
    CONF_DYNADIM_PERIOD3_LENGTH_MIN(2, "Period 3 length", ""),
    CONF_DYNADIM_PERIOD3_OUTPUT_PERC(1, "Period 3 output percentage", ""),
    CONF_DYNADIM_PERIOD4_OUTPUT_PERC(1, "Period 4 output percentage", ""),
    CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN(2, "Midpoint shift", ""),
    CONF_DYNADIM_USE(1, "Use "+MainApplication.getActiveContext().getString(R.string.night_time_dimming), ""),
    CONF_DYNADIM_PERC_TYPE(1, "Percentage type (1: absolute, else: relative)", ""),
    CONF_DYNADIM_OUTPUT_TYPE(1, "Output type (1: min, 2: setto, 3: max)", ""),
    CONF_DYNADIM_OUTPUT_SETTO_PRIO(1, "Setto priority (if used)", "");

    private final int length;
    private final String label;
    private final String unit;

    AmbienteConfigKey(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CONF;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}
