/*
 * Builds the ordered entry list for the statistics screen: eight section headers, each followed by
 * the entries of its section. In most sections a live CurrentStatus value comes first with a CURR_
 * item type, followed by StatKey values with the matching STAT_ type, so the key family and the
 * type prefix agree throughout. Every item uses UserLevel.BEVER. Header titles are looked up from
 * string resources through MainApplication.getActiveContext() at call time. Each call returns new
 * objects.
 */
package app.menu2;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos2.CurrentStatus;
import app.eos2.StatKey;

public class StatsMenu
{
    public static ItemInfo[] buildItems()
    {
        // 8 headers (indices 0, 3, 6, 14, 18, 26, 35 and 44) plus 38 items gives 46. Slots are
        // written by literal index, so inserting an entry mid-list shifts every later index as
        // well as this size.
        ItemInfo[] l_iiMenuItems = new ItemInfo[46];

        l_iiMenuItems[0] = new ItemInfo();
        l_iiMenuItems[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.uptime));

        l_iiMenuItems[1] = new ItemInfo();
        // Both uptime entries use STAT_TIME_MIN, which matches the _MIN suffix of both keys.
        l_iiMenuItems[1].setItem(StatKey.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        l_iiMenuItems[2] = new ItemInfo();
        l_iiMenuItems[2].setItem(StatKey.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        l_iiMenuItems[3] = new ItemInfo();
        l_iiMenuItems[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.startups));

        l_iiMenuItems[4] = new ItemInfo();
        // The startup section has no live value, only the two StatKey counters, both with
        // STAT_NORMAL.
        l_iiMenuItems[4].setItem(StatKey.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[5] = new ItemInfo();
        l_iiMenuItems[5].setItem(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[6] = new ItemInfo();
        l_iiMenuItems[6].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.power));

        l_iiMenuItems[7] = new ItemInfo();
        // The power section starts with the current output percentage, then six StatKey entries in
        // a fixed order. The order is average, minimum and maximum over the total, then the same
        // three since startup. The light section and both temperature sections repeat this
        // six-entry order.
        l_iiMenuItems[7].setItem(CurrentStatus.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[8] = new ItemInfo();
        l_iiMenuItems[8].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[9] = new ItemInfo();
        l_iiMenuItems[9].setItem(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[10] = new ItemInfo();
        l_iiMenuItems[10].setItem(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[11] = new ItemInfo();
        l_iiMenuItems[11].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[12] = new ItemInfo();
        l_iiMenuItems[12].setItem(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[13] = new ItemInfo();
        l_iiMenuItems[13].setItem(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[14] = new ItemInfo();
        l_iiMenuItems[14].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion));

        l_iiMenuItems[15] = new ItemInfo();
        // The motion section's live value uses CURR_TIME_SEC, while the uptime entries use
        // STAT_TIME_MIN. The two counters after it are STAT_NORMAL, first the total and then the
        // count since startup.
        l_iiMenuItems[15].setItem(CurrentStatus.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        l_iiMenuItems[16] = new ItemInfo();
        l_iiMenuItems[16].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[17] = new ItemInfo();
        l_iiMenuItems[17].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[18] = new ItemInfo();
        l_iiMenuItems[18].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light));

        l_iiMenuItems[19] = new ItemInfo();
        // The light keys name ADC readings but are paired with the LUX item types: CURR_LUX for
        // the live value and STAT_LUX for the six statistics after it.
        l_iiMenuItems[19].setItem(CurrentStatus.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);

        l_iiMenuItems[20] = new ItemInfo();
        l_iiMenuItems[20].setItem(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        l_iiMenuItems[21] = new ItemInfo();
        l_iiMenuItems[21].setItem(StatKey.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        l_iiMenuItems[22] = new ItemInfo();
        l_iiMenuItems[22].setItem(StatKey.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        l_iiMenuItems[23] = new ItemInfo();
        l_iiMenuItems[23].setItem(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        l_iiMenuItems[24] = new ItemInfo();
        l_iiMenuItems[24].setItem(StatKey.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        l_iiMenuItems[25] = new ItemInfo();
        l_iiMenuItems[25].setItem(StatKey.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        l_iiMenuItems[26] = new ItemInfo();
        l_iiMenuItems[26].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board_temp));

        l_iiMenuItems[27] = new ItemInfo();
        // Each temperature section starts with an availability value as CURR_NORMAL, then the ADC
        // reading and its six statistics. The LED board section therefore covers indices 27 to 34
        // and the controller section 36 to 43.
        l_iiMenuItems[27].setItem(CurrentStatus.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[28] = new ItemInfo();
        l_iiMenuItems[28].setItem(CurrentStatus.CURR_LL_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[29] = new ItemInfo();
        l_iiMenuItems[29].setItem(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[30] = new ItemInfo();
        l_iiMenuItems[30].setItem(StatKey.STAT_MIN_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[31] = new ItemInfo();
        l_iiMenuItems[31].setItem(StatKey.STAT_MAX_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[32] = new ItemInfo();
        l_iiMenuItems[32].setItem(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[33] = new ItemInfo();
        l_iiMenuItems[33].setItem(StatKey.STAT_MIN_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[34] = new ItemInfo();
        l_iiMenuItems[34].setItem(StatKey.STAT_MAX_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[35] = new ItemInfo();
        l_iiMenuItems[35].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller_temp));

        l_iiMenuItems[36] = new ItemInfo();
        // Same layout as the LED board section above, with LC keys in place of LL keys.
        l_iiMenuItems[36].setItem(CurrentStatus.CURR_LCTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[37] = new ItemInfo();
        l_iiMenuItems[37].setItem(CurrentStatus.CURR_LC_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[38] = new ItemInfo();
        l_iiMenuItems[38].setItem(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[39] = new ItemInfo();
        l_iiMenuItems[39].setItem(StatKey.STAT_MIN_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[40] = new ItemInfo();
        l_iiMenuItems[40].setItem(StatKey.STAT_MAX_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[41] = new ItemInfo();
        l_iiMenuItems[41].setItem(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[42] = new ItemInfo();
        l_iiMenuItems[42].setItem(StatKey.STAT_MIN_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[43] = new ItemInfo();
        l_iiMenuItems[43].setItem(StatKey.STAT_MAX_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);

        l_iiMenuItems[44] = new ItemInfo();
        l_iiMenuItems[44].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_normalizer));

        l_iiMenuItems[45] = new ItemInfo();
        // CURR_LIGHT_NORMALIZED_PERC is the only entry under the light normalizer header.
        // ConfigMenu lists the same key with NO_VIEW_ITEM.
        l_iiMenuItems[45].setItem(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return l_iiMenuItems;
    }
}
