/*
 * Builds the fixed list of entries for the device configuration menu as one array of ItemInfo
 * objects, in index order from 0 to 31. Section header entries, created with setHeaderTitle and a
 * title string, are interleaved with setting entries, created with setItem from a ConfigKey, an
 * ItemType and a UserLevel. A setting is tied to a section only by its position: it sits after
 * that header's index and before the next header. The single static method keeps no state, so
 * every call returns a new array of new objects.
 */
package app.config.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.ConfigKey;

/**
 * Declares no fields; its only declared member is the static builder below, so callers use
 * DeviceConfigMenu.buildConfigItems() without creating an instance.
 */
public class DeviceConfigMenu{

	/**
	 * Fills all 32 slots, so no element of the returned array is null. Six are headers, at indices
	 * 0, 6, 11, 21, 25 and 28, and the other 26 are settings, each given UserLevel.EXPERT. The
	 * caller gets its own array on each call, so changing or reordering it does not affect later
	 * calls.
	 */
	public static ItemInfo[] buildConfigItems(){
		// The length 32 must equal the number of entries written below. Inserting an entry means
		// raising it and shifting every later index by one: an index of 32 or more throws
		// ArrayIndexOutOfBoundsException, and any slot left unwritten stays null. Each statement
		// stores a new ItemInfo in its slot and, through the parenthesised assignment, calls the
		// setter on that same object. For example, the 'EOS Scanner' header sits at 21, so its
		// three settings occupy 22 to 24, and the next header follows at 25.
		ItemInfo deviceConfigItems[] = new ItemInfo[32];
		(deviceConfigItems[0] = new ItemInfo()).setHeaderTitle( "Misc" ); 
		(deviceConfigItems[1] = new ItemInfo()).setItem( ConfigKey.CONF_DEVICE_MAP_ID,                              ItemType.NP_AMOUNT0_100,      UserLevel.EXPERT );
		(deviceConfigItems[2] = new ItemInfo()).setItem( ConfigKey.CONF_DEVICE_PART_OF_GROUPS,                      ItemType.BITS_GROUPS,         UserLevel.EXPERT );
		(deviceConfigItems[3] = new ItemInfo()).setItem( ConfigKey.CONF_DEVICE_COORDINATES_X,                       ItemType.NP_AMOUNT0_100,      UserLevel.EXPERT );
		(deviceConfigItems[4] = new ItemInfo()).setItem( ConfigKey.CONF_DEVICE_COORDINATES_Y,                       ItemType.NP_AMOUNT0_100,      UserLevel.EXPERT );
		(deviceConfigItems[5] = new ItemInfo()).setItem( ConfigKey.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,      ItemType.NP_TIMEHOUR,         UserLevel.EXPERT );
		(deviceConfigItems[6] = new ItemInfo()).setHeaderTitle( "EOS Registration" );
		(deviceConfigItems[7] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_FIRST_START_CONFIG_TIME_MIN,      ItemType.TIME_MIN,                UserLevel.EXPERT );
		(deviceConfigItems[8] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_FORCED_RESTART_WITHIN_MIN,         ItemType.TIME_MIN,                UserLevel.EXPERT );
		(deviceConfigItems[9] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_STORE_DEVICES,                          ItemType.BOOLEAN_ITEM,        UserLevel.EXPERT );
		(deviceConfigItems[10] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_RECORD_RSSI,                          ItemType.BOOLEAN_ITEM,        UserLevel.EXPERT );
		(deviceConfigItems[11] = new ItemInfo()).setHeaderTitle( "EOS Broadcaster" );
		(deviceConfigItems[12] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_USE_CONNECTABLE_PACKETS,                                 ItemType.BOOLEAN_ITEM,        UserLevel.EXPERT );
		(deviceConfigItems[13] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,                   ItemType.NP_TIME10MS,         UserLevel.EXPERT );
		(deviceConfigItems[14] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,             ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );
		(deviceConfigItems[15] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,       ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );
		(deviceConfigItems[16] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_POWER_LEVEL,                                    ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );
		(deviceConfigItems[17] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,                            ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );
		(deviceConfigItems[18] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,                ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );
		(deviceConfigItems[19] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,                   ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );
		(deviceConfigItems[20] =new ItemInfo()).setItem( ConfigKey.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,      ItemType.NP_AMOUNT0_20,       UserLevel.EXPERT );

	
		(deviceConfigItems[21] = new ItemInfo()).setHeaderTitle( "EOS Scanner" );
		(deviceConfigItems[22] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_SCANNER_SCAN_WINDOW_MS,                                  ItemType.NP_TIMEMS,           UserLevel.EXPERT );
		(deviceConfigItems[23] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_SCANNER_SCAN_INTERVAL_MS,                                ItemType.NP_TIMEMS,           UserLevel.EXPERT );
		(deviceConfigItems[24] = new ItemInfo()).setItem( ConfigKey.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,                   ItemType.NP_TIMEMS,           UserLevel.EXPERT );
			
		(deviceConfigItems[25] = new ItemInfo()).setHeaderTitle( "Power Amplifier" );
		(deviceConfigItems[26] =new ItemInfo()).setItem( ConfigKey.CONF_PA_USE_EXTERNAL_ANT,                                              ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
		(deviceConfigItems[27] =new ItemInfo()).setItem( ConfigKey.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,                                    ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
		
		(deviceConfigItems[28] =new ItemInfo()).setHeaderTitle( "Bootloader trigger" );
		(deviceConfigItems[29] =new ItemInfo()).setItem( ConfigKey.CONF_USE_RESTART_BOOTLOADER_TRIGGER,                                   ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
		(deviceConfigItems[30] =new ItemInfo()).setItem( ConfigKey.CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,                                      ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
		(deviceConfigItems[31] =new ItemInfo()).setItem( ConfigKey.CONF_MAX_TIME_BEFORE_TRIGGER_S,                                      ItemType.TIME_SEC, UserLevel.EXPERT );
		return deviceConfigItems;
	}
}
