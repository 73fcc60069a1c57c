/*
 * Builds the twenty-nine row list of expert settings for input and neutral inform behaviour,
 * per-input reporting delays, the emergency fallback and four EOS options. Each call of getItems
 * allocates new ItemInfo objects, filling header rows with setHeaderTitle and value rows with
 * setItem. Each value row pairs a key with an ItemType such as NP_AMOUNT0_20, TIME_SEC, TIME_MIN
 * or BOOLEAN_ITEM, and every value row is set to UserLevel.EXPERT.
 */
package app.input2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;

public class InputBehaviourSettings {

	public static ItemInfo[] getItems() {
		// Size 29 covers indices 0 to 28; adding or removing a row means changing this length too,
		// or a slot stays null or an index runs past the end.
		ItemInfo[] items = new ItemInfo[29];

		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Input: Inform behaviour");  
		// The four input 0 rows at indices 1 to 4 mirror the neutral rows at 6 to 9 setting by
		// setting and in the same order: hop count, light type, priority, level type.
		items[1] = new ItemInfo();
		items[1].setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN0_HOPCOUNT,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[2] = new ItemInfo();
		items[2].setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[3] = new ItemInfo();
		items[3].setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[4] = new ItemInfo();
		items[4].setItem(
				DeviceConf.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		items[5] = new ItemInfo();
		items[5].setHeaderTitle("Neutral: Inform behaviour");

		items[6] = new ItemInfo();
		items[6].setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_HOPCOUNT,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[7] = new ItemInfo();
		items[7].setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LIGHT_TYPE,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[8] = new ItemInfo();
		items[8].setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[9] = new ItemInfo();
		items[9].setItem(
				DeviceConf.DEVICE_CONF_NEUTRAL_LEVEL_TYPE,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		items[10] = new ItemInfo();
		items[10].setHeaderTitle("Reporting delays");

		items[11] = new ItemInfo();
		// Delay rows for inputs 0 to 4 sit at indices 11 to 15, so each index is the input number
		// plus 11 (input 3 is at 14), and the neutral delay follows at 16; all six use TIME_SEC.
		items[11].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		items[12] = new ItemInfo();
		items[12].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		items[13] = new ItemInfo();
		items[13].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		items[14] = new ItemInfo();
		items[14].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		items[15] = new ItemInfo();
		items[15].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		items[16] = new ItemInfo();
		items[16].setItem(DeviceConf.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		
		items[17] = new ItemInfo();
		items[17].setHeaderTitle("Emergency fallback response (all inputs)");
		
		items[18] = new ItemInfo();
		// The fallback block is a boolean start flag followed by its start delay in seconds, a
		// priority, a type, a value typed NP_AMOUNT0_100 and a length typed TIME_MIN, so this
		// block mixes seconds and minutes.
		items[18].setItem(
				DeviceConf.DEVICE_CONF_FALLBACK_START,
				ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[19] = new ItemInfo();
		items[19].setItem(
				DeviceConf.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S,
				ItemType.TIME_SEC, UserLevel.EXPERT);
		items[20] = new ItemInfo();
		items[20].setItem(
				DeviceConf.DEVICE_CONF_FALLBACK_INFO_PRIO,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[21] = new ItemInfo();
		items[21].setItem(
				DeviceConf.DEVICE_CONF_FALLBACK_TYPE,
				ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[22] = new ItemInfo();
		items[22].setItem(
				DeviceConf.DEVICE_CONF_FALLBACK_VALUE,
				ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		items[23] = new ItemInfo();
		items[23].setItem(
				DeviceConf.DEVICE_CONF_FALLBACK_LENGTH_MIN,
				ItemType.TIME_MIN, UserLevel.EXPERT);

		items[24] = new ItemInfo();
		items[24].setHeaderTitle("EOS");
		
		// These four rows take ObreRenKey values, while the rest of the page takes
		// DeviceConfigKey; both go through the same setItem. Their time values are in minutes.
		items[25] = new ItemInfo();
		items[25].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
				ItemType.TIME_MIN, UserLevel.EXPERT); 
		
		items[26] = new ItemInfo();
		items[26].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,
				ItemType.TIME_MIN, UserLevel.EXPERT); 
		
		items[27] = new ItemInfo();
		// The boolean at index 27 is followed by its minute value at index 28, the last slot in
		// the array.
		items[27].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES,
				ItemType.BOOLEAN_ITEM, UserLevel.EXPERT); 
		
		items[28] = new ItemInfo();
		items[28].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M,
				ItemType.TIME_MIN, UserLevel.EXPERT); 

		return items;
	}

}
