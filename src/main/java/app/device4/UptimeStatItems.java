/*
 * Returns a new five-entry array of EosStat keys at UserLevel.BEVER. An Uptime header covers total
 * up time and time since startup, both STAT_TIME_MIN, and a Startups header covers the startup
 * count, typed STAT_NORMAL.
 */
package app.device4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;

public class UptimeStatItems {

    static public ItemInfo []buildItems() {
        ItemInfo []items = new ItemInfo[5];

        items[0] = new ItemInfo();
        {
            items[0].setHeaderTitle("Uptime");
        }
        items[1] = new ItemInfo();
        {
            items[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        }

        items[2] = new ItemInfo();
        {
            items[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        }

        items[3] = new ItemInfo();
        {
            items[3].setHeaderTitle("Startups");
        }


        items[4] = new ItemInfo();
        {
            items[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        }


        return items;
    }
}
