/*
 * Builds a new 24-entry ItemInfo array for a status view: six header titles, each followed by the
 * state keys listed under it, all at UserLevel.BEVER. Most keys come from DeviceCurrentState and
 * one comes from DeviceStatistic. The item type gives each value's kind, with a STAT_ or CURR_
 * prefix and a unit where the value is a time. Slots are filled in order through the
 * post-incremented curItemPos.
 */
package app.menu.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceCurrentState;
import app.device5.DeviceStatistic;

public class DeviceStatusItems {

	public static ItemInfo[] buildStatusItems()
	{
		// 24 = 6 headers + 18 items. curItemPos must end at exactly this size, or the writes
		// overrun the array or leave null slots.
		ItemInfo[] pItem = new ItemInfo[24];

		int curItemPos = 0;

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Digital input");

		pItem[curItemPos] = new ItemInfo();
		// The two digital inputs use STAT_NORMAL, while the other plain values in this view use
		// CURR_NORMAL.
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT0_STATE,ItemType.STAT_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT1_STATE,ItemType.STAT_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Dimming");

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_ANALOGIN_LAST_CALCULATED_PERC,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_ANALOGIN_LAST_REPORTED_PERC,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Network completeness");

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_NTW_NR_DEVICES_LAST_CHECK,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_NTW_COMPLETE_FAILURE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		// This is the only DeviceStatistic key. Its _M suffix matches STAT_TIME_MIN, just as the
		// _S relay timers below match CURR_TIME_SEC.
		pItem[curItemPos++].setItem(DeviceStatistic.DEVICE_STAT_NTW_COMPLETE_LAST_TIME_SINCE_FAILURE_M,ItemType.STAT_TIME_MIN, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Output 0 control");

		pItem[curItemPos] = new ItemInfo();
		// Each output section lists its pin state first, then two time-since-digital counters in
		// seconds.
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_RELAY_CURRENT_PIN_STATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Output 1 control");

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_RELAY1_CURRENT_PIN_STATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL0_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_RELAY_TIME_SINCE_LAST_DIGITAL1_S,ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setHeaderTitle("Input cancelling");

		pItem[curItemPos] = new ItemInfo();
		// Cancel states cover inputs 0 through 4, five entries, while the digital input section
		// lists only inputs 0 and 1.
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT_0_CANCELSTATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT_1_CANCELSTATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT_2_CANCELSTATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT_3_CANCELSTATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		pItem[curItemPos] = new ItemInfo();
		// This fills the 24th and last slot, so curItemPos equals the array length when the method
		// returns.
		pItem[curItemPos++].setItem(DeviceCurrentState.DEVICE_CURR_INPUT_4_CANCELSTATE,ItemType.CURR_NORMAL, UserLevel.BEVER);

		return pItem;
	}
}
