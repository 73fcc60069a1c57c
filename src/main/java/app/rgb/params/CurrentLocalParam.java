/*
 * Declares the device's two current-reading parameters, time since motion and light level, each
 * with length 2. Both report the DEVICE_CURR group and use their ordinal as id, 0 and 1, so
 * swapping the two lines swaps their ids.
 */
package app.rgb.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentLocalParam implements DeviceParam {

    CURR_TIME_SINCE_MOTION_S_LOCAL                                                 (2, "", "Time since last motion detection", 0),
    CURR_LUX_ADC_LOCAL                                                             (2, "", "Current light level", 0)
    ;

    private final int length;
    private final String label;
    private final String unit;
    private final int iconRes;

    /**
     * The unit comes before the label in the argument order, so the empty string in each constant
     * is the unit.
     */
    CurrentLocalParam(int length, String unit, String label, int iconRes) {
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
        return ParamGroup.DEVICE_CURR;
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
