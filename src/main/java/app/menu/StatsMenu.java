/*
 * Builds the entry list for a statistics view: three headers, each followed by its entries, in one
 * flat array. The first two groups bind EosStat counters and the last binds DeviceCurrentState
 * input fields, all at UserLevel.BEVER. Each call returns new objects.
 */
package app.menu;

import app.device.UserLevel;
import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceCurrentState;
import app.eos.fields.EosStat;

public class StatsMenu
{
    public static ItemInfo[] createStatsItems()
    {
        // 11 = 3 headers + 2 uptime entries + 1 startup entry + 5 input state entries. Changing
        // any group means changing this length and the indices after it.
        ItemInfo[] items = new ItemInfo[11];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Uptime");

        items[1] = new ItemInfo();
        items[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Startups");

        items[4] = new ItemInfo();
        items[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Input states");

        items[6] = new ItemInfo();
        // Indices 6 to 10 take INPUT0 to INPUT4 in order, so index = 6 + input field number;
        // INPUT2 lands at 8.
        items[6].setItem(DeviceCurrentState.DEVICE_CURR_INPUT0_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(DeviceCurrentState.DEVICE_CURR_INPUT1_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[8] = new ItemInfo();
        items[8].setItem(DeviceCurrentState.DEVICE_CURR_INPUT2_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(DeviceCurrentState.DEVICE_CURR_INPUT3_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(DeviceCurrentState.DEVICE_CURR_INPUT4_STATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return items;
    }
}
