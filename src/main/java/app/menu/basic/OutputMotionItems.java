/*
 * Builds the six-entry ItemInfo array for the basic output and motion menu: a "Base output" header
 * with the power level setting, then a "Motion detection" header with the own-PIR flag,
 * time-to-dim and dim level, all keyed by ConfParam and all at UserLevel.BASIC.
 */
package app.menu.basic;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.ConfParam;

public class OutputMotionItems {

    public static ItemInfo[] createItems()
    {
        // Six slots for two headers and four settings; this length has to change together with the
        // entries below.
        ItemInfo[] items = new ItemInfo[6];
        int index = 0;

        //-------------------------------------
        // Base output
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Base output");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ConfParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);
        index++;

        //-------------------------------------
        // Motion sensor
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Motion detection");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ConfParam.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ConfParam.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        index++;

        items[index] = new ItemInfo();
        // The dim level uses NP_PERC_WITH_W_DIM where the base power level uses
        // NP_PERC_WITH_W_EXACT; no index++ follows because this is the last slot.
        items[index].setItem(ConfParam.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        return items;
    }

}
