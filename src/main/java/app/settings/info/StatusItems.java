/*
 * Builds a new nine-entry ItemInfo array on each call, with two sections at the BEVER level. A
 * "Status" header precedes three DeviceCurrParam values typed CURR_NORMAL. A "Test mode" header
 * precedes four DeviceStatParam values typed STAT_NORMAL.
 */
package app.settings.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params2.DeviceCurrParam;
import app.device.params2.DeviceStatParam;

public class StatusItems
{
	public static ItemInfo[] createItems()
	{
		// The size of 9 covers two headers and seven values; changing the entries means updating
		// it to the highest index plus one.
		ItemInfo[] items = new ItemInfo[9];
		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Status");
		items[1] = new ItemInfo();
		items[1].setItem(DeviceCurrParam.DEVICE_CURR_VBAT_TIMES10, 		ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[2] = new ItemInfo();
		items[2].setItem(DeviceCurrParam.DEVICE_CURR_VCHARGE_TIMES10, 		ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[3] = new ItemInfo();
		items[3].setItem(DeviceCurrParam.DEVICE_CURR_LUCI_TIMES10, 		ItemType.CURR_NORMAL, UserLevel.BEVER);
		items[4] = new ItemInfo();
		items[4].setHeaderTitle("Test mode");
		// Entries from here on use stat parameters and STAT_NORMAL instead of current parameters.
		items[5] = new ItemInfo();
		items[5].setItem(DeviceStatParam.DEVICE_STAT_LAST_TEST_MODE_START_VBAT_TIMES10, 		ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[6] = new ItemInfo();
		items[6].setItem(DeviceStatParam.DEVICE_STAT_LAST_TEST_MODE_STOP_VBAT_TIMES10, 		ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[7] = new ItemInfo();
		items[7].setItem(DeviceStatParam.DEVICE_STAT_LAST_TEST_MODE_STOP_ABOVE_VBAT_THRESHOLD, 		ItemType.STAT_NORMAL, UserLevel.BEVER);
		items[8] = new ItemInfo();
		items[8].setItem(DeviceStatParam.DEVICE_STAT_LAST_TEST_MODE_TIME_SINCE_H, 		ItemType.STAT_NORMAL, UserLevel.BEVER);
		return items;
	}
}
