/*
 * Builds the item list for a statistics status menu, gathering EosStat, StatField and
 * DeviceCurrent fields into one ItemInfo array in display order. Eight header entries split it
 * into uptime, startups, power, motion, light, LED board temperature, controller temperature and
 * light normalizer groups. Header entries set only a title, and every other entry binds a field to
 * an ItemType at UserLevel.BEVER. DeviceCurrent fields use the CURR_ item types, while EosStat and
 * StatField fields use the STAT_ ones.
 */
package menu.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.device.params3.DeviceCurrent;
import device.info.StatField;

public class StatisticsMenu {
    public static ItemInfo[] buildStatisticsItems() {
        // Forty-five slots hold eight headers and thirty-seven fields, which fills the array
        // exactly. Taken in order, the groups below use 3, 3, 8, 4, 8, 9, 8 and 2 slots, each
        // counting its header.
        ItemInfo[] item = new ItemInfo[45];
        int cnt = 0;

        item[cnt++] = new ItemInfo();
        // item[cnt - 1] is the entry just stored, since cnt++ on the line above already moved the
        // counter past it.
        item[cnt - 1].setHeaderTitle("Uptime");
        (item[cnt++] = new ItemInfo()).setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Startups");
        (item[cnt++] = new ItemInfo()).setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        // The current output percentage comes first, then the average, minimum and maximum over
        // the total and then since startup. The light and controller temperature groups repeat
        // this layout, and the LED board group adds CURR_LLTEMP_AVAILABLE ahead of it.
        item[cnt - 1].setHeaderTitle("Power");
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        // The motion group has no minimum, maximum or average. It pairs the time since local
        // motion with PIR event counts, first over the total and then since startup.
        item[cnt - 1].setHeaderTitle("Motion");
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        // The light values are the ADC fields, shown through the CURR_LUX and STAT_LUX item types.
        item[cnt - 1].setHeaderTitle("Light");
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        // Temperatures use the signed item types, CURR_SIGNED_TEMP and STAT_SIGNED_TEMP, as the
        // controller group below does.
        item[cnt - 1].setHeaderTitle("LED Board Temperature");
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Controller Temperature");
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(StatField.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        // CURR_LIGHT_NORMALIZED_PERC is shown here as CURR_NORMAL, while OutputLightMenu lists the
        // same field as ItemType.NO_VIEW_ITEM.
        item[cnt - 1].setHeaderTitle("Light Normalizer");
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The counter ends at 45, the array length, so no slot is left null.
        return item;
    }
}
