/*
 * Lists the parameters of the device current-value group. getId returns the ordinal, and length,
 * label and unit come from parallel arrays indexed by it.
 */
package app.device.params2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceCurrParam implements DeviceParam {

    NOT_USED_DEVICE_CURR_24V_TIMES10,
    NOT_USED_DEVICE_CURR_VBAT12V_TIMES10,
    NOT_USED_DEVICE_CURR_CHARGE_HIGH,
    NOT_USED_DEVICE_CURR_FAULT_HIGH,
    /**
     * Example: DEVICE_CURR_LUCI_TIMES10 has ordinal 4, giving length 2, label "Luci" and an empty
     * unit; every units entry is empty.
     */
    DEVICE_CURR_LUCI_TIMES10,
    DEVICE_CURR_VBAT_TIMES10,
    DEVICE_CURR_VCHARGE_TIMES10;

    private final int[] lengths = {1, 1, 1, 1, 2, 2, 2};
    private final String[] labels = {"24V", "Battery", "Charge", "Fault", "Luci", "Battery", "Charge"};
    private final String[] units = {"", "", "", "", "", "", ""};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CURR;
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
