package app.led.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Device statistics of the RGB Luci and RGB Ambiente (second generation). Ids are the ordinals; the order and byte lengths follow
 * app.device.param.DeviceStat, with each further statistic placed beside its named neighbours.
 */
public enum LedStatParam implements DeviceParam {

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
    STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL(2, "Average light level overall", ""),
    STAT_MIN_LIGHT_LEVEL_ADC_TOTAL(2, "Min light level overall", ""),
    STAT_MAX_LIGHT_LEVEL_ADC_TOTAL(2, "Max light level overall", ""),
    STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Average light level since last start-up", ""),
    STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Min light level since last start-up", ""),
    STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP(2, "Max light level since last start-up", ""),
    STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES(4, "Internal sensor updates", ""),
    STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES(4, "Number of external sensor updates", ""),
    STAT_DEBUG_NR_DLS_ADC_READINGS(4, "DLS readings", "x"),
    STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED(4, "DLS readings failed", "x"),
    STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED(4, "DLS external groups informed", "x"),
    STAT_DEBUG_NR_LLTEMP_READINGS(4, "Number of LED-board temperature readings", ""),
    STAT_DEBUG_NR_LLTEMP_READINGS_FAILED(4, "Number of LED-board temperature readings failed", ""),
    STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED(4, "Number of LED-board temperature external groups informed", ""),
    STAT_DEBUG_NR_LCTEMP_READINGS(4, "Control-board temperature readings", ""),
    STAT_DEBUG_NR_LCTEMP_READINGS_FAILED(2, "Control-board temperature readings failed", ""),
    STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED(4, "Control-board temperature external groups informed", ""),
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED(4, "External groups informed by digital in", ""),
    STAT_DEBUG_NR_POWER_MANAGER_UDPATES(4, "Power manager updates", ""),
    STAT_FALLBACK_NR_NETWORKS_INFORMED(4, "Fallback number of networks informed", ""),
    STAT_FALLBACK_NR_FALLBACK_RESETS(4, "Fallback number of fallback resets", ""),
    STAT_FALLBACK_NR_FALLBACK_FORCED(4, "Fallback number of fallback forced", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_S(4, "Fallback number of fallback time in (s)", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S(4, "Fallback number of fallback time in forced (s)", ""),
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL(4, "PIR detections overall", ""),
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP(4, "PIR detections since start-up", ""),
    STAT_SUM_OUTPUT_PERC_TOTAL(4, "Sum output perc total", ""),
    STAT_SUM_OUTPUT_PERC_SINCE_STARTUP(4, "Sum output perc startup", ""),
    STAT_SUM_LLTEMP_CELCIUS_TOTAL(4, "Sum LED-board temperature (°C) overall", ""),
    STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP(4, "Sum LED-board temperature (°C) since last start-up", ""),
    STAT_SUM_LCTEMP_CELCIUS_TOTAL(4, "Sum control-board temperature (°C) overall", ""),
    STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP(4, "Sum control-board temperature (°C) since last start-up", ""),
    STAT_SUM_LIGHT_LEVEL_ADC_TOTAL(4, "Sum light total", ""),
    STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP(4, "Sum light startup", "");

    private final int length;
    private final String label;
    private final String unit;

    LedStatParam(int length, String label, String unit) {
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

    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}
