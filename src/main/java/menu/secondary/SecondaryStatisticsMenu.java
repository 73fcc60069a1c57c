/*
 * Builds, on each call, a new 5-entry ItemInfo array at UserLevel.BEVER: Uptime with two
 * STAT_TIME_MIN items and Startups with one STAT_NORMAL item. StatKey here is the app.settings6
 * class, not the one StatisticsMenu imports.
 */
package menu.secondary;

import app.device.UserLevel;
import app.settings6.StatKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class SecondaryStatisticsMenu {
    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[5];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Uptime");
        items[1] = new ItemInfo();
        items[1].setItem(StatKey.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(StatKey.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Startups");
        items[4] = new ItemInfo();
        items[4].setItem(StatKey.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        return items;
    }
}
