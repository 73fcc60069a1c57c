/*
 * Builds the ordered list of configuration entries for a settings screen: fifteen section headers,
 * each followed by the setting items placed under it. Each item pairs a configuration key with an
 * ItemType chosen for that setting, and every item here uses UserLevel.EXPERT. Like the other menu
 * builders, the method shares no state and returns a new array on each call. The one invariant to
 * keep is that the array length matches the number of entries written.
 */
package settings.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.param.ConfigParameter;
import app.eos.fields.ObreRenKey;

public class SettingsMenu {
	/**
	 * Uses the same create-then-configure step throughout. list[i] receives a new ItemInfo, then
	 * list[i++] applies the header title or item to that same entry before i moves on, so entries
	 * appear exactly in the order written.
	 */
	public static ItemInfo[] buildItems() {
		int i = 0;
		// 74 is 15 headers plus 59 items, and the final item leaves i at 74. Inserting a setting
		// without raising this length throws ArrayIndexOutOfBoundsException at the new line, and
		// deleting one leaves list[73] null.
		ItemInfo[] list = new ItemInfo[74];

		// The first header sits at index 0, so the two output scaling items sit at 1 and 2.
		list[i] = new ItemInfo();
		list[i++].setHeaderTitle("Output scaling");
		
		list[i] = new ItemInfo();
		// Keys come from both ConfigParameter and ObreRenKey. Which header an item falls under
		// depends only on its position, not on the class its key comes from.
		list[i++].setItem(ConfigParameter.CONF_USE_INTERNAL_POWER_LEVEL_SCALING, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_INTERNAL_POWER_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The Motion header is at index 3 and its single item is at index 4.
		list[i++].setHeaderTitle("Motion");

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		// The test mode header is at index 5, followed by its three items at 6 to 8.
		list[i++].setHeaderTitle("Test mode behaviour");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		// The flicker header is at index 9, and its four items take 10 to 13.
		list[i++].setHeaderTitle("Identification flicker");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_FLICKER_ON_SELECT_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_FLICKER_ON_TIME_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_FLICKER_OFF_TIME_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
	
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_FLICKER_TIME_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The Sensor sharing header is at index 14. Its nine items come as three triples (motion,
		// light and level), each in the order groups used, networks to inform, shared to groups.
		// BITS_GROUPS goes on the first and third of each triple and BITS_NETWORKS on the middle
		// one, and together they take 15 to 23.
		list[i++].setHeaderTitle("Sensor sharing");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		// The Misc header is at index 24, so its seven items occupy 25 to 31.
		list[i++].setHeaderTitle("Misc");
		
		// Misc mixes item types, from BOOLEAN_ITEM through BITS_GROUPS to NP_TIMEHOUR. Each key's
		// ItemType is set on its own line, so it must move together with its key when an entry is
		// moved.
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The registration header is at index 32, and its four items take 33 to 36.
		list[i++].setHeaderTitle("EOS Registration");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		// The broadcaster header is at index 37, and its nine items take 38 to 46. Seven of them
		// use NP_AMOUNT0_20, and the first two use BOOLEAN_ITEM and NP_TIME10MS.
		list[i++].setHeaderTitle("EOS Broadcaster");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_DO_NOT_RELAY, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The scanner header is at index 47, and the scan window and scan interval items at 48 and
		// 49 both use NP_TIMEMS.
		list[i++].setHeaderTitle("EOS Scanner");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The power amplifier header is at index 50, followed by two BOOLEAN_ITEM entries at 51
		// and 52.
		list[i++].setHeaderTitle("Power Amplifier");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		// This header is at index 53 and has one item at 54. ConnectivityMenu uses the same title,
		// and nothing here links the two.
		list[i++].setHeaderTitle("Authentication");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The Light Detection header is at index 55. The own-DLS switch comes first, then the high
		// and low lux values and their dim percentages at 56 to 60.
		list[i++].setHeaderTitle("Light Detection");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_HIGH_LUX_VALUE, ItemType.NP_LUX_NOADC, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_LOW_LUX_VALUE, ItemType.NP_LUX_NOADC, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The Light sensor header is at index 61, and its four items take 62 to 65.
		list[i++].setHeaderTitle("Light sensor");

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The Invisibility header is at index 66. The BOOLEAN_ITEM at 67 is followed by the
		// TIME_MIN item at 68.
		list[i++].setHeaderTitle("Invisibility");

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		// The Stat broadcaster header is at index 69, and its four items take 70 to 73, which is
		// the last slot of the array.
		list[i++].setHeaderTitle("Stat broadcaster");
		
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
	
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
	
		list[i] = new ItemInfo();
		list[i++].setItem(ConfigParameter.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		// With the counts above, all 74 slots hold an entry when the array is returned.
		return list;
	}
}
