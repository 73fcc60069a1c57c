/*
 * Builds the statistics menu as 27 ItemInfo rows in six titled sections: uptime, startups, power,
 * light, temperature and light normalizer, all at UserLevel.BEVER. Items mix StatId keys with
 * CurrentParam keys, and each is paired with STAT_TIME_MIN, STAT_NORMAL or CURR_NORMAL. As in the
 * other cursor-based builders, the array is filled strictly in order through a pre-incremented
 * index, and each call returns new objects.
 */
package app.menu4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings2.CurrentParam;
import app.settings2.StatId;

public class StatisticsMenuItems {


    public static ItemInfo[] buildItems() {
        // The length of 27 equals 6 headers plus 21 items. The final append uses index 26, the
        // last slot; one more row without raising this length would throw
        // ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[27];


        // The pre-increment moves the cursor before each write, so the first header lands at slot
        // 0.
        int index= -1;

        //
        // uptime
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Uptime");

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);


        //
        // startups
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Startups");

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);


        //
        // power
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Power");

        items[++index] = new ItemInfo();
        // The power section starts with a CurrentParam row typed CURR_NORMAL. Two triples of
        // average, minimum and maximum output follow, first the TOTAL keys and then the
        // SINCE_STARTUP keys, filling slots 7 to 13.
        items[index].setItem(CurrentParam.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);


        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


        //
        // light
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Light");

        items[++index] = new ItemInfo();
        // The light section follows the same pattern as power: its header is at slot 14, with one
        // CURR_NORMAL row and then TOTAL and SINCE_STARTUP average, minimum and maximum triples at
        // slots 15 to 21.
        items[index].setItem(CurrentParam.CURR_PLB_LUX, ItemType.CURR_NORMAL, UserLevel.BEVER);


        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MIN_LIGHT_LEVEL_LUX_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MAX_LIGHT_LEVEL_LUX_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);


        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MIN_LIGHT_LEVEL_LUX_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(StatId.STAT_MAX_LIGHT_LEVEL_LUX_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


        //
        // temperature
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Temperature");

        items[++index] = new ItemInfo();
        // The temperature rows at slots 23 and 24 take CurrentParam keys paired with STAT_NORMAL,
        // unlike the CurrentParam rows in power and light, which use CURR_NORMAL.
        items[index].setItem(CurrentParam.CURR_PLB_TEMP_OVERHEATED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(CurrentParam.CURR_PLB_TEMP, ItemType.STAT_NORMAL, UserLevel.BEVER);




        //
        // light normalizer
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Light normalizer");

        items[++index] = new ItemInfo();
        // The normalized light value at slot 26 is the last append and fills the array exactly.
        items[index].setItem(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.STAT_NORMAL, UserLevel.BEVER);


        return items;
    }


}
