/*
 * Builds the fixed, ordered list of statistic and current-value entries for a settings screen,
 * each tagged with a display type and a user level. The single static method returns a new flat
 * array in which header-title entries and item entries alternate in the order written. Each header
 * is followed by the items that come after it, up to the next header. The items come from three
 * field sources: device current state, EOS current values and EOS statistics. No state is kept
 * between calls.
 */
package app.device.settings2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * Has no fields and only one static method, so nothing here needs an instance or any setup before
 * getItems is called. Any change to what the screen lists, its order or its grouping is made by
 * editing the array literal in getItems.
 */
public class StatItems {
	
	
	/**
	 * Each call creates a new array and new ItemInfo objects, so a caller that changes the
	 * returned entries does not affect later calls. The result has 87 entries: 8 header titles and
	 * 79 items. The result relies on setHeaderTitle and setItem each returning an ItemInfo that
	 * can be placed straight into the array. Every item passes UserLevel.BEVER, so all entries
	 * here share the same level argument.
	 */
	public static ItemInfo[] getItems() {
		// Position in the literal is the only grouping. An item belongs to the nearest header
		// above it, so adding an entry means placing it after the right header. The sections are
		// Digital input with 3 items, Authentication with 4, Connectivity with 30, EOS Packet
		// handling with 12, EOS Buffers with 6, Errors with 6, Flash with 3, and a second header
		// also titled Authentication with 15. For example, 3 + 4 + 30 + 12 + 6 + 6 + 3 + 15 gives
		// the 79 items. Connectivity repeats one triple of device id, average RSSI and packets
		// received for neighbours 0 through 9, so 10 × 3 gives 30 entries. Covering one more
		// neighbour means adding all three fields in that order. Only two items use a type other
		// than ItemType.STAT_NORMAL. EOS_CURR_TIME_AUTHORIZED uses CURR_TIME_MIN and
		// EOS_CURR_AUTHORIZED_DEVICE_ID uses CURR_NORMAL. The three digital input states come from
		// DeviceCurrentState but still use STAT_NORMAL, so the type follows each entry's argument
		// and not the class its field comes from.
		return new ItemInfo[] {
			
		new ItemInfo().setHeaderTitle("Digital input"),
		
			new ItemInfo().setItem(DeviceCurrentState.DEVICE_CURR_INPUT2_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(DeviceCurrentState.DEVICE_CURR_INPUT3_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(DeviceCurrentState.DEVICE_CURR_INPUT4_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			
		new ItemInfo().setHeaderTitle("Authentication"),
		
			new ItemInfo().setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER),
			new ItemInfo().setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
		new ItemInfo().setHeaderTitle("Connectivity"),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			
		new ItemInfo().setHeaderTitle("EOS Packet handling"),
					
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER),
					
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER),
					
		new ItemInfo().setHeaderTitle("EOS Buffers"),
					
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER),
					
					
		new ItemInfo().setHeaderTitle("Errors"),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER),
		
			
		new ItemInfo().setHeaderTitle("Flash"),
			
			new ItemInfo().setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER),
				
				
		new ItemInfo().setHeaderTitle("Authentication"),
							
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER),
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER),
				
			new ItemInfo().setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER),
			
			
			
			
		};
	}


}
