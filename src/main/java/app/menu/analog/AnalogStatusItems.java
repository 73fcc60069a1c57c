/*
 * Assembles a nine-slot array of three titled sections (uptime, startups and analog input), each
 * header followed by its entries. All six entries use setItem at the BEVER user level. Keys come
 * from EosStat for the first two sections and from DeviceCurrParam for the analog section.
 */
package app.menu.analog;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import device.params.DeviceCurrParam;

public class AnalogStatusItems {
    public static ItemInfo[] buildItems(){
        ItemInfo[] items = new ItemInfo[9];
        items[0]=new ItemInfo();
        items[0].setHeaderTitle("Uptime");
        items[1]=new ItemInfo();
        items[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[2]=new ItemInfo();
        items[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[3]=new ItemInfo();
        items[3].setHeaderTitle("Startups");
        items[4]=new ItemInfo();
        items[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5]=new ItemInfo();
        items[5].setHeaderTitle("Analog input");
        items[6]=new ItemInfo();
        // All three analog readings use CURR_NORMAL, while the EosStat entries above use STAT_
        // types, so within this list the type follows the key family.
        items[6].setItem(DeviceCurrParam.DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[7]=new ItemInfo();
        items[7].setItem(DeviceCurrParam.DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[8]=new ItemInfo();
        items[8].setItem(DeviceCurrParam.DEVICE_CURR_ANALOGIN_LAST_CALCULATED_VOLTAGE10TIMES, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return items;

    }


}
