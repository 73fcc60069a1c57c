/*
 * Lays out 26 entries in five sections, Uptime, Startups, Power, Motion and Controller
 * Temperature, all at UserLevel.BEVER. CurrParam keys are always paired with CURR_ item types and
 * StatKey keys with STAT_ item types. Each section that has both kinds lists its CurrParam rows
 * first.
 */
package app.device.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.CurrParam;
import app.eos.params2.StatKey;

public class UptimeMenuItems {
    public static ItemInfo[] buildItems() {
        // 26 is 5 headers (indexes 0, 3, 5, 13 and 17) plus 21 keyed rows; adding a row means
        // raising this number and renumbering every later index, or the extra assignment throws or
        // a trailing slot stays null.
        ItemInfo[] menuItems = new ItemInfo[26];
        menuItems[0] = new ItemInfo();
        {
            menuItems[0].setHeaderTitle("Uptime");
        }
        menuItems[1] = new ItemInfo();
        {
            menuItems[1].setItem(StatKey.STAT_TOTAL_UP_TIME_MIN,
                ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        }
        menuItems[2] = new ItemInfo();
        {
            menuItems[2].setItem(StatKey.STAT_TIME_SINCE_STARTUP_MIN,
                ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        }
        menuItems[3] = new ItemInfo();
        {
            menuItems[3].setHeaderTitle("Startups");
        }
        menuItems[4] = new ItemInfo();
        {
            menuItems[4].setItem(StatKey.STAT_NR_STARTUPS,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[5] = new ItemInfo();
        {
            menuItems[5].setHeaderTitle("Power");
        }
        menuItems[6] = new ItemInfo();
        {
            menuItems[6].setItem(CurrParam.CURR_OUTPUT_POWER_PERC,
                ItemType.CURR_NORMAL, UserLevel.BEVER);
        }
        // Indexes 7 to 12 list average, minimum and maximum for TOTAL and then the same three for
        // SINCE_STARTUP; indexes 20 to 25 repeat that order for the temperature statistics.
        menuItems[7] = new ItemInfo();
        {
            menuItems[7].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[8] = new ItemInfo();
        {
            menuItems[8].setItem(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[9] = new ItemInfo();
        {
            menuItems[9].setItem(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[10] = new ItemInfo();
        {
            menuItems[10].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[11] = new ItemInfo();
        {
            menuItems[11].setItem(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[12] = new ItemInfo();
        {
            menuItems[12].setItem(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[13] = new ItemInfo();
        {
            menuItems[13].setHeaderTitle("Motion");
        }
        menuItems[14] = new ItemInfo();
        {
            menuItems[14].setItem(CurrParam.CURR_TIME_SINCE_MOTION_S_LOCAL,
                ItemType.CURR_NORMAL, UserLevel.BEVER);
        }
        menuItems[15] = new ItemInfo();
        {
            // The two PIR event counts keep the TOTAL then SINCE_STARTUP order used by the power
            // and temperature statistics.
            menuItems[15].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }
        menuItems[16] = new ItemInfo();
        {
            menuItems[16].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
                ItemType.STAT_NORMAL, UserLevel.BEVER);
        }

        menuItems[17] = new ItemInfo();
        {
            menuItems[17].setHeaderTitle("Controller Temperature");
        }
        menuItems[18] = new ItemInfo();
        {
            // This row uses CURR_NORMAL, while every ADC-keyed row from index 19 to 25 uses
            // CURR_ADCTEMP or STAT_ADCTEMP, so only the readings get a temperature item type.
            menuItems[18].setItem(CurrParam.CURR_LCTEMP_AVAILABLE,
                ItemType.CURR_NORMAL, UserLevel.BEVER);
        }
        menuItems[19] = new ItemInfo();
        {
            menuItems[19].setItem(CurrParam.CURR_LC_TEMP_ADC,
                ItemType.CURR_ADCTEMP, UserLevel.BEVER);
        }
        menuItems[20] = new ItemInfo();
        {
            menuItems[20].setItem(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL,
                ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        }
        menuItems[21] = new ItemInfo();
        {
            menuItems[21].setItem(StatKey.STAT_MIN_LCTEMP_ADC_TOTAL,
                ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        }
        menuItems[22] = new ItemInfo();
        {
            menuItems[22].setItem(StatKey.STAT_MAX_LCTEMP_ADC_TOTAL,
                ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        }
        menuItems[23] = new ItemInfo();
        {
            menuItems[23].setItem(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP,
                ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        }
        menuItems[24] = new ItemInfo();
        {
            menuItems[24].setItem(StatKey.STAT_MIN_LCTEMP_ADC_SINCE_STARTUP,
                ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        }
        menuItems[25] = new ItemInfo();
        {
            menuItems[25].setItem(StatKey.STAT_MAX_LCTEMP_ADC_SINCE_STARTUP,
                ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        }
        // Every slot from 0 to 25 has been assigned by this point, so the caller receives no null
        // entries.
        return menuItems;

    }
}
