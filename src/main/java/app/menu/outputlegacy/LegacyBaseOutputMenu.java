/*
 * Builds the legacy Base Output menu as a 9-slot array from DeviceConf and DeviceInfo keys at the
 * BASIC user level. It follows the Base Output layout of header, power level, motion header and
 * dim settings. It has no own-PIR toggle and no light normalizer entries, and it ends with the max
 * output power key typed NO_VIEW_ITEM.
 */
package app.menu.outputlegacy;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceConf;
import app.device3.DeviceInfo;

public class LegacyBaseOutputMenu {
	public static ItemInfo[] createItems() {
		// The size equals the nine assigned slots, 0 to 8.
		final ItemInfo[] cell = new ItemInfo[9];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("Base Output");

		cell[1] = new ItemInfo();
		cell[1].setItem(DeviceConf.DEVICE_CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

		cell[2] = new ItemInfo();
		cell[2].setHeaderTitle("Motion detection");


		cell[3] = new ItemInfo();
		cell[3].setItem(DeviceConf.DEVICE_CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

		cell[4] = new ItemInfo();
		cell[4].setItem(DeviceConf.DEVICE_CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

		cell[5] = new ItemInfo();
		cell[5].setItem(DeviceConf.DEVICE_CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		cell[6] = new ItemInfo();
		cell[6].setItem(DeviceConf.DEVICE_CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

		cell[7] = new ItemInfo();
		cell[7].setItem(DeviceConf.DEVICE_CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

		cell[8] = new ItemInfo();
		cell[8].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);


		return cell;
	}
}
