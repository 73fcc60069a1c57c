/*
 * Catalogues the current-state values a device reports, one enum constant per value, and answers
 * the DeviceParam queries for each. Every constant belongs to ParamGroup.DEVICE_CURR. Its label
 * and value length come from two parallel arrays indexed by the constant's ordinal, and its id is
 * that same ordinal. Because all three lookups rest on declaration order, a constant can only be
 * added, removed or moved together with the matching entries in both arrays. Doing so renumbers
 * the id of every later constant.
 */
package app.device5;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceCurrentState implements DeviceParam {
    /**
     * Ordinal 0, so getId, getLength and getLabel for this constant read index 0: id 0, length 1
     * and the label "Input 0 state (inverse bridge input)".
     */
    DEVICE_CURR_INPUT0_STATE,
    DEVICE_CURR_INPUT1_STATE,
    DEVICE_CURR_INPUT2_STATE,
    DEVICE_CURR_INPUT3_STATE,
    DEVICE_CURR_INPUT4_STATE,
    DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC,
    DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC,
    DEVICE_CURR_NTW_COMPLETE_FAILURE,
    DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK,
    DEVICE_CURR_RELAY_CURRENT_PIN_STATE,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LIGHT_USED_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_LEVEL_USED_S,
    DEVICE_CURR_RELAY_VALUE_LAST_LIGHT_USED,
    DEVICE_CURR_RELAY_VALUE_LAST_LEVEL_USED,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S,
    DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S,
    DEVICE_CURR_INPUT_0_CANCELSTATE,
    DEVICE_CURR_INPUT_1_CANCELSTATE,
    DEVICE_CURR_INPUT_2_CANCELSTATE,
    DEVICE_CURR_INPUT_3_CANCELSTATE,
    DEVICE_CURR_INPUT_4_CANCELSTATE,
    DEVICE_CURR_NEUTRAL_CANCELSTATE,
    /**
     * This second relay block has the same shape as the first relay block, and its labels repeat
     * the first block's text, so getLabel alone cannot tell a relay value from its relay1
     * counterpart; getId can.
     */
    DEVICE_CURR_RELAY1_CURRENT_PIN_STATE,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_MOTION_USED_S,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LIGHT_USED_S,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_LEVEL_USED_S,
    DEVICE_CURR_RELAY1_VALUE_LAST_LIGHT_USED,
    DEVICE_CURR_RELAY1_VALUE_LAST_LEVEL_USED,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_DIGITAL0_S,
    DEVICE_CURR_RELAY1_TIME_SINCE_LAST_DIGITAL1_S,
    DEVICE_CURR_DMX_MAX_CHANNEL_LENGTH_SYNC_ERROR,
    DEVICE_CURR_DMX_SYNCS_PERFORMED,
    DEVICE_CURR_DMX_INCORRECT_PACKET_LENGTH,
    DEVICE_CURR_DMX_EXPECTED_CHANNEL_LENGTH,
    DEVICE_CURR_DMX_NOT_SENDING_AS_NETWORK_NOT_SET_CORRECTLY,
    DEVICE_CURR_DMX_NR_PACKETS_IN_LAST_SECOND,
    /**
     * Twenty per-group entries, GROUP0 to GROUP19, sit at consecutive ordinals, so GROUPn has the
     * ordinal of GROUP0 plus n; the FOURLEVEL block below uses the same layout.
     */
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP0,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP1,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP2,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP3,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP4,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP5,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP6,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP7,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP8,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP9,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP10,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP11,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP12,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP13,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP14,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP15,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP16,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP17,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP18,
    DEVICE_CURR_PERC_REPORTED_TO_CHANNEL_GROUP19,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP0,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP1,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP2,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP3,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP4,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP5,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP6,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP7,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP8,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP9,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP10,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP11,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP12,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP13,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP14,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP15,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP16,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP17,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP18,
    DEVICE_CURR_FOURLEVEL_REPORTED_TO_CHANNEL_GROUP19,
    DEVICE_CURR_DMX_VALUE_VALID_AND_SENDING,
    DEVICE_CURR_DMX_FRAME_ERRORS,
    DEVICE_CURR_DMX_OVERRUN_ERRORS,
    DEVICE_CURR_DMX_PARITY_ERRORS,
    DEVICE_CURR_DMX_BREAK_ERRORS;

    /**
     * Holds one length per constant in declaration order, and every value is 1, 2 or 4; entry i is
     * what getLength returns for the constant with ordinal i. As an instance field of the enum, it
     * is built once per constant, so each constant holds its own copy of the array.
     */
    private final int[] valueLengths =
            new int[]{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 4, 4, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 4, 4, 4, 1, 1, 4,
            4, 4, 4, 4, 2, 1, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 4, 4, 4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 4, 4, 4, 4
    };

    /**
     * Labels follow the same ordinal order as valueLengths; the "Reported color" labels belong to
     * the FOURLEVEL constants, not the PERC ones.
     */
    private final String[] descriptions = new String[]{
            "Input 0 state (inverse bridge input)",
            "Input 1 state (inverse bridge input)",
            "Input 2 state (inverse bridge input)",
            "Input 3 state (inverse bridge input)",
            "Input 4 state (inverse bridge input)",
            "Last calculated perc",
            "Last reported perc",
            "Network completeness failure",
            "Nr devices last check",
            "Current relay pin state",
            "Time since last motion used",
            "Time since last light used",
            "Time since last level used",
            "Last light percentage used",
            "Last level percentage used",
            "Time since digital 0",
            "Time since digital 1",
            "Input 0 Cancel state",
            "Input 1 Cancel state",
            "Input 2 Cancel state",
            "Input 3 Cancel state",
            "Input 4 Cancel state",
            "Neutral Cancel state",
            "Current relay pin state",
            "Time since last motion used",
            "Time since last light used",
            "Time since last level used",
            "Last light percentage used",
            "Last level percentage used",
            "Digital input 0: Time since relay",
            "Digital input 1: Time since relay",
            "Sync errors",
            "Syncs performed",
            "Incorrect packet length",
            "Expected packet length",
            "Not broadcasting due to incorrect network",
            "Number of packets last second",
            "Channel group 0: Reported percentage",
            "Channel group 1: Reported percentage",
            "Channel group 2: Reported percentage",
            "Channel group 3: Reported percentage",
            "Channel group 4: Reported percentage",
            "Channel group 5: Reported percentage",
            "Channel group 6: Reported percentage",
            "Channel group 7: Reported percentage",
            "Channel group 8: Reported percentage",
            "Channel group 9: Reported percentage",
            "Channel group 10: Reported percentage",
            "Channel group 11: Reported percentage",
            "Channel group 12: Reported percentage",
            "Channel group 13: Reported percentage",
            "Channel group 14: Reported percentage",
            "Channel group 15: Reported percentage",
            "Channel group 16: Reported percentage",
            "Channel group 17: Reported percentage",
            "Channel group 18: Reported percentage",
            "Channel group 19: Reported percentage",
            "Channel group 0: Reported color",
            "Channel group 1: Reported color",
            "Channel group 2: Reported color",
            "Channel group 3: Reported color",
            "Channel group 4: Reported color",
            "Channel group 5: Reported color",
            "Channel group 6: Reported color",
            "Channel group 7: Reported color",
            "Channel group 8: Reported color",
            "Channel group 9: Reported color",
            "Channel group 10: Reported color",
            "Channel group 11: Reported color",
            "Channel group 12: Reported color",
            "Channel group 13: Reported color",
            "Channel group 14: Reported color",
            "Channel group 15: Reported color",
            "Channel group 16: Reported color",
            "Channel group 17: Reported color",
            "Channel group 18: Reported color",
            "Channel group 19: Reported color",
            "DMX valid and sending",
            "Frame errors",
            "Overrun errors",
            "Parity errors",
            "Break errors"
    };

    @Override
    public ParamGroup getGroup() {
        // getId alone does not distinguish a DEVICE_CURR value from a DEVICE_STAT value with the
        // same ordinal, as both enums number from 0, so the group is needed to keep them apart.
        return ParamGroup.DEVICE_CURR;
    }

    @Override
    public String getUnit() {
        // Returns the same value for every constant; no per-value unit is kept.
        return "";
    }

    @Override
    public String getLabel() {
        // Looks up by ordinal; a constant without a matching entry would throw
        // ArrayIndexOutOfBoundsException here rather than fall back to a default label.
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // For example, DEVICE_CURR_RELAY_TIME_SINCE_LAST_MOTION_USED_S has ordinal 10 and reads
        // valueLengths[10], which is 4, while DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S has
        // ordinal 15 and gets 2.
        return valueLengths[ordinal()];
    }

    @Override
    public int getId()
    {
        // The id equals the declaration position, so inserting a constant shifts the id of each
        // constant after it.
        return ordinal();
    }
}
