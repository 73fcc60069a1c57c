/*
 * Builds a new 83-entry ItemInfo array for EOS statistics on each call, with seven header entries
 * splitting 76 keyed entries into titled runs. Keys come from two sources. The first two keyed
 * entries use EosCurrentValue keys with CURR_ item types, and every later one uses an EosStat key
 * with ItemType.STAT_NORMAL. Every keyed entry carries UserLevel.BEVER. Nothing is kept between
 * calls, so each caller gets its own array and ItemInfo objects, ordered as the assignments below.
 */
package app.eos.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

public class EosStatMenu {

    /**
     * The array size comes from 4 + 30 + 12 + 6 + 6 + 3 + 15 keyed entries, which give 76. Adding
     * 7 headers gives 83, with 82 as the last index. A change to any run must be matched in this
     * length and in every later index. Otherwise the method throws ArrayIndexOutOfBoundsException
     * or returns null slots.
     */
    public static ItemInfo[] buildStatItems() {
        ItemInfo[] items = new ItemInfo[83];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Authentication");
        items[1] = new ItemInfo();
        // The two EosCurrentValue entries differ from the rest by item type: the time uses
        // CURR_TIME_MIN and the device id uses CURR_NORMAL, while every EosStat entry in this
        // method uses STAT_NORMAL.
        items[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[3] = new ItemInfo();
        // From here on the keys come from EosStat, yet these two share the opening header with the
        // EosCurrentValue pair above.
        items[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Connectivity");
        items[6] = new ItemInfo();
        // Neighbours 0 through 9 each take three consecutive slots, in the order device id,
        // average RSSI, packets received. Neighbour n therefore starts at index 6 + 3n: for
        // example, neighbour 4 starts at 18, and neighbour 9 starts at 33 and ends at 35. Adding a
        // fourth field per neighbour would change the stride to 4 and move every index from 7
        // onward.
        items[6].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[13] = new ItemInfo();
        items[13].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new ItemInfo();
        items[14].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo();
        items[15].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[16] = new ItemInfo();
        items[16].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17] = new ItemInfo();
        items[17].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new ItemInfo();
        items[18].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[19] = new ItemInfo();
        items[19].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[20] = new ItemInfo();
        items[20].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21] = new ItemInfo();
        items[21].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[22] = new ItemInfo();
        items[22].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[23] = new ItemInfo();
        items[23].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[24] = new ItemInfo();
        items[24].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[25] = new ItemInfo();
        items[25].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[26] = new ItemInfo();
        items[26].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[27] = new ItemInfo();
        items[27].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[28] = new ItemInfo();
        items[28].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29] = new ItemInfo();
        items[29].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30] = new ItemInfo();
        items[30].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[31] = new ItemInfo();
        items[31].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[32] = new ItemInfo();
        items[32].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[33] = new ItemInfo();
        items[33].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[34] = new ItemInfo();
        items[34].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[35] = new ItemInfo();
        items[35].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // A header entry gets only a title through setHeaderTitle and no key. The keyed entries
        // assigned after it, up to the next header, form its run, here indices 37 to 48.
        items[36] = new ItemInfo();
        items[36].setHeaderTitle("EOS Packet handling");
        items[37] = new ItemInfo();
        items[37].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38] = new ItemInfo();
        items[38].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39] = new ItemInfo();
        items[39].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[40] = new ItemInfo();
        items[40].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[41] = new ItemInfo();
        items[41].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[42] = new ItemInfo();
        items[42].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[43] = new ItemInfo();
        // The hop keys run 1HOP, 2HOP, 3HOP, 4HOP and then MORE4HOP at indices 43 to 47, so a new
        // hop bucket inserted among them shifts index 48 and everything after it.
        items[43].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[44] = new ItemInfo();
        items[44].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[45] = new ItemInfo();
        items[45].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[46] = new ItemInfo();
        items[46].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[47] = new ItemInfo();
        items[47].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[48] = new ItemInfo();
        items[48].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[49] = new ItemInfo();
        items[49].setHeaderTitle("EOS Buffers");
        items[50] = new ItemInfo();
        // The six buffer entries come in OVERALL/STARTUP pairs for forward TX, TX and RX buffers
        // at indices 50 to 55, with each OVERALL key placed directly before its STARTUP key.
        items[50].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[51] = new ItemInfo();
        items[51].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[52] = new ItemInfo();
        items[52].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[53] = new ItemInfo();
        items[53].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[54] = new ItemInfo();
        items[54].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[55] = new ItemInfo();
        items[55].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[56] = new ItemInfo();
        items[56].setHeaderTitle("Errors");
        items[57] = new ItemInfo();
        // This run holds three counters followed by three last-error keys (code, line number, file
        // name) at indices 60 to 62. All six use the same STAT_NORMAL type.
        items[57].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[58] = new ItemInfo();
        items[58].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[59] = new ItemInfo();
        items[59].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[60] = new ItemInfo();
        items[60].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[61] = new ItemInfo();
        items[61].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[62] = new ItemInfo();
        items[62].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[63] = new ItemInfo();
        items[63].setHeaderTitle("Flash");
        items[64] = new ItemInfo();
        items[64].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[65] = new ItemInfo();
        items[65].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[66] = new ItemInfo();
        items[66].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[67] = new ItemInfo();
        // This header repeats the title of index 0 on a separate ItemInfo object, so the array
        // holds two entries titled "Authentication", at 0 and 67. A title therefore does not
        // identify a single run; the index does.
        items[67].setHeaderTitle("Authentication");
        items[68] = new ItemInfo();
        items[68].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[69] = new ItemInfo();
        items[69].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[70] = new ItemInfo();
        items[70].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[71] = new ItemInfo();
        items[71].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[72] = new ItemInfo();
        // The ten AUTH_RESULT keys, 0 through 9, take indices 72 to 81, so AUTH_RESULTn sits at 72
        // + n; for example, AUTH_RESULT5 is at 77.
        items[72].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[73] = new ItemInfo();
        items[73].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[74] = new ItemInfo();
        items[74].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[75] = new ItemInfo();
        items[75].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[76] = new ItemInfo();
        items[76].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[77] = new ItemInfo();
        items[77].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[78] = new ItemInfo();
        items[78].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[79] = new ItemInfo();
        items[79].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[80] = new ItemInfo();
        items[80].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[81] = new ItemInfo();
        items[81].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER); 
        items[82] = new ItemInfo();
        // This entry fills index 82, the final slot of the 83-long array, so an entry appended
        // after it needs the length raised to 84.
        items[82].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER); 

        // Every slot from 0 to 82 has been assigned by this point, so the returned array contains
        // no null.
        return items;
    }

}
