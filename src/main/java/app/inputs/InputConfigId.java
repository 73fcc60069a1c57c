/*
 * Lists every configuration value of the input/output bridge as an enum constant carrying its byte
 * length, a display label and a unit, exposed through DeviceParam. A constant's id is its
 * declaration position, so the order of the constants is the key numbering itself. All constants
 * report ParamGroup.EOS_CONF and no icon, and every one is declared here with an empty unit.
 * Lengths are 1, 2 or 4 bytes. The constructor only stores the three values, so adding a setting
 * means inserting one line, with its length, at the right position.
 */
package app.inputs;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Configuration of the first-generation input/output bridge (EOS group). Ids are the ordinals;
 * the order and byte lengths follow app.settings6.ConfigKey, with each further key placed beside
 * its named neighbours.
 */
public enum InputConfigId implements DeviceParam {

    /**
     * Ordinal 0. The DIGITALIN0 block runs through ordinal 22, and its widths add up to 32 bytes.
     * Inserting a constant anywhere above a key raises that key's id by one: for example,
     * CONF_CANCEL_DIGITALIN0_PERC would move from 23 to 24, and every later key shifts with it.
     */
    CONF_DIGITALIN0_USE(1, "Use digital input for sensor", ""),
    CONF_DIGITALIN0_DETECTION_INTERVAL_S(1, "Event interval", ""),
    CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS(1, "Triggers before event", ""),
    /**
     * The meanings of the numeric values appear only in the label; nothing in this enum checks or
     * maps the value.
     */
    CONF_DIGITALIN0_RESPONSE_TYPE(1, "Response type (1: Motion, 2: Light, else: Level)", ""),
    /**
     * The network and group masks take 4 bytes, unlike the 1-byte flags and counts around them.
     */
    CONF_DIGITALIN0_NETWORKS_TO_INFORM(4, "Networks to inform", ""),
    CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM(4, "Groups to inform", ""),
    CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", ""),
    CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", ""),
    CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC(1, "Minimum time between informing groups", ""),
    /**
     * In this block, time-after-event and validity values are 2 bytes wide; all others are 1 byte.
     */
    CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S(2, "Time to inform after event", ""),
    CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION(1, "Pin low to high voltage is trigger", ""),
    CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION(1, "Pin high to low voltage is trigger", ""),
    CONF_DIGITALIN0_STAYSHIGHWITHEVENT(1, "Stays high with detection", ""),
    CONF_DIGITALIN0_STAYSLOWWITHEVENT(1, "Stays low with detection", ""),
    CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX(1, "Percentage", ""),
    CONF_DIGITALIN0_LIGHT_TYPE(1, "Type (1: relative, else absolute)", ""),
    CONF_DIGITALIN0_LIGHT_VALIDITY_S(2, "Validity", ""),
    CONF_DIGITALIN0_LEVEL_MIN_PERC(1, "Minimum percentage", ""),
    CONF_DIGITALIN0_LEVEL_MAX_PERC(1, "Maximum percentage", ""),
    CONF_DIGITALIN0_LEVEL_SETTO_PERC(1, "Set to percentage", ""),
    CONF_DIGITALIN0_LEVEL_SETTO_PRIO(1, "Set to priority", ""),
    CONF_DIGITALIN0_LEVEL_TYPE(1, "Type (1: relative, else absolute)", ""),
    CONF_DIGITALIN0_LEVEL_VALIDITY_S(2, "Validity", ""),
    /**
     * The cancel settings for input 0 start at ordinal 23, with the percentage triple first.
     */
    CONF_CANCEL_DIGITALIN0_PERC(1, "Cancel digitalin 0 percentage", ""),
    CONF_CANCEL_DIGITALIN0_PERC_PRIO(1, "Cancel digitalin 0 percentage priority", ""),
    CONF_CANCEL_DIGITALIN0_PERC_VALIDITY_S(2, "Cancel digitalin 0 percentage validity (s)", ""),
    CONF_CANCEL_DIGITALIN0_ALLOWED(1, "Cancel digitalin 0 allowed", ""),
    CONF_CANCEL_DIGITALIN0_TIME_AFTER_EVENT_S(2, "Cancel digitalin 0 time after event (s)", ""),
    CONF_CANCEL_DIGITALIN0_TIME_AFTER_CANCEL_S(2, "Cancel digitalin 0 time after cancel (s)", ""),
    /**
     * For input 1 the cancel keys come in a different order, with allowed and the two times before
     * the percentage triple, at ordinals 29 to 34. Because order is the numbering, the two cancel
     * groups must not be reordered to match each other.
     */
    CONF_CANCEL_DIGITALIN1_ALLOWED(1, "Cancel digitalin 1 allowed", ""),
    CONF_CANCEL_DIGITALIN1_TIME_AFTER_EVENT_S(2, "Cancel digitalin 1 time after event (s)", ""),
    CONF_CANCEL_DIGITALIN1_TIME_AFTER_CANCEL_S(2, "Cancel digitalin 1 time after cancel (s)", ""),
    CONF_CANCEL_DIGITALIN1_PERC(1, "Cancel digitalin 1 percentage", ""),
    CONF_CANCEL_DIGITALIN1_PERC_PRIO(1, "Cancel digitalin 1 percentage priority", ""),
    CONF_CANCEL_DIGITALIN1_PERC_VALIDITY_S(2, "Cancel digitalin 1 percentage validity (s)", ""),
    /**
     * Relay settings occupy ordinals 35 to 46.
     */
    CONF_RELAY_USE(1, "Relay use", ""),
    CONF_RELAY_USE_EXTERNAL_GROUPS(4, "Relay use external groups", ""),
    CONF_RELAY_SENSOR_SOURCE(1, "Relay sensor source", ""),
    CONF_RELAY_DIGITALOUT_TO_USE(1, "Relay digital output to use", ""),
    CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD(1, "Relay output state above threshold", ""),
    CONF_RELAY_INCORRECT_VALUE_IS_ABOVE(1, "Relay incorrect value is above", ""),
    CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD(2, "Relay time since motion s threshold", ""),
    CONF_RELAY_LIGHT_PERC_THRESHOLD(1, "Relay light percentage threshold", ""),
    CONF_RELAY_LEVEL_PERC_THRESHOLD(1, "Relay level percentage threshold", ""),
    CONF_RELAY_LEVEL_PERC_TYPE(1, "Relay level percentage type", ""),
    CONF_RELAY_DIGITALIN0_THRESHOLD_S(2, "Relay digitalin 0 threshold (s)", ""),
    CONF_RELAY_DIGITALIN1_THRESHOLD_S(2, "Relay digitalin 1 threshold (s)", ""),
    /**
     * Network completeness settings occupy ordinals 47 to 59.
     */
    CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING(1, "Network complete use network completeness checking", ""),
    CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT(2, "Network complete number of devices to detect", ""),
    CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN(2, "Network complete time between checks (min)", ""),
    CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT(2, "Network complete failures before report", ""),
    CONF_NTW_COMPLETE_DIGITALOUT_TO_USE(1, "Network complete digital output to use", ""),
    CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE(1, "Network complete digital output high on failure", ""),
    CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK(1, "Network complete number of requests per check", ""),
    CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC(2, "Network complete time between requests (s)", ""),
    CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE(1, "Network complete handle empty network as failure", ""),
    CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT(1, "Network complete devicetype to detect", ""),
    CONF_NTW_COMPLETE_COMPANYID_TO_DETECT(1, "Network complete companyid to detect", ""),
    CONF_NTW_COMPLETE_NETWORKID_TO_DETECT(1, "Network complete networkid to detect", ""),
    CONF_NTW_COMPLETE_NR_HOPS_REQUEST(1, "Network complete number of hops request", ""),
    /**
     * Analog input settings occupy ordinals 60 to 85. The sample count for averaging and the
     * external groups mask are the only 4-byte entries here.
     */
    CONF_ANALOGIN_SAMPLING_INTERVAL_S(1, "Analog input sampling interval (s)", ""),
    CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING(4, "Analog input number of samples for averaging", ""),
    CONF_ANALOGIN_REPORT_INTERVAL_S(1, "Analog input report interval (s)", ""),
    CONF_ANALOGIN_MIN_DIF_PERC_FOR_DIRECT_REPORT(1, "Analog input min dif percentage for direct report", ""),
    CONF_ANALOGIN_EXTERNAL_GROUPS_TO_INFORM(4, "Analog input external groups to inform", ""),
    CONF_ANALOGIN_BLE_BROADCAST_HOPCOUNT(1, "Analog input BLE broadcast hopcount", ""),
    CONF_ANALOGIN_RESPONSE_SETTO_PRIO(1, "Analog input response set to priority", ""),
    CONF_ANALOGIN_RESPONSE_VALUE_TYPE(1, "Analog input response value type", ""),
    CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE(1, "Analog input digital output pullup type", ""),
    CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE(1, "Analog input digital output use high drive", ""),
    CONF_ANALOGIN_DIGITALOUT_HIGH_ON_ERROR(1, "Analog input digital output high on error", ""),
    CONF_ANALOGIN_REPORT_VALIDITY_S(2, "Analog input report validity (s)", ""),
    CONF_ANALOGIN_INPUT_REPORT_LOWER_THAN_OPERC(1, "Analog input input report lower than operc", ""),
    CONF_ANALOGIN_RESPONSE_PERC_TYPE(1, "Analog input response percentage type", ""),
    CONF_ANALOGIN_INPUT_VOLTAGE_100PERC(1, "Analog input input voltage 100perc", ""),
    CONF_ANALOGIN_INPUT_VOLTAGE_0PERC(1, "Analog input input voltage 0perc", ""),
    CONF_ANALOGIN_INPUT_ADC_INPUT_VOLTAGE_100PERC(1, "Analog input input adc input voltage 100perc", ""),
    CONF_ANALOGIN_INPUT_REPORT_MARGIN_PERC(1, "Analog input input report margin percentage", ""),
    CONF_ANALOGIN_ADC_REFERENCE(1, "Analog input adc reference", ""),
    CONF_ANALOGIN_ADC_REFERENCE_EXT_VOLTAGE_TIMES10(1, "Analog input adc reference external voltage (x10)", ""),
    CONF_ANALOGIN_ADC_INPUT_SCALING(1, "Analog input adc input scaling", ""),
    CONF_ANALOGIN_MAX_ALLOWED_ADC_VALUE(1, "Analog input max allowed adc value", ""),
    CONF_ANALOGIN_ERROR_BELOW_ADC(2, "Analog input error below (ADC)", ""),
    CONF_ANALOGIN_DIGITALOUT_TO_USE(1, "Analog input digital output to use", ""),
    CONF_ANALOGIN_USE(1, "Analog input use", ""),
    CONF_ANALOGIN_STARTUP_DELAY_S(2, "Analog input startup delay (s)", ""),
    /**
     * Input 1 repeats the DIGITALIN0 block key for key, with the same widths, starting at ordinal
     * 86. Its labels end in " 1" so the two blocks can be told apart.
     */
    CONF_DIGITALIN1_USE(1, "Use digital input for sensor 1", ""),
    CONF_DIGITALIN1_DETECTION_INTERVAL_S(1, "Event interval 1", ""),
    CONF_DIGITALIN1_DETECTION_AMOUNT_EVENTS(1, "Triggers before event 1", ""),
    CONF_DIGITALIN1_RESPONSE_TYPE(1, "Response type (1: Motion, 2: Light, else: Level) 1", ""),
    CONF_DIGITALIN1_NETWORKS_TO_INFORM(4, "Networks to inform 1", ""),
    CONF_DIGITALIN1_EXTERNAL_GROUPS_TO_INFORM(4, "Groups to inform 1", ""),
    CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval 1", ""),
    CONF_DIGITALIN1_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count 1", ""),
    CONF_DIGITALIN1_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC(1, "Minimum time between informing groups 1", ""),
    CONF_DIGITALIN1_TIME_TO_INFORM_AFTER_EVENT_S(2, "Time to inform after event 1", ""),
    CONF_DIGITALIN1_USE_LOWTOHIGH_FOR_DETECTION(1, "Pin low to high voltage is trigger 1", ""),
    CONF_DIGITALIN1_USE_HIGHTOLOW_FOR_DETECTION(1, "Pin high to low voltage is trigger 1", ""),
    CONF_DIGITALIN1_STAYSHIGHWITHEVENT(1, "Stays high with detection 1", ""),
    CONF_DIGITALIN1_STAYSLOWWITHEVENT(1, "Stays low with detection 1", ""),
    CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX(1, "Percentage 1", ""),
    CONF_DIGITALIN1_LIGHT_TYPE(1, "Type (1: relative, else absolute) 1", ""),
    CONF_DIGITALIN1_LIGHT_VALIDITY_S(2, "Validity 1", ""),
    CONF_DIGITALIN1_LEVEL_MIN_PERC(1, "Minimum percentage 1", ""),
    CONF_DIGITALIN1_LEVEL_MAX_PERC(1, "Maximum percentage 1", ""),
    CONF_DIGITALIN1_LEVEL_SETTO_PERC(1, "Set to percentage 1", ""),
    CONF_DIGITALIN1_LEVEL_SETTO_PRIO(1, "Set to priority 1", ""),
    CONF_DIGITALIN1_LEVEL_TYPE(1, "Type (1: relative, else absolute) 1", ""),
    CONF_DIGITALIN1_LEVEL_VALIDITY_S(2, "Validity 1", ""),
    /**
     * Device identity and map settings start at ordinal 109; the group membership mask is 4 bytes
     * and the map identifier 2.
     */
    CONF_DEVICE_NETWORK_ID(1, "Device network identifier", ""),
    CONF_DEVICE_PART_OF_GROUPS(4, "Device part of groups", ""),
    CONF_DEVICE_MAP_ID(2, "Device map identifier", ""),
    CONF_DEVICE_COORDINATES_X(1, "Device map x-coordinate", ""),
    CONF_DEVICE_COORDINATES_Y(1, "Device map y-coordinate", ""),
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H(1, "Time between statistics backups in flash", ""),
    CONF_FLICKER_ON_SELECT_PERC(1, "Max flicker percentage", ""),
    /**
     * Ordinal 116, 2 bytes wide. Every key after it is 1 byte, up to the final
     * CONF_CONTINOUS_END_LEVEL_VALIDITY_S, which is 2.
     */
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN(2, "First start configuration time", ""),
    CONF_BLE_FORCED_RESTART_WITHIN_MIN(1, "Time for forced restart", ""),
    CONF_BLE_STORE_DEVICES(1, "Store devices", ""),
    CONF_BLE_RECORD_RSSI(1, "Record RSSI", ""),
    CONF_BLE_USE_CONNECTABLE_PACKETS(1, "Use connectable packets", ""),
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS(1, "Broadcast advertisement interval", ""),
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET(1, "Number of intervals per packet", ""),
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET(1, "Minimum number of packets before own packet", ""),
    /**
     * The label is the only hint of the value scale; this enum performs no conversion.
     */
    CONF_BLE_BROADCAST_POWER_LEVEL(1, "Broadcast power level (2:-20dBm, 7:0dBm)", ""),
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE(1, "Broadcast extra hops in response", ""),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE(1, "Number of intervals for first response", ""),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET(1, "Number of intervals for last packet", ""),
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO(1, "Number of intervals for last sensor info packet", ""),
    CONF_BLE_SCANNER_SCAN_WINDOW_MS(1, "Scan window length", ""),
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS(1, "Scan interval", ""),
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS(1, "First window time-out", ""),
    CONF_PA_USE_EXTERNAL_ANT(1, "Use external antenna", ""),
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX(1, "Use High IDQ TX, Low current RX", ""),
    CONF_USE_RESTART_BOOTLOADER_TRIGGER(1, "Use bootload trigger", ""),
    CONF_NR_TRIGGERS_BEFORE_BOOTLOAD(1, "Number of triggers before bootload", ""),
    CONF_MAX_TIME_BEFORE_TRIGGER_S(1, "Max time before trigger", ""),
    /**
     * The continuous-end level keys below reuse labels from the DIGITALIN0 level keys, such as
     * "Minimum percentage" and "Validity". Labels are therefore not unique and cannot serve as
     * lookup keys; the constant or its id can.
     */
    CONF_HANDLE_END_OF_CONTINOUS_EVENT(1, "Send packet on end of continuous event", ""),
    CONF_CONTINOUS_END_LEVEL_MIN_PERC(1, "Minimum percentage", ""),
    CONF_CONTINOUS_END_LEVEL_MAX_PERC(1, "Maximum percentage", ""),
    CONF_CONTINOUS_END_LEVEL_SETTO_PERC(1, "Set to percentage", ""),
    CONF_CONTINOUS_END_LEVEL_SETTO_PRIO(1, "Set to priority", ""),
    CONF_CONTINOUS_END_LEVEL_TYPE(1, "Type (1: relative, else absolute)", ""),
    /**
     * The last constant, ordinal 143, so the enum holds 144 settings. A key appended after it gets
     * id 144 and shifts nothing else.
     */
    CONF_CONTINOUS_END_LEVEL_VALIDITY_S(2, "Validity", "");

    /**
     * Width of the value in bytes, as returned by getLength.
     */
    private final int length;
    private final String label;
    /**
     * Every constant in this enum passes an empty string.
     */
    private final String unit;

    /**
     * Stores the three values as given; nothing checks that the length is 1, 2 or 4.
     */
    InputConfigId(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        // The same for every constant. Because InputStatus also numbers its values from 0, the
        // group is what separates a configuration id from a current-value id.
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
        // No constant has an icon, so 0 is returned for all of them.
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
