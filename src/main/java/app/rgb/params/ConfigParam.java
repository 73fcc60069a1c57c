/*
 * Lists the device's configuration parameters as enum constants, each holding a length, a unit, a
 * display label and an icon value, and exposes them through the DeviceParam interface. Every
 * constant reports the DEVICE_CONF group, and its id is its position in the declaration, so the
 * group and the id together identify one parameter. The constants hold no mutable state, and the
 * getters only return what the constructor stored.
 */
package app.rgb.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum ConfigParam implements DeviceParam {

    /**
     * Ids follow declaration order. This first constant has id 0 and CONF_RGB_ON_WITH_NO_MOTION,
     * the nineteenth, has id 18, so inserting, removing or reordering constants shifts the id of
     * every constant after the change.
     */
    CONF_POWER_LEVEL_PERC                                                          (1, "", "Output percentage", 0),
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S                                            (1, "", "Luci PIR detection interval", 0),
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR                                            (1, "", "Luci PIRs before motion", 0),
    /**
     * Labels are not unique: this label is reused by CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, and the
     * two hop-count constants share one too, so code that needs a single parameter must match on
     * the constant or its id rather than on getLabel.
     */
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S                                           (1, "", "Minimum inform interval", 0),
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT                                          (1, "", "Broadcast hop-count", 0),
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC              (1, "", "Minimum time between informing external groups", 0),
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S                                   (2, "", "Time to inform groups after motion", 0),
    CONF_LOCAL_DLS_SAMPLING_INT_S                                                  (2, "", "DLS sampling interval", 0),
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG                                             (1, "", "DLS samples for averaging", 0),
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S                                           (1, "", "Minimum inform interval", 0),
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT                                          (1, "", "Broadcast hop-count", 0),
    CONF_LOCAL_DLS_VALUE_VALIDITY_S                                                (2, "", "Broadcast value validity", 0),
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC                                              (2, "", "Off above", 0),
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC                                               (1, "", "Off level saving", 0),
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC                                               (2, "", "On below", 0),
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC                                                (1, "", "On level saving", 0),
    /**
     * The three allowed values are described only in the label text; nothing in this enum checks a
     * stored value against them.
     */
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS                                    (1, "", "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)", 0),
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH                                 (1, "", "Light scaling factor", 0),
    CONF_RGB_ON_WITH_NO_MOTION                                                     (1, "", "Show no motion", 0)

    ;

    private final int length;
    private final String label;
    private final String unit;
    private final int iconRes;

    /**
     * Arguments arrive as length, unit, label, icon, so in each constant the empty string is the
     * unit and the text after it is the label.
     */
    ConfigParam(int length, String unit, String label, int iconRes) {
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
        return ParamGroup.DEVICE_CONF;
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
