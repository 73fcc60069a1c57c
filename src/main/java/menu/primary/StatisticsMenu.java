/*
 * Builds, on each call, a new 24-entry ItemInfo array for the statistics menu, all at
 * UserLevel.BEVER. Values come from three key sources: EosStat and StatKey entries use STAT_ item
 * types, while CurrentStatus entries use CURR_ types. Each group is a setHeaderTitle entry
 * followed by its items in array order.
 */
package menu.primary;

import app.device.UserLevel;
import app.device.params.CurrentStatus;
import app.device.params.StatKey;
import app.eos.fields.EosStat;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class StatisticsMenu {
    public static ItemInfo[] createItems() {
        // Headers at 0, 3, 6, 14 and 22 with 2, 2, 7, 7 and 1 items make 24. The size must track
        // the last index plus one.
        ItemInfo[] items = new ItemInfo[24];
        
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
        // StatKey here is the app.device.params class, not the app.settings6 one used by the
        // secondary menus.
        items[5].setItem(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setHeaderTitle("Power");
        items[7] = new ItemInfo();
        // The power and temperature groups share one layout: the current value, then the average,
        // minimum and maximum over the total, then the same three since startup.
        items[7].setItem(CurrentStatus.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[13] = new ItemInfo();
        items[13].setItem(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[14] = new ItemInfo();
        items[14].setHeaderTitle("Control-board Temperature");
        items[15] = new ItemInfo();
        // Temperature entries use the SIGNED_TEMP variants of the CURR and STAT types instead of
        // NORMAL.
        items[15].setItem(CurrentStatus.CURR_TEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        items[16] = new ItemInfo();
        items[16].setItem(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[17] = new ItemInfo();
        items[17].setItem(StatKey.STAT_MIN_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[18] = new ItemInfo();
        items[18].setItem(StatKey.STAT_MAX_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[19] = new ItemInfo();
        items[19].setItem(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[20] = new ItemInfo();
        items[20].setItem(StatKey.STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[21] = new ItemInfo();
        items[21].setItem(StatKey.STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        items[22] = new ItemInfo();
        items[22].setHeaderTitle("Light Normalizer");
        items[23] = new ItemInfo();
        // ControlConfigMenu lists the same CurrentStatus key with NO_VIEW_ITEM; here it takes
        // CURR_NORMAL.
        items[23].setItem(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        return items;
    }
}
