/*
 * Enumerates the current-state values of the DEVICE_CURR group, covering analog-input readings,
 * network-completeness results and relay state. Each value's length and label come from arrays
 * indexed by its ordinal, which also serves as its id.
 */
package device.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceCurrParam implements DeviceParam {
    DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC,
    DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC,
    DEVICE_CURR_ANALOGIN_DIGITAL_STATE,
    DEVICE_CURR_ANALOGIN_LAST_CALCULATED_VOLTAGE10TIMES,
    DEVICE_CURR_NTW_COMPLETE_FAILURE,
    DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK,
    DEVICE_CURR_RELAY_CURRENT_PIN_STATE,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S,
    DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED,
    DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL_S;

    /**
     * Indexed by ordinal like the labels below: DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S is
     * ordinal 7 and gets length 4 and the label "Time since last motion used".
     */
    private final int[] bitLengths = new int[] { 1, 1, 1, 1, 1, 1, 1, 4, 4, 4, 1, 1, 2 };
    private final String[] descriptions = new String[] { "Last calculated perc", "Last reported perc", "Digital state", "Last voltage measured ( / 10V)",
    "Network completeness failure", "Nr devices last check",
    "Current relay pin state", "Time since last motion used", "Time since last light used", "Time since last level used",
    "Last light percentage used", "Last level percentage used", "Time since digital input"
    };

    @Override
    public ParamGroup getGroup() {return ParamGroup.DEVICE_CURR;}
    @Override
    public String getUnit() {return "";}
    @Override
    public String getLabel() {return descriptions[this.ordinal()];}
    @Override
    public int getIconRes() {return 0;}
    @Override
    public int getLength() {return bitLengths[this.ordinal()];}
    /**
     * Ids follow declaration order, so a new constant goes at the end, with an entry added to both
     * arrays.
     */
    @Override
    public int getId() {return this.ordinal();}
}
