/*
 * Builds a new 39-row array that describes configuration settings in seven titled sections.
 * buildItems is the only method: it sizes the array from NR_CONFIG_ITEMS, fills every index from 0
 * to 38 in order, and returns the array. No state is shared between calls. Each call creates new
 * ItemInfo objects, so a caller that edits its rows does not change the array another call
 * returns.
 */
package app.device.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceConf;
import app.eos.fields.ObreRenKey;

/**
 * Builds the table of configuration rows. Header rows are made with setHeaderTitle and setting
 * rows with setItem, which takes keys from both ObreRenKey and DeviceConf. Every setting here is
 * registered at UserLevel.EXPERT.
 */
public class DeviceConfigItems {
	/**
	 * 6 + 22 + 11 sums to 39, which must equal the highest index written plus one: seven headers
	 * and 32 settings fill indices 0 to 38. Adding a row without raising this number makes that
	 * assignment throw ArrayIndexOutOfBoundsException. Raising it without filling the new slots
	 * leaves null entries at the end of the returned array.
	 */
	private static final int NR_CONFIG_ITEMS = (6 + 22 + 11);
	/**
	 * Every slot is filled by the same two steps: a new ItemInfo, then exactly one setter call.
	 * There are no loops, so moving a row means renumbering every index written after it.
	 */
	public static ItemInfo[] buildItems(){

		ItemInfo[] newItemInfo = new ItemInfo[NR_CONFIG_ITEMS];
	
		//D2d
		newItemInfo[0] = new ItemInfo();
		// A header row carries only a title. Position is the only link between a header and the
		// settings after it, up to the next header, so giving a setting another index can put it
		// in another section.
		newItemInfo[0].setHeaderTitle("Device to device authorization");


		newItemInfo[1] = new ItemInfo();
		// The two rows in this first section take their keys from ObreRenKey. The following
		// sections switch to DeviceConf, and ObreRenKey returns only for the last two sections.
		newItemInfo[1].setItem(	ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		newItemInfo[2] = new ItemInfo();
		newItemInfo[2].setItem(  	ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		newItemInfo[3] = new ItemInfo();
		// Five settings, indices 4 to 8, follow this header before the next header at index 9.
		newItemInfo[3].setHeaderTitle("Power presence monitoring");


		newItemInfo[4] = new ItemInfo();
		newItemInfo[4].setItem(DeviceConf.DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		newItemInfo[5] = new ItemInfo();
		newItemInfo[5].setItem(DeviceConf.DEVICE_CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);

		newItemInfo[6] = new ItemInfo();
		newItemInfo[6].setItem(DeviceConf.DEVICE_CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

		newItemInfo[7] = new ItemInfo();
		newItemInfo[7].setItem(DeviceConf.DEVICE_CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		newItemInfo[8] = new ItemInfo();
		newItemInfo[8].setItem(DeviceConf.DEVICE_CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		//Shutdown fallback inform
		newItemInfo[9] = new ItemInfo();
		newItemInfo[9].setHeaderTitle("Shutdown fallback inform");


		newItemInfo[10] = new ItemInfo();
		// Seven settings, indices 10 to 16, make up this section, and its ItemTypes are all
		// different from one another except two NP_AMOUNT0_100 rows.
		newItemInfo[10].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_INFORM, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		newItemInfo[11] = new ItemInfo();
		newItemInfo[11].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_START_AFTER_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);

		newItemInfo[12] = new ItemInfo();
		newItemInfo[12].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_NETWORK_TO_INFORM, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

		newItemInfo[13] = new ItemInfo();
		newItemInfo[13].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		newItemInfo[14] = new ItemInfo();
		newItemInfo[14].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		newItemInfo[15] = new ItemInfo();
		newItemInfo[15].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

		newItemInfo[16] = new ItemInfo();
		newItemInfo[16].setItem(DeviceConf.DEVICE_CONF_VDROP_FALLBACK_LENGTH_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);

		
		//Emergency lighting
		newItemInfo[17] = new ItemInfo();
		// This is the largest section, with eleven settings at indices 18 to 28.
		newItemInfo[17].setHeaderTitle("Emergency lighting");

		newItemInfo[18] = new ItemInfo();
		newItemInfo[18].setItem(DeviceConf.DEVICE_CONF_FALLBACK_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		newItemInfo[19] = new ItemInfo();
		newItemInfo[19].setItem(DeviceConf.DEVICE_CONF_FALLBACK_TIME_UNTIL_FALLBACK_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		newItemInfo[20] = new ItemInfo();
		newItemInfo[20].setItem(DeviceConf.DEVICE_CONF_FALLBACK_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

		newItemInfo[21] = new ItemInfo();
		newItemInfo[21].setItem(DeviceConf.DEVICE_CONF_FALLBACK_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		newItemInfo[22] = new ItemInfo();
		newItemInfo[22].setItem(DeviceConf.DEVICE_CONF_FALLBACK_VALUE, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

		newItemInfo[23] = new ItemInfo();
		newItemInfo[23].setItem(DeviceConf.DEVICE_CONF_FALLBACK_OVERRULE_TEMP, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		newItemInfo[24] = new ItemInfo();
		newItemInfo[24].setItem(DeviceConf.DEVICE_CONF_USE_FORCED_FALLBACK_PERC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		newItemInfo[25] = new ItemInfo();
		newItemInfo[25].setItem(DeviceConf.DEVICE_CONF_KEEP_ALIVE_OVERRULE_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		newItemInfo[26] = new ItemInfo();
		newItemInfo[26].setItem(DeviceConf.DEVICE_CONF_FALLBACK_BOOT_IN_FALLBACK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		newItemInfo[27] = new ItemInfo();
		newItemInfo[27].setItem(DeviceConf.DEVICE_CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		newItemInfo[28] = new ItemInfo();
		newItemInfo[28].setItem(DeviceConf.DEVICE_CONF_FALLBACK_TIME_WINDOW_S, ItemType.TIME_SEC, UserLevel.EXPERT);

		
		//External level detection
		newItemInfo[29] = new ItemInfo();
		newItemInfo[29].setHeaderTitle("External level detection");

		newItemInfo[30] = new ItemInfo();
		newItemInfo[30].setItem(DeviceConf.DEVICE_CONF_EXT_LEVEL_ALWAYS_USE_LATEST, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		newItemInfo[31] = new ItemInfo();
		newItemInfo[31].setItem(DeviceConf.DEVICE_CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


		//Misc
		newItemInfo[32] = new ItemInfo();
		newItemInfo[32].setHeaderTitle("Misc");

		newItemInfo[33] = new ItemInfo();
		// The header at index 32 and this single row form the whole section.
		newItemInfo[33].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		//EOS
		newItemInfo[34] = new ItemInfo();
		newItemInfo[34].setHeaderTitle("EOS");

		newItemInfo[35] = new ItemInfo();
		// The last section goes back to ObreRenKey keys and ends at index 38, the final slot
		// NR_CONFIG_ITEMS allows.
		newItemInfo[35].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);	
		newItemInfo[36] = new ItemInfo();
		newItemInfo[36].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		newItemInfo[37] = new ItemInfo();
		newItemInfo[37].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);	
		newItemInfo[38] = new ItemInfo();
		newItemInfo[38].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);	
		
		// The array is handed over as built; this class keeps no reference to it.
		return newItemInfo;		

	
	}
}
