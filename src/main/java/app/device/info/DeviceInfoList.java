/*
 * Builds a fixed ten-entry list of ItemInfo rows for device and controller information. Header
 * rows carry only a title, and every other row binds an InfoKey to an ItemType at UserLevel.BEVER.
 * The array length must match the slots filled: an unfilled slot stays null, and an index past the
 * end throws ArrayIndexOutOfBoundsException.
 */
package app.device.info;

import app.device.UserLevel;
import app.settings6.InfoKey;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class DeviceInfoList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] ii = new ItemInfo[10];
		
		ii[0] = new ItemInfo();
		ii[0].setHeaderTitle("Device");
		
		ii[1] = new ItemInfo();
		ii[1].setItem(InfoKey.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[2] = new ItemInfo();
		ii[2].setItem(InfoKey.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[3] = new ItemInfo();
		ii[3].setItem(InfoKey.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
		
		ii[4] = new ItemInfo();
		ii[4].setHeaderTitle("Controller");
		
		ii[5] = new ItemInfo();
		ii[5].setItem(InfoKey.INFO_AC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		ii[6] = new ItemInfo();
		// The minute, hour, month and year STEP5 keys are added as NO_VIEW_ITEM, while the day key
		// alone gets INFO_PRODUCTION_DATE.
		ii[6].setItem(InfoKey.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		ii[7] = new ItemInfo();
		ii[7].setItem(InfoKey.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		ii[8] = new ItemInfo();
		ii[8].setItem(InfoKey.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		ii[9] = new ItemInfo();
		ii[9].setItem(InfoKey.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		return ii;
	}
}
