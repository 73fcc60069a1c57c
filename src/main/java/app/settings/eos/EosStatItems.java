/*
 * Builds the 21 rows of the statistics view: six headers with titles from string resources, each
 * followed by BEVER-level rows. The rows draw on three key sources (EosStat, DeviceStat and
 * StatusParameter), and the ItemType set on each row goes with it. An active context must be
 * available when createItems runs, because every header title is looked up through it.
 */
package app.settings.eos;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.device.UserLevel;
import app.device.param.DeviceStat;
import app.device.param.StatusParameter;
import app.eos.fields.EosStat;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosStatItems {

    public static ItemInfo[] createItems() {
        // The size is 6 headers + 15 rows = 21, so adding a row means raising it and keeping every
        // later index consecutive.
        ItemInfo[] items = new ItemInfo[21];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.uptime));
        items[1] = new ItemInfo();
        // Both uptime rows use STAT_TIME_MIN, one for total time and one for time since the last
        // startup.
        items[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.startups));
        items[4] = new ItemInfo();
        items[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.power));
        items[6] = new ItemInfo();
        // The power section mixes sources: the live output is a StatusParameter key with
        // CURR_NORMAL, and the six DeviceStat aggregates follow with STAT_NORMAL, first the three
        // totals as average, min and max, then the same three since startup.
        items[6].setItem(StatusParameter.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(DeviceStat.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(DeviceStat.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(DeviceStat.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(DeviceStat.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion));
        items[14] = new ItemInfo();
        // Motion counts follow the same order as the power aggregates, total first and then since
        // startup.
        items[14].setItem(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo();
        items[15].setItem(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[16] = new ItemInfo();
        items[16].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.temperature));
        items[17] = new ItemInfo();
        // Both temperature rows read StatusParameter keys but use STAT_NORMAL, while the other two
        // StatusParameter rows here use CURR_NORMAL.
        items[17].setItem(StatusParameter.CURR_PLB_TEMP_OVERHEATED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new ItemInfo();
        items[18].setItem(StatusParameter.CURR_PLB_TEMP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[19] = new ItemInfo();
        items[19].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_normalizer));
        items[20] = new ItemInfo();
        // The last section has a single row, so items[20] closes the array.
        items[20].setItem(StatusParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return items;
    }
}
