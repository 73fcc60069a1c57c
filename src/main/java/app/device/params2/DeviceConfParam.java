/*
 * Lists the parameters of the device configuration group, each describing itself through getLabel
 * and getLength and using its ordinal as getId. Per-constant data lives in parallel arrays indexed
 * by ordinal(), so the arrays must list one entry per constant in declaration order.
 */
package app.device.params2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceConfParam implements DeviceParam {

    /**
     * Keep the NOT_USED entries in place: removing one would shift the ordinal, and so the id,
     * label and length, of every constant after it.
     */
    NOT_USED_DEVICE_CONF_24V_SAMPLING_INT_S,
    NOT_USED_DEVICE_CONF_BAT_SAMPLING_INT_S,
    NOT_USED_DEVICE_CONF_CHARGE_SAMPLING_INT_S,
    NOT_USED_DEVICE_CONF_FAULT_SAMPLING_INT_S,
    DEVICE_CONF_LUCI_CHECK_INT_S,
    DEVICE_CONF_LUCI_CHECK_VBAT10_THRESHOLD,
    DEVICE_CONF_CHECK_FAILURES_BEFORE_LUCI_OFF,
    DEVICE_CONF_RESPONSE_TEST_RETRIES,
    DEVICE_CONF_LUCI_SAMPLING_INT_S,
    DEVICE_CONF_VBAT_SAMPLING_INT_S,
    DEVICE_CONF_VCHARGE_SAMPLING_INT_S,
    DEVICE_CONF_CONTROL_LUCI_POWER,
    /**
     * Example: DEVICE_CONF_TEST_MODE_ON has ordinal 12, so getId() is 12, getLength() is
     * lengths[12] = 1 and getLabel() is "Run test mode".
     */
    DEVICE_CONF_TEST_MODE_ON,
    DEVICE_CONF_TEST_MODE_AUTO_OFF,
    DEVICE_CONF_TEST_MODE_AUTO_OFF_AFTER_M,
    DEVICE_CONF_LUCI_IS_CHARGING_V10,
    DEVICE_CONF_BATT_IS_FULL_V10;

    private final String[] labels = {"24V Sampling interval", "Battery Sampling interval", "Charge Sampling interval",
            "Fault Sampling interval", "Device enabling check interval", "Device enabled threshold", "Check failures before device off", "Test retries",
            "LUCI Sampling interval", "Battery Sampling interval", "Charge Sampling interval", "Control Luci Power", "Run test mode", "Auto off", "Auto off timing", "Charging voltage", "Battery full voltage"};

    private final int[] lengths = {2, 2, 2, 2, 2, 2, 1, 1, 2, 2, 2, 1, 1, 1, 2, 2, 2};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    @Override
    public String getUnit() {
        return "";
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
