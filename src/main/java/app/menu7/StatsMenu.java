/*
 * Builds the statistics menu list: one static method fills a 70-slot ItemInfo array, in display
 * order, with nine header slots and 61 item slots under them. Items draw keys from three sources:
 * EosCurrentValue keys get a CURR_ item type, while EosStat and StatParam keys all get
 * STAT_NORMAL. Every item uses UserLevel.BEVER. Nothing is cached; each call makes a new array and
 * new objects, and grouping comes only from where each header sits in the array.
 */
package app.menu7;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.rgb.params.StatParam;

public class StatsMenu {
	

	public static ItemInfo[] buildStatsItems(){
		// The 9 headers plus 61 items fill the 70 slots exactly. Slots are numbered by hand, so
		// inserting an entry in the middle means renumbering every later slot and raising this
		// length; a skipped index is left null and a repeated one overwrites the earlier entry.
		ItemInfo[] buffer = new ItemInfo[70];
		
		//Authentication
		buffer[0] = new ItemInfo();
		buffer[0].setHeaderTitle("Authentication");
		
		buffer[1] = new ItemInfo();
		// This group mixes live values and stored statistics: the first two items use
		// EosCurrentValue keys with CURR_ types, the next two EosStat keys with STAT_NORMAL. When
		// adding an entry, choose its type by the class its key comes from.
		buffer[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		
		buffer[2] = new ItemInfo();
		buffer[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		buffer[3] = new ItemInfo();
		buffer[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[4] = new ItemInfo();
		buffer[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		

		//EOS Packet handling
		buffer[5] = new ItemInfo();
		buffer[5].setHeaderTitle("EOS Packet handling");
		
		buffer[6] = new ItemInfo();
		buffer[6].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[7] = new ItemInfo();
		buffer[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[8] = new ItemInfo();
		buffer[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[9] = new ItemInfo();
		buffer[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[10] = new ItemInfo();
		buffer[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[11] = new ItemInfo();
		buffer[11].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[12] = new ItemInfo();
		// The not-direct counters are split by hop count: 1HOP to 4HOP fill indices 12 to 15 in
		// rising order, and MORE4HOP closes the run at 16.
		buffer[12].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[13] = new ItemInfo();
		buffer[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[14] = new ItemInfo();
		buffer[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[15] = new ItemInfo();
		buffer[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[16] = new ItemInfo();
		buffer[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[17] = new ItemInfo();
		buffer[17].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		//EOS Buffers
		buffer[18] = new ItemInfo();
		buffer[18].setHeaderTitle("EOS Buffers");
		
		buffer[19] = new ItemInfo();
		// Three buffers, forward TX, TX and RX, each get an OVERALL entry followed by a STARTUP
		// entry, so slots 19 to 24 form three pairs; keep that pairing when adding a buffer.
		buffer[19].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[20] = new ItemInfo();
		buffer[20].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[21] = new ItemInfo();
		buffer[21].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[22] = new ItemInfo();
		buffer[22].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[23] = new ItemInfo();
		buffer[23].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[24] = new ItemInfo();
		buffer[24].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		//Errors
		buffer[25] = new ItemInfo();
		buffer[25].setHeaderTitle("Errors");
		
		buffer[26] = new ItemInfo();
		// The counters come first at 26 to 28, and the three LAST_ERROR entries follow at 29 to 31
		// in the order code, line number, file name.
		buffer[26].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[27] = new ItemInfo();
		buffer[27].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[28] = new ItemInfo();
		buffer[28].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[29] = new ItemInfo();
		buffer[29].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[30] = new ItemInfo();
		buffer[30].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[31] = new ItemInfo();
		buffer[31].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		
				
		//Sensors
		buffer[32] = new ItemInfo();
		buffer[32].setHeaderTitle("Sensors");
		
		buffer[33] = new ItemInfo();
		// This group mixes sources: 33 to 36 use StatParam keys and 37 an EosStat key, all with
		// STAT_NORMAL, so the item type does not tell the two apart here.
		buffer[33].setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[34] = new ItemInfo();
		buffer[34].setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[35] = new ItemInfo();
		buffer[35].setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[36] = new ItemInfo();
		buffer[36].setItem(StatParam.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[37] = new ItemInfo();
		buffer[37].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		
		//Sensor Sharing
		buffer[38] = new ItemInfo();
		buffer[38].setHeaderTitle("Sensor Sharing");
		
		buffer[39] = new ItemInfo();
		// Motion, light and level each have a time since last shared and a time since last used;
		// time keys end in _S and take CURR_TIME_SEC, while value keys take CURR_NORMAL. Motion
		// has no value entries, so the group holds 10 items, 39 to 48, not 12.
		buffer[39].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		buffer[40] = new ItemInfo();
		buffer[40].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		buffer[41] = new ItemInfo();
		buffer[41].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		buffer[42] = new ItemInfo();
		buffer[42].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		buffer[43] = new ItemInfo();
		buffer[43].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		buffer[44] = new ItemInfo();
		buffer[44].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		buffer[45] = new ItemInfo();
		buffer[45].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		buffer[46] = new ItemInfo();
		buffer[46].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		buffer[47] = new ItemInfo();
		buffer[47].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		
		buffer[48] = new ItemInfo();
		buffer[48].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		
		
		
		//Flash Stats
		buffer[49] = new ItemInfo();
		buffer[49].setHeaderTitle("Flash");
		
		buffer[50] = new ItemInfo();
		// Two failure counters open the group, then six FLASHED counters sit at 52 to 57 and six
		// TO_DEFAULT counters at 58 to 63.
		buffer[50].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[51] = new ItemInfo();
		buffer[51].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[52] = new ItemInfo();
		buffer[52].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[53] = new ItemInfo();
		buffer[53].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[54] = new ItemInfo();
		buffer[54].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[55] = new ItemInfo();
		buffer[55].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[56] = new ItemInfo();
		buffer[56].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[57] = new ItemInfo();
		buffer[57].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[58] = new ItemInfo();
		// TO_DEFAULT entries repeat the FLASHED order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF,
		// DEVICEINFO, DEVICESTAT, so index i here matches index i - 6 above; 58 pairs with 52.
		buffer[58].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[59] = new ItemInfo();
		buffer[59].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[60] = new ItemInfo();
		buffer[60].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[61] = new ItemInfo();
		buffer[61].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		buffer[62] = new ItemInfo();
		buffer[62].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[63] = new ItemInfo();
		buffer[63].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		
		
		//Sensor Administration
		buffer[64] = new ItemInfo();
		buffer[64].setHeaderTitle("Sensor administration");
		
		buffer[65] = new ItemInfo();
		// External motion, light and level follow the same order as in the sensor sharing group
		// above.
		buffer[65].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[66] = new ItemInfo();
		buffer[66].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		buffer[67] = new ItemInfo();
		buffer[67].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		//EOS Service
		buffer[68] = new ItemInfo();
		buffer[68].setHeaderTitle("EOS Ble Service");
		
		buffer[69] = new ItemInfo();
		// This single item takes index 69, the last one the 70-slot array allows, so any further
		// item needs the length raised first.
		buffer[69].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		
		
		// Every index from 0 to 69 is set before this point, so the caller gets no null slots as
		// long as the length and the assignments stay in step.
		return buffer;
		
	}
	
	
}
