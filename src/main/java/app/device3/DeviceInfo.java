/*
 * Declares the single device information parameter, whose id is ordinal 0. Its length and label
 * come from the first entry of the sizes and descriptions tables, under the DEVICE_INFO group with
 * no icon.
 */
package app.device3;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceInfo implements DeviceParam {

    INFO_MAX_OUTPUT_POWER_W;


    /**
     * Any new constant takes the next ordinal as its id and needs a matching sizes and
     * descriptions entry.
     */
    private final int[] sizes = new int[] { 1};

    private final String[] descriptions = new String[] { "Maximum output power"};
    private final String[] units = new String[] { "", "W", "", "", "", "", "", "", "", "W", "W", "", "", "", "", "", "", "W", "W"};


    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }
    @Override
    public String getUnit() {
        return units[ordinal()];
    }
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }
    @Override
    public int getIconRes() {
        return 0;
    }
    @Override
    public int getLength() { return sizes[ordinal()]; }
    @Override
    public int getId() {
        // Returns 0 for the only constant.
        return this.ordinal();
    }

}
