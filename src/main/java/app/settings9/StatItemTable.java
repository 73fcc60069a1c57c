/*
 * Produces a 99-element ItemInfo array of runtime values grouped under nine header titles. It
 * mixes two key sources: CurrParam keys are paired with CURR_ item types and StatKey keys with
 * STAT_ item types, and the time-valued keys use the _TIME_MIN variants. Entries are written in
 * sequence through a running index. Each one is a new ItemInfo that then receives either a title,
 * or a key, an ItemType and UserLevel.BEVER. Positions follow call order, and each item belongs to
 * the header before it.
 */
package app.settings9;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.CurrParam;
import app.eos.params2.StatKey;

/**
 * Stateless holder of the static builder. Each call creates new objects, so a caller may change
 * the returned array without affecting later calls.
 */
public class StatItemTable {

	// Builds the table of ItemInfos: header titles, each followed by its items
		public static ItemInfo[] buildItems() { 	

			// 9 headers plus 90 items gives 99, with groups of 6, 30, 12, 6, 6, 6, 15, 8 and 1
			// items. A 100th write throws ArrayIndexOutOfBoundsException, and fewer writes leave
			// null slots at the end.
			ItemInfo[] itemInfos = new ItemInfo[99];
			
			// Index of the next slot to fill. It starts at 0 and reaches 99 after the last write.
			int c = 0;
			
			// Each pair stores a new ItemInfo at c, then calls the setter through itemInfos[c++].
			// That expression reads c before incrementing it, so the setter configures the object
			// just stored rather than the empty slot after it.
			itemInfos[c] = new ItemInfo(); // 0
			itemInfos[c++].setHeaderTitle("Authentication");						
			itemInfos[c] = new ItemInfo(); // 1 
			// The ItemType follows the key source: this CurrParam key uses CURR_TIME_MIN, while
			// the StatKey at slot 3 uses STAT_TIME_MIN. The same pairing holds for all 90 items in
			// this table.
			itemInfos[c++].setItem(CurrParam.CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 2 
			itemInfos[c++].setItem(CurrParam.CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 3 
			// Slots 1 and 2 hold CurrParam keys, slots 3 and 4 hold StatKey keys, and slots 5 and
			// 6 return to CurrParam, so this one group interleaves both sources.
			itemInfos[c++].setItem(StatKey.STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 4 
			itemInfos[c++].setItem(StatKey.STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 5 
			itemInfos[c++].setItem(CurrParam.CURR_SEC_CHALLENGE_TO_APP, ItemType.CURR_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 6 
			itemInfos[c++].setItem(CurrParam.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);			
						
			itemInfos[c] = new ItemInfo(); // 7
			// 30 items at slots 8 to 37, three per neighbour for neighbours 0 to 9, in a fixed
			// order: device id, average RSSI, packet count. Neighbour n starts at slot 8 + 3n.
			itemInfos[c++].setHeaderTitle("Connectivity");			
			itemInfos[c] = new ItemInfo(); // 8
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 9
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 10
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 11
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 12
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 13
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 14
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 15
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 16
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 17
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 18
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 19
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			// Neighbour 4 starts here at slot 8 + 3 × 4 = 20, with its RSSI and packet count at 21
			// and 22.
			itemInfos[c] = new ItemInfo(); // 20
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 21
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 22
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 23
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 24
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 25
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 26
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 27
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 28
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 29
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 30
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 31
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 32
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 33
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 34
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 35
			// Neighbour 9 starts at slot 8 + 27 = 35, and its packet count at 37 closes the group
			// just before the header at 38.
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 36
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 37
			itemInfos[c++].setItem(StatKey.STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			
			itemInfos[c] = new ItemInfo(); // 38
			// 12 items at slots 39 to 50: six packet counters, then the hop-count keys, then one
			// key at slot 50.
			itemInfos[c++].setHeaderTitle("EOS Packet handling");			
			itemInfos[c] = new ItemInfo(); // 39
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 40
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 41
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 42
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 43
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 44
			itemInfos[c++].setItem(StatKey.STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 45
			// The five hop-count keys at slots 45 to 49 run 1, 2, 3, 4 and more than 4 hops, in
			// that order.
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 46
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 47
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 48
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 49
			itemInfos[c++].setItem(StatKey.STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 50
			itemInfos[c++].setItem(StatKey.STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

			itemInfos[c] = new ItemInfo(); // 51
			// 6 items at slots 52 to 57, arranged as overall-then-startup pairs for the forward
			// TX, TX and RX buffer sizes.
			itemInfos[c++].setHeaderTitle("EOS Buffers");			
			itemInfos[c] = new ItemInfo(); // 52
			itemInfos[c++].setItem(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 53
			itemInfos[c++].setItem(StatKey.STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 54
			itemInfos[c++].setItem(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 55
			itemInfos[c++].setItem(StatKey.STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 56
			itemInfos[c++].setItem(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 57
			itemInfos[c++].setItem(StatKey.STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
			
			itemInfos[c] = new ItemInfo(); // 58
			// 6 items at slots 59 to 64: three counters, then three last-error keys for code, line
			// number and file name.
			itemInfos[c++].setHeaderTitle("Errors");			
			itemInfos[c] = new ItemInfo(); // 59
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 60
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 61
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 62
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 63
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 64
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
			
			itemInfos[c] = new ItemInfo(); // 65
			// 6 items at slots 66 to 71, all StatKey counters typed STAT_NORMAL.
			itemInfos[c++].setHeaderTitle("Flash");			
			itemInfos[c] = new ItemInfo(); // 66
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_VDROPS, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 67
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_FLASH_CONF, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 68
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_FLASH_INFO, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 69
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_FLASH_STAT_TIMED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 70
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 71
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_FLASH_SENS, ItemType.STAT_NORMAL, UserLevel.BEVER);		
			
			itemInfos[c] = new ItemInfo(); // 72
			// This has the same title as the header at slot 0. The builder places no uniqueness
			// rule on titles, so the array holds two headers with equal text, at slots 0 and 72.
			itemInfos[c++].setHeaderTitle("Authentication");			
			itemInfos[c] = new ItemInfo(); // 73
			// 15 items at slots 73 to 87: five counters, then ten numbered result keys.
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 74
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 75
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 76
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 77
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_NR_SUPER_SECRET, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 78
			// The numbered result keys run from 0 at slot 78 to 9 at slot 87, so result key n sits
			// at slot 78 + n.
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 79
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 80
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 81
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 82
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 83
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 84
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 85
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 86
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 87
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
			
			itemInfos[c] = new ItemInfo(); // 88
			// 8 items at slots 89 to 96, all StatKey counters typed STAT_NORMAL.
			itemInfos[c++].setHeaderTitle("Sensors");			
			itemInfos[c] = new ItemInfo(); // 89
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
			itemInfos[c] = new ItemInfo(); // 90
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 91
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 92
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 93
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 94
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 95
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER, ItemType.STAT_NORMAL, UserLevel.BEVER);			
			itemInfos[c] = new ItemInfo(); // 96
			itemInfos[c++].setItem(StatKey.STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);			

			itemInfos[c] = new ItemInfo(); // 97
			// This is the final group. Its one item fills slot 98, the last index of the
			// 99-element array.
			itemInfos[c++].setHeaderTitle("Bootload trigger");			
			itemInfos[c] = new ItemInfo(); // 98
			itemInfos[c++].setItem(StatKey.STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR, ItemType.STAT_NORMAL, UserLevel.BEVER);
			
			// At this point c equals 99, the array length, so every returned slot holds a non-null
			// ItemInfo.
			return itemInfos;
		}
}
