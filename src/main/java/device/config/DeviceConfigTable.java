/*
 * Builds the ordered list of configuration rows for the device's inputs: a title row for the
 * network section, then a repeated block of settings for each of five numbered inputs, then a
 * block for the neutral state. Each row pairs a configuration key with an item type and the
 * ADVANCED user level, and plain title rows split the list into groups. The class holds no state,
 * so every call to createConfigItems builds a new set of ItemInfo objects. The array length must
 * match the number of rows written exactly, because the filling code depends on that count.
 */
package device.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceConf;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class DeviceConfigTable {
    
    /**
     * Fills the array with straight-line code and no loop, so each row's place in the array is its
     * order in this method. The total is 2 rows for the EOS section, plus 5 inputs at 12 rows
     * each, plus 11 neutral rows: 2 + 60 + 11 = 73.
     */
    public static ItemInfo[] createConfigItems () {
        // The length must change along with the rows. One row too many throws
        // ArrayIndexOutOfBoundsException at the last write, and one too few leaves a null slot at
        // the end of the array that is returned.
        ItemInfo[] rows = new ItemInfo[73];
        // idx always points at the next free slot, and it only moves forward through the
        // post-increment on each setter line.
        int idx = 0;
        // Each row takes two statements: this one stores a new ItemInfo at idx, and the next calls
        // a setter on that same slot before idx++ moves on. Both lines have to stay together.
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("EOS");
        rows[idx] = new ItemInfo();
        // This is the only row in the table set through setItemWithoutMax instead of setItem.
        // Every other item row here uses the three-argument setItem.
        rows[idx++].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID,
                ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // The labels count from 1 while the keys count from 0, so "Input 1" groups the DIGITALIN0
        // keys. This block fills slots 2 to 13.
        rows[idx++].setHeaderTitle("Input 1: Usage");
        rows[idx] = new ItemInfo();
        // The usage group has three rows: two BOOLEAN_ITEM flags around one NP_AMOUNT0_100
        // interval count.
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT,
                ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // The light group pairs an NP_PERC_ONLY value with a TIME_SEC value.
        rows[idx++].setHeaderTitle("Input 1: Light");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // Both scene rows, the number and the type, use the same NP_AMOUNT0_20 item type.
        rows[idx++].setHeaderTitle("Input 1: Scene response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_SCENE_NR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_SCENE_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // The color group holds a single CP_RGB row, which closes the 12-row block for this input.
        rows[idx++].setHeaderTitle("Input 1: Color response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_FOUR_LEVEL_SETTING,
                ItemType.CP_RGB, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // Input 2 repeats the Input 1 block with the DIGITALIN1 keys and fills slots 14 to 25. Any
        // change to one input block should be made to all five, or the row count no longer
        // matches.
        rows[idx++].setHeaderTitle("Input 2: Usage");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT,
                ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 2: Light");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 2: Scene response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_SCENE_NR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_SCENE_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 2: Color response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_FOUR_LEVEL_SETTING,
                ItemType.CP_RGB, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // Input 3 uses the DIGITALIN2 keys and fills slots 26 to 37.
        rows[idx++].setHeaderTitle("Input 3: Usage");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT,
                ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 3: Light");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 3: Scene response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_SCENE_NR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_SCENE_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 3: Color response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_FOUR_LEVEL_SETTING,
                ItemType.CP_RGB, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // Input 4 uses the DIGITALIN3 keys and fills slots 38 to 49.
        rows[idx++].setHeaderTitle("Input 4: Usage");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT,
                ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 4: Light");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 4: Scene response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_SCENE_NR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_SCENE_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 4: Color response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_FOUR_LEVEL_SETTING,
                ItemType.CP_RGB, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // Input 5 uses the DIGITALIN4 keys and fills slots 50 to 61.
        rows[idx++].setHeaderTitle("Input 5: Usage");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT,
                ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 5: Light");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 5: Scene response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_SCENE_NR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_SCENE_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Input 5: Color response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_FOUR_LEVEL_SETTING,
                ItemType.CP_RGB, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // The neutral block starts at slot 62 and differs from the input blocks: its usage group
        // has four rows, not three, and it has no color group. That gives 5 + 3 + 3 = 11 rows.
        rows[idx++].setHeaderTitle("Neutral: Usage");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT,
                ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // This minimum-interval TIME_SEC row appears only in the neutral usage group; no input has
        // a matching key.
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Neutral: Light");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX,
                ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        // The last group, the neutral scene rows, fills slots 70 to 72.
        rows[idx++].setHeaderTitle("Neutral: Scene response");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_SCENE_NR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(DeviceConf.DEVICE_CONF_NEUTRAL_SCENE_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        // At this point idx is 73 and equals rows.length, so every slot holds a configured
        // ItemInfo.
        return rows;
    }
}
