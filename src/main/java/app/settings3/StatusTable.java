/*
 * Builds a fixed, ordered list of rows for a status table, with section headers interleaved among
 * items. Each item binds an EOS statistic or current-value key to an item type and a user level.
 * buildItems fills a 111-slot array front to back using one running index, so a row's array index
 * is simply its order in the code below. Rows keyed by EosCurrentValue always use a CURR_* item
 * type, and rows keyed by EosStat always use STAT_NORMAL. Every item row passes the same
 * UserLevel.BEVER.
 */
package app.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * The class declares no fields and only one static method, so it carries no state between calls.
 */
public class StatusTable {

    /**
     * Each call allocates a new array and new ItemInfo instances. Every one of the 111 slots is
     * assigned once, ending with the item at index 110, so the returned array holds no null
     * element.
     */
    public static ItemInfo[] buildItems() {
        // The size is a hard-coded count that must equal the number of rows written below: 10
        // headers plus 101 items make 111. Adding a row without raising this number throws
        // ArrayIndexOutOfBoundsException at the new row. Removing a row without lowering it leaves
        // a null element at the end of the returned array.
        ItemInfo[] statusInfoItems = new ItemInfo[111];

        // Running write index. After each row it equals the number of rows written so far and
        // points at the next free slot, so it ends at 111.
        int nrRows = 0;
        // A new ItemInfo must be stored in a slot before a setter runs on it. Array elements start
        // as null, so calling setHeaderTitle or setItem on an empty slot would throw
        // NullPointerException.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows].setHeaderTitle("Authentication");
        // The separate increment here has the same effect as the post-increment inside the
        // subscript used by every later row. That form reads the current index to pick the
        // element, bumps nrRows, and then calls the setter on the element already picked.
        nrRows++;

        // Every item row repeats this two-step pattern: store a fresh ItemInfo at nrRows, then
        // call setItem on that same slot while advancing the index.
        statusInfoItems[nrRows] = new ItemInfo();
        // The first section, indexes 1 to 4, mixes two live values read through EosCurrentValue
        // keys with two EosStat statistics. The time value uses CURR_TIME_MIN, while the others
        // use CURR_NORMAL or STAT_NORMAL to match their key source.
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,    ItemType.CURR_NORMAL,   UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED,    ItemType.STAT_NORMAL,   UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,  ItemType.STAT_NORMAL,   UserLevel.BEVER);


        // The Connectivity header lands at index 5. It is followed by three rows per neighbour
        // slot (device id, average RSSI, packets received) for slots 0 to 9, giving 30 items at
        // indexes 6 to 35. Because the triple order is the same for every slot, slot n's device id
        // sits at index 6 + 3n; for example, slot 4 starts at 18.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("Connectivity");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);




        // The packet handling header sits at index 36, and its 12 EosStat counters fill indexes 37
        // to 48.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("EOS Packet handling");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        // The four per-hop counters and the more-than-four counter are consecutive, at indexes 43
        // to 47, in ascending hop order.
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);




        // The EOS Buffers header sits at index 49. Six buffer maxima follow at 50 to 55 in pairs,
        // each buffer's overall value before its startup value: forward TX first, then TX, then
        // RX.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("EOS Buffers");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);



        // The Errors header sits at index 56. Three debug counters and three last-error fields
        // occupy indexes 57 to 62.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("Errors");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);


        // A second header with the same title as the one at index 0 sits at index 63, and nothing
        // here requires header titles to be unique. This section holds EosStat debug security
        // counters, whereas the first section holds live and last-authorized values.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("Authentication");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        // The ten auth result rows, numbered 0 to 9, follow in ascending order at indexes 68 to
        // 77, right after the four add, remove, authorize and unauthorize counters at 64 to 67.
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);



        // No header precedes this packet filtering counter, so at index 78 it is the last row
        // under the second Authentication header.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);




        // The Sensor Sharing header sits at index 79. Its ten rows at 80 to 89 all use
        // EosCurrentValue keys. Time-since rows use CURR_TIME_SEC and value rows use CURR_NORMAL.
        // Motion contributes only time rows, shared then used. Light and level each give a time
        // row followed by its value, first for shared and then for used.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("Sensor Sharing");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The Flash header sits at index 90, and 14 EosStat counters fill indexes 91 to 104. Two
        // failure counters come first. Then come six flashed counters and six to-default counters,
        // which list the same six data blocks in the same order: EOSCONF, EOSINFO, EOSSTAT,
        // DEVICECONF, DEVICEINFO, DEVICESTAT.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("Flash");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        // Since both groups share one block order, each block's to-default row sits exactly six
        // indexes after its flashed row; for example, EOSCONF is at 93 and 99, and DEVICESTAT at
        // 98 and 104.
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);


        // The Sensor administration header sits at index 105. Three external-sensor counters for
        // motion, light and level follow at indexes 106 to 108.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("Sensor administration");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);



        // The final section is a header at index 109 and a single item at index 110, which fills
        // the last slot of the 111-element array.
        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setHeaderTitle("EOS Ble Service");

        statusInfoItems[nrRows] = new ItemInfo();
        statusInfoItems[nrRows++].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // At this point nrRows is 111, equal to the array length, so no slot is left unfilled.
        // nrRows itself is not returned, so the array length is the only row count a caller
        // receives.
        return statusInfoItems;
    }
}
