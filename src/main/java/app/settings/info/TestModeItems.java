/*
 * Builds a new four-entry ItemInfo array on each call. A "Test mode" header precedes three
 * configuration entries at the BASIC level: two BOOLEAN_ITEM switches and one TIME_MIN value.
 */
package app.settings.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params2.DeviceConfParam;

public class TestModeItems
{
	public static ItemInfo[] createItems()
	{
		ItemInfo[] items = new ItemInfo[4];
		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Test mode");
		items[1] = new ItemInfo();
		items[1].setItem(DeviceConfParam.DEVICE_CONF_TEST_MODE_ON, 		ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[2] = new ItemInfo();
		items[2].setItem(DeviceConfParam.DEVICE_CONF_TEST_MODE_AUTO_OFF, 		ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[3] = new ItemInfo();
		items[3].setItem(DeviceConfParam.DEVICE_CONF_TEST_MODE_AUTO_OFF_AFTER_M, 		ItemType.TIME_MIN, UserLevel.BASIC);
		return items;
	}
}
