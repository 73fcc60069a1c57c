/*
 * Supplies the byte length, label and unit of each statistic through the DeviceParam getters,
 * which return values fixed by the constructor. The group is always DEVICE_STAT and the id is the
 * ordinal. The list opens with the cold-start counter, one-byte output, LED-board and
 * control-board extremes, and two-byte light-level extremes. Bucket counters for output,
 * temperature and light follow, then debug, fallback, PIR and sum counters. Many constant names
 * match the Avio StatKey in app.device.params but not their positions, so an id from one enum
 * never names the same statistic in the other.
 */
package app.device.params3;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Device statistics of the Luci (second generation). Ids are the ordinals; the order and byte lengths follow
 * app.device.param.DeviceStat, with each further statistic placed beside its named neighbours.
 */
public enum StatKey implements DeviceParam {

    /**
     * Ids 0 to 18 start like the Avio list but add the control-board extremes at ids 13 to 18.
     * That is why the average power entry is id 19 here and id 13 in the Avio enum.
     */
    STAT_NR_COLDSTARTS(4, "Number of coldstarts", ""),
    STAT_AVERAGE_OUTPUT_PERC_TOTAL(1, "Average output percentage overall", "%"),
    STAT_MIN_OUTPUT_PERC_TOTAL(1, "Min output percentage overall", "%"),
    STAT_MAX_OUTPUT_PERC_TOTAL(1, "Max output percentage overall", "%"),
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Average output percentage since last start-up", "%"),
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Min output percentage since last start-up", "%"),
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Max output percentage since last start-up", "%"),
    STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL(1, "Average LED-board temperature (°C) overall", ""),
    STAT_MIN_LLTEMP_CELCIUS_TOTAL(1, "Min LED-board temperature (°C) overall", ""),
    STAT_MAX_LLTEMP_CELCIUS_TOTAL(1, "Max LED-board temperature (°C) overall", ""),
    STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP(1, "Average LED-board temperature (°C) since last start-up", ""),
    STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP(1, "Min LED-board temperature (°C) since last start-up", ""),
    STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP(1, "Max LED-board temperature (°C) since last start-up", ""),
    STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL(1, "Average control-board temperature (°C) overall", ""),
    STAT_MIN_LCTEMP_CELCIUS_TOTAL(1, "Min control-board temperature (°C) overall", ""),
    STAT_MAX_LCTEMP_CELCIUS_TOTAL(1, "Max control-board temperature (°C) overall", ""),
    STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP(1, "Average control-board temperature (°C) since last start-up", ""),
    STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP(1, "Min control-board temperature (°C) since last start-up", ""),
    STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP(1, "Max control-board temperature (°C) since last start-up", ""),
    STAT_AVERAGE_OUTPUT_KWH_TOTAL(4, "Average power consumption overall", "W"),
    /**
     * The light-level extremes, ids 20 to 25, are the only two-byte entries in the first part of
     * the list.
     */
    STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL(2, "Average light level overall", ""),
    STAT_MIN_LIGHT_LEVEL_ADC_TOTAL(2, "Min light level overall", ""),
    STAT_MAX_LIGHT_LEVEL_ADC_TOTAL(2, "Max light level overall", ""),
    STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Average light level since last start-up", ""),
    STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Min light level since last start-up", ""),
    STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Max light level since last start-up", ""),
    /**
     * Output-percentage buckets run at ids 26 to 37 overall and 38 to 49 since start-up, twelve
     * per set from the top range down to zero. Like all bucket entries, they have an empty label
     * and unit.
     */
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
    /**
     * Fifteen temperature buckets per set follow at ids 50 to 64 and 65 to 79, in the same range
     * order as the Avio enum.
     */
    STAT_TEMP_HIGHER100_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_90_100_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_80_90_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_70_80_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_60_70_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_50_60_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_40_50_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_30_40_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_20_30_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_10_20_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_0_10_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_MIN10_0_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN(4, "", ""),
    STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_90_100_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_80_90_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_70_80_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_60_70_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_50_60_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_40_50_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_30_40_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_20_30_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_10_20_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_0_10_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN(4, "", ""),
    STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN(4, "", ""),
    /**
     * Thirteen light buckets per set, ids 80 to 92 overall and 93 to 105 since start-up. The
     * bounds in the names are contiguous and descending: each bucket's lower bound is the next
     * one's upper bound, ending with the 0 to 422 bucket.
     */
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
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES(4, "Internal sensor updates", ""),
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES(4, "Number of external sensor updates", ""),
    /**
     * The three DLS counters, ids 108 to 110, are the only entries whose unit text is x.
     */
    STAT_DEBUG_NR_DLS_ADC_READINGS(4, "DLS readings", "x"),
    STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED(4, "DLS readings failed", "x"),
    STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED(4, "DLS external groups informed", "x"),
    STAT_DEBUG_NR_LLTEMP_READINGS(4, "Number of LED-board temperature readings", ""),
    STAT_DEBUG_NR_LLTEMP_READINGS_FAILED(4, "Number of LED-board temperature readings failed", ""),
    STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED(4, "Number of LED-board temperature external groups informed", ""),
    STAT_DEBUG_NR_LCTEMP_READINGS(4, "Control-board temperature readings", ""),
    /**
     * This entry, id 115, is two bytes wide while the readings and informed counters beside it are
     * four, so widths are not uniform within the debug block.
     */
    STAT_DEBUG_NR_LCTEMP_READINGS_FAILED(2, "Control-board temperature readings failed", ""),
    STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED(4, "Control-board temperature external groups informed", ""),
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED(4, "External groups informed by digital in", ""),
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES(4, "Power manager updates", ""),
    STAT_FALLBACK_NR_NETWORKS_INFORMED(4, "Fallback number of networks informed", ""),
    STAT_FALLBACK_NR_FALLBACK_RESETS(4, "Fallback number of fallback resets", ""),
    STAT_FALLBACK_NR_FALLBACK_FORCED(4, "Fallback number of fallback forced", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_S(4, "Fallback number of fallback time in (s)", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S(4, "Fallback number of fallback time in forced (s)", ""),
    /**
     * The PIR detection counters sit between the fallback block and the last sum counter, at ids
     * 124 and 125.
     */
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL(4, "PIR detections overall", ""),
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP(4, "PIR detections since start-up", ""),
    /**
     * Last entry, id 126. The lengths of all 127 entries total 4 + 18 + 4 + 12 + 100 × 4 + 2 = 440
     * bytes.
     */
    STAT_SUM_OUTPUT_PERC_TOTAL(4, "Sum output perc total", "");

    /**
     * Final and set once per constant, so the table cannot change at run time.
     */
    private final int length;
    private final String label;
    private final String unit;

    StatKey(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_STAT;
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

    /**
     * Inserting, removing or reordering constants above an entry changes its id. Appending after
     * id 126 is the only change that leaves existing ids as they are.
     */
    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}
