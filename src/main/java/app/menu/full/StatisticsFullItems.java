/*
 * Builds the full statistics menu as 45 ordered entries: section headers, each followed by value
 * entries that pair a key with an ItemType and UserLevel.BEVER. Keys come from EosStat, StatField
 * and CurrentState. The type prefix follows the source: EosStat and StatField keys get STAT_
 * types, and CurrentState keys get CURR_ types. The power, light and both temperature sections
 * share one shape: a live reading, then average, minimum and maximum over the total, then the same
 * three since startup. One running index places every entry, so the array length must equal the
 * number of entries built.
 */
package app.menu.full;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.led.params.CurrentState;
import device.info.StatField;

public class StatisticsFullItems {

    public static ItemInfo[] createItems() {
        // 45 is exactly the count built: 8 headers and 37 value entries (2 uptime, 2 startups, 7
        // power, 3 motion, 7 light, 8 LED board temperature, 7 controller temperature, 1
        // normalizer). One more entry without raising this length throws
        // ArrayIndexOutOfBoundsException, and one fewer leaves a null at the end.
        ItemInfo[] items = new ItemInfo[45];
        int index = 0;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Uptime");
        index++;

        items[index] = new ItemInfo();
        // Both uptime keys get STAT_TIME_MIN, matching the MIN suffix in their names. Plain counts
        // such as startups use STAT_NORMAL.
        items[index].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Startups");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // One section mixes sources here: the startup count comes from EosStat and the cold-start
        // count from StatField, both shown as STAT_NORMAL.
        items[index].setItem(StatField.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Power");
        index++;

        items[index] = new ItemInfo();
        // The power section opens with the live value as CURR_NORMAL. Average, minimum and maximum
        // over the total follow, then the same three since startup. The light and temperature
        // sections repeat this order with their own types.
        items[index].setItem(CurrentState.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Motion");
        index++;

        items[index] = new ItemInfo();
        // Time since motion uses CURR_TIME_SEC, matching the S in its name. The PIR event counters
        // after it are plain STAT_NORMAL counts.
        items[index].setItem(CurrentState.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Light");
        index++;

        items[index] = new ItemInfo();
        // The light keys name ADC levels, yet the live and statistical entries get the lux types
        // CURR_LUX and STAT_LUX.
        items[index].setItem(CurrentState.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("LED Board Temperature");
        index++;

        items[index] = new ItemInfo();
        // Only the LED board section opens with an availability flag, shown as CURR_NORMAL, before
        // its reading. The controller temperature section has no such entry, so it holds 7 value
        // entries against 8 here.
        items[index].setItem(CurrentState.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // Both temperature sections use the signed types CURR_SIGNED_TEMP and STAT_SIGNED_TEMP,
        // for the live reading and for every statistic.
        items[index].setItem(CurrentState.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Controller Temperature");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(CurrentState.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(StatField.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        index++;

        // Light normalizer
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Light Normalizer");
        index++;

        items[index] = new ItemInfo();
        // This is the 45th entry, at index 44. The index++ below leaves index at 45, equal to the
        // array length.
        items[index].setItem(CurrentState.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        index++;


        // Every slot is filled at this point, so the returned array holds no nulls.
        return items;
    }


}
