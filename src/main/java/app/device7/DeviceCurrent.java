/*
 * Describes the device's current-state values as enum constants, each taking its size and label
 * from parallel arrays at its ordinal, which also serves as its id. The group is DEVICE_CURR, the
 * unit is empty and the icon is 0. Fourteen constants line up with fourteen entries in each array.
 */
package app.device7;

import app.device.DeviceParam;
import app.device.ParamGroup;

// device specific definitions
public enum DeviceCurrent implements DeviceParam {

    /**
     * Ordinals 0 and 1 hold the network-completeness state. Ordinals 2 to 7 and 8 to 13 form two
     * relay blocks with identical sizes (1, 4, 4, 4, 1, 1).
     */
    DEVICE_CURR_NTW_COMPLETE_FAILURE,
    DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK,
    DEVICE_CURR_RELAY_CURRENT_PIN_STATE,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S,
    DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED,
    DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED,
    /**
     * Labels here repeat those of ordinals 2 to 7 exactly, so getLabel alone does not tell the two
     * relays apart; the constant name or id does.
     */
    DEVICE_CURR_RELAY1_CURRENT_PIN_STATE,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S,
    DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED,
    DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED;

    // parameter sizes
    private final int[] sizes = {
        1, 1, 1, 4, 4, 4, 1, 1, 1, 4, 4, 4, 1, 1
    };

    // parameter labels
    private final String[] labels = {
            "Network completeness failure",
            "Nr devices last check",
            "Current relay pin state",
            "Time since last motion used",
            "Time since last light used",
            "Time since last level used",
            "Last light percentage used",
            "Last level percentage used",
            "Current relay pin state",
            "Time since last motion used",
            "Time since last light used",
            "Time since last level used",
            "Last light percentage used",
            "Last level percentage used"
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CURR;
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
        // For example DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S has ordinal 9, so this
        // returns sizes[9] = 4.
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
