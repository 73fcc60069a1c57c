/*
 * Builds a fixed, ordered array of 83 ItemInfo entries: seven are header titles, and 76 are items
 * bound with setItem to a field, an ItemType and UserLevel.BEVER. Only the first two items take
 * EosCurrentValue fields, with CURR_TIME_MIN and CURR_NORMAL; every later item takes an EosStat
 * field with STAT_NORMAL. Grouping exists only through array order, with each header placed before
 * the items that follow it until the next header. The header text Authentication appears twice.
 */
package app.deviceconfig;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

public class EosStatItems {
	
	/**
	 * Each call returns a new array filled with new ItemInfo objects, so results from separate
	 * calls share no entries.
	 */
	public static ItemInfo [] getStatItems(){
		// The length 83 equals the last index used plus one. An added entry needs this size
		// raised, or its assignment throws ArrayIndexOutOfBoundsException; a raised size with an
		// unfilled slot leaves a null element in the returned array.
		ItemInfo [] list = new ItemInfo[83];
		
		
		list[0] = new ItemInfo();
		list[0].setHeaderTitle("Authentication");
		list[1] = new ItemInfo();
		// This entry and the next are the only ones using EosCurrentValue fields, and this one
		// alone is paired with CURR_TIME_MIN instead of a NORMAL type.
		list[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN,UserLevel.BEVER);

		list[2] = new ItemInfo();
		list[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL,UserLevel.BEVER);

		list[3] = new ItemInfo();
		// From here to the end of the array, each item uses an EosStat field with STAT_NORMAL.
		list[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL,UserLevel.BEVER);

		list[4] = new ItemInfo();
		list[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[5] = new ItemInfo();
		list[5].setHeaderTitle("Connectivity");
		// Neighbours 0 to 9 each get three consecutive entries in the order DEVICE_ID, AVG_RSSI,
		// NR_PACKETS_RECEIVED, so neighbour n starts at index 6 + 3n. For neighbour 4 that gives
		// indices 18, 19 and 20, and neighbour 9 ends at 35, just before the next header.
		list[6] = new ItemInfo();
		list[6].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[7] = new ItemInfo();
		list[7].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[8] = new ItemInfo();
		list[8].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[9] = new ItemInfo();
		list[9].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[10] = new ItemInfo();
		list[10].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[11] = new ItemInfo();
		list[11].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);

		list[12] = new ItemInfo();
		list[12].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[13] = new ItemInfo();
		list[13].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[14] = new ItemInfo();
		list[14].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[15] = new ItemInfo();
		list[15].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[16] = new ItemInfo();
		list[16].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[17] = new ItemInfo();
		list[17].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[18] = new ItemInfo();
		list[18].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[19] = new ItemInfo();
		list[19].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[20] = new ItemInfo();
		list[20].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[21] = new ItemInfo();
		list[21].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[22] = new ItemInfo();
		list[22].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[23] = new ItemInfo();
		list[23].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);

		list[24] = new ItemInfo();
		list[24].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[25] = new ItemInfo();
		list[25].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[26] = new ItemInfo();
		list[26].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);

		list[27] = new ItemInfo();
		list[27].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[28] = new ItemInfo();
		list[28].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[29] = new ItemInfo();
		list[29].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[30] = new ItemInfo();
		list[30].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[31] = new ItemInfo();
		list[31].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[32] = new ItemInfo();
		list[32].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[33] = new ItemInfo();
		// This is the last neighbour block. Inserting or removing a neighbour shifts every later
		// index and changes the required array length by three per neighbour.
		list[33].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[34] = new ItemInfo();
		list[34].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[35] = new ItemInfo();
		list[35].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[36] = new ItemInfo();
		// The packet-handling group runs from index 37 to 48: six counters, then five hop entries
		// from 1HOP to 4HOP and finally MORE4HOP, then one more counter.
		list[36].setHeaderTitle("EOS Packet handling");
		list[37] = new ItemInfo();
		list[37].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[38] = new ItemInfo();
		list[38].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[39] = new ItemInfo();
		list[39].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[40] = new ItemInfo();
		list[40].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[41] = new ItemInfo();
		list[41].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[42] = new ItemInfo();
		list[42].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[43] = new ItemInfo();
		list[43].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[44] = new ItemInfo();
		list[44].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[45] = new ItemInfo();
		list[45].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[46] = new ItemInfo();
		list[46].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[47] = new ItemInfo();
		list[47].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL,UserLevel.BEVER);

		list[48] = new ItemInfo();
		// This counter closes the packet-handling group; it is placed after the hop entries, not
		// with the first six counters.
		list[48].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[49] = new ItemInfo();
		list[49].setHeaderTitle("EOS Buffers");
		list[50] = new ItemInfo();
		// Buffer entries come in pairs, each OVERALL field directly followed by its STARTUP
		// counterpart, for forward TX, TX and RX in that order.
		list[50].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[51] = new ItemInfo();
		list[51].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[52] = new ItemInfo();
		list[52].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[53] = new ItemInfo();
		list[53].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[54] = new ItemInfo();
		list[54].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[55] = new ItemInfo();
		list[55].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[56] = new ItemInfo();
		list[56].setHeaderTitle("Errors");
		list[57] = new ItemInfo();
		// The error group holds three counts followed by three fields about the last error, in the
		// order code, line number and file name.
		list[57].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[58] = new ItemInfo();
		list[58].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[59] = new ItemInfo();
		list[59].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[60] = new ItemInfo();
		list[60].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[61] = new ItemInfo();
		list[61].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[62] = new ItemInfo();
		list[62].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL,UserLevel.BEVER);

		list[63] = new ItemInfo();
		list[63].setHeaderTitle("Flash");
		list[64] = new ItemInfo();
		// Three flash entries follow, one each for the DEVICECONF, DEVICEINFO and DEVICESTAT
		// flashed fields.
		list[64].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[65] = new ItemInfo();
		list[65].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[66] = new ItemInfo();
		list[66].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		list[67] = new ItemInfo();
		// This header has the same text as the one at index 0. Nothing in this method joins the
		// two, so the two groups stay apart in array order.
		list[67].setHeaderTitle("Authentication");
		list[68] = new ItemInfo();
		list[68].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[69] = new ItemInfo();
		list[69].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[70] = new ItemInfo();
		list[70].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[71] = new ItemInfo();
		list[71].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[72] = new ItemInfo();
		// AUTH_RESULT slots 0 to 9 occupy indices 72 to 81, so result n is at index 72 + n; for
		// result 5 that is index 77.
		list[72].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[73] = new ItemInfo();
		list[73].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[74] = new ItemInfo();
		list[74].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[75] = new ItemInfo();
		list[75].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[76] = new ItemInfo();
		list[76].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[77] = new ItemInfo();
		list[77].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[78] = new ItemInfo();
		list[78].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[79] = new ItemInfo();
		list[79].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[80] = new ItemInfo();
		list[80].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[81] = new ItemInfo();
		list[81].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL,UserLevel.BEVER);
		list[82] = new ItemInfo();
		// The packet-filtering sender count is the final entry. It has no header of its own, so by
		// position it falls in the second Authentication group; its index of 82 is why the array
		// length is 83.
		list[82].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL,UserLevel.BEVER);
		
		return list;
	}

}
