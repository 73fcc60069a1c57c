/*
 * Fills a fixed array of 55 ItemInfo rows and returns them in the order built. Header rows carry
 * only a title, while every other row binds one stat key to an ItemType. The rows fall under three
 * headers: neighbour connectivity, authentication counters and results, and summed debug values.
 * Each slot is created first and then filled by a setter whose post-increment advances itemIndex,
 * so the array size and the row count must match. The method keeps no state between calls and
 * builds new objects on each call.
 */
package app.settings10;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import device.info.StatField;

/**
 * Builds the statistics rows, all at UserLevel.BEVER. EosStat supplies the connectivity and
 * authentication rows, and StatField supplies the debug sums.
 */
public class StatMenu {
    /**
     * Returns a fresh array on each call, and itemIndex is local, so repeated calls share no
     * counter.
     */
    static public ItemInfo[] buildStatItems() {
        int itemIndex = 0;
        // 55 = 3 headers + 30 neighbour rows + 4 authentication counters + 10 authentication
        // results + 8 debug sums, so the last write lands in slot 54 and no slot stays null. A new
        // row needs this size raised, or the next write throws ArrayIndexOutOfBoundsException.
        ItemInfo itemInfos[] = new ItemInfo[55];

        //Neighbours
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Connectivity");
        // The Connectivity header takes index 0. Headers and data rows share one array and differ
        // only by which setter filled the fresh ItemInfo.
        itemInfos[itemIndex] = new ItemInfo();
        // Neighbours 0 to 9 each add three rows in one fixed order: device id, average RSSI,
        // packets received. Neighbour n's rows therefore sit at indices 1+3n to 3+3n, so neighbour
        // 0 takes indices 1, 2 and 3.
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Neighbour 1 starts at index 4. Keeping the three-row order for each neighbour keeps the
        // 1+3n layout true for every slot.
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        // Neighbour 9 fills indices 28, 29 and 30, ending the connectivity group just before the
        // Authentication header at index 31.
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        // The Authentication header takes index 31, and the four device and authorization counters
        // follow at indices 32 to 35.
        itemInfos[itemIndex++].setHeaderTitle("Authentication");
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        // The ten authentication result keys, numbered 0 to 9, take indices 36 to 45 in ascending
        // order, so result n lands at index 36+n.
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        //Debug stats..
        itemInfos[itemIndex] = new ItemInfo();
        // Debug stats is the third and last header, at index 46, and its eight rows fill indices
        // 47 to 54.
        itemInfos[itemIndex++].setHeaderTitle("Debug stats");
        itemInfos[itemIndex] = new ItemInfo();
        // The debug sums come in pairs, a total followed by a since-startup value, for output
        // percentage, light level ADC, LLTEMP and LCTEMP, in that order.
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        // Only the two light-level ADC sums use ItemType.STAT_LUX, and every other data row in
        // this method uses STAT_NORMAL.
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        // The LCTEMP pair closes the array at indices 53 and 54.
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(StatField.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // itemIndex equals 55 here, the array length, so every slot holds an ItemInfo.
        return itemInfos;
    }

}
