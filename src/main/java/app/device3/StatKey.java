package app.device3;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Device statistics of the power supply. Ids are the ordinals; the order and byte lengths follow
 * app.device.param.DeviceStat, with each further statistic placed beside its named neighbours.
 */
public enum StatKey implements DeviceParam {

    STAT_SUM_OUTPUT_PERC_TOTAL(4, "Sum output perc total", ""),
    STAT_SUM_OUTPUT_PERC_SINCE_STARTUP(4, "Sum output perc startup", ""),
    STAT_SUM_TEMP_CELCIUS_TOTAL(4, "Sum temperature (°C) overall", ""),
    STAT_SUM_TEMP_CELCIUS_SINCE_STARTUP(4, "Sum temperature (°C) since last start-up", ""),
    STAT_FALLBACK_NR_NETWORKS_INFORMED(4, "Fallback number of networks informed", ""),
    STAT_FALLBACK_NR_FALLBACK_RESETS(4, "Fallback number of fallback resets", ""),
    STAT_FALLBACK_NR_FALLBACK_FORCED(4, "Fallback number of fallback forced", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_S(4, "Fallback number of fallback time in (s)", ""),
    STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S(4, "Fallback number of fallback time in forced (s)", "");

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

    @Override
    public int getId() {
        // The id is the position in this list, as in the sibling enums.
        return ordinal();
    }

}
