/*
 * Describes each statistic as a fixed table of byte length, label and unit, served through the
 * DeviceParam getters, all of which read values set once in the constructor. The declaration order
 * is itself the data, because ordinal() becomes the id. The list runs from a cold-start counter to
 * the one-byte output and temperature extremes. Then come twelve output-percentage and fifteen
 * temperature bucket counters, each set given overall and since start-up, followed by the debug,
 * fallback and sum counters. Every entry reports the DEVICE_STAT group.
 */
package app.device.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Device statistics of the Avio. Ids are the ordinals; the order and byte lengths follow
 * app.device.param.DeviceStat, with each further statistic placed beside its named neighbours.
 */
public enum StatKey implements DeviceParam {

    STAT_NR_COLDSTARTS(4, "Number of coldstarts", ""),
    /**
     * The six output-percentage extremes, ids 1 to 6, are the only one-byte entries with a unit.
     * The six temperature extremes after them, ids 7 to 12, leave the unit empty and carry the
     * degree sign in the label instead.
     */
    STAT_AVERAGE_OUTPUT_PERC_TOTAL(1, "Average output percentage overall", "%"),
    STAT_MIN_OUTPUT_PERC_TOTAL(1, "Min output percentage overall", "%"),
    STAT_MAX_OUTPUT_PERC_TOTAL(1, "Max output percentage overall", "%"),
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP(1, "Average output percentage since last start-up", "%"),
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP(1, "Min output percentage since last start-up", "%"),
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP(1, "Max output percentage since last start-up", "%"),
    STAT_AVERAGE_TEMP_CELCIUS_TOTAL(1, "Average temperature (°C) overall", ""),
    STAT_MIN_TEMP_CELCIUS_TOTAL(1, "Min temperature (°C) overall", ""),
    STAT_MAX_TEMP_CELCIUS_TOTAL(1, "Max temperature (°C) overall", ""),
    STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP(1, "Average temperature (°C) since last start-up", ""),
    STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP(1, "Min temperature (°C) since last start-up", ""),
    STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP(1, "Max temperature (°C) since last start-up", ""),
    /**
     * From id 13 on every entry is four bytes wide, so the 83 lengths add up to 4 + 12 + 4 + 69 ×
     * 4 = 296 bytes.
     */
    STAT_AVERAGE_OUTPUT_KWH_TOTAL(4, "Average power consumption overall", "W"),
    /**
     * Twelve output-percentage buckets run from the top range down to the zero bucket, at ids 14
     * to 25; the since-start-up set repeats them at ids 26 to 37. These entries have an empty
     * label and unit, so only name, length and id tell them apart.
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
     * Fifteen temperature buckets per set, ids 38 to 52 overall and 53 to 67 since start-up, named
     * from above 100 down to below minus 30.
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
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES(4, "Internal sensor updates", ""),
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES(4, "Number of external sensor updates", ""),
    STAT_DEBUG_NR_LLTEMP_READINGS(4, "Number of LED-board temperature readings", ""),
    STAT_DEBUG_NR_LLTEMP_READINGS_FAILED(4, "Number of LED-board temperature readings failed", ""),
    STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED(4, "Number of LED-board temperature external groups informed", ""),
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES(4, "Power manager updates", ""),
    STAT_FALLBACK_NR_NETWORKS_INFORMED(4, "Fallback number of networks informed", ""),
    STAT_FALLBACK_NR_FALLBACK_RESETS(4, "Fallback number of fallback resets", ""),
    STAT_FALLBACK_NR_FALLBACK_FORCED(4, "Fallback number of fallback forced", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_S(4, "Fallback number of fallback time in (s)", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S(4, "Fallback number of fallback time in forced (s)", ""),
    /**
     * The four sum counters close the list at ids 79 to 82. Adding a statistic anywhere above them
     * moves each of their ids up by one.
     */
    STAT_SUM_OUTPUT_PERC_TOTAL(4, "Sum output perc total", ""),
    STAT_SUM_OUTPUT_PERC_SINCE_STARTUP(4, "Sum output perc startup", ""),
    STAT_SUM_LLTEMP_CELCIUS_TOTAL(4, "Sum LED-board temperature (°C) overall", ""),
    STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP(4, "Sum LED-board temperature (°C) since last start-up", "");

    /**
     * Final and set only by the constructor, so every getter returns the same value for the life
     * of the program.
     */
    private final int length;
    private final String label;
    private final String unit;

    StatKey(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    /**
     * Ids restart at 0 in every such enum, so this group is what separates id 0 here,
     * STAT_NR_COLDSTARTS, from id 0 of another statistics enum.
     */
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

    /**
     * No statistic has an icon. 0 is the same no-icon value that ObreRenKey passes for its entries
     * without a drawable.
     */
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
