/*
 * Builds the ordered list of runtime entries for input 0 and the neutral state, under two
 * headings. It holds one current-state value from DeviceCurrentState and six counters from
 * DeviceStatistic. Each call stores new entries, in call order, in a new array.
 */
package app.device8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.device5.DeviceStatistic;

public class InputStateItems {
	
	public static ItemInfo[] buildInputStates() {
		// Nine slots: headings at indices 0 and 2, the current input state at 1, and statistics at
		// 3 to 8. The length must track the entry count.
		ItemInfo[] states = new ItemInfo[9];
		
		int i = 0;
		ItemInfo item;

		item = new ItemInfo(); states[i++] = item;
		item.setHeaderTitle("Input states");

		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceCurrentState.DEVICE_CURR_INPUT0_STATE, 
				ItemType.CURR_NORMAL, 
				UserLevel.BEVER);
		
		item = new ItemInfo(); states[i++] = item;
		item.setHeaderTitle("Input");

		// The statistic entries use STAT_NORMAL, while the current state above uses CURR_NORMAL.
		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, 
				ItemType.STAT_NORMAL, 
				UserLevel.BEVER);

		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, 
				ItemType.STAT_NORMAL, 
				UserLevel.BEVER);

		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceStatistic.DEVICE_STAT_INPUT0_ENABLED, 
				ItemType.STAT_NORMAL, 
				UserLevel.BEVER);

		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceStatistic.DEVICE_STAT_INPUT0_DISABLED, 
				ItemType.STAT_NORMAL, 
				UserLevel.BEVER);

		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_ENABLED, 
				ItemType.STAT_NORMAL, 
				UserLevel.BEVER);

		item = new ItemInfo(); states[i++] = item;
		item.setItem(
				DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_DISABLED, 
				ItemType.STAT_NORMAL, 
				UserLevel.BEVER);

		return states;
	}

}
