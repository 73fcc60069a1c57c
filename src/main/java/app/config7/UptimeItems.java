/*
 * Builds the chart rows for the uptime statistics screen. An "Uptime" header is followed by two
 * minute-based EosStat counters, and a "Startups" header is followed by the startup count. All
 * rows use UserLevel.BEVER.
 */
package app.config7;

import static app.chart.ItemType.STAT_NORMAL;
import static app.eos.fields.EosStat.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class UptimeItems {
    public static ItemInfo[] build()
    {
        // The size of 5 matches the five rows filled in below and must be changed whenever a row
        // is added or removed.
        ItemInfo[] items = new ItemInfo[5];
        int i = 0;

        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Uptime");

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Startups");

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_STAT_NR_STARTUPS, STAT_NORMAL, UserLevel.BEVER);

        return items;
    }
}
