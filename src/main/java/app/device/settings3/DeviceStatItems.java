/*
 * Builds a new 77-row array that describes live readings and counters in ten titled sections.
 * buildItems fills indices 0 to 76 in order and returns the array without keeping it. Keys come
 * from DeviceCurr, EosCurrentValue, EosStat and StatKey, and each row's ItemType follows the key's
 * class. DeviceCurr and EosCurrentValue keys get a CURR_ type, while EosStat and StatKey keys get
 * STAT_NORMAL. Every value row is registered at UserLevel.BEVER.
 */
package app.device.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceCurr;
import eos.device.param.StatKey;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

public class DeviceStatItems {
	/**
	 * 77 is ten header rows plus 67 value rows, at indices 0 through 76. This number and the last
	 * index written must change together. An extra row throws ArrayIndexOutOfBoundsException, and
	 * a row too few leaves a null at the end.
	 */
	private static final int NR_STAT_ITEMS = 77;
	/**
	 * Steps run in index order, and each index is written exactly once. There are no loops, so
	 * inserting a row means renumbering every index after it.
	 */
	public static ItemInfo[] buildItems(){

		ItemInfo[] newItemInfo = new ItemInfo[NR_STAT_ITEMS];
	
		//Vout
		newItemInfo[0] = new ItemInfo();
		// A section is the header row plus the rows after it until the next header; this first
		// section holds only index 1.
		newItemInfo[0].setHeaderTitle("Vout reading");

		newItemInfo[1] = new ItemInfo();
		// Live readings take a CURR_ type: the plain one here, and CURR_TIME_MIN or CURR_TIME_SEC
		// for the time keys further down.
		newItemInfo[1].setItem(	DeviceCurr.CURR_VOUT_VOLTAGETIMES1000, ItemType.CURR_NORMAL, UserLevel.BEVER);
	
		newItemInfo[2] = new ItemInfo();
		newItemInfo[2].setHeaderTitle("Authentication");
		
		newItemInfo[3] = new ItemInfo();
		// This section mixes sources. Indices 3, 4 and 7 read current values and get CURR_ types,
		// while 5 and 6 read EosStat counters and get STAT_NORMAL.
		newItemInfo[3].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

		newItemInfo[4] = new ItemInfo();
		newItemInfo[4].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

		newItemInfo[5] = new ItemInfo();
		newItemInfo[5].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[6] = new ItemInfo();
		newItemInfo[6].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[7] = new ItemInfo();
		newItemInfo[7].setItem(DeviceCurr.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

		newItemInfo[8] = new ItemInfo();
		newItemInfo[8].setHeaderTitle("EOS Packet handling");

		newItemInfo[9] = new ItemInfo();
		// Twelve packet counters fill indices 9 to 20. The NOT_DIRECT rows are kept in hop order
		// 1HOP, 2HOP, 3HOP, 4HOP, MORE4HOP.
		newItemInfo[9].setItem(	EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[10] = new ItemInfo();
		newItemInfo[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[11] = new ItemInfo();
		newItemInfo[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[12] = new ItemInfo();
		newItemInfo[12].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[13] = new ItemInfo();
		newItemInfo[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[14] = new ItemInfo();
		newItemInfo[14].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[15] = new ItemInfo();
		newItemInfo[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[16] = new ItemInfo();
		newItemInfo[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[17] = new ItemInfo();
		newItemInfo[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[18] = new ItemInfo();
		newItemInfo[18].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[19] = new ItemInfo();
		newItemInfo[19].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[20] = new ItemInfo();
		newItemInfo[20].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[21] = new ItemInfo();
		newItemInfo[21].setHeaderTitle("EOS Buffers");

		newItemInfo[22] = new ItemInfo();
		// Buffer rows come in OVERALL-then-STARTUP pairs for forward TX, TX and RX, at indices 22
		// to 27.
		newItemInfo[22].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[23] = new ItemInfo();
		newItemInfo[23].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[24] = new ItemInfo();
		newItemInfo[24].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[25] = new ItemInfo();
		newItemInfo[25].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[26] = new ItemInfo();
		newItemInfo[26].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[27] = new ItemInfo();
		newItemInfo[27].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);


		newItemInfo[28] = new ItemInfo();
		newItemInfo[28].setHeaderTitle("Errors");

		newItemInfo[29] = new ItemInfo();
		// The error section, indices 29 to 34, holds only EosStat counters shown with STAT_NORMAL.
		newItemInfo[29].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[30] = new ItemInfo();
		newItemInfo[30].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[31] = new ItemInfo();
		newItemInfo[31].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[32] = new ItemInfo();
		newItemInfo[32].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[33] = new ItemInfo();
		newItemInfo[33].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[34] = new ItemInfo();
		newItemInfo[34].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		//sensor sharing

		newItemInfo[35] = new ItemInfo();
		newItemInfo[35].setHeaderTitle("Sensor Sharing");

		newItemInfo[36] = new ItemInfo();
		// The ten sensor-sharing rows, indices 36 to 45, all use EosCurrentValue keys. Keys ending
		// in _S use CURR_TIME_SEC and the VALUE keys use CURR_NORMAL. Light and level each get a
		// time row then a value row for shared and for used, while motion has only its two time
		// rows.
		newItemInfo[36].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		newItemInfo[37] = new ItemInfo();
		newItemInfo[37].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		newItemInfo[38] = new ItemInfo();
		newItemInfo[38].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		newItemInfo[39] = new ItemInfo();
		newItemInfo[39].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

		newItemInfo[40] = new ItemInfo();
		newItemInfo[40].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		newItemInfo[41] = new ItemInfo();
		newItemInfo[41].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

		newItemInfo[42] = new ItemInfo();
		newItemInfo[42].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		newItemInfo[43] = new ItemInfo();
		newItemInfo[43].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

		newItemInfo[44] = new ItemInfo();
		newItemInfo[44].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		newItemInfo[45] = new ItemInfo();
		newItemInfo[45].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

		
		//Flash

		newItemInfo[46] = new ItemInfo();
		newItemInfo[46].setHeaderTitle("Flash");

		newItemInfo[47] = new ItemInfo();
		// The flash section, indices 47 to 60, starts with two failure counters. Six FLASHED
		// counters and six TO_DEFAULT counters follow, each group in the order EOSCONF, EOSINFO,
		// EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
		newItemInfo[47].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[48] = new ItemInfo();
		newItemInfo[48].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[49] = new ItemInfo();
		newItemInfo[49].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[50] = new ItemInfo();
		newItemInfo[50].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[51] = new ItemInfo();
		newItemInfo[51].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[52] = new ItemInfo();
		newItemInfo[52].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[53] = new ItemInfo();
		newItemInfo[53].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[54] = new ItemInfo();
		newItemInfo[54].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[55] = new ItemInfo();
		newItemInfo[55].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[56] = new ItemInfo();
		newItemInfo[56].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[57] = new ItemInfo();
		newItemInfo[57].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[58] = new ItemInfo();
		newItemInfo[58].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[59] = new ItemInfo();
		newItemInfo[59].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[60] = new ItemInfo();
		newItemInfo[60].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[61] = new ItemInfo();
		newItemInfo[61].setHeaderTitle("Sensor administration");
		newItemInfo[62] = new ItemInfo();
		// Sensor administration holds three EosStat rows at indices 62 to 64, and the BLE service
		// section after it holds one, index 66.
		newItemInfo[62].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[63] = new ItemInfo();
		newItemInfo[63].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[64] = new ItemInfo();
		newItemInfo[64].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[65] = new ItemInfo();
		newItemInfo[65].setHeaderTitle("EOS Ble Service");
		newItemInfo[66] = new ItemInfo();
		newItemInfo[66].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		newItemInfo[67] = new ItemInfo();
		newItemInfo[67].setHeaderTitle("Fallback");
		newItemInfo[68] = new ItemInfo();
		// The fallback section, indices 68 to 76, is the only one that uses StatKey. Its
		// DeviceCurr rows take CURR_TIME_SEC and its StatKey rows take STAT_NORMAL, including the
		// StatKey keys ending in _S, because the type follows the key's class and not its suffix.
		newItemInfo[68].setItem(DeviceCurr.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		newItemInfo[69] = new ItemInfo();
		newItemInfo[69].setItem(DeviceCurr.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		newItemInfo[70] = new ItemInfo();
		newItemInfo[70].setItem(StatKey.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[71] = new ItemInfo();
		newItemInfo[71].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[72] = new ItemInfo();
		newItemInfo[72].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[73] = new ItemInfo();
		newItemInfo[73].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[74] = new ItemInfo();
		newItemInfo[74].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
		newItemInfo[75] = new ItemInfo();
		newItemInfo[75].setItem(DeviceCurr.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		newItemInfo[76] = new ItemInfo();
		// Index 76 is the last slot NR_STAT_ITEMS allows; another row after it needs the count
		// raised to 78.
		newItemInfo[76].setItem(DeviceCurr.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		
		// Each call builds new ItemInfo objects for this array, so no row is shared between calls.
		return newItemInfo;		

	
	}
}
