/*
 * Builds an ordered array of ItemInfo rows for statistics, made of header rows from setHeaderTitle
 * and value rows from setItem. The first two value rows take EosCurrentValue keys with
 * CURR_TIME_MIN and CURR_NORMAL. Every later value row takes an EosStat key with
 * ItemType.STAT_NORMAL. Each value row gets UserLevel.BEVER. One running index fills all 83 slots
 * in statement order, and each call returns a newly built array.
 */
package app.config.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * Has no fields and only the static buildItems method, so calls share no state and need no
 * instance.
 */
public class StatisticsMenu {


    /**
     * Each step stores a fresh ItemInfo at listIndex and then calls a setter on that same slot
     * through items[listIndex++]. Post-increment moves to the next slot only after the setter
     * runs, so one index drives both the store and the setter. Without the constructor line, the
     * setter would run on a null slot and throw NullPointerException.
     */
    public static ItemInfo[] buildItems() {
        int listIndex = 0;
        // The 83 slots are 7 header rows plus 76 value rows. Raise this number with every added
        // row, or the next write throws ArrayIndexOutOfBoundsException. Lower it with every
        // removed row, or the caller receives a null at the end.
        ItemInfo[] items = new ItemInfo[83];

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("Authentication");

        items[listIndex] = new ItemInfo();
        // The two EosCurrentValue rows take slots 1 and 2, and only the time row among them uses
        // CURR_TIME_MIN. The two EosStat rows follow in slots 3 and 4.
        items[listIndex++].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // This last-authorized time is given STAT_NORMAL rather than a time type, unlike the
        // current authorized time two rows above.
        items[listIndex++].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("Connectivity");

        items[listIndex] = new ItemInfo();
        // The Connectivity header is at slot 5. Neighbours 0 to 9 then each get three rows in a
        // fixed order: device id, average RSSI, packets received. Neighbour n's id is therefore at
        // slot 6 + 3n; for example, neighbour 4's id is at slot 18 and its packet count at slot
        // 20.
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // Neighbour 9 ends the group at slots 33 to 35. Adding a neighbour shifts every later slot
        // by three and needs the array size raised by three.
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // The packet-handling header is at slot 36, and its twelve counters fill slots 37 to 48.
        items[listIndex++].setHeaderTitle("EOS Packet handling");

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        // Indirect packets are counted in five keys in ascending order: exact buckets for 1, 2, 3
        // and 4 hops, then one bucket for more than 4. They take slots 43 to 47.
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        // This counter closes the packet group at slot 48.
        items[listIndex++].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // The buffers header is at slot 49. Forward TX, TX and RX each get an OVERALL row followed
        // by a STARTUP row, which gives six rows in slots 50 to 55.
        items[listIndex++].setHeaderTitle("EOS Buffers");
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


        items[listIndex] = new ItemInfo();
        // The Errors header is at slot 56. Its three NR_ counters take slots 57 to 59, followed by
        // the last error's code, line number and file name in slots 60 to 62, each as its own
        // STAT_NORMAL row.
        items[listIndex++].setHeaderTitle("Errors");
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // The Flash header is at slot 63, with one row each for the DEVICECONF, DEVICEINFO and
        // DEVICESTAT keys in slots 64 to 66.
        items[listIndex++].setHeaderTitle("Flash");
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // This header repeats the title of the header at slot 0 but sits at slot 67. Its rows use
        // DEBUG_SEC keys that are separate from the four authorization rows at the top, and they
        // run from slot 68 to slot 82.
        items[listIndex++].setHeaderTitle("Authentication");
        items[listIndex] = new ItemInfo();
        // The added, removed, authorized and unauthorize counters come first, at slots 68 to 71.
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        // The ten AUTH_RESULT keys take slots 72 to 81 in numeric order, so result n is at slot 72
        // + n.
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[listIndex] = new ItemInfo();
        // As the last row, this takes slot 82, the final index of the 83-slot array. No header
        // precedes it, so it follows the second Authentication group in sequence.
        items[listIndex++].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The array is returned as built, without trimming, which is why its size must match the
        // row count exactly.
        return items;
    }
}
