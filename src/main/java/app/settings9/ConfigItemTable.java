/*
 * Produces a fixed-length array of ItemInfo entries that describes configuration parameters
 * grouped under header titles. Each call allocates a new array and new ItemInfo objects, and fills
 * the slots in strict sequence through a running index, so an entry's position always equals the
 * order of its call. A header entry carries only a title. An item entry pairs a ConfParam key with
 * an ItemType and a UserLevel, and every item here uses UserLevel.EXPERT. Grouping is expressed
 * only by position: items belong to the header that precedes them.
 */
package app.settings9;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.ConfParam;

/**
 * Holds no state; its only member is the static builder, so every call returns an independent
 * array.
 */
public class ConfigItemTable {

	// Builds the table of ItemInfos: header titles, each followed by its items
	public static ItemInfo[] buildItems() { 	

		// The length must equal the number of entries written: 7 headers plus 35 items (6 + 6 + 5
		// + 4 + 9 + 3 + 2) gives 42. Adding an entry without raising the length throws
		// ArrayIndexOutOfBoundsException at the extra write. Removing one without lowering it
		// leaves a null slot at the end of the returned array.
		ItemInfo[] itemInfos = new ItemInfo[42];
		
		// Index of the next free slot; after the last write it reaches 42, the array length.
		int c = 0;
				
		// Each slot is filled in two statements. The first stores a new ItemInfo at c. The second
		// indexes with c++, which reads c before incrementing it, so the setter runs on that same
		// object and only then does c move on. Using ++c instead would call the setter on the next
		// slot, which is still null, and throw NullPointerException.
		itemInfos[c] = new ItemInfo(); // 0
		itemInfos[c++].setHeaderTitle("Motion detection");
		itemInfos[c] = new ItemInfo(); // 1
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_PIR_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 2
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 3 
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 4 
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 5 
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 6 
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

		// Inserting, removing or moving any pair shifts every later slot, so the trailing index
		// comments after that point no longer match until they are renumbered.
		itemInfos[c] = new ItemInfo(); // 7
		itemInfos[c++].setHeaderTitle("Temperature Behaviour");			
		itemInfos[c] = new ItemInfo(); // 8
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_TEMP_OWN_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 9
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_TEMP_START_DIM_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 10
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_TEMP_STOP_LL_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 11
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_TEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 12 
		itemInfos[c++].setItem(ConfParam.CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 13 
		itemInfos[c++].setItem(ConfParam.CONF_LCTEMPSENSOR_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		// This header is at slot 14, and its 5 items fill slots 15 to 19; the two coordinate keys
		// share ItemType.NP_PERC_ONLY.
		itemInfos[c] = new ItemInfo(); // 14
		itemInfos[c++].setHeaderTitle("Misc");			
		itemInfos[c] = new ItemInfo(); // 15 
		itemInfos[c++].setItem(ConfParam.CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 16 
		itemInfos[c++].setItem(ConfParam.CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 17 
		itemInfos[c++].setItem(ConfParam.CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 18 
		itemInfos[c++].setItem(ConfParam.CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 19 
		itemInfos[c++].setItem(ConfParam.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
				
		itemInfos[c] = new ItemInfo(); // 20 
		// This header is at slot 20, and its 4 items, slots 21 to 24, run until the next header at
		// slot 25.
		itemInfos[c++].setHeaderTitle("EOS Registration");			
		itemInfos[c] = new ItemInfo(); // 21 
		itemInfos[c++].setItem(ConfParam.CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 22 
		itemInfos[c++].setItem(ConfParam.CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 23 
		itemInfos[c++].setItem(ConfParam.CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 24 
		itemInfos[c++].setItem(ConfParam.CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		itemInfos[c] = new ItemInfo(); // 25 
		// This is the largest group in this table: 9 items at slots 26 to 34, seven of them typed
		// NP_AMOUNT0_20.
		itemInfos[c++].setHeaderTitle("EOS Broadcaster");			
		itemInfos[c] = new ItemInfo(); // 26
		itemInfos[c++].setItem(ConfParam.CONF_BLE_USE_CONNECTABLE_PACKETS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 27
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 28
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 29
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 30
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 31
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 32
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 33
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 34
		itemInfos[c++].setItem(ConfParam.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		itemInfos[c] = new ItemInfo(); // 35 
		itemInfos[c++].setHeaderTitle("EOS Scanner");			
		itemInfos[c] = new ItemInfo(); // 36
		itemInfos[c++].setItem(ConfParam.CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 37
		itemInfos[c++].setItem(ConfParam.CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 38
		itemInfos[c++].setItem(ConfParam.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		
		itemInfos[c] = new ItemInfo(); // 39 
		// This is the last group. Its second item fills slot 41, the final index of the 42-element
		// array.
		itemInfos[c++].setHeaderTitle("Power Amplifier");			
		itemInfos[c] = new ItemInfo(); // 40
		itemInfos[c++].setItem(ConfParam.CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		itemInfos[c] = new ItemInfo(); // 41
		itemInfos[c++].setItem(ConfParam.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		// At this point c equals 42, so no slot in the returned array is null.
		return itemInfos;
	}
}
