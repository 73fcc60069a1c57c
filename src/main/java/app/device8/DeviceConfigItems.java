/*
 * Builds the fixed, ordered list of configurable settings for this device: section headings
 * interleaved with setting entries, each entry binding a key to a value type and a user level. A
 * single static method creates every ItemInfo, stores it in the next array slot and only then
 * fills it in, so the array order is exactly the call order. Nothing is shared between calls; each
 * call returns a new array of new objects. The array length must match the number of entries
 * written.
 */
package app.device8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;

/**
 * Has no fields and needs no instance; the static builder is its only entry point.
 */
public class DeviceConfigItems {
	
	/**
	 * Returns 78 entries: 11 headings and 67 settings, in the order they are written below.
	 */
	public static ItemInfo[] buildDeviceConfig() {
		// The length must equal the number of slots filled below. Adding an entry without raising
		// it throws ArrayIndexOutOfBoundsException at the extra config[i++]; removing one leaves a
		// null in the last slot, and callers would receive that null.
		ItemInfo[] config = new ItemInfo[78];
		
		// Next free slot. Each entry post-increments it, so the first heading lands at index 0,
		// the last color entry at index 77, and i ends at 78.
		int i = 0;
		
		ItemInfo item = null;
		
		// The object is stored before it is configured; because the array holds the reference, the
		// heading set on the next line is visible through config[0].
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("EOS");
		
		// These two EOS entries use setItemWithoutMax with ObreRenKey keys, while every later
		// setting uses setItem with a DeviceConf key.
		item = new ItemInfo(); config[i++] = item;
		item.setItemWithoutMax(
				ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, 
				ItemType.NP_NETWORKID,
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItemWithoutMax(
				ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Neutral: Usage");
		
		// Starts the same way as each input block below (use flag, response type, networks,
		// external groups). The neutral settings, however, split their light and level settings
		// under separate headings and have no set-to priority entry.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_RESPONSE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM, 
				ItemType.BITS_NETWORKS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM, 
				ItemType.BITS_GROUPS, 
				UserLevel.ADVANCED);
		
		// Interval and validity settings are the entries typed TIME_SEC, here and in every input
		// block.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S, 
				ItemType.TIME_SEC, 
				UserLevel.ADVANCED);
		
		// Neutral light and level settings get headings of their own, whereas each input block
		// keeps all its settings under its single Usage heading.
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Neutral: Light response");
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S, 
				ItemType.TIME_SEC, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Neutral: Level response");
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MIN, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_MAX, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Scene response");
		
		// Scene number and scene type are the only neutral settings given UserLevel.BASIC; all
		// other neutral entries are ADVANCED.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_SCENE_NR, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_SCENE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Neutral: Special inform");
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		// The only entry in the whole list typed NP_AMOUNT0_100; every other count-like setting
		// uses NP_AMOUNT0_20.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT, 
				ItemType.NP_AMOUNT0_100, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED, 
				ItemType.BOOLEAN_ITEM,
				UserLevel.ADVANCED);
		
		// Each of the four input blocks writes a heading plus eleven settings in the same order,
		// with headings at indices 25, 37, 49 and 61 and their settings in the eleven slots after
		// each.
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Input 1: Usage");
				
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_USE_INPUT, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM, 
				ItemType.BITS_NETWORKS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM, 
				ItemType.BITS_GROUPS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MIN, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MAX, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S, 
				ItemType.TIME_SEC, 
				UserLevel.ADVANCED);
		
		// Every input block has this set-to priority entry, but the neutral settings do not.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		// As with the neutral settings, only the scene number and scene type in each input block
		// are BASIC.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_SCENE_NR, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_SCENE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		
		// Heading at index 37. The keys below switch from DIGITALIN1 to DIGITALIN2, but types and
		// levels match Input 1 entry for entry.
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Input 2: Usage");
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_USE_INPUT, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM, 
				ItemType.BITS_NETWORKS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM, 
				ItemType.BITS_GROUPS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MIN, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MAX, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S, 
				ItemType.TIME_SEC, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_SCENE_NR, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_SCENE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		

		// Heading at index 49; same eleven-entry layout with DIGITALIN3 keys.
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Input 3: Usage");
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_USE_INPUT, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM, 
				ItemType.BITS_NETWORKS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM, 
				ItemType.BITS_GROUPS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MIN, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MAX, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S, 
				ItemType.TIME_SEC, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_SCENE_NR, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_SCENE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		

		// Heading at index 61; same eleven-entry layout with DIGITALIN4 keys.
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Input 4: Usage");
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_USE_INPUT, 
				ItemType.BOOLEAN_ITEM, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM, 
				ItemType.BITS_NETWORKS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM, 
				ItemType.BITS_GROUPS, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MIN, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MAX, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO, 
				ItemType.NP_PERC_ONLY, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S, 
				ItemType.TIME_SEC, 
				UserLevel.ADVANCED);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.ADVANCED);

		// Index 71; the scene type below at index 72 closes the Input 4 block.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_SCENE_NR, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_SCENE_TYPE, 
				ItemType.NP_AMOUNT0_20, 
				UserLevel.BASIC);
		

		
		// Heading at index 73. The four entries after it are the only CP_RGB entries and run from
		// input 1 to input 4.
		item = new ItemInfo(); config[i++] = item;
		item.setHeaderTitle("Color selection");
		
		// Each input's FOUR_LEVEL_SETTING key is listed here instead of inside that input's block,
		// so all four come after the last input block, at indices 74 to 77.
		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN1_FOUR_LEVEL_SETTING, 
				ItemType.CP_RGB, 
				UserLevel.ADVANCED);


		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN2_FOUR_LEVEL_SETTING, 
				ItemType.CP_RGB, 
				UserLevel.ADVANCED);


		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN3_FOUR_LEVEL_SETTING, 
				ItemType.CP_RGB, 
				UserLevel.ADVANCED);


		item = new ItemInfo(); config[i++] = item;
		item.setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN4_FOUR_LEVEL_SETTING, 
				ItemType.CP_RGB, 
				UserLevel.ADVANCED);

		// Here i is 78, equal to config.length, so every slot holds an ItemInfo.
		return config;
	}

}
