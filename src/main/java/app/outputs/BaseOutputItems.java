/*
 * Builds the base output settings list as one flat array of ItemInfo rows, with header rows and
 * setting rows in display order. A single static method fills it. One output level percentage
 * comes first, then sixteen per-board PWM maximum percentages. Every setting is a percent-only
 * entry at the BASIC user level.
 */
package app.outputs;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device.config3.OutputConfKey;

public class BaseOutputItems {
    public static ItemInfo[] buildBaseOutputItems() {
        // The size 1 + 2 + 16 = 19 must equal the number of entries written below: the Base Output
        // header, its one setting, the Leaf dimming header and sixteen board rows. Adding a row
        // without growing the size throws ArrayIndexOutOfBoundsException. Growing the size without
        // adding a row leaves a null at the end.
        ItemInfo[] result = new ItemInfo[1 + 2 + 16];

        // ix is the next free slot. Each pair of lines creates the object at result[ix] and then
        // configures it through result[ix++], so the index moves on only after the entry is
        // filled. After the last board, ix is 19.
        int ix=0;
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Base Output");
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_DAC_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Leaf dimming");
        result[ix] = new ItemInfo();
        // Boards 0 to 15 land in slots 3 to 18 in ascending order, so board n sits at index n + 3.
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);
        result[ix] = new ItemInfo();
        result[ix++].setItem(OutputConfKey.CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PERC, ItemType.NP_PERC_ONLY, UserLevel.BASIC);

      return result;
    }
}
