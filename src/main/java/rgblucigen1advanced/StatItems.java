/*
 * Builds the fixed, ordered row list of the first-generation RGB Luci's advanced statistics page.
 * Eight localized section headers sit between value rows, and each value row pairs an EosCurrParam
 * live key or an app.eos2.StatKey statistic with a display type and UserLevel.BEVER. Every slot is
 * created and then filled through items[i++], so the index only advances after the setter has used
 * it. Most sections follow one order: the live reading, then average, minimum and maximum over the
 * total, then the same three since startup.
 */
package rgblucigen1advanced;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params.EosCurrParam;
import app.eos2.StatKey;

/**
 * Advanced statistics page of the first-generation RGB Luci, in the layout of the first-
 * generation Luci list StatsMenu, on the first-generation EOS statistics of app.eos2.StatKey.
 * Built anew on every call.
 */
public class StatItems {

    public static ItemInfo[] create() {
        // 46 is exactly 8 headers plus 38 value rows. Per section: uptime 2, startups 2, power 7,
        // motion 3, light 7, each temperature 8, normalizer 1. A row added without raising the
        // size throws ArrayIndexOutOfBoundsException, and a removed one leaves a trailing null.
        ItemInfo[] items = new ItemInfo[46];
        int i = 0;
        items[i] = new ItemInfo();
        // Header titles are looked up through MainApplication.getActiveContext() on each call.
        // create therefore needs an active context, and the titles follow that context's resources
        // at build time. The power supply page, by contrast, uses fixed English titles.
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.uptime));
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.startups));
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The startups section has two counters, total startups and cold starts, and no live
        // reading.
        items[i++].setItem(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.power));
        items[i] = new ItemInfo();
        // From here the power section is the seven-row pattern: the live percentage as
        // CURR_NORMAL, then the total and since-startup average, min and max as STAT_NORMAL.
        items[i++].setItem(EosCurrParam.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion));
        items[i] = new ItemInfo();
        // The motion row shows a live time in seconds (CURR_TIME_SEC), while the uptime rows use
        // minutes (STAT_TIME_MIN). It is followed only by PIR event counts, total then since
        // startup, with no min or max.
        items[i++].setItem(EosCurrParam.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light));
        items[i] = new ItemInfo();
        // The light keys are ADC values, but the CURR_LUX and STAT_LUX types, not the keys, choose
        // how they are displayed. Changing the type here changes the display only.
        items[i++].setItem(EosCurrParam.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board_temp));
        items[i] = new ItemInfo();
        // Each temperature section opens with an availability flag shown as a plain CURR_NORMAL
        // value. That flag is why the LED board and controller sections have eight rows instead of
        // seven.
        items[i++].setItem(EosCurrParam.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The LED board and controller sections must stay in step: same order, CURR_ADCTEMP for
        // the live ADC reading and STAT_ADCTEMP for all six statistics.
        items[i++].setItem(EosCurrParam.CURR_LL_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_LLTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_LLTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller_temp));
        items[i] = new ItemInfo();
        items[i++].setItem(EosCurrParam.CURR_LCTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosCurrParam.CURR_LC_TEMP_ADC, ItemType.CURR_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_LCTEMP_ADC_TOTAL, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_AVERAGE_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MIN_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(StatKey.STAT_MAX_LCTEMP_ADC_SINCE_STARTUP, ItemType.STAT_ADCTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_normalizer));
        items[i] = new ItemInfo();
        // This single normalizer row fills index 45, the last slot, so i reaches exactly 46 before
        // the array is returned.
        items[i++].setItem(EosCurrParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        return items;
    }
}
