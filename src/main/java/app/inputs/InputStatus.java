/*
 * Lists the current read-back values of the input/output bridge with their byte length and label.
 * All are reported under ParamGroup.EOS_CURR, with an empty unit and no icon. Ids are declaration
 * positions from 0 to 10, so the order of the constants defines their numbering.
 */
package app.inputs;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * Current values of the first-generation input/output bridge (EOS group). Ids are the ordinals;
 * the order and byte lengths follow app.settings6.CurrentKey, with each further value placed
 * beside its named neighbours.
 */
public enum InputStatus implements DeviceParam {

    /**
     * Ordinal 0, the same id as the first configuration key; only the EOS_CURR group tells the two
     * apart. The challenge, authorized id and authorization time each take 4 bytes.
     */
    CURR_SEC_CHALLENGE_TO_APP(4, "Current security challenge to app", ""),
    CURR_AUTHORIZED_DEVICE_ID(4, "Current device id authorized", ""),
    CURR_TIME_AUTHORIZED(4, "Current device id authorization time", ""),
    CURR_TEST_MODE_USED(1, "Test mode used", ""),
    CURR_TIME_SINCE_EVENT_S_DIGITALIN0(2, "Time since digital in event", ""),
    CURR_TIME_SINCE_EVENT_S_DIGITALIN1(2, "Time since digital in event 1", ""),
    CURR_ANALOGIN_LAST_CALCULATED_PERC(1, "Analog input last calculated percentage", ""),
    CURR_ANALOGIN_LAST_REPORTED_PERC(1, "Analog input last reported percentage", ""),
    CURR_NTW_NR_DEVICES_LAST_CHECK(4, "Network number of devices last check", ""),
    CURR_NTW_COMPLETE_FAILURE(1, "Network complete failure", ""),
    /**
     * The last constant, ordinal 10; inserting a constant above it renumbers it and every constant
     * after the insertion point.
     */
    CURR_RELAY_CURRENT_PIN_STATE(1, "Relay current pin state", "");

    private final int length;
    private final String label;
    private final String unit;

    InputStatus(int length, String label, String unit) {
        this.length = length;
        this.label = label;
        this.unit = unit;
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CURR;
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
