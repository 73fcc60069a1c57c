/*
 * Builds a fresh 28-entry statistics menu at UserLevel.BEVER in six header-led groups: uptime,
 * startups, output percentage, temperature, internal motion detection and light normalizer. Groups
 * pair current readings from CurrentParam with totals from EosStat or StatKey. The ItemType on
 * each entry separates current values (CURR_*) from statistics (STAT_*) and marks minute counts
 * and signed temperatures.
 */
package app.menu.secondary;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import eos.device.param.CurrentParam;
import eos.device.param.StatKey;

public class StatisticsMenu
{
    public static ItemInfo[] buildItems()
    {
        // Group sizes are 3, 3, 8, 8, 4 and 2 including each header, summing to 28 for indices 0
        // to 27. Inserting an entry shifts every later index. A size left short throws
        // ArrayIndexOutOfBoundsException, and one left long leaves null slots at the end.
        ItemInfo[] menuStatistics = new ItemInfo[28];

        menuStatistics[0] = new ItemInfo();
        menuStatistics[0].setHeaderTitle("Uptime");
        menuStatistics[1] = new ItemInfo();
        menuStatistics[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        menuStatistics[2] = new ItemInfo();
        menuStatistics[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        menuStatistics[3] = new ItemInfo();
        menuStatistics[3].setHeaderTitle("Startups");
        menuStatistics[4] = new ItemInfo();
        // The startup count comes from EosStat, while the cold-start count beside it comes from
        // StatKey, so this one group mixes two key classes.
        menuStatistics[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[5] = new ItemInfo();
        menuStatistics[5].setItem(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuStatistics[6] = new ItemInfo();
        menuStatistics[6].setHeaderTitle("Output percentage");
        menuStatistics[7] = new ItemInfo();
        // The group opens with the present output percentage, then gives average, minimum and
        // maximum over the total, followed by the same three since startup.
        menuStatistics[7].setItem(CurrentParam.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        menuStatistics[8] = new ItemInfo();
        menuStatistics[8].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[9] = new ItemInfo();
        menuStatistics[9].setItem(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[10] = new ItemInfo();
        menuStatistics[10].setItem(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[11] = new ItemInfo();
        menuStatistics[11].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[12] = new ItemInfo();
        menuStatistics[12].setItem(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[13] = new ItemInfo();
        menuStatistics[13].setItem(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuStatistics[14] = new ItemInfo();
        menuStatistics[14].setHeaderTitle("Temperature");
        menuStatistics[15] = new ItemInfo();
        // Temperatures use the signed types: CURR_SIGNED_TEMP for the present value and
        // STAT_SIGNED_TEMP for the six statistics. The statistics follow the same
        // total-then-since-startup order as the output group.
        menuStatistics[15].setItem(CurrentParam.CURR_TEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        menuStatistics[16] = new ItemInfo();
        menuStatistics[16].setItem(StatKey.STAT_AVERAGE_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        menuStatistics[17] = new ItemInfo();
        menuStatistics[17].setItem(StatKey.STAT_MIN_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        menuStatistics[18] = new ItemInfo();
        menuStatistics[18].setItem(StatKey.STAT_MAX_TEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        menuStatistics[19] = new ItemInfo();
        menuStatistics[19].setItem(StatKey.STAT_AVERAGE_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        menuStatistics[20] = new ItemInfo();
        menuStatistics[20].setItem(StatKey.STAT_MIN_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        menuStatistics[21] = new ItemInfo();
        menuStatistics[21].setItem(StatKey.STAT_MAX_TEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        menuStatistics[22] = new ItemInfo();
        menuStatistics[22].setHeaderTitle("Internal Motion Detection");
        menuStatistics[23] = new ItemInfo();
        // The local time-since-motion value is typed as a current value, while the two PIR event
        // counts after it are statistics for the total and since startup.
        menuStatistics[23].setItem(CurrentParam.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_NORMAL, UserLevel.BEVER);
        menuStatistics[24] = new ItemInfo();
        menuStatistics[24].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuStatistics[25] = new ItemInfo();
        menuStatistics[25].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


        menuStatistics[26] = new ItemInfo();
        menuStatistics[26].setHeaderTitle("Light Normalizer");
        menuStatistics[27] = new ItemInfo();
        // CURR_LIGHT_NORMALIZED_PERC appears here as CURR_NORMAL, while EosOutputMenu lists the
        // same key as NO_VIEW_ITEM.
        menuStatistics[27].setItem(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return menuStatistics;
    }

}
