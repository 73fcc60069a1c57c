/*
 * Builds the Base Output menu as a 13-slot array of ItemInfo entries. Slots 0 and 2 hold header
 * titles, and every other slot binds a ConfigParam, CurrentParam or InfoParam key to an ItemType
 * at the BASIC user level. Each call allocates new ItemInfo objects, so every caller gets its own
 * array. Slots are filled by fixed index, so the array length must equal the highest index plus
 * one.
 */
package app.menu.output;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import eos.device.param.ConfigParam;
import eos.device.param.CurrentParam;
import eos.device.param.InfoParam;

public class BaseOutputMenu {
	public static ItemInfo[] createItems() {
		// Adding an entry means raising this size, because writing past it throws
		// ArrayIndexOutOfBoundsException; any slot left unassigned stays null.
		final ItemInfo[] cell = new ItemInfo[13];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("Base Output");

		cell[1] = new ItemInfo();
		cell[1].setItem(ConfigParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

		cell[2] = new ItemInfo();
		cell[2].setHeaderTitle("Motion detection");

		cell[3] = new ItemInfo();
		cell[3].setItem(ConfigParam.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		cell[4] = new ItemInfo();
		cell[4].setItem(ConfigParam.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

		cell[5] = new ItemInfo();
		cell[5].setItem(ConfigParam.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

		cell[6] = new ItemInfo();
		cell[6].setItem(ConfigParam.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

		cell[7] = new ItemInfo();
		cell[7].setItem(ConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

		cell[8] = new ItemInfo();
		cell[8].setItem(ConfigParam.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);


        // All of the last four slots are typed NO_VIEW_ITEM, and they mix config, current and info
        // keys.
        cell[9] = new ItemInfo();
        cell[9].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        cell[10] = new ItemInfo();
        cell[10].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        cell[11] = new ItemInfo();
        cell[11].setItem(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        cell[12] = new ItemInfo();
        cell[12].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

		return cell;
	}
}
