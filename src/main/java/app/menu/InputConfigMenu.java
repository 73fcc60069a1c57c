/*
 * Builds the entry list for the digital input configuration view: five identical ten-entry blocks
 * for inputs 1 to 5, then an eleven-entry block for the neutral state, all in one flat array. Each
 * block is a usage header with its entries, then a level header with its entries. Every entry
 * binds a DeviceConf field to an ItemType and UserLevel.BASIC. Header titles count inputs from 1
 * while the DeviceConf fields count from 0, so "Input 1" uses the DIGITALIN0 fields. A new array
 * and new ItemInfo objects are made on every call.
 */
package app.menu;

import app.device.UserLevel;
import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceConf;

public class InputConfigMenu
{
    /**
     * Fills fixed indices in order, so every slot from 0 to 60 holds an entry and the result has
     * no null slots.
     */
    public static ItemInfo[] createInputItems()
    {
        // 61 comes from 5 input blocks of 10 entries (2 headers, 4 usage entries, 4 level entries)
        // plus the neutral block of 11. Adding one usage entry to each input block would make 5 ×
        // 11 + 11 = 66 and shift every later index.
        ItemInfo[] items = new ItemInfo[61];

        // Input n starts at index 10 × (n − 1) with its usage header and has its level header five
        // slots later. For Input 3 that gives the usage header at 20, the level header at 25 and
        // LEVEL_VALIDITY_S at 29.
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Input 1: Usage");

        items[1] = new ItemInfo();
        // The usage part lists its fields in this order: use flag (BOOLEAN_ITEM), response type
        // (NP_AMOUNT0_20), networks (BITS_NETWORKS) and external groups (BITS_GROUPS). The neutral
        // block repeats this order after its extra flag.
        items[1].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[2] = new ItemInfo();
        items[2].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[3] = new ItemInfo();
        items[3].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[4] = new ItemInfo();
        items[4].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Input 1: Level");

        items[6] = new ItemInfo();
        // The level part holds MIN, MAX and SETTO as NP_PERC_ONLY, then LEVEL_VALIDITY_S as
        // TIME_SEC. The same four-field order is used for every input and for the neutral state.
        items[6].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[7] = new ItemInfo();
        items[7].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[8] = new ItemInfo();
        items[8].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[9] = new ItemInfo();
        items[9].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[10] = new ItemInfo();
        // Input 2 mirrors Input 1 with the DIGITALIN1 fields, offset by 10.
        items[10].setHeaderTitle("Input 2: Usage");

        items[11] = new ItemInfo();
        items[11].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[12] = new ItemInfo();
        items[12].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[13] = new ItemInfo();
        items[13].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[14] = new ItemInfo();
        items[14].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[15] = new ItemInfo();
        items[15].setHeaderTitle("Input 2: Level");

        items[16] = new ItemInfo();
        items[16].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[17] = new ItemInfo();
        items[17].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[18] = new ItemInfo();
        items[18].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[19] = new ItemInfo();
        items[19].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[20] = new ItemInfo();
        // Input 3 block, DIGITALIN2 fields, indices 20 to 29.
        items[20].setHeaderTitle("Input 3: Usage");

        items[21] = new ItemInfo();
        items[21].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[22] = new ItemInfo();
        items[22].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[23] = new ItemInfo();
        items[23].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[24] = new ItemInfo();
        items[24].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[25] = new ItemInfo();
        items[25].setHeaderTitle("Input 3: Level");

        items[26] = new ItemInfo();
        items[26].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[27] = new ItemInfo();
        items[27].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[28] = new ItemInfo();
        items[28].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[29] = new ItemInfo();
        items[29].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[30] = new ItemInfo();
        // Input 4 block, DIGITALIN3 fields, indices 30 to 39.
        items[30].setHeaderTitle("Input 4: Usage");

        items[31] = new ItemInfo();
        items[31].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[32] = new ItemInfo();
        items[32].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[33] = new ItemInfo();
        items[33].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[34] = new ItemInfo();
        items[34].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[35] = new ItemInfo();
        items[35].setHeaderTitle("Input 4: Level");

        items[36] = new ItemInfo();
        items[36].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[37] = new ItemInfo();
        items[37].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[38] = new ItemInfo();
        items[38].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[39] = new ItemInfo();
        items[39].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[40] = new ItemInfo();
        // Input 5 block, DIGITALIN4 fields, indices 40 to 49. It is the last input block, so the
        // neutral block begins at 50.
        items[40].setHeaderTitle("Input 5: Usage");

        items[41] = new ItemInfo();
        items[41].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_INPUT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[42] = new ItemInfo();
        items[42].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[43] = new ItemInfo();
        items[43].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[44] = new ItemInfo();
        items[44].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[45] = new ItemInfo();
        items[45].setHeaderTitle("Input 5: Level");

        items[46] = new ItemInfo();
        items[46].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[47] = new ItemInfo();
        items[47].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[48] = new ItemInfo();
        items[48].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[49] = new ItemInfo();
        items[49].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[50] = new ItemInfo();
        // The neutral block starts right after the five input blocks, at 5 × 10 = 50.
        items[50].setHeaderTitle("Neutral: Usage");

        items[51] = new ItemInfo();
        items[51].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[52] = new ItemInfo();
        // This START_NEUTRAL_AFTER_BOOT flag has no counterpart in the input blocks, so the
        // neutral usage part has 5 entries. That pushes the neutral level header to 56 instead of
        // 55 and gives the 11-entry block.
        items[52].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[53] = new ItemInfo();
        items[53].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);

        items[54] = new ItemInfo();
        items[54].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC);

        items[55] = new ItemInfo();
        items[55].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);

        items[56] = new ItemInfo();
        items[56].setHeaderTitle("Neutral: Level");

        items[57] = new ItemInfo();
        items[57].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[58] = new ItemInfo();
        items[58].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[59] = new ItemInfo();
        items[59].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

        items[60] = new ItemInfo();
        items[60].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.BASIC);

        return items;
    }
}
