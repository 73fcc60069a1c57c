/*
 * Builds a fixed, ordered array of 83 chart entries for EOS diagnostics. Header rows title each
 * section, and item rows bind one EosCurrentValue or EosStat field to an ItemType and
 * UserLevel.BEVER. The two EosCurrentValue fields use CURR_ item types, and every EosStat field
 * uses STAT_NORMAL, so both field sources share one list and are told apart by type. Sections run
 * Authentication, Connectivity, EOS Packet handling, EOS Buffers, Errors, Flash, then a second
 * Authentication block. Each call builds new objects and caches nothing.
 */
package app.eos.diagnostics;

import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.chart.ItemInfo;
import app.chart.ItemType;

// Helper for diagnostics:
public class EosStatItems {
	
	/**
	 * Returns 83 entries, 7 headers and 76 items, which exactly fills the array. Any entry added
	 * or removed needs the size below changed to match. Otherwise an
	 * ArrayIndexOutOfBoundsException is thrown, or null slots trail the last entry.
	 */
	public static ItemInfo[] buildStatItems()  {
		// Worked count of the size: 1 + 4 for the first Authentication block, 1 + 30 for
		// Connectivity, 1 + 12 for packet handling, 1 + 6 for buffers, 1 + 6 for errors, 1 + 3 for
		// flash and 1 + 15 for the last block, which gives 83.
		ItemInfo items[] = new ItemInfo[83];
		// i is the next free slot. It advances by one after every entry, so it also counts the
		// entries built so far.
		int i=0;
		// The new object is stored at slot i first, so the setter call on items[i++] finds it
		// there before i moves on. Calling the setter before this assignment would dereference an
		// empty slot and throw a NullPointerException.
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Authentication");
		items[i] = new ItemInfo();
		// Only this entry uses CURR_TIME_MIN, and the next one is the only CURR_NORMAL item. Every
		// item after these two is an EosStat field typed STAT_NORMAL.
		items[i++].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// The last-authorization stat fields come after the current-value pair and occupy slots 3
		// and 4.
		items[i++].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Connectivity");
		items[i] = new ItemInfo();
		// Neighbour statistics come in triples of device ID, average RSSI and packets received,
		// for neighbours 0 through 9 in order. They fill slots 6 to 35, and neighbour n starts at
		// slot 6 + 3n, so neighbour 9 starts at slot 33 and ends at 35.
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// This header sits at slot 36, and the twelve packet-handling counters after it occupy
		// slots 37 to 48.
		items[i++].setHeaderTitle("EOS Packet handling");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// The hop counters run 1HOP, 2HOP, 3HOP, 4HOP, then MORE4HOP, taking slots 43 to 47.
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// The buffer header is at slot 49. Its items at 50 to 55 alternate OVERALL and STARTUP for
		// the forward TX, TX and RX buffers, in that order.
		items[i++].setHeaderTitle("EOS Buffers");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// The Errors header takes slot 56, and its six items take 57 to 62.
		items[i++].setHeaderTitle("Errors");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// The Flash header takes slot 63, and its three flashed-data items take 64 to 66.
		items[i++].setHeaderTitle("Flash");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// This title repeats the header text at slot 0, so a header title alone does not pick out
		// one section. This block starts at slot 67, and its fifteen items fill slots 68 to 82.
		items[i++].setHeaderTitle("Authentication");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// AUTH_RESULT0 through AUTH_RESULT9 take slots 72 to 81 in numeric order, after the four
		// add, remove, authorize and unauthorize counters at 68 to 71.
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// This final entry lands in slot 82, the last index of the 83-slot array, and leaves i at
		// 83, equal to the array length.
		items[i++].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		return items;
	}
}
