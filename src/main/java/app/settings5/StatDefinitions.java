/*
 * Builds a fixed, ordered array of 93 ItemInfo entries in which each header entry, carrying a
 * section title, is followed by the value entries of that section. Each value entry pairs a key
 * with an item type and the user level BEVER. Keys from InputStatus appear only in the first
 * section; every later value entry reads a StatKey. The one static method allocates a new array
 * and new entries on each call, and the class keeps no fields, so nothing is shared between calls.
 */
package app.settings5;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.inputs.InputStatus;
import app.inputs.StatKey;

/**
 * Holds no instance state; its only member is the static builder below, so the class never needs
 * to be instantiated.
 */
public class StatDefinitions {

    /**
     * Fills the array by explicit index, in exact order from 0 to 92, so each slot is written
     * exactly once and the array's order is the order of the sections and their values. Any entry
     * that is inserted, removed or moved forces a shift of every later index and a change to the
     * array size.
     */
    public static ItemInfo[] buildStatDefinitions() {
        // The size must equal the last index written plus one. A smaller size throws
        // ArrayIndexOutOfBoundsException on the first write past the end. A larger size leaves
        // null slots at the tail, which callers would receive as they are.
        ItemInfo[] list = new ItemInfo[93];
        // A header entry gets only a title, with no key, type or level, which is how it differs
        // from the value entries after it.
        list[0]= new ItemInfo(); list[0].setHeaderTitle("Authentication");
        // Live values come from InputStatus and use CURR_* item types. Stored values come from
        // StatKey and use STAT_* item types. The key and its item type are set together,
        // so a key moved between groups keeps its type.
        list[1]= new ItemInfo(); list[1].setItem(InputStatus.CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        // Index 1 pairs a live time with CURR_TIME_MIN, while this live device id uses
        // CURR_NORMAL; only the two time keys in this section use a TIME_MIN type.
        list[2]= new ItemInfo(); list[2].setItem(InputStatus.CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        // This stored time is the only STAT_TIME_MIN entry in the whole table, matching the
        // CURR_TIME_MIN pairing of the live time at index 1.
        list[3]= new ItemInfo(); list[3].setItem(StatKey.STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        list[4]= new ItemInfo(); list[4].setItem(StatKey.STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Indices 5 and 6 are the last live values; from index 8 on, every value entry is a
        // StatKey with a STAT type.
        list[5]= new ItemInfo(); list[5].setItem(InputStatus.CURR_SEC_CHALLENGE_TO_APP, ItemType.CURR_NORMAL, UserLevel.BEVER);
        list[6]= new ItemInfo(); list[6].setItem(InputStatus.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        // BLE connectivity
        list[7]= new ItemInfo(); list[7].setHeaderTitle("Connectivity");
        // The neighbour block holds ten slots, 0 to 9, each taking three consecutive entries:
        // device id, average RSSI and packets received. Slot n sits at indices 8+3n to 10+3n; for
        // example, slot 4 is at 20, 21 and 22, and slot 9 ends at 37, just before the next header.
        list[8]= new ItemInfo(); list[8].setItem(StatKey.STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[9]= new ItemInfo(); list[9].setItem(StatKey.STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[10]= new ItemInfo(); list[10].setItem(StatKey.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[11]= new ItemInfo(); list[11].setItem(StatKey.STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[12]= new ItemInfo(); list[12].setItem(StatKey.STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[13]= new ItemInfo(); list[13].setItem(StatKey.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[14]= new ItemInfo(); list[14].setItem(StatKey.STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[15]= new ItemInfo(); list[15].setItem(StatKey.STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[16]= new ItemInfo(); list[16].setItem(StatKey.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[17]= new ItemInfo(); list[17].setItem(StatKey.STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[18]= new ItemInfo(); list[18].setItem(StatKey.STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[19]= new ItemInfo(); list[19].setItem(StatKey.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[20]= new ItemInfo(); list[20].setItem(StatKey.STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[21]= new ItemInfo(); list[21].setItem(StatKey.STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[22]= new ItemInfo(); list[22].setItem(StatKey.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[23]= new ItemInfo(); list[23].setItem(StatKey.STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[24]= new ItemInfo(); list[24].setItem(StatKey.STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[25]= new ItemInfo(); list[25].setItem(StatKey.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[26]= new ItemInfo(); list[26].setItem(StatKey.STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[27]= new ItemInfo(); list[27].setItem(StatKey.STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[28]= new ItemInfo(); list[28].setItem(StatKey.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[29]= new ItemInfo(); list[29].setItem(StatKey.STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[30]= new ItemInfo(); list[30].setItem(StatKey.STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[31]= new ItemInfo(); list[31].setItem(StatKey.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[32]= new ItemInfo(); list[32].setItem(StatKey.STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[33]= new ItemInfo(); list[33].setItem(StatKey.STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[34]= new ItemInfo(); list[34].setItem(StatKey.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[35]= new ItemInfo(); list[35].setItem(StatKey.STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[36]= new ItemInfo(); list[36].setItem(StatKey.STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[37]= new ItemInfo(); list[37].setItem(StatKey.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // EOS forwarding
        list[38]= new ItemInfo(); list[38].setHeaderTitle("EOS Packet handling");
        // The packet-handling section spans indices 39 to 50, twelve counters in all, all
        // STAT_NORMAL.
        list[39]= new ItemInfo(); list[39].setItem(StatKey.STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[40]= new ItemInfo(); list[40].setItem(StatKey.STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[41]= new ItemInfo(); list[41].setItem(StatKey.STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[42]= new ItemInfo(); list[42].setItem(StatKey.STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[43]= new ItemInfo(); list[43].setItem(StatKey.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[44]= new ItemInfo(); list[44].setItem(StatKey.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // The not-direct counters form five hop buckets in rising order, 1, 2, 3 and 4 hops at
        // indices 45 to 48, then everything above four hops at 49.
        list[45]= new ItemInfo(); list[45].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[46]= new ItemInfo(); list[46].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[47]= new ItemInfo(); list[47].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[48]= new ItemInfo(); list[48].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[49]= new ItemInfo(); list[49].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[50]= new ItemInfo(); list[50].setItem(StatKey.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // EOS buffers
        list[51]= new ItemInfo(); list[51].setHeaderTitle("EOS Buffers");
        // The buffer section lists three buffers: forward TX, TX and RX. Each buffer has an
        // OVERALL entry followed by a STARTUP entry, so the pairs sit at 52/53, 54/55 and 56/57.
        list[52]= new ItemInfo(); list[52].setItem(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[53]= new ItemInfo(); list[53].setItem(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[54]= new ItemInfo(); list[54].setItem(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[55]= new ItemInfo(); list[55].setItem(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[56]= new ItemInfo(); list[56].setItem(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[57]= new ItemInfo(); list[57].setItem(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // debug
        list[58]= new ItemInfo(); list[58].setHeaderTitle("Errors");
        // The errors section runs from index 59 to 64: three counters first, then the last error's
        // code, line number and file name.
        list[59]= new ItemInfo(); list[59].setItem(StatKey.STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[60]= new ItemInfo(); list[60].setItem(StatKey.STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[61]= new ItemInfo(); list[61].setItem(StatKey.STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[62]= new ItemInfo(); list[62].setItem(StatKey.STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[63]= new ItemInfo(); list[63].setItem(StatKey.STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[64]= new ItemInfo(); list[64].setItem(StatKey.STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Unlike the earlier sections, this header has no source comment before it; its title
        // alone marks the start of the five flash counters at indices 66 to 70.
        list[65]= new ItemInfo(); list[65].setHeaderTitle("Flash");
        list[66]= new ItemInfo(); list[66].setItem(StatKey.STAT_DEBUG_NR_FLASH_CONF, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[67]= new ItemInfo(); list[67].setItem(StatKey.STAT_DEBUG_NR_FLASH_INFO, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[68]= new ItemInfo(); list[68].setItem(StatKey.STAT_DEBUG_NR_FLASH_STAT_TIMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[69]= new ItemInfo(); list[69].setItem(StatKey.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[70]= new ItemInfo(); list[70].setItem(StatKey.STAT_DEBUG_NR_FLASH_SENS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // This title repeats the one at index 0, so a title does not identify a single section
        // within the array; only the index does.
        list[71]= new ItemInfo(); list[71].setHeaderTitle("Authentication");
        list[72]= new ItemInfo(); list[72].setItem(StatKey.STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[73]= new ItemInfo(); list[73].setItem(StatKey.STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[74]= new ItemInfo(); list[74].setItem(StatKey.STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[75]= new ItemInfo(); list[75].setItem(StatKey.STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[76]= new ItemInfo(); list[76].setItem(StatKey.STAT_DEBUG_SEC_NR_SUPER_SECRET, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // The ten authentication result slots, 0 to 9, follow one another, so slot k is at index
        // 77+k; for example, slot 9 lands at 86, just before the next header.
        list[77]= new ItemInfo(); list[77].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[78]= new ItemInfo(); list[78].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[79]= new ItemInfo(); list[79].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[80]= new ItemInfo(); list[80].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[81]= new ItemInfo(); list[81].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[82]= new ItemInfo(); list[82].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[83]= new ItemInfo(); list[83].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[84]= new ItemInfo(); list[84].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[85]= new ItemInfo(); list[85].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[86]= new ItemInfo(); list[86].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Despite the title, the three entries after this header, at indices 88 to 90, are StatKey
        // counters of the same STAT_NORMAL kind as the sections before it.
        list[87]= new ItemInfo(); list[87].setHeaderTitle("Sensors");
        list[88]= new ItemInfo(); list[88].setItem(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[89]= new ItemInfo(); list[89].setItem(StatKey.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, ItemType.STAT_NORMAL, UserLevel.BEVER);
        list[90]= new ItemInfo(); list[90].setItem(StatKey.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // This last header covers a single value entry.
        list[91]= new ItemInfo(); list[91].setHeaderTitle("Bootload trigger");
        // Index 92 is the final slot, size 93 minus one. A new entry appended after it needs a
        // size of 94 in the allocation above.
        list[92]= new ItemInfo(); list[92].setItem(StatKey.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // The array is returned fully populated, with no null slots, because each index from 0 to
        // 92 was assigned above.
        return list;
    }
}
