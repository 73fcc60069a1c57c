/*
 * Builds the statistics menu as one flat ItemInfo array in which header entries and read-only
 * statistic entries are interleaved, so each header titles the entries after it up to the next
 * header. The single static method needs no setup and keeps no state: each call allocates a new
 * array and new ItemInfo objects, so a caller may change what it gets without affecting later
 * calls. There are three sections, Connectivity, Authentication and Debug stats. The first two
 * take their keys from EosStat and the last from StatField.
 */
package app.menu.detailed;

import app.eos.fields.EosStat;
import device.info.StatField;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class StatisticsMenu {

    /**
     * Returns 55 entries, all at UserLevel.BEVER, in a fixed order. Every index is hard-coded, so
     * inserting an item means shifting each later index by hand and growing the array size to
     * match.
     */
    public static ItemInfo[] getStatisticsItems(){
        // The size must equal the highest index written plus one. A smaller size throws
        // ArrayIndexOutOfBoundsException at the first write past the end, and a larger one leaves
        // trailing null slots.
        ItemInfo[] out = new ItemInfo[55];

        // Header slots are filled with setHeaderTitle only and never with setItem, so slot 0
        // carries a title but no key, type or level.
        out[0] = new ItemInfo();
        out[0].setHeaderTitle("Connectivity");

        // Each neighbour takes three consecutive entries in the order device id, average RSSI,
        // packets received, so neighbour n sits at indices 3n+1 to 3n+3. For neighbour 4 that is
        // 3*4+1 = 13 through 15, which matches the block below.
        out[1] = new ItemInfo();
        out[1].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[2] = new ItemInfo();
        out[2].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[3] = new ItemInfo();
        out[3].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[4] = new ItemInfo();
        out[4].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[5] = new ItemInfo();
        out[5].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[6] = new ItemInfo();
        out[6].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[7] = new ItemInfo();
        out[7].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[8] = new ItemInfo();
        out[8].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[9] = new ItemInfo();
        out[9].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[10] = new ItemInfo();
        out[10].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[11] = new ItemInfo();
        out[11].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[12] = new ItemInfo();
        out[12].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[13] = new ItemInfo();
        out[13].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[14] = new ItemInfo();
        out[14].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[15] = new ItemInfo();
        out[15].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[16] = new ItemInfo();
        out[16].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[17] = new ItemInfo();
        out[17].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[18] = new ItemInfo();
        out[18].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[19] = new ItemInfo();
        out[19].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[20] = new ItemInfo();
        out[20].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[21] = new ItemInfo();
        out[21].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[22] = new ItemInfo();
        out[22].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[23] = new ItemInfo();
        out[23].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[24] = new ItemInfo();
        out[24].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[25] = new ItemInfo();
        out[25].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[26] = new ItemInfo();
        out[26].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[27] = new ItemInfo();
        out[27].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[28] = new ItemInfo();
        out[28].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[29] = new ItemInfo();
        out[29].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[30] = new ItemInfo();
        out[30].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Ten neighbours times three entries fill indices 1 through 30, which puts this header at
        // 31.
        out[31] = new ItemInfo();
        out[31].setHeaderTitle("Authentication");


        // Four counters come first at 32 to 35, for devices added, removed, authorized and
        // unauthorized. The ten AUTH_RESULT entries follow them.
        out[32] = new ItemInfo();
        out[32].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[33] = new ItemInfo();
        out[33].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[34] = new ItemInfo();
        out[34].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[35] = new ItemInfo();
        out[35].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[36] = new ItemInfo();
        // AUTH_RESULT k is stored at index 36 + k, so RESULT0 lands at 36 and RESULT9 at 45, the
        // last Authentication entry before the header at 46.
        out[36].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[37] = new ItemInfo();
        out[37].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[38] = new ItemInfo();
        out[38].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[39] = new ItemInfo();
        out[39].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[40] = new ItemInfo();
        out[40].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[41] = new ItemInfo();
        out[41].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[42] = new ItemInfo();
        out[42].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[43] = new ItemInfo();
        out[43].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[44] = new ItemInfo();
        out[44].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[45] = new ItemInfo();
        out[45].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        out[46] = new ItemInfo();
        out[46].setHeaderTitle("Debug stats");

        // From here the keys come from StatField instead of EosStat, and setItem accepts both.
        // Each statistic appears as a TOTAL and SINCE_STARTUP pair in adjacent slots.
        out[47] = new ItemInfo();
        out[47].setItem(StatField.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[48] = new ItemInfo();
        out[48].setItem(StatField.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Only these two light-level entries use ItemType.STAT_LUX. Every other statistic in this
        // menu is STAT_NORMAL, including the temperature pairs below.
        out[49] = new ItemInfo();
        out[49].setItem(StatField.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        out[50] = new ItemInfo();
        out[50].setItem(StatField.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
        out[51] = new ItemInfo();
        out[51].setItem(StatField.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[52] = new ItemInfo();
        out[52].setItem(StatField.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[53] = new ItemInfo();
        out[53].setItem(StatField.STAT_SUM_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        out[54] = new ItemInfo();
        out[54].setItem(StatField.STAT_SUM_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Every index from 0 to 54 is assigned exactly once above, so the returned array has no
        // null slots.
        return out;
    }

}
