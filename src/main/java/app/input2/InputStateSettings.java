/*
 * Builds the twenty-five row list that shows the live state of inputs 0 to 4 and their statistics,
 * all tied to UserLevel.BEVER. getItems starts with an "Input states" header over five
 * DeviceCurrentState rows typed CURR_NORMAL. An "Input" header then opens eighteen DeviceStatistic
 * rows typed STAT_NORMAL. Every call creates new ItemInfo objects.
 */
package app.input2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.device5.DeviceStatistic;

public class InputStateSettings {

	public static ItemInfo[] getItems() {
		// 25 is one more than the last index, 24; if the length and the highest filled index drift
		// apart, the result holds a null or the build throws.
		ItemInfo[] items = new ItemInfo[25];

		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Input states");  
		items[1] = new ItemInfo();
		// Input n sits at index n + 1 in this block, so input 3's state is at index 4.
		items[1].setItem(
				DeviceCurrentState.DEVICE_CURR_INPUT0_STATE,
				ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[2] = new ItemInfo();
		items[2].setItem(
				DeviceCurrentState.DEVICE_CURR_INPUT1_STATE,
				ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[3] = new ItemInfo();
		items[3].setItem(
				DeviceCurrentState.DEVICE_CURR_INPUT2_STATE,
				ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[4] = new ItemInfo();
		items[4].setItem(
				DeviceCurrentState.DEVICE_CURR_INPUT3_STATE,
				ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[5] = new ItemInfo();
		items[5].setItem(
				DeviceCurrentState.DEVICE_CURR_INPUT4_STATE,
				ItemType.CURR_NORMAL, UserLevel.BEVER);

		items[6] = new ItemInfo();
		items[6].setHeaderTitle("Input");
 
		items[7] = new ItemInfo();
		// The statistics come in runs: potential informs for inputs 0 to 4 plus neutral at 7 to
		// 12, enabled rows for inputs 0 to 4 at 13 to 17, disabled rows at 18 to 22, then the
		// neutral enabled and disabled pair at 23 and 24.
		items[7].setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[8] = new ItemInfo();
		items[8].setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[9] = new ItemInfo();
		items[9].setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[10] = new ItemInfo();
		items[10].setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[11] = new ItemInfo();
		items[11].setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[12] = new ItemInfo();
		items[12].setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		items[13] = new ItemInfo();
		items[13].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT0_ENABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[14] = new ItemInfo();
		items[14].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT1_ENABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[15] = new ItemInfo();
		items[15].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT2_ENABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[16] = new ItemInfo();
		items[16].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT3_ENABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[17] = new ItemInfo();
		items[17].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT4_ENABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		items[18] = new ItemInfo();
		// Disabled input n is at index n + 18, five past its enabled row at n + 13; for example
		// input 2 pairs index 15 with 20.
		items[18].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT0_DISABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[19] = new ItemInfo();
		items[19].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT1_DISABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[20] = new ItemInfo();
		items[20].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT2_DISABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[21] = new ItemInfo();
		items[21].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT3_DISABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[22] = new ItemInfo();
		items[22].setItem(
				DeviceStatistic.DEVICE_STAT_INPUT4_DISABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[23] = new ItemInfo();
		items[23].setItem(
				DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_ENABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[24] = new ItemInfo();
		items[24].setItem(
				DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_DISABLED,
				ItemType.STAT_NORMAL, UserLevel.BEVER);
		

		return items;
	}

}
