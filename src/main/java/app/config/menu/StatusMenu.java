/*
 * Builds the status list as an array of 93 ItemInfo entries in index order, mixing nine section
 * headers with 84 entries keyed either by CurrentKey or by StatKey. CurrentKey entries appear only
 * in the first section, at indices 1, 2, 5 and 6, and get CURR_ item types. Every StatKey entry
 * gets a STAT_ item type: STAT_TIME_MIN at index 3 and STAT_NORMAL elsewhere. All 84 entries use
 * UserLevel.BEVER. Large blocks repeat one key pattern per numbered slot, so positions can be
 * computed. The single static method keeps no state between calls.
 */
package app.config.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.CurrentKey;
import app.settings6.StatKey;

/**
 * Has no fields, so nothing is shared between callers, and the array from each call is independent
 * of the others. The header title 'Authentication' is used twice, at indices 0 and 71, so a
 * header's title does not uniquely identify its section; its index does. Any code that matches
 * sections by title string would see two of them.
 */
public class StatusMenu{
	/**
	 * Writes every index from 0 to 92 exactly once, so no slot of the result is null. Headers sit
	 * at 0, 7, 38, 51, 58, 65, 71, 87 and 91, and each entry falls under the closest header before
	 * it. For example, index 62 lies between the headers at 58 ('Errors') and 65 ('Flash'), so it
	 * is in 'Errors'. The last header, at 91, is followed by a single entry, which ends the array.
	 */
	public static ItemInfo[] buildStatusItems(){
		// The length 93 is the last index used, 92, plus one. It must change with any insertion or
		// removal, and so must every later index. In the 'Connectivity' block the ten neighbours
		// each take three consecutive slots, in the order DEVICE_ID, AVG_RSSI and
		// NR_PACKETS_RECEIVED, so neighbour n starts at 8 + 3n. Neighbour 4 gives 20, 21 and 22,
		// and neighbour 9 ends at 37, just before the header at 38. Likewise AUTH_RESULT k sits at
		// 77 + k, so result 9 is at 86, right before the 'Sensors' header at 87.
		ItemInfo deviceStatusItems[] = new ItemInfo[93];
		(deviceStatusItems[0] =  new ItemInfo()).setHeaderTitle( "Authentication" );
		(deviceStatusItems[1] = new ItemInfo()).setItem( CurrentKey.CURR_TIME_AUTHORIZED,             ItemType.CURR_TIME_MIN,                  UserLevel.BEVER );
		(deviceStatusItems[2] = new ItemInfo()).setItem( CurrentKey.CURR_AUTHORIZED_DEVICE_ID,        ItemType.CURR_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[3] = new ItemInfo()).setItem( StatKey.STAT_LAST_TIME_AUTHORIZED,           ItemType.STAT_TIME_MIN,             UserLevel.BEVER );
		(deviceStatusItems[4] = new ItemInfo()).setItem( StatKey.STAT_LAST_AUTHORIZED_DEVICE_ID,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[5] = new ItemInfo()).setItem( CurrentKey.CURR_SEC_CHALLENGE_TO_APP,        ItemType.CURR_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[6] = new ItemInfo()).setItem( CurrentKey.CURR_TEST_MODE_USED,              ItemType.CURR_NORMAL,           UserLevel.BEVER );

		(deviceStatusItems[7] =  new ItemInfo()).setHeaderTitle( "Connectivity" );
		(deviceStatusItems[8] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR0_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[9] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR0_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[10] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[11] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR1_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[12] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR1_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[13] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[14] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR2_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[15] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR2_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[16] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[17] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR3_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[18] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR3_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[19] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[20] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR4_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[21] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR4_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[22] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[23] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR5_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[24] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR5_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[25] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[26] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR6_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[27] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR6_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[28] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[29] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR7_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[30] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR7_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[31] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[32] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR8_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[33] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR8_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[34] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[35] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR9_DEVICE_ID,           ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[36] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR9_AVG_RSSI,            ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[37] = new ItemInfo()).setItem( StatKey.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
		
		(deviceStatusItems[38] = new ItemInfo()).setHeaderTitle( "EOS Packet handling" );
		(deviceStatusItems[39] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_HANDLED,                 ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[40] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_FORWARDED,               ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[41] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_FORME,                   ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[42] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_SEND,                    ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[43] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE,    ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[44] = new ItemInfo()).setItem( StatKey.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH,     ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[45] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_NOT_DIRECT_1HOP,         ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[46] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_NOT_DIRECT_2HOP,         ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[47] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_NOT_DIRECT_3HOP,         ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[48] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_NOT_DIRECT_4HOP,         ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[49] = new ItemInfo()).setItem( StatKey.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP,     ItemType.STAT_NORMAL,           UserLevel.BEVER );
		(deviceStatusItems[50] = new ItemInfo()).setItem( StatKey.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL,           UserLevel.BEVER );
				
		(deviceStatusItems[51] = new ItemInfo()).setHeaderTitle( "EOS Buffers" );
		(deviceStatusItems[52] = new ItemInfo()).setItem( StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,                             ItemType.STAT_NORMAL,               UserLevel.BEVER );
		(deviceStatusItems[53] = new ItemInfo()).setItem( StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,                             ItemType.STAT_NORMAL,               UserLevel.BEVER );
		(deviceStatusItems[54] = new ItemInfo()).setItem( StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,                             ItemType.STAT_NORMAL,               UserLevel.BEVER );
		(deviceStatusItems[55] = new ItemInfo()).setItem( StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,                             ItemType.STAT_NORMAL,               UserLevel.BEVER );
		(deviceStatusItems[56] = new ItemInfo()).setItem( StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,                             ItemType.STAT_NORMAL,               UserLevel.BEVER );
		(deviceStatusItems[57] = new ItemInfo()).setItem( StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,                             ItemType.STAT_NORMAL,               UserLevel.BEVER );	
		
		(deviceStatusItems[58] = new ItemInfo()).setHeaderTitle( "Errors" );
		(deviceStatusItems[59] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_HARDFAULTS,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[60] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_APP_ERRORS,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[61] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_SD_ASSERTS,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[62] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_LAST_ERROR_CODE,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[63] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_LAST_ERROR_LINE_NR,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[64] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_LAST_ERROR_FILE_NAME,      ItemType.STAT_NORMAL,              UserLevel.BEVER );

		(deviceStatusItems[65] = new ItemInfo()).setHeaderTitle( "Flash" );
		(deviceStatusItems[66] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_FLASH_CONF,                    ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[67] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_FLASH_INFO,                    ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[68] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_FLASH_STAT_TIMED,              ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[69] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN,          ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[70] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_FLASH_SENS,                    ItemType.STAT_NORMAL,              UserLevel.BEVER );
	
		(deviceStatusItems[71] = new ItemInfo()).setHeaderTitle( "Authentication" );
		(deviceStatusItems[72] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_NR_DEVICES_ADDED,    ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[73] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_NR_DEVICES_REMOVED,  ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[74] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_NR_AUTHORIZED,       ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[75] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_NR_UNAUTHORIZE,      ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[76] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_NR_SUPER_SECRET,     ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[77] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT0,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[78] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT1,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[79] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT2,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[80] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT3,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[81] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT4,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[82] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT5,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[83] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT6,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[84] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT7,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[85] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT8,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[86] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_SEC_AUTH_RESULT9,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		
		(deviceStatusItems[87] = new ItemInfo()).setHeaderTitle( "Sensors" );
		(deviceStatusItems[88] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES,        ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[89] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER,ItemType.STAT_NORMAL,              UserLevel.BEVER );
		(deviceStatusItems[90] = new ItemInfo()).setItem( StatKey.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,ItemType.STAT_NORMAL,              UserLevel.BEVER );

		(deviceStatusItems[91] = new ItemInfo()).setHeaderTitle( "Bootload trigger" );
		(deviceStatusItems[92] =new ItemInfo()).setItem( StatKey.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR,                                  ItemType.STAT_NORMAL, UserLevel.BEVER );
		// Returns the filled array as is, with no check of keys or types. Its length of 93 counts
		// headers and entries together, so the number of keyed entries is 84. Each section's span
		// is implied only by the index of the next header. Moving a header therefore changes which
		// entries fall under both neighbouring sections, and adding one splits the section it
		// lands in.
		return deviceStatusItems;
	}
}
