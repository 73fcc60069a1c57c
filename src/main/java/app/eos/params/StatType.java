package app.eos.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Statistics of the RGB Luci (first generation, EOS group). Ids are the ordinals; the order and
 * byte lengths follow app.eos.params2.StatKey, with each further statistic placed beside its
 * named neighbours.
 */
public enum StatType implements DeviceParam {

    STAT_TOTAL_UP_TIME_MIN(4, "Uptime", ""),
    STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL(2, "Average light level overall", ""),
    STAT_MIN_LIGHT_LEVEL_ADC_TOTAL(2, "Min light level overall", ""),
    STAT_MAX_LIGHT_LEVEL_ADC_TOTAL(2, "Max light level overall", ""),
    STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Average light level since last start-up", ""),
    STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Min light level since last start-up", ""),
    STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Max light level since last start-up", ""),
    STAT_NR_STARTUPS(4, "Start-ups", ""),
    STAT_NR_COLDSTARTS(4, "Number of coldstarts", ""),
    STAT_TIME_SINCE_STARTUP_MIN(4, "Time since last start-up", ""),
    STAT_LAST_AUTHORIZED_DEVICE_ID(4, "Last authorized device identifier", ""),
    STAT_LAST_TIME_AUTHORIZED(4, "Last time device authorized", ""),
    STAT_AVERAGE_OUTPUT_PERC_TOTAL(1, "Average output percentage overall", ""),
    STAT_MIN_OUTPUT_PERC_TOTAL(1, "Min output percentage overall", ""),
    STAT_MAX_OUTPUT_PERC_TOTAL(1, "Max output percentage overall", ""),
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Average output percentage since last start-up", ""),
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Min output percentage since last start-up", ""),
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Max output percentage since last start-up", ""),
    STAT_AVERAGE_OUTPUT_KWH_TOTAL(4, "Average power consumption overall", ""),
    STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP(4, "Average power consumption since last start-up", ""),
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL(4, "PIR detections overall", ""),
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP(4, "PIR detections since start-up", ""),
    STAT_AVERAGE_LCTEMP_ADC_TOTAL(2, "Average control-board temperature overall", ""),
    STAT_MIN_LCTEMP_ADC_TOTAL(2, "Min control-board temperature overall", ""),
    STAT_MAX_LCTEMP_ADC_TOTAL(2, "Max control-board temperature overall", ""),
    STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP(2, "Average control-board temperature since last start-up", ""),
    STAT_MIN_LCTEMP_ADC_SINCE_STARTUP(2, "Min control-board temperature since last start-up", ""),
    STAT_MAX_LCTEMP_ADC_SINCE_STARTUP(2, "Max control-board temperature since last start-up", ""),
    STAT_AVERAGE_LLTEMP_ADC_TOTAL(2, "Average LED-board temperature adc overall", ""),
    STAT_MIN_LLTEMP_ADC_TOTAL(2, "Min LED-board temperature adc overall", ""),
    STAT_MAX_LLTEMP_ADC_TOTAL(2, "Max LED-board temperature adc overall", ""),
    STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP(2, "Average LED-board temperature adc since last start-up", ""),
    STAT_MIN_LLTEMP_ADC_SINCE_STARTUP(2, "Min LED-board temperature adc since last start-up", ""),
    STAT_MAX_LLTEMP_ADC_SINCE_STARTUP(2, "Max LED-board temperature adc since last start-up", ""),
    STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN(4, "", ""),
    STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN(4, "", ""),
    STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_HIGHER894ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_841_894ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_788_841ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_734_788ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_681_734ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_628_681ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_575_628ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_521_575ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_468_521ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_415_468ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_361_415ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_308_361ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_255_308ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_201_255ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_LOWER201ADC_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_HIGHER894ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_841_894ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_788_841ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_734_788ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_681_734ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_628_681ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_575_628ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_521_575ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_468_521ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_415_468ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_361_415ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_308_361ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_255_308ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_201_255ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_LOWER201ADC_SINCE_STARTUP_MIN(4, "", ""),
    STAT_NEIGHBOUR0_DEVICE_ID(4, "Neighbour 0 device id", ""),
    STAT_NEIGHBOUR0_AVG_RSSI(1, "Neighbour 0 average RSSI", ""),
    STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED(4, "Neighbour 0 number of packets received", ""),
    STAT_NEIGHBOUR1_DEVICE_ID(4, "Neighbour 1 device id", ""),
    STAT_NEIGHBOUR1_AVG_RSSI(1, "Neighbour 1 average RSSI", ""),
    STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED(4, "Neighbour 1 number of packets received", ""),
    STAT_NEIGHBOUR2_DEVICE_ID(4, "Neighbour 2 device id", ""),
    STAT_NEIGHBOUR2_AVG_RSSI(1, "Neighbour 2 average RSSI", ""),
    STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED(4, "Neighbour 2 number of packets received", ""),
    STAT_NEIGHBOUR3_DEVICE_ID(4, "Neighbour 3 device id", ""),
    STAT_NEIGHBOUR3_AVG_RSSI(1, "Neighbour 3 average RSSI", ""),
    STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED(4, "Neighbour 3 number of packets received", ""),
    STAT_NEIGHBOUR4_DEVICE_ID(4, "Neighbour 4 device id", ""),
    STAT_NEIGHBOUR4_AVG_RSSI(1, "Neighbour 4 average RSSI", ""),
    STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED(4, "Neighbour 4 number of packets received", ""),
    STAT_NEIGHBOUR5_DEVICE_ID(4, "Neighbour 5 device id", ""),
    STAT_NEIGHBOUR5_AVG_RSSI(1, "Neighbour 5 average RSSI", ""),
    STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED(4, "Neighbour 5 number of packets received", ""),
    STAT_NEIGHBOUR6_DEVICE_ID(4, "Neighbour 6 device id", ""),
    STAT_NEIGHBOUR6_AVG_RSSI(1, "Neighbour 6 average RSSI", ""),
    STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED(4, "Neighbour 6 number of packets received", ""),
    STAT_NEIGHBOUR7_DEVICE_ID(4, "Neighbour 7 device id", ""),
    STAT_NEIGHBOUR7_AVG_RSSI(1, "Neighbour 7 average RSSI", ""),
    STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED(4, "Neighbour 7 number of packets received", ""),
    STAT_NEIGHBOUR8_DEVICE_ID(4, "Neighbour 8 device id", ""),
    STAT_NEIGHBOUR8_AVG_RSSI(1, "Neighbour 8 average RSSI", ""),
    STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED(4, "Neighbour 8 number of packets received", ""),
    STAT_NEIGHBOUR9_DEVICE_ID(4, "Neighbour 9 device id", ""),
    STAT_NEIGHBOUR9_AVG_RSSI(1, "Neighbour 9 average RSSI", ""),
    STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED(4, "Neighbour 9 number of packets received", ""),
    STAT_BLE_PACKETS_HANDLED(4, "Packets handled", ""),
    STAT_BLE_PACKETS_FORWARDED(4, "Packets forwarded", ""),
    STAT_BLE_PACKETS_FORME(4, "Packets for me", ""),
    STAT_BLE_PACKETS_SEND(4, "Packets send", ""),
    STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE(4, "Duplicate packets", ""),
    STAT_BLE_BROADCAST_STOPPED_FOR_FLASH(4, "Times stopped for flash", ""),
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL(2, "Maximum size of TX forward buffer overall", ""),
    STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP(2, "Maximum size of TX forward buffer since start-up", ""),
    STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL(2, "Maximum size of TX buffer overall", ""),
    STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP(2, "Maximum size of TX buffer since start-up", ""),
    STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL(2, "Maximum size of RX buffer overall", ""),
    STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP(2, "Maximum size of RX buffer since start-up", ""),
    STAT_DEBUG_NR_HARDFAULTS(4, "Hard-faults", ""),
    STAT_DEBUG_NR_APP_ERRORS(4, "App errors", ""),
    STAT_DEBUG_NR_SD_ASSERTS(4, "SD asserts", ""),
    STAT_DEBUG_LAST_ERROR_CODE(4, "Last error code", ""),
    STAT_DEBUG_LAST_ERROR_LINE_NR(2, "Last error line number", ""),
    STAT_DEBUG_LAST_ERROR_FILE_NAME(4, "Last error file name", ""),
    STAT_DEBUG_NR_VDROPS(4, "Voltage drops", ""),
    STAT_DEBUG_NR_FLASH_CONF(4, "Conf flash", ""),
    STAT_DEBUG_NR_FLASH_INFO(4, "Info flash", ""),
    STAT_DEBUG_NR_FLASH_STAT_TIMED(4, "Stat timed flash", ""),
    STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN(4, "Stat shutdown flash", ""),
    STAT_DEBUG_NR_FLASH_SENS(4, "Sens flash", ""),
    STAT_DEBUG_SEC_NR_DEVICES_ADDED(2, "Devices added", ""),
    STAT_DEBUG_SEC_NR_DEVICES_REMOVED(2, "Devices removed", ""),
    STAT_DEBUG_SEC_NR_AUTHORIZED(2, "Devices authorized", ""),
    STAT_DEBUG_SEC_NR_UNAUTHORIZE(2, "Devices unauthorized", ""),
    STAT_DEBUG_SEC_NR_SUPER_SECRET(2, "Super secrets", ""),
    STAT_DEBUG_SEC_AUTH_RESULT0(2, "Authorization result 0", ""),
    STAT_DEBUG_SEC_AUTH_RESULT1(2, "Authorization result 1", ""),
    STAT_DEBUG_SEC_AUTH_RESULT2(2, "Authorization result 2", ""),
    STAT_DEBUG_SEC_AUTH_RESULT3(2, "Authorization result 3", ""),
    STAT_DEBUG_SEC_AUTH_RESULT4(2, "Authorization result 4", ""),
    STAT_DEBUG_SEC_AUTH_RESULT5(2, "Authorization result 5", ""),
    STAT_DEBUG_SEC_AUTH_RESULT6(2, "Authorization result 6", ""),
    STAT_DEBUG_SEC_AUTH_RESULT7(2, "Authorization result 7", ""),
    STAT_DEBUG_SEC_AUTH_RESULT8(2, "Authorization result 8", ""),
    STAT_DEBUG_SEC_AUTH_RESULT9(2, "Authorization result 9", ""),
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES(4, "Internal sensor updates", ""),
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES(4, "External sensor updates", ""),
    STAT_DEBUG_NR_DLS_ADC_READINGS(4, "DLS readings", "x"),
    STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED(4, "DLS readings failed", "x"),
    STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED(4, "DLS external groups informed", "x"),
    STAT_DEBUG_NR_LCTEMP_READINGS(4, "Control-board temperature readings", ""),
    STAT_DEBUG_NR_LCTEMP_READINGS_FAILED(2, "Control-board temperature readings failed", ""),
    STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED(4, "Control-board temperature external groups informed", ""),
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES(4, "Power manager updates", ""),
    STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER(4, "Number of overflows prevented", ""),
    STAT_DEBUG_PACKET_FILTERING_NR_SENDERS(2, "Packet filter number of senders", ""),
    STAT_DEBUG_NR_LLTEMP_READINGS(4, "Number of LED-board temperature readings", ""),
    STAT_DEBUG_NR_LLTEMP_READINGS_FAILED(2, "Number of LED-board temperature readings failed", ""),
    STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED(4, "Number of LED-board temperature external groups informed", ""),
    STAT_BLE_PACKETS_NOT_DIRECT_1HOP(4, "Non-direct Non-duplicate packets handled (1hop)", ""),
    STAT_BLE_PACKETS_NOT_DIRECT_2HOP(4, "Non-direct Non-duplicate packets handled (2hop)", ""),
    STAT_BLE_PACKETS_NOT_DIRECT_3HOP(4, "Non-direct Non-duplicate packets handled (3hop)", ""),
    STAT_BLE_PACKETS_NOT_DIRECT_4HOP(4, "Non-direct Non-duplicate packets handled (4hop)", ""),
    STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP(4, "Non-direct Non-duplicate packets handled (>4hop)", ""),
    STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED(4, "Nr packets while incorrect HW id", "");

    private final int length;
    private final String label;
    private final String unit;

    StatType(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_STAT;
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
