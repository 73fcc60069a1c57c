/*
 * Builds the ordered table of configurable input settings as a new 102-row ItemInfo array on each
 * call. After an EOS section holding a network id row, it writes one block of rows for each of
 * five inputs and then one block for the neutral input, with each block split into sections by
 * header rows. A single cursor walks the array from 0 to 101, so each row's position is fixed by
 * the number of rows written before it. Every item row is registered at UserLevel.ADVANCED, and
 * the item type is chosen per setting.
 */
package app.inputstatus;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.device5.DeviceConf;

public class InputConfigTable {
    public static ItemInfo[] buildInputConfig()  {
        // The length 102 is the exact row count: 2 EOS rows, plus five input blocks of 17 rows
        // each (4 usage, 5 level, 3 light, 3 scene, 2 color), plus a neutral block of 15 rows
        // because it has no color section. That gives 2 + 85 + 15 = 102. Any added or removed row
        // must change this number as well, or the extra write throws
        // ArrayIndexOutOfBoundsException, or a null slot is left at the end.
        ItemInfo[]  infoTable = new ItemInfo[102];
        // Write cursor shared by all rows. infoTable[nr] = new ItemInfo() fills the slot, and the
        // following infoTable[nr++] call configures that same slot before advancing, so both
        // statements of a row must stay adjacent.
        int nr = 0;

        // Index 0 is the EOS header and index 1 the network id row, so the first input block
        // begins at index 2.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("EOS");

        infoTable[nr] = new ItemInfo();
        // This is the only row that takes its key from ObreRenKey and the only one set with
        // setItemWithoutMax. Every other row uses a DeviceConfKey key with setItem.
        infoTable[nr++].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        // Each input block starts 17 slots after the previous one: Input 1 at 2, Input 2 at 19,
        // Input 3 at 36, Input 4 at 53, Input 5 at 70, and the neutral block at 87.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 1: Usage");

        // Section titles count inputs from 1 while the keys count from 0. "Input 1" rows read the
        // DIGITALIN0 keys and "Input 5" rows read the DIGITALIN4 keys, so a block's title number
        // and key suffix must be changed together.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM,  ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        // The usage section covers offsets 1 to 3 of a block: an ItemType.NP_AMOUNT0_100 row
        // placed between two ItemType.BOOLEAN_ITEM flags. For Input 1 these are indices 3, 4 and
        // 5.
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM,UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 1: Level");

        // The level section's header is at offset 4 and its rows at offsets 5 to 8. Min, max and
        // set-to share ItemType.NP_PERC_ONLY, while the validity row that closes the section is
        // ItemType.TIME_SEC.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 1: Light");

        infoTable[nr] = new ItemInfo();
        // The light section holds offsets 10 and 11 with the same type pair as the end of the
        // level section: an ItemType.NP_PERC_ONLY value followed by an ItemType.TIME_SEC validity.
        // For Input 1 these are indices 12 and 13.
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 1: Scene response");

        infoTable[nr] = new ItemInfo();
        // Scene number and scene type share ItemType.NP_AMOUNT0_20 and sit at offsets 13 and 14 of
        // the block, which are indices 15 and 16 for Input 1.
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_SCENE_NR,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_SCENE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 1: Color response");

        infoTable[nr] = new ItemInfo();
        // The single color row, typed ItemType.CP_RGB, is the last row of each input block at
        // offset 16. For Input 1 it is index 18, and the next block's header follows at 19.
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_FOUR_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        // The Input 2 block repeats the Input 1 layout with the same 17 rows in the same order and
        // with the same types. Only the title number and key suffix change, which keeps the
        // offsets listed above valid for every input block.
        infoTable[nr++].setHeaderTitle("Input 2: Usage");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM,UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 2: Level");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 2: Light");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 2: Scene response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_SCENE_NR,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_SCENE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 2: Color response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_FOUR_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        // Input 3 block, occupying indices 36 to 52 with the same section layout and types as the
        // blocks before it.
        infoTable[nr++].setHeaderTitle("Input 3: Usage");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM,UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 3: Level");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 3: Light");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 3: Scene response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_SCENE_NR,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_SCENE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 3: Color response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_FOUR_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        // Input 4 block, occupying indices 53 to 69. Its usage header lands at 53 because the
        // three earlier blocks take 3 × 17 = 51 slots after the two EOS rows.
        infoTable[nr++].setHeaderTitle("Input 4: Usage");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM,UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 4: Level");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 4: Light");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 4: Scene response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_SCENE_NR,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_SCENE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 4: Color response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_FOUR_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        // Input 5 block, occupying indices 70 to 86. Its color row at 86 is the last input row
        // before the neutral block.
        infoTable[nr++].setHeaderTitle("Input 5: Usage");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM,UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 5: Level");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 5: Light");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 5: Scene response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_SCENE_NR,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_SCENE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Input 5: Color response");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_FOUR_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);


        // The neutral block starts at index 87 and uses the DEVICE_CONF_NEUTRAL_ keys. It has the
        // usage, level and light sections of an input block but no color section, so it runs 15
        // rows instead of 17.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Neutral: Usage");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED, ItemType.BOOLEAN_ITEM,UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Neutral: Level");

        // The neutral level header is at index 91, so the four level rows take indices 92 to 95
        // with the same types as in the input blocks.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MIN, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        // The neutral light header lands at index 96, and its two rows take indices 97 and 98.
        infoTable[nr++].setHeaderTitle("Neutral: Light");

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setHeaderTitle("Neutral: Scene response");

        // The scene rows take indices 100 and 101. The second is the final slot of the 102-element
        // array, so nr equals 102 when the table is returned.
        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_SCENE_NR,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        infoTable[nr] = new ItemInfo();
        infoTable[nr++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_SCENE_TYPE,  ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        // Every slot from 0 to 101 has been assigned by this point, so the returned array holds no
        // null entries.
        return(infoTable);
    }
}
