/*
 * Builds a new 24-entry array of device information items from EosInfo fields, split into four
 * sections by header entries. The sections are device, controller, sensor sharing capabilities,
 * and stored BLE devices under the authorization header. Every field entry uses
 * ItemType.INFO_NORMAL and UserLevel.BEVER. Sections exist only through position, so each header
 * must come directly before its fields.
 */
package app.menu8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems
{
	/**
	 * Section sizes are uneven: one, two, six and eleven fields follow the headers at 0, 2, 5 and
	 * 12. That gives 4 headers plus 20 fields, matching the array length of 24. Changing any
	 * section means shifting every later index and resizing the array.
	 */
	public static ItemInfo[] buildItems(){
		ItemInfo[] items = new ItemInfo[24];

		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Device");
		items[1] = new ItemInfo();
		items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[2] = new ItemInfo();
		items[2].setHeaderTitle("Controller");
		items[3] = new ItemInfo();
		items[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[4] = new ItemInfo();
		items[4].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[5] = new ItemInfo();
		items[5].setHeaderTitle("Sensor sharing capabilities");
		items[6] = new ItemInfo();
		// The capabilities come in use/share pairs for motion, light and level, in that order, at
		// indexes 6 to 11.
		items[6].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[7] = new ItemInfo();
		items[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[8] = new ItemInfo();
		items[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[9] = new ItemInfo();
		items[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[10] = new ItemInfo();
		items[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[11] = new ItemInfo();
		items[11].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

		items[12] = new ItemInfo();
		items[12].setHeaderTitle("EOS Authorization");
		items[13] = new ItemInfo();
		// Ten stored-device slots run from DEVICE0 at index 13 to DEVICE9 at index 22.
		items[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[14] = new ItemInfo();
		items[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[15] = new ItemInfo();
		items[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[16] = new ItemInfo();
		items[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[17] = new ItemInfo();
		items[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[18] = new ItemInfo();
		items[18].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[19] = new ItemInfo();
		items[19].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[20] = new ItemInfo();
		items[20].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[21] = new ItemInfo();
		items[21].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[22] = new ItemInfo();
		items[22].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[23] = new ItemInfo();
		// The write pointer entry comes last, after all ten stored-device entries, inside the same
		// authorization section.
		items[23].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

		return items;
	}

}
