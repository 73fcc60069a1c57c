/*
 * Builds the nine-entry statistics menu at fixed indices, covering uptime, startups and motion,
 * with every entry requiring UserLevel.BEVER. Its section titles are a subset of those in
 * StatisticsFullItems, which adds power, light, temperature and normalizer sections.
 */
package app.menu.lite;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.rgb.params.CurrentLocalParam;
import app.rgb.params.StatParam;

public class StatisticsItems {

    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[9];

        // Uptime
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Uptime");
        items[1] = new ItemInfo();
        items[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Startups");
        items[4] = new ItemInfo();
        // Only the EosStat startup count is listed here, with no cold-start entry.
        items[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Motion");
        items[6] = new ItemInfo();
        // Motion keys come from CurrentLocalParam and StatParam in app.rgb.params.
        // StatisticsFullItems uses CurrentState and StatField for keys of the same names.
        items[6].setItem(CurrentLocalParam.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(StatParam.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(StatParam.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        return items;
    }


}
