/*
 * Builds the status list for a menu from seven section headers, each followed by the entries
 * listed beneath it: authentication, ten neighbour slots, packet handling, buffer peaks, error
 * counters, flash writes and security debug counters. Two kinds of key are mixed. Slots 1 and 2
 * use EosCurrentValue keys with CURR_ item types, and every other entry uses an EosStat key with
 * ItemType.STAT_NORMAL. All entries are given UserLevel.BEVER. Grouping comes only from position,
 * so the title "Authentication" is used twice, at slots 0 and 67, and each covers just the entries
 * after it up to the next header.
 */
package app.eos.menu2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * A stateless holder for one static factory: nothing must be set up before calling buildStatItems,
 * and calls may be repeated.
 */
public class StatMenuItems {

    /**
     * Writes every slot from 0 to 82 exactly once, using setHeaderTitle for headers and
     * setItem(key, type, level) for entries. Each parenthesised assignment stores the object
     * before the setter runs on it. The neighbour block repeats device id, average RSSI and
     * packets received for neighbours 0 to 9. The device id of neighbour n therefore sits at 6 +
     * 3n and its packet count at 8 + 3n; for example, neighbour 4's id is at 18, and neighbour 9's
     * count ends the block at 35. AUTH_RESULT0 to 9 take one slot each, at 72 + k.
     */
    public static ItemInfo[] buildStatItems() {
        // The length 83 is the last index, 82, plus one, and counts 7 headers and 76 entries.
        // Adding an eleventh neighbour, for instance, takes three more entries. The length must
        // then grow by three, and every later index, from the "EOS Packet handling" header at 36
        // onward, must shift by three. Otherwise the new index throws
        // ArrayIndexOutOfBoundsException, or an unfilled slot is returned as null. The buffer
        // block pairs an overall and a startup peak for forward TX, TX and RX, at 50 to 55.
        ItemInfo[] statItems = new ItemInfo[83];
        (statItems[0] = new ItemInfo()).setHeaderTitle("Authentication");
        (statItems[1] = new ItemInfo()).setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        (statItems[2] = new ItemInfo()).setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        (statItems[3] = new ItemInfo()).setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[4] = new ItemInfo()).setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (statItems[5] = new ItemInfo()).setHeaderTitle("Connectivity");
        (statItems[6] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[7] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[8] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[9] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[10] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[11] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[12] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[13] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[14] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[15] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[16] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[17] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[18] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[19] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[20] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[21] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[22] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[23] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[24] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[25] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[26] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[27] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[28] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[29] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[30] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[31] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[32] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[33] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[34] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[35] = new ItemInfo()).setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (statItems[36] = new ItemInfo()).setHeaderTitle("EOS Packet handling");
        (statItems[37] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[38] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[39] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[40] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[41] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[42] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[43] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[44] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[45] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[46] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[47] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[48] = new ItemInfo()).setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (statItems[49] = new ItemInfo()).setHeaderTitle("EOS Buffers");
        (statItems[50] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[51] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[52] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[53] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[54] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[55] = new ItemInfo()).setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (statItems[56] = new ItemInfo()).setHeaderTitle("Errors");
        (statItems[57] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[58] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[59] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[60] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[61] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[62] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (statItems[63] = new ItemInfo()).setHeaderTitle("Flash");
        (statItems[64] = new ItemInfo()).setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[65] = new ItemInfo()).setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[66] = new ItemInfo()).setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        (statItems[67] = new ItemInfo()).setHeaderTitle("Authentication");
        (statItems[68] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[69] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[70] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[71] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[72] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[73] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[74] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[75] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[76] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[77] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[78] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[79] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[80] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[81] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (statItems[82] = new ItemInfo()).setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Returns a fully populated array built by this call alone. The packet-hop counters for 1
        // to 4 hops sit at 43 to 46, with the over-4-hop count at 47. The last entry, the packet
        // filtering sender count at 82, falls under the second "Authentication" header because no
        // header follows it.
        return statItems;
    }
}
