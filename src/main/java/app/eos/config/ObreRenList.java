/*
 * Builds a 25-entry list of EOS configuration rows with every item row at UserLevel.ADVANCED.
 * Header rows split it into EOS, external antenna, network completeness and two output-control
 * groups. Each non-header row binds a key to an ItemType such as BOOLEAN_ITEM, TIME_SEC,
 * NP_AMOUNT0_20 or NP_PERC_ONLY. The array length is fixed, so inserting a row means raising the
 * size and shifting every later index by hand. A skipped index leaves a null slot.
 */
package app.eos.config;

import app.device.UserLevel;
import app.device7.DeviceConfig;
import app.eos.fields.ObreRenKey;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class ObreRenList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] obreRen = new ItemInfo[25];
		
		obreRen[0] = new ItemInfo();
		obreRen[0].setHeaderTitle("EOS");
		
		obreRen[1] = new ItemInfo();
		// Only the first two rows use setItemWithoutMax instead of setItem. The network ID is
		// typed NP_NETWORKID and the second key BOOLEAN_ITEM.
		obreRen[1].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
		
		obreRen[2] = new ItemInfo();
		obreRen[2].setItemWithoutMax(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		obreRen[3] = new ItemInfo(); 
		obreRen[3].setHeaderTitle("External antenna");
		
		obreRen[4] = new ItemInfo();
		obreRen[4].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		obreRen[5] = new ItemInfo();
		obreRen[5].setHeaderTitle("Network completeness");
		
		obreRen[6] = new ItemInfo();
		// From here on the keys come from DeviceConfig instead of ObreRenKey, although they
		// share one list.
		obreRen[6].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		
		obreRen[7] = new ItemInfo();
		obreRen[7].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC, ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		obreRen[8] = new ItemInfo();
		obreRen[8].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		obreRen[9] = new ItemInfo();
		obreRen[9].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		
		obreRen[10] = new ItemInfo();
		obreRen[10].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_COMPANYID_TO_DETECT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		
		obreRen[11] = new ItemInfo();
		// The networks-to-detect key is the only row typed BITS_NETWORKS, unlike the NP_AMOUNT0_20
		// counts placed around it.
		obreRen[11].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
		
		obreRen[12] = new ItemInfo();
		obreRen[12].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		
		obreRen[13] = new ItemInfo();
		obreRen[13].setHeaderTitle("Output 0: Control");
		
		obreRen[14] = new ItemInfo();
		// Slots 14 to 18 and 20 to 24 mirror each other. The RELAY keys for output 0 and the
		// RELAY1 keys for output 1 appear in the same order with the same types, so editing one
		// group should be matched in the other to keep them in step.
		obreRen[14].setItem(DeviceConfig.DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		obreRen[15] = new ItemInfo();
		obreRen[15].setItem(DeviceConfig.DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		obreRen[16] = new ItemInfo();
		// The light and level thresholds are both NP_PERC_ONLY, while the level type that closes
		// the group is NP_AMOUNT0_20.
		obreRen[16].setItem(DeviceConfig.DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		obreRen[17] = new ItemInfo();
		obreRen[17].setItem(DeviceConfig.DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		obreRen[18] = new ItemInfo();
		obreRen[18].setItem(DeviceConfig.DEVICE_CONF_RELAY_LEVEL_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
		
		obreRen[19] = new ItemInfo();
		obreRen[19].setHeaderTitle("Output 1: Control");
		
		obreRen[20] = new ItemInfo();
		obreRen[20].setItem(DeviceConfig.DEVICE_CONF_RELAY1_INCORRECT_VALUE_IS_ABOVE, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		obreRen[21] = new ItemInfo();
		obreRen[21].setItem(DeviceConfig.DEVICE_CONF_RELAY1_TIME_SINCE_MOTION_S_THRESHOLD, ItemType.TIME_SEC, UserLevel.ADVANCED);
		
		obreRen[22] = new ItemInfo();
		obreRen[22].setItem(DeviceConfig.DEVICE_CONF_RELAY1_LIGHT_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		obreRen[23] = new ItemInfo();
		obreRen[23].setItem(DeviceConfig.DEVICE_CONF_RELAY1_LEVEL_PERC_THRESHOLD, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
		
		obreRen[24] = new ItemInfo();
		obreRen[24].setItem(DeviceConfig.DEVICE_CONF_RELAY1_LEVEL_PERC_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);		
		
		return obreRen;
	}
}
