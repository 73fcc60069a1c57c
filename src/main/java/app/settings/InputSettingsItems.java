/*
 * Builds the usage settings for five digital inputs and the neutral state as one flat array of
 * header and setting rows. Each input group holds a header, an enable flag, a response type, a
 * networks bit set and an external groups bit set. The neutral group adds a second flag for
 * starting after boot. Every entry uses the BASIC user level.
 */
package app.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device5.DeviceConf;

public class InputSettingsItems {
    public static ItemInfo[] buildInputUsageItems() {
        // The size 3 * 10 + 1 = 31 matches the writes below: five input groups of five entries
        // give 25, and the neutral group adds 6. Any added or removed row needs this expression
        // changed. Otherwise a write throws ArrayIndexOutOfBoundsException or a trailing slot
        // stays null.
        ItemInfo[] result = new ItemInfo[3 * 10+1];
        // ix counts the filled slots. Object creation uses result[ix] and configuration uses
        // result[ix++], so each pair of lines fills one slot. Input 1 occupies slots 0 to 4, Input
        // 2 slots 5 to 9, and the neutral header lands at slot 25.
        int ix=0;
        result[ix] = new ItemInfo();
        // The titles count inputs from 1 while the keys count from 0. So the group titled Input 1
        // configures DIGITALIN0, and Input 5 configures DIGITALIN4.
        result[ix++].setHeaderTitle("Input 1: Usage");
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        // Networks to inform uses ItemType.BITS_NETWORKS and external groups uses
        // ItemType.BITS_GROUPS, a pairing repeated in every group.
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Input 2: Usage");
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Input 3: Usage");
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Input 4: Usage");
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Input 5: Usage");
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Neutral: Usage");
        result[ix] = new ItemInfo();
        // The neutral group has two BOOLEAN_ITEM rows before its response type. That is why it has
        // six entries against five in each input group, and it accounts for the final +1 in the
        // size.
        result[ix++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        return result;
    }
}
