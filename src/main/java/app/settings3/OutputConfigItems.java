/*
 * Builds the settings list for the output section as one flat array of ItemInfo entries. Header
 * entries, set with setHeaderTitle, start a group, and each entry after them binds one
 * configuration key to an ItemType and a UserLevel. Every entry is at EXPERT level, and keys come
 * first from DeviceConfig and then from ObreRenKey. Items sit after the header they are listed
 * under, so the order in the array carries the grouping. getItems allocates a new array and new
 * ItemInfo objects on every call, so callers share no state.
 */
package app.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config3.DeviceConfig;
import app.eos.fields.ObreRenKey;

/**
 * Holds no fields and is never instantiated here; the static getItems is its only member.
 */
public class OutputConfigItems {

	/**
	 * Fills the array slot by slot with a running index. Each statement first stores a new
	 * ItemInfo at items[arrayIndex] and then configures items[arrayIndex++]. The post-increment
	 * reads the same slot before advancing, so creating and configuring an entry always hit one
	 * slot.
	 */
	public static ItemInfo[] getItems(){

		int arrayIndex = 0;
		// The length 61 must equal the number of statements below: nine headers plus 52 items. One
		// row more throws ArrayIndexOutOfBoundsException when the 62nd assignment runs at index
		// 61. One row fewer leaves the last slot null for the caller.
		ItemInfo[] items = new ItemInfo[61];

		// Trace of the pattern: arrayIndex is 0, the new object goes to items[0], and
		// setHeaderTitle runs on items[0]. arrayIndex then becomes 1, ready for the prescale row.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("Output PWM");
		// The ItemType is chosen per key, not per group. Prescale uses NP_AMOUNT0_100 while the
		// DAC and board rows use NP_PROMILLE, so a copied row must keep the type that fits its
		// key.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_PWM_PRESCALE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_MIN_DAC_PWM_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_MAX_DAC_PWM_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

		// Sixteen per-board minimum rows, BOARD0 through BOARD15 in ascending order, fill indexes
		// 4 to 19, all as NP_PROMILLE. Adding a board means adding a line here and raising the
		// array length by one.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(DeviceConfig.CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

		// This header takes index 20, so the nine sharing rows that follow fill indexes 21 to 29.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("Sensor sharing");

		// From here the keys come from ObreRenKey instead of DeviceConfig; setItem takes both.
		// Motion, light and level each repeat the same three keys in the same order: groups used,
		// networks to inform, shared to groups. Group keys use BITS_GROUPS and network keys use
		// BITS_NETWORKS, so the type must follow the key when copying a triplet.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		// Misc is at index 30 with its six rows at 31 to 36. Types here vary per key: amount
		// ranges of 0-100 and 0-500, NP_PERC_ONLY for both coordinates, and BITS_GROUPS for group
		// membership, matching the sharing group keys.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("Misc");
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		// Key suffixes line up with time types throughout the list: _H with NP_TIMEHOUR, _MIN with
		// TIME_MIN, _10MS with NP_TIME10MS and _MS with NP_TIMEMS. Keep that pairing when adding a
		// timed key.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

		// The header is at index 37, and its four rows fill 38 to 41.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("EOS Registration");
		// These two time keys also appear in EosDeviceConfigItems with the same TIME_MIN type. A
		// type change for either key has to be made in both lists to keep them consistent.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		// The header is at index 42, and its eight rows fill 43 to 50.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("EOS Broadcaster");
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
		// This row and the six after it all use NP_AMOUNT0_20, whatever they count. Only the
		// advertisement interval above uses its own NP_TIME10MS type.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		// The header is at index 51; the window and interval rows sit at 52 and 53, both in
		// NP_TIMEMS.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("EOS Scanner");
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

		// The header is at index 54; its two BOOLEAN_ITEM flags fill 55 and 56.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("Power Amplifier");
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		// The last two headers each carry a single row, at indexes 57-58 and 59-60. The second
		// one's row fills index 60, the final slot of the 61.
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("Authentication");
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setHeaderTitle("Authentication security");
		items[arrayIndex] = new ItemInfo(); items[arrayIndex++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		// Returned directly. The array and its entries were created inside this call, so the
		// caller owns them.
		return items;
	}
}
