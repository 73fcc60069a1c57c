/*
 * Builds the ordered list of rows keyed by EosStat and StatField constants. Three headers divide
 * it into per-neighbour link figures, authentication counters and results, and running sums. Each
 * slot gets a fresh ItemInfo, which is then made a header with setHeaderTitle or an entry with
 * setItem. setItem pairs a key with an ItemType and UserLevel.BEVER. The single static method
 * keeps no state, so every call returns a new array of new objects, in the order the calls below
 * run.
 */
package app.menu3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import device.info.StatField;

/**
 * Holds no fields and is never instantiated here; its only member is the static builder, so
 * nothing needs setting up before calling it.
 */
public class ConnectivityStatsMenu 
{
    /**
     * Returns exactly 55 entries with every slot written: a header plus 30 neighbour rows, a
     * header plus 14 authentication rows, and a header plus 8 debug rows. The only way this method
     * itself can fail is by writing past index 54 if rows are added without raising the size.
     */
    public static ItemInfo[] buildItems()
    {
        ItemInfo[] menuItems;
        
        // The size must equal the number of rows written below. One extra row without raising it
        // throws ArrayIndexOutOfBoundsException at its new ItemInfo() store. One row fewer leaves
        // index 54 null for whatever reads the array.
        menuItems = new ItemInfo[55];
        // itemIdx is always the next free slot. Each pair of lines first stores a new ItemInfo at
        // itemIdx, then configures menuItems[itemIdx++]. The post-increment reads that same slot
        // before advancing. Moving the increment onto the first line would call the setter on an
        // empty slot and throw NullPointerException.
        int itemIdx = 0;

        // Headers take a slot like any other row and count toward the 55; this one is index 0.
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Connectivity");
        
        // Neighbours 0 to 9 each get the same three rows in the same order: device id, average
        // RSSI, packets received. Neighbour n lands at indices 1+3n to 3+3n, so neighbour 0 fills
        // 1 to 3 and neighbour 9 fills 28 to 30.
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // By the 1+3n rule, neighbour 4 occupies indices 13 to 15.
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The last neighbour block, at indices 28 to 30; any further neighbour would need three
        // more slots in the array size.
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Index 31, directly after the last neighbour row at 30.
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Authentication");
        
        menuItems[itemIdx] = new ItemInfo();
        // Four counters at indices 32 to 35, in the key order shown.
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        // Ten result keys numbered 0 to 9 follow at indices 36 to 45. RESULTk lands at 36+k, so
        // RESULT9 is at 45.
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[itemIdx] = new ItemInfo();
        // Index 46, leaving exactly eight slots for the rows after it.
        menuItems[itemIdx++].setHeaderTitle("Debug stats");
        
        menuItems[itemIdx] = new ItemInfo();
        // The eight StatField rows at 47 to 54 come in TOTAL then SINCE_STARTUP pairs for four
        // quantities. setItem takes these StatField keys as well as the EosStat keys above, so one
        // list mixes both key sets.
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        // Only the two light-level ADC sums use ItemType.STAT_LUX. Every other row in this method
        // uses STAT_NORMAL.
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(StatField.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // itemIdx is 55 here, equal to the array length, so every slot has been written.
        return menuItems;        
    }    
}
