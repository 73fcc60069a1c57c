/*
 * Declares the device's statistics parameters in the DEVICE_STAT group. Each constant's id is its
 * ordinal, from 0 for STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL to 13 for
 * STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, so moving a line changes ids. Each constant stores a
 * length, unit, label and icon value that the DeviceParam getters return unchanged.
 */
package app.rgb.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum StatParam implements DeviceParam {

    /**
     * The event counters carry length 4 and the unit "x", while the average, minimum and maximum
     * light levels below carry length 2 and no unit.
     */
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL                                          (4, "x", "PIR detections overall", 0),
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP                                  (4, "x", "PIR detections since start-up", 0),
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED                                     (4, "x", "PIR external groups informed", 0),
    STAT_DEBUG_NR_DLS_ADC_READINGS                                                 (4, "x", "DLS readings", 0),
    STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED                                          (4, "x", "DLS readings failed", 0),
    STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED                                 (4, "x", "DLS external groups informed", 0),
    STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL                                             (2, "", "Average light level overall", 0),
    STAT_MIN_LIGHT_LEVEL_ADC_TOTAL                                                 (2, "", "Min light level overall", 0),
    STAT_MAX_LIGHT_LEVEL_ADC_TOTAL                                                 (2, "", "Max light level overall", 0),
    STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP                                     (2, "", "Average light level since last start-up", 0),
    STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP                                         (2, "", "Min light level since last start-up", 0),
    STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP                                         (2, "", "Max light level since last start-up", 0),
    /**
     * The two sums return to length 4, unlike the length-2 light levels above them, so length must
     * be read per constant rather than assumed from its neighbours.
     */
    STAT_SUM_LIGHT_LEVEL_ADC_TOTAL                                                 (4, "", "Sum light total", 0),
    STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP                                         (4, "", "Sum light startup", 0);

    private final int length;
    private final String label;
    private final String unit;
    private final int iconRes;

    /**
     * Arguments are taken as length, unit, label, icon, which is why "x" is the unit and the
     * following text is the label.
     */
    StatParam(int length, String unit, String label, int iconRes) {
        this.length = length;
        this.label = label;
        this.unit = unit;
        this.iconRes = iconRes;
    }

    @Override
    public int getId() {
        return this.ordinal();
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_STAT;
    }
    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String getUnit() {
        return unit;
    }
}
