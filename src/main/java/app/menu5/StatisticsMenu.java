/*
 * Builds the statistics screen as a fresh array of 45 ItemInfo entries from the static buildItems
 * method, all at UserLevel.BEVER, with headers that get localized titles from the active context.
 * Most sections follow one shape: a live reading from DeviceCurrent typed with a CURR_ ItemType,
 * then average, minimum and maximum values from StatKey typed with the matching STAT_ ItemType,
 * first over the total lifetime and then since startup. Keys from DeviceCurrent always use a CURR_
 * type, and every other key uses a STAT_ type.
 */
package app.menu5;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.device.params3.DeviceCurrent;
import app.device.params3.StatKey;

public class StatisticsMenu {
    public static ItemInfo[] buildItems() {
        // 45 is the count of slots 0 to 44 written below. Inserting a row means shifting every
        // later index by hand and raising this size; otherwise the array either overflows with
        // ArrayIndexOutOfBoundsException or ends in null slots.
        ItemInfo[] ret = new ItemInfo[45];

        ret[0] = new ItemInfo();
        ret[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.uptime));

        ret[1] = new ItemInfo();
        // The uptime section has no live DeviceCurrent reading; both of its rows are EosStat
        // minute counters typed STAT_TIME_MIN, one cumulative and one since the last startup.
        ret[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        ret[2] = new ItemInfo();
        ret[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        ret[3] = new ItemInfo();
        ret[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.startups));

        ret[4] = new ItemInfo();
        ret[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[5] = new ItemInfo();
        // Startups and coldstarts come from two key sets, EosStat and StatKey, yet both use
        // STAT_NORMAL.
        ret[5].setItem(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[6] = new ItemInfo();
        ret[6].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.power));

        ret[7] = new ItemInfo();
        // Example of the section shape: slot 7 is the current output percentage, slots 8 to 10
        // hold the total average, minimum and maximum, and slots 11 to 13 hold the same three
        // since startup.
        ret[7].setItem(DeviceCurrent.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        ret[8] = new ItemInfo();
        ret[8].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[9] = new ItemInfo();
        ret[9].setItem(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[10] = new ItemInfo();
        ret[10].setItem(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[11] = new ItemInfo();
        ret[11].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[12] = new ItemInfo();
        ret[12].setItem(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[13] = new ItemInfo();
        ret[13].setItem(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[14] = new ItemInfo();
        ret[14].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion));

        ret[15] = new ItemInfo();
        // Motion has a current value typed CURR_TIME_SEC followed by two event counts, total and
        // since startup, with no average, minimum or maximum.
        ret[15].setItem(DeviceCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        ret[16] = new ItemInfo();
        ret[16].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[17] = new ItemInfo();
        ret[17].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        ret[18] = new ItemInfo();
        ret[18].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light));

        ret[19] = new ItemInfo();
        // Light values carry ADC in their key names and use the lux item types, CURR_LUX and
        // STAT_LUX.
        ret[19].setItem(DeviceCurrent.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);

        ret[20] = new ItemInfo();
        ret[20].setItem(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        ret[21] = new ItemInfo();
        ret[21].setItem(StatKey.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        ret[22] = new ItemInfo();
        ret[22].setItem(StatKey.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        ret[23] = new ItemInfo();
        ret[23].setItem(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        ret[24] = new ItemInfo();
        ret[24].setItem(StatKey.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        ret[25] = new ItemInfo();
        ret[25].setItem(StatKey.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        ret[26] = new ItemInfo();
        ret[26].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board_temp));

        ret[27] = new ItemInfo();
        // The LED board temperature section opens with an availability reading typed CURR_NORMAL
        // before the signed temperature rows. The controller temperature section at slot 35 has no
        // such row, so it holds seven entries after its header instead of eight.
        ret[27].setItem(DeviceCurrent.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        ret[28] = new ItemInfo();
        // Temperatures use the signed types CURR_SIGNED_TEMP and STAT_SIGNED_TEMP, unlike every
        // other numeric row here.
        ret[28].setItem(DeviceCurrent.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

        ret[29] = new ItemInfo();
        ret[29].setItem(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[30] = new ItemInfo();
        ret[30].setItem(StatKey.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[31] = new ItemInfo();
        ret[31].setItem(StatKey.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[32] = new ItemInfo();
        ret[32].setItem(StatKey.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[33] = new ItemInfo();
        ret[33].setItem(StatKey.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[34] = new ItemInfo();
        ret[34].setItem(StatKey.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[35] = new ItemInfo();
        ret[35].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller_temp));

        ret[36] = new ItemInfo();
        ret[36].setItem(DeviceCurrent.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);

        ret[37] = new ItemInfo();
        ret[37].setItem(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[38] = new ItemInfo();
        ret[38].setItem(StatKey.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[39] = new ItemInfo();
        ret[39].setItem(StatKey.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[40] = new ItemInfo();
        ret[40].setItem(StatKey.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[41] = new ItemInfo();
        ret[41].setItem(StatKey.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[42] = new ItemInfo();
        ret[42].setItem(StatKey.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        ret[43] = new ItemInfo();
        ret[43].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_normalizer));

        ret[44] = new ItemInfo();
        // The last section holds only the current normalized light percentage. ObreRenMenu carries
        // the same DeviceCurrent key as a hidden NO_VIEW_ITEM, but here it is visible as
        // CURR_NORMAL.
        ret[44].setItem(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return ret;
    }
}
