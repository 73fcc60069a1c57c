/*
 * Builds a new 46-row array of connection and authentication statistics, and every item row is
 * STAT_NORMAL at UserLevel.BEVER. The rows fall into two header-led blocks: ten neighbour slots of
 * three statistics each, then four security counters followed by ten authentication results.
 * Because slots are filled by literal index, inserting a row means shifting every later index and
 * raising the array length.
 */
package app.menu.settings;

import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class ConnectivityMenu {

    public static ItemInfo[] buildItems() {
        // 46 = 1 header + 10 neighbours × 3 + 1 header + 4 counters + 10 results; a mismatch
        // either leaves null slots or throws ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[46];

        // Index 0 holds only a header title; it takes no field key, ItemType or UserLevel.
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Connectivity");

        // Neighbour n occupies indices 1 + 3n to 3 + 3n in the order device ID, average RSSI,
        // packets received. For example, neighbour 4 starts at 1 + 12 = 13, and neighbour 9 ends
        // at 30.
        items[1] = new ItemInfo();
        items[1].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[8] = new ItemInfo();
        items[8].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[12] = new ItemInfo();
        items[12].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[14] = new ItemInfo();
        items[14].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[15] = new ItemInfo();
        items[15].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[16] = new ItemInfo();
        items[16].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[17] = new ItemInfo();
        items[17].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[18] = new ItemInfo();
        items[18].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[19] = new ItemInfo();
        items[19].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[20] = new ItemInfo();
        items[20].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[21] = new ItemInfo();
        items[21].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[22] = new ItemInfo();
        items[22].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[23] = new ItemInfo();
        items[23].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[24] = new ItemInfo();
        items[24].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[25] = new ItemInfo();
        items[25].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[26] = new ItemInfo();
        items[26].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[27] = new ItemInfo();
        items[27].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[28] = new ItemInfo();
        items[28].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[29] = new ItemInfo();
        items[29].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[30] = new ItemInfo();
        items[30].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The second header lands at index 31, the first slot after the thirty neighbour rows.
        items[31] = new ItemInfo();
        items[31].setHeaderTitle("Authentication");

        // Four counters fill indices 32 to 35, in key order: devices added, devices removed,
        // authorized, unauthorize.
        items[32] = new ItemInfo();
        items[32].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[33] = new ItemInfo();
        items[33].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[34] = new ItemInfo();
        items[34].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[35] = new ItemInfo();
        items[35].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[36] = new ItemInfo();
        // Authentication result k sits at index 36 + k, so RESULT0 is at 36 and RESULT9 at 45.
        items[36].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[37] = new ItemInfo();
        items[37].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[38] = new ItemInfo();
        items[38].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[39] = new ItemInfo();
        items[39].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[40] = new ItemInfo();
        items[40].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[41] = new ItemInfo();
        items[41].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[42] = new ItemInfo();
        items[42].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[43] = new ItemInfo();
        items[43].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[44] = new ItemInfo();
        items[44].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Index 45 is the last slot; an eleventh result would need index 46 and so a length of 47.
        items[45] = new ItemInfo();
        items[45].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The caller receives the only reference to this array; nothing here keeps or reuses it
        // between calls.
        return items;
    }

}
