/*
 * Builds an ordered ItemInfo array of 17 entries for output settings: three title-only headers at
 * 0, 2 and 9, and fourteen data entries that each bind a field constant to an ItemType and
 * UserLevel.BASIC. Data entries draw on DeviceConfig, DeviceCurrent and DeviceInfo constants
 * within one list, and each call returns a new array filled slot by slot in index order.
 */
package app.config5;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceConfig;
import app.device.params3.DeviceCurrent;
import device.info.DeviceInfo;

public class OutputConfigTable {

	public static ItemInfo[] buildOutputItems(){
		// Length 17 is the last index, 16, plus one. An extra entry needs a larger length, or its
		// assignment throws ArrayIndexOutOfBoundsException.
		ItemInfo[] showItems = new ItemInfo[17];
		
		showItems[0] = new ItemInfo();
		showItems[0].setHeaderTitle("Base Output");
		showItems[1] = new ItemInfo();
		showItems[1].setItem(DeviceConfig.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);
		
		showItems[2] = new ItemInfo();
		showItems[2].setHeaderTitle("Motion detection");
		showItems[3] = new ItemInfo();
		showItems[3].setItem(DeviceConfig.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		showItems[4] = new ItemInfo();
		showItems[4].setItem(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
		showItems[5] = new ItemInfo();
		showItems[5].setItem(DeviceConfig.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
		showItems[6] = new ItemInfo();
		showItems[6].setItem(DeviceConfig.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		showItems[7] = new ItemInfo();
		showItems[7].setItem(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
		showItems[8] = new ItemInfo();
		showItems[8].setItem(DeviceConfig.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
		
		showItems[9] = new ItemInfo();
		showItems[9].setHeaderTitle("Light detection");
		showItems[10] = new ItemInfo();
		showItems[10].setItem(DeviceConfig.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		showItems[11] = new ItemInfo();
		showItems[11].setItem(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
		showItems[12] = new ItemInfo();
		showItems[12].setItem(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
		showItems[13] = new ItemInfo();
		// Indexes 13 to 16 all carry NO_VIEW_ITEM and follow the light detection entries without a
		// header of their own. Index 16 reuses DeviceInfo.INFO_MAX_OUTPUT_POWER_W, which the
		// device table lists with INFO_NORMAL at its index 5.
		showItems[13].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		showItems[14] = new ItemInfo();
		showItems[14].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		showItems[15] = new ItemInfo();
		showItems[15].setItem(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		showItems[16] = new ItemInfo();
		showItems[16].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		return showItems;
	}
}
