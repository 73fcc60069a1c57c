/*
 * Builds the fixed, ordered row list of the power supply's advanced statistics page, with section
 * headers between value rows. Each value row pairs a key with a display type and UserLevel.BEVER.
 * The keys come from EosStat (uptime, startups), DeviceCurr (live readings) and StatKey
 * (statistics).
 */
package powersupplyadvanced;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceCurr;
import eos.device.param.StatKey;
import app.eos.fields.EosStat;

/**
 * Advanced statistics page of the power supply, in the layout of the module list StatisticsMenu,
 * on the power supply's eos.device.param.StatKey keys: averages, not running sums. Built anew
 * on every call.
 */
public class StatItems {

    public static ItemInfo[] create() {
        // The size 13 is exactly 4 headers plus 9 value rows. Adding a row without raising it
        // throws ArrayIndexOutOfBoundsException, and removing one leaves a null slot at the end.
        ItemInfo[] items = new ItemInfo[13];
        int i = 0;
        // Each slot is created first and then filled through items[i++], so i moves on only after
        // the setter has used the current index.
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Uptime");
        items[i] = new ItemInfo();
        items[i++].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Startups");
        items[i] = new ItemInfo();
        items[i++].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Output percentage");
        items[i] = new ItemInfo();
        // Both multi-row sections list the live CURR_ reading first, then the total statistic,
        // then the since-startup one.
        items[i++].setItem(DeviceCurr.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Temperature");
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceCurr.CURR_TEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        return items;
    }
}
