/*
 * Builds the flat list of entries for a configuration menu: one static method allocates an
 * ItemInfo array and fills it in display order, alternating header slots made with setHeaderTitle
 * and item slots made with setItem, which pairs a key with an ItemType and a UserLevel. The method
 * keeps no state, and each call returns a new array of new objects, so a caller can change what it
 * gets without affecting later calls.
 */
package app.menu7;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class ConfigMenu {

	public static ItemInfo[] buildConfigItems(){
		// The length must equal the number of filled slots: 5 headers plus 13 items gives 18.
		// Adding an entry without raising it throws ArrayIndexOutOfBoundsException, and raising it
		// without filling the slot leaves a null at the end.
		ItemInfo[] buffer = new ItemInfo[18];
		
		
		//Base Output
		buffer[0] = new ItemInfo();
		buffer[0].setHeaderTitle("Base Output");
		
		buffer[1] = new ItemInfo();
		// Item types follow the key's suffix across this menu: _PERC keys take an NP_PERC type,
		// _ADC keys NP_LUX_ADC, _S keys TIME_SEC, and _MIN or _AFTER_M keys TIME_MIN, so a new key
		// should get the type its suffix calls for.
		buffer[1].setItem(ConfigParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
		
		
		
		//Light detection
		buffer[2] = new ItemInfo();
		buffer[2].setHeaderTitle("Light detection");
		
		buffer[3] = new ItemInfo();
		buffer[3].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.EXPERT);
		
		buffer[4] = new ItemInfo();
		buffer[4].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.EXPERT);
		
		buffer[5] = new ItemInfo();
		buffer[5].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
		
		buffer[6] = new ItemInfo();
		buffer[6].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
		
		
		
		//Device to device authorization
		buffer[7] = new ItemInfo();
		buffer[7].setHeaderTitle("Device to device authorization");
		
		buffer[8] = new ItemInfo();
		// Keys from ObreRenKey start here and continue in the EOS group. The other groups use
		// ConfigParam keys. Every item in this menu passes UserLevel.EXPERT.
		buffer[8].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		buffer[9] = new ItemInfo();
		buffer[9].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		
		//PIR Behaviour
		buffer[10] = new ItemInfo();
		buffer[10].setHeaderTitle("PIR behaviour");
		
		buffer[11] = new ItemInfo();
		buffer[11].setItem(ConfigParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		buffer[12] = new ItemInfo();
		buffer[12].setItem(ConfigParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		
		
		
		
		//EOS
		buffer[13] = new ItemInfo();
		buffer[13].setHeaderTitle("EOS");
		
		buffer[14] = new ItemInfo();
		buffer[14].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		
		buffer[15] = new ItemInfo();
		buffer[15].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		
		buffer[16] = new ItemInfo();
		buffer[16].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		buffer[17] = new ItemInfo();
		buffer[17].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		
		
		return buffer;
		
	}
	
	
	
}
