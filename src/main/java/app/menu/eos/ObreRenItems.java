/*
 * Builds a new 43-entry ItemInfo array for a configuration view. Header titles alternate with runs
 * of settings, and each setting pairs a key with an ItemType and UserLevel.EXPERT. Array order is
 * listing order, so every setting falls under the nearest header before it. The method keeps no
 * state and creates new objects on each call.
 */
package app.menu.eos;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device7.DeviceConfig;
import app.eos.fields.ObreRenKey;

public class ObreRenItems {

	public static ItemInfo[] buildConfigItems()
	{
		// 43 = 9 headers + 34 items, and curItemPos ends at exactly 43. Adding an entry without
		// raising this size throws ArrayIndexOutOfBoundsException. Raising the size without adding
		// an entry leaves null slots at the end.
		ItemInfo[] pItem = new ItemInfo[43];

		int curItemPos = 0;
		// Each slot takes two statements. Only the second statement increments curItemPos, so both
		// statements act on the same slot.
		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Network completeness");

		pItem[curItemPos] = new ItemInfo();
		// Only this entry and the two output entries below use DeviceConfig keys. Every other item
		// uses an ObreRenKey.
		pItem[curItemPos++].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Output control");

		pItem[curItemPos] = new ItemInfo();
		// The two output selectors differ only in key, RELAY versus RELAY1. Both take an
		// NP_AMOUNT0_20 value.
		pItem[curItemPos++].setItem(DeviceConfig.DEVICE_CONF_RELAY_DIGITALOUT_TO_USE,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceConfig.DEVICE_CONF_RELAY1_DIGITALOUT_TO_USE,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Sensor sharing");

		// Nine entries follow a fixed triple for each of motion, light and level. The external
		// groups used and the groups shared to are BITS_GROUPS, and the networks to inform are
		// BITS_NETWORKS. Another sensor kind would add three entries in this order and raise the
		// array size by three.
		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Misc");

		pItem[curItemPos] = new ItemInfo();
		// Each numeric setting gets its own item type: site ID uses NP_AMOUNT0_100, map ID uses
		// NP_AMOUNT0_500, and both coordinates use NP_PERC_ONLY.
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_SITE_ID,ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS,ItemType.BITS_GROUPS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID,ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X,ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y,ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		// In this file, each key's unit suffix matches its item type. _H pairs with NP_TIMEHOUR
		// here, and below _MIN pairs with TIME_MIN, _10MS with NP_TIME10MS and _MS with NP_TIMEMS.
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("EOS Registration");

		pItem[curItemPos] = new ItemInfo();
		// The two registration time limits use TIME_MIN, which has no NP_ prefix. The remaining
		// two registration entries are BOOLEAN_ITEM switches.
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,ItemType.TIME_MIN, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,ItemType.TIME_MIN, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("EOS Broadcaster");

		pItem[curItemPos] = new ItemInfo();
		// Only the first broadcaster setting is a time. The other seven are all typed
		// NP_AMOUNT0_20.
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,ItemType.NP_TIME10MS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("EOS Scanner");

		pItem[curItemPos] = new ItemInfo();
		// Scan window and scan interval both use NP_TIMEMS, and nothing in this list relates one
		// value to the other.
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS,ItemType.NP_TIMEMS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS,ItemType.NP_TIMEMS, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Power Amplifier");

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Authentication");

		pItem[curItemPos] = new ItemInfo();
		// This fills the last of the 43 slots, so a new entry after it needs the array size raised
		// first.
		pItem[curItemPos++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		return pItem;
	}
}
