/*
 * Builds the twenty-seven row motion settings list from DeviceSetting keys, with every value row
 * at UserLevel.BASIC. Headers split it into motion groups, behaviour, three response blocks for
 * motion, dim and deepdim, fading speed, flicker and level sensor. getItems returns a newly
 * allocated array on each call.
 */
package app.overview;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.settings.DeviceSetting;

public class MotionSettings {

	public static ItemInfo[] getItems() {
		// The length 27 equals the last index, 26, plus one; both must change together when rows
		// are added or removed.
		ItemInfo[] items = new ItemInfo[27];

		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Motion groups");
		items[1] = new ItemInfo();
		items[1].setItem(
				DeviceSetting.CONF_MOTION_EXTERNAL_GROUPS_USED,
				ItemType.BITS_GROUPS, UserLevel.BASIC);

		items[2] = new ItemInfo();
		items[2].setHeaderTitle("Motion behaviour");
		items[3] = new ItemInfo();
		// Both timers in this block use TIME_SEC, and the deepdim switch is placed between the dim
		// time and the deepdim time.
		items[3].setItem(
				DeviceSetting.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC,
				UserLevel.BASIC);
		items[4] = new ItemInfo();
		items[4].setItem(DeviceSetting.CONF_USE_DEEPDIM,
				ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		items[5] = new ItemInfo();
		items[5].setItem(DeviceSetting.CONF_MOTION_TIME_TO_DEEPDIM_S,
				ItemType.TIME_SEC, UserLevel.BASIC);
		items[6] = new ItemInfo();
		items[6].setHeaderTitle("Motion response");

		items[7] = new ItemInfo();
		// The motion, dim and deepdim response blocks share one layout: a kelvin row typed
		// NP_AMOUNT0_100, then an intensity row typed NP_PROMILLE. They sit at 7–8, 10–11 and
		// 13–14, each block three indices after the one before.
		items[7].setItem(DeviceSetting.CONF_MOTION_KELVIN,
				ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

		items[8] = new ItemInfo();
		items[8].setItem(DeviceSetting.CONF_MOTION_KELVIN_INTENSITY_PROMILLE,
				ItemType.NP_PROMILLE, UserLevel.BASIC);

		items[9] = new ItemInfo();
		items[9].setHeaderTitle("Dim response ");

		items[10] = new ItemInfo();
		items[10].setItem(DeviceSetting.CONF_DIM_KELVIN,
				ItemType.NP_AMOUNT0_100, UserLevel.BASIC);

		items[11] = new ItemInfo();
		items[11].setItem(DeviceSetting.CONF_DIM_KELVIN_INTENSITY_PROMILLE,
				ItemType.NP_PROMILLE, UserLevel.BASIC);
		
		items[12] = new ItemInfo();
		items[12].setHeaderTitle("Deepdim response");

		items[13] = new ItemInfo();
		items[13].setItem(DeviceSetting.CONF_DEEPDIM_KELVIN, ItemType.NP_AMOUNT0_100,
				UserLevel.BASIC);

		items[14] = new ItemInfo();
		items[14].setItem(DeviceSetting.CONF_DEEPDIM_KELVIN_INTENSITY_PROMILLE,
				ItemType.NP_PROMILLE, UserLevel.BASIC);


		items[15] = new ItemInfo();
		items[15].setHeaderTitle("Fading speed");
		items[16] = new ItemInfo();
		items[16].setItem(DeviceSetting.CONF_FADE_IN_SPEED_DS,
				ItemType.NP_SPEED_DS, UserLevel.BASIC);
		items[17] = new ItemInfo();
		items[17].setItem(DeviceSetting.CONF_FADE_OUT_SPEED_DS,
				ItemType.NP_SPEED_DS, UserLevel.BASIC);

		items[18] = new ItemInfo();
		items[18].setHeaderTitle("Flicker");
		items[19] = new ItemInfo();
		items[19].setItem(
				DeviceSetting.CONF_FLICKER_ON_SELECT_KELVIN,
				ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
		items[20] = new ItemInfo();
		items[20].setItem(
				DeviceSetting.CONF_FLICKER_ON_SELECT_INTENSITY_PROMILLE,
				ItemType.NP_PROMILLE, UserLevel.BASIC);

		items[21] = new ItemInfo();
		items[21].setHeaderTitle("Level Sensor");
		items[22] = new ItemInfo();
		// The level sensor block starts with a BITS_GROUPS row like index 1. NP_KELVIN rows for
		// the 0 and 100 percent levels follow, then NP_PROMILLE rows for the same two levels.
		items[22].setItem(
				DeviceSetting.DEVICE_CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
				ItemType.BITS_GROUPS, UserLevel.BASIC);
		items[23] = new ItemInfo();
		items[23].setItem(DeviceSetting.DEVICE_CONF_KELVIN_0PERC_LEVEL,
				ItemType.NP_KELVIN, UserLevel.BASIC);
		items[24] = new ItemInfo();
		items[24].setItem(DeviceSetting.DEVICE_CONF_KELVIN_100PERC_LEVEL,
				ItemType.NP_KELVIN, UserLevel.BASIC);
		items[25] = new ItemInfo();
		items[25].setItem(DeviceSetting.DEVICE_CONF_INTENSITY_0PERC_LEVEL,
				ItemType.NP_PROMILLE, UserLevel.BASIC);
		items[26] = new ItemInfo();
		items[26].setItem(DeviceSetting.DEVICE_CONF_INTENSITY_100PERC_LEVEL,
				ItemType.NP_PROMILLE, UserLevel.BASIC);

		return items;
	}
}
