/*
 * Produces the leaf dimming rows: a header followed by one promille setting for each of boards 0
 * to 15, all at the BASIC user level. Each entry goes to a fixed index instead of a running
 * counter, so the position of every row is written out in the code.
 */
package app.outputs;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device.config3.DeviceConfig;

public class LeafDimmingItems {
    public static ItemInfo[] buildLeafDimmingItems() {
        // There are 17 slots: index 0 holds the header and board n sits at index n + 1, so board
        // 15 fills the last slot, index 16. Inserting a row means shifting every later index and
        // enlarging this size. Otherwise a slot stays null or a write throws
        // ArrayIndexOutOfBoundsException.
        ItemInfo[] result = new ItemInfo[1 + 16];

        result[0] = new ItemInfo();
        result[0].setHeaderTitle("Leaf dimming");
        result[1] = new ItemInfo();
        // Every board row pairs a DeviceConfig PROMILLE key with ItemType.NP_PROMILLE. Keeping the
        // board number in the key equal to the array index minus one preserves ascending board
        // order.
        result[1].setItem(DeviceConfig.CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[2] = new ItemInfo();
        result[2].setItem(DeviceConfig.CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[3] = new ItemInfo();
        result[3].setItem(DeviceConfig.CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[4] = new ItemInfo();
        result[4].setItem(DeviceConfig.CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[5] = new ItemInfo();
        result[5].setItem(DeviceConfig.CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[6] = new ItemInfo();
        result[6].setItem(DeviceConfig.CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[7] = new ItemInfo();
        result[7].setItem(DeviceConfig.CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[8] = new ItemInfo();
        result[8].setItem(DeviceConfig.CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[9] = new ItemInfo();
        result[9].setItem(DeviceConfig.CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[10] = new ItemInfo();
        result[10].setItem(DeviceConfig.CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[11] = new ItemInfo();
        result[11].setItem(DeviceConfig.CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[12] = new ItemInfo();
        result[12].setItem(DeviceConfig.CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[13] = new ItemInfo();
        result[13].setItem(DeviceConfig.CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[14] = new ItemInfo();
        result[14].setItem(DeviceConfig.CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[15] = new ItemInfo();
        result[15].setItem(DeviceConfig.CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);
        result[16] = new ItemInfo();
        result[16].setItem(DeviceConfig.CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.BASIC);

      return result;
    }
}
