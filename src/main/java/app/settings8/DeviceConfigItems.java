/*
 * Builds the expert configuration list as an array of ItemInfo entries of two kinds. Header
 * entries are made with setHeaderTitle and carry only a text title. Setting entries are made with
 * setItem and pair a key with an ItemType and a UserLevel. The one static method fills the array
 * slot by slot, so the index order is the order of the returned list, and each header sits just
 * before the settings that follow it up to the next header. Every setting here uses
 * UserLevel.EXPERT, and nothing is cached between calls: each call builds new objects.
 */
package app.settings8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;

/**
 * Holds the fixed list of expert-level configuration entries for this device. DeviceConf keys and
 * ObreRenKey keys are mixed in one list.
 */
public class DeviceConfigItems {
    /**
     * Returns 77 entries: 13 headers and 64 settings. Of the settings, 59 use DeviceConf keys and
     * 5 use ObreRenKey keys, namely the single Authentication entry and the four under the EOS
     * header, so setItem is called with keys from both sources. The ItemType sets the value kind
     * for each key. The fallback block, for example, mixes BOOLEAN_ITEM for the start flag,
     * TIME_SEC for the start delay, NP_AMOUNT0_20 for priority and type, NP_AMOUNT0_100 for the
     * value and TIME_MIN for the length. The DMX start channel is the only entry here with
     * NP_AMOUNT0_500.
     */
    public static ItemInfo[] getConfigItems() {
        // The length must equal the last index plus one. Adding an entry without raising it throws
        // ArrayIndexOutOfBoundsException at that assignment. Raising it without filling the new
        // slot leaves a null at the end of the returned array. Inserting in the middle means
        // shifting every later index by hand: a new setting after index 1 becomes index 2, the
        // "Input 0: Response type" header moves to 3 and the size becomes 78. The twenty DMX group
        // entries at 46 to 65 follow channel numbers 0 to 19 in order, each with BITS_GROUPS,
        // whereas the networks entry at 44 uses BITS_NETWORKS.
        ItemInfo[] retItems = new ItemInfo[77];
        (retItems[0] = new ItemInfo()).setHeaderTitle("Input 0: Inform behaviour");
        (retItems[1] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (retItems[2] = new ItemInfo()).setHeaderTitle("Input 0: Response type");
        (retItems[3] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[4] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[5] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (retItems[6] = new ItemInfo()).setHeaderTitle("Input 1: Inform behaviour");
        (retItems[7] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (retItems[8] = new ItemInfo()).setHeaderTitle("Input 1: Response type");
        (retItems[9] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[10] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[11] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (retItems[12] = new ItemInfo()).setHeaderTitle("Neutral: Inform behaviour");
        (retItems[13] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_NEUTRAL_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (retItems[14] = new ItemInfo()).setHeaderTitle("Neutral: Response type");
        (retItems[15] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[16] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[17] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (retItems[18] = new ItemInfo()).setHeaderTitle("Reporting delays");
        (retItems[19] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[20] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[21] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[22] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[23] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[24] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        (retItems[25] = new ItemInfo()).setHeaderTitle("Emergency fallback response (all inputs)");
        (retItems[26] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_FALLBACK_START, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (retItems[27] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[28] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_FALLBACK_INFO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[29] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[30] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        (retItems[31] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

        (retItems[32] = new ItemInfo()).setHeaderTitle("Analog input dimming");
        (retItems[33] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_ANALOGIN_REPORT_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[34] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_ANALOGIN_ERROR_ON_WRONG_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (retItems[35] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_ANALOGIN_ERROR_OUTPUT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[36] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_ANALOGIN_ERROR_HIGH_ON_ERROR, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        (retItems[37] = new ItemInfo()).setHeaderTitle("DMX");
        (retItems[38] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_USE_RS485_AS_DMX_INPUT_BOOL, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (retItems[39] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_START_CHANNEL, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        (retItems[40] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_INFORM_TIME_AFTER_CHANGE_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[41] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[42] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_INFORM_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[43] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_HOPS_TO_INFORM, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (retItems[44] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        (retItems[45] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        (retItems[46] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX0_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[47] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX1_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[48] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX2_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[49] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX3_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[50] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX4_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[51] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX5_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[52] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX6_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[53] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX7_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[54] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX8_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[55] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX9_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[56] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX10_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[57] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX11_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[58] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX12_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[59] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX13_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[60] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX14_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[61] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX15_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[62] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX16_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[63] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX17_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[64] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX18_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (retItems[65] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_DMX19_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        (retItems[66] = new ItemInfo()).setHeaderTitle("Authentication");
        (retItems[67] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        (retItems[68] = new ItemInfo()).setHeaderTitle("Input cancelling");
        (retItems[69] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN2_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (retItems[70] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN3_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (retItems[71] = new ItemInfo()).setItem(DeviceConf.DEVICE_CONF_CANCEL_DIGITALIN4_ALLOWED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        (retItems[72] = new ItemInfo()).setHeaderTitle("EOS");
        (retItems[73] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        (retItems[74] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        (retItems[75] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (retItems[76] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        // Indices 0 to 76 are each assigned once above, so no slot is null when the array is
        // returned. The caller gets this array itself, not a copy. Because every call allocates
        // new ItemInfo objects, changes a caller makes to one result do not show up in the result
        // of a later call.
        return retItems;
    }
}
