/*
 * Builds the ordered list of 103 entries for a statistics view, using eight header entries that
 * carry a section title and 95 item entries that each bind a status or statistic key to an
 * ItemType and a UserLevel. Position in the array is the only grouping: each header is followed by
 * its items up to the next header, so moving an entry moves it into another section. The single
 * static method fills every slot in sequence and returns the array. It has no shared state, and
 * each call builds fresh objects.
 */
package app.settings4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos2.CurrentStatus;
import app.eos2.StatKey;

/**
 * Has no fields and no instance members, so it holds nothing between calls and only exists to hold
 * the static builder below.
 */
public class StatsCatalog {

	/**
	 * Returns a fully populated array in which every index from 0 through 102 is assigned exactly
	 * once, so no slot is left null. Each entry is created with the no-argument constructor and
	 * then given either a header title or an item. Every item here uses UserLevel.BEVER. To add an
	 * entry, raise the array size and shift every later index by hand. If the size is not raised,
	 * the last assignment throws ArrayIndexOutOfBoundsException. If an index is reused, the
	 * earlier entry is silently overwritten.
	 */
	static public ItemInfo[] buildStatItems() {

		// The size is 8 headers plus 95 items. The sections hold 6, 30, 12, 6, 6, 6, 15 and 14
		// items, which sum to 95, and 8 plus 95 gives 103, so the last valid index is 102.
		ItemInfo[] info = new ItemInfo[103];

		// A header entry is just a fresh ItemInfo given a title, with no key, type or level
		// attached.
		info[0] = new ItemInfo(); 
		info[0].setHeaderTitle("Authentication");
		info[1] = new ItemInfo(); 
		// Keys from CurrentStatus are always paired with a CURR_ item type and keys from StatKey
		// with a STAT_ type, and this section is the only one that mixes the two sources. The two
		// time-valued entries at indices 1 and 3 are the only ones using a TIME_MIN type; all
		// others use a NORMAL type.
		info[1].setItem(CurrentStatus.CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		info[2] = new ItemInfo(); 
		info[2].setItem(CurrentStatus.CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		info[3] = new ItemInfo(); 
		// Indices 1 to 4 alternate a CurrentStatus value with its StatKey counterpart, first for
		// the time and then for the device id.
		info[3].setItem(StatKey.STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		info[4] = new ItemInfo(); 
		info[4].setItem(StatKey.STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[5] = new ItemInfo(); 
		info[5].setItem(CurrentStatus.CURR_SEC_CHALLENGE_TO_APP, ItemType.CURR_NORMAL, UserLevel.BEVER);
		info[6] = new ItemInfo(); 
		info[6].setItem(CurrentStatus.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

		info[7] = new ItemInfo(); 
		info[7].setHeaderTitle("Connectivity");
		info[8] = new ItemInfo(); 
		// Ten neighbour slots, numbered 0 to 9, each take three consecutive entries in the fixed
		// order device id, average RSSI and packets received. Neighbour n therefore starts at
		// index 8 + 3n; for example, neighbour 4 occupies 20 to 22 and neighbour 9 occupies 35 to
		// 37. Adding or removing a field per neighbour shifts every later index in the method.
		info[8].setItem(StatKey.STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[9] = new ItemInfo(); 
		info[9].setItem(StatKey.STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[10] = new ItemInfo(); 
		info[10].setItem(StatKey.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[11] = new ItemInfo(); 
		info[11].setItem(StatKey.STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[12] = new ItemInfo(); 
		info[12].setItem(StatKey.STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[13] = new ItemInfo(); 
		info[13].setItem(StatKey.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[14] = new ItemInfo(); 
		info[14].setItem(StatKey.STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[15] = new ItemInfo(); 
		info[15].setItem(StatKey.STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[16] = new ItemInfo(); 
		info[16].setItem(StatKey.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[17] = new ItemInfo(); 
		info[17].setItem(StatKey.STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[18] = new ItemInfo(); 
		info[18].setItem(StatKey.STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[19] = new ItemInfo(); 
		info[19].setItem(StatKey.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[20] = new ItemInfo(); 
		info[20].setItem(StatKey.STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[21] = new ItemInfo(); 
		info[21].setItem(StatKey.STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[22] = new ItemInfo(); 
		info[22].setItem(StatKey.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[23] = new ItemInfo(); 
		info[23].setItem(StatKey.STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[24] = new ItemInfo(); 
		info[24].setItem(StatKey.STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[25] = new ItemInfo(); 
		info[25].setItem(StatKey.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[26] = new ItemInfo(); 
		info[26].setItem(StatKey.STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[27] = new ItemInfo(); 
		info[27].setItem(StatKey.STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[28] = new ItemInfo(); 
		info[28].setItem(StatKey.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[29] = new ItemInfo(); 
		info[29].setItem(StatKey.STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[30] = new ItemInfo(); 
		info[30].setItem(StatKey.STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[31] = new ItemInfo(); 
		info[31].setItem(StatKey.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[32] = new ItemInfo(); 
		info[32].setItem(StatKey.STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[33] = new ItemInfo(); 
		info[33].setItem(StatKey.STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[34] = new ItemInfo(); 
		info[34].setItem(StatKey.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[35] = new ItemInfo(); 
		info[35].setItem(StatKey.STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[36] = new ItemInfo(); 
		info[36].setItem(StatKey.STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[37] = new ItemInfo(); 
		info[37].setItem(StatKey.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);


		info[38] = new ItemInfo(); 
		// This header sits directly after neighbour 9's last slot at 37, so the connectivity
		// section ends there.
		info[38].setHeaderTitle("EOS Packet handling");
		info[39] = new ItemInfo(); 
		info[39].setItem(StatKey.STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[40] = new ItemInfo(); 
		info[40].setItem(StatKey.STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[41] = new ItemInfo(); 
		info[41].setItem(StatKey.STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[42] = new ItemInfo(); 
		info[42].setItem(StatKey.STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[43] = new ItemInfo(); 
		info[43].setItem(StatKey.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[44] = new ItemInfo(); 
		info[44].setItem(StatKey.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[45] = new ItemInfo(); 
		// The five not-direct entries run from 45 to 49 in the order of their key names, from 1HOP
		// through MORE4HOP.
		info[45].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[46] = new ItemInfo(); 
		info[46].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[47] = new ItemInfo(); 
		info[47].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[48] = new ItemInfo(); 
		info[48].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[49] = new ItemInfo(); 
		info[49].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[50] = new ItemInfo(); 
		// Index 50 has no header of its own and falls under the packet handling section, because
		// the next header only starts at 51.
		info[50].setItem(StatKey.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[51] = new ItemInfo(); 
		info[51].setHeaderTitle("EOS Buffers");
		info[52] = new ItemInfo(); 
		// Each of the three buffer keys appears twice in a row, OVERALL first and STARTUP second,
		// giving 6 entries at 52 to 57.
		info[52].setItem(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[53] = new ItemInfo(); 
		info[53].setItem(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[54] = new ItemInfo(); 
		info[54].setItem(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[55] = new ItemInfo(); 
		info[55].setItem(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[56] = new ItemInfo(); 
		info[56].setItem(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[57] = new ItemInfo(); 
		info[57].setItem(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[58] = new ItemInfo(); 
		// The errors section places three counters at 59 to 61 before the three last-error fields
		// at 62 to 64.
		info[58].setHeaderTitle("Errors");
		info[59] = new ItemInfo(); 
		info[59].setItem(StatKey.STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[60] = new ItemInfo(); 
		info[60].setItem(StatKey.STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[61] = new ItemInfo(); 
		info[61].setItem(StatKey.STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[62] = new ItemInfo(); 
		info[62].setItem(StatKey.STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[63] = new ItemInfo(); 
		info[63].setItem(StatKey.STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[64] = new ItemInfo(); 
		info[64].setItem(StatKey.STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[65] = new ItemInfo(); 
		info[65].setHeaderTitle("Flash");
		info[66] = new ItemInfo(); 
		// The flash section holds six counters at 66 to 71, ending just before the second
		// authentication header.
		info[66].setItem(StatKey.STAT_DEBUG_NR_VDROPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[67] = new ItemInfo(); 
		info[67].setItem(StatKey.STAT_DEBUG_NR_FLASH_CONF, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[68] = new ItemInfo(); 
		info[68].setItem(StatKey.STAT_DEBUG_NR_FLASH_INFO, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[69] = new ItemInfo(); 
		info[69].setItem(StatKey.STAT_DEBUG_NR_FLASH_STAT_TIMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[70] = new ItemInfo(); 
		info[70].setItem(StatKey.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[71] = new ItemInfo(); 
		info[71].setItem(StatKey.STAT_DEBUG_NR_FLASH_SENS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[72] = new ItemInfo(); 
		// This title repeats the one at index 0, so section titles are not unique in this array.
		// Anything that looks up a section by its title will find two matches, the current-status
		// group at 0 and this counter group at 72.
		info[72].setHeaderTitle("Authentication");
		info[73] = new ItemInfo(); 
		info[73].setItem(StatKey.STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[74] = new ItemInfo(); 
		info[74].setItem(StatKey.STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[75] = new ItemInfo(); 
		info[75].setItem(StatKey.STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[76] = new ItemInfo(); 
		info[76].setItem(StatKey.STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[77] = new ItemInfo(); 
		info[77].setItem(StatKey.STAT_DEBUG_SEC_NR_SUPER_SECRET, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[78] = new ItemInfo(); 
		// The ten AUTH_RESULT keys follow in numeric order, so result n lands at index 78 + n,
		// from 78 for result 0 to 87 for result 9.
		info[78].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[79] = new ItemInfo(); 
		info[79].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[80] = new ItemInfo(); 
		info[80].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[81] = new ItemInfo(); 
		info[81].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[82] = new ItemInfo(); 
		info[82].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[83] = new ItemInfo(); 
		info[83].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[84] = new ItemInfo(); 
		info[84].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[85] = new ItemInfo(); 
		info[85].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[86] = new ItemInfo(); 
		info[86].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[87] = new ItemInfo(); 
		info[87].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

		info[88] = new ItemInfo(); 
		// The sensors section is the last one and must stay last unless the size is raised. Its 14
		// items fill indices 89 through 102.
		info[88].setHeaderTitle("Sensors");
		info[89] = new ItemInfo(); 
		info[89].setItem(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[90] = new ItemInfo(); 
		info[90].setItem(StatKey.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[91] = new ItemInfo(); 
		// The DLS ADC, LLTEMP and LCTEMP groups each list three keys in the same order: readings,
		// failed readings and external groups informed. They occupy 91 to 93, 94 to 96 and 97 to
		// 99.
		info[91].setItem(StatKey.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[92] = new ItemInfo(); 
		info[92].setItem(StatKey.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[93] = new ItemInfo(); 
		info[93].setItem(StatKey.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[94] = new ItemInfo(); 
		info[94].setItem(StatKey.STAT_DEBUG_NR_LLTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[95] = new ItemInfo(); 
		info[95].setItem(StatKey.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[96] = new ItemInfo(); 
		info[96].setItem(StatKey.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[97] = new ItemInfo(); 
		info[97].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[98] = new ItemInfo(); 
		info[98].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[99] = new ItemInfo(); 
		info[99].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[100] = new ItemInfo(); 
		// The key name is used exactly as StatKey declares it, so a change here must match that
		// constant's spelling.
		info[100].setItem(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[101] = new ItemInfo(); 
		info[101].setItem(StatKey.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, ItemType.STAT_NORMAL, UserLevel.BEVER);
		info[102] = new ItemInfo(); 
		// This is the final slot, index 102, which equals the array size minus one. Anything
		// appended after it needs a larger array.
		info[102].setItem(StatKey.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);


		// The caller receives a new array and new ItemInfo objects on each call, so changing the
		// returned entries cannot affect the result of a later call.
		return info;
	}
}
