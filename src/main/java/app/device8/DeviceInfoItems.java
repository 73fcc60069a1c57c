/*
 * Builds the ordered list of read-only device information entries: three headings and nine info
 * fields, all typed INFO_NORMAL at UserLevel.BEVER. Each call creates a new array and new ItemInfo
 * objects, stored in call order.
 */
package app.device8;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {
	
	public static ItemInfo[] buildDeviceInfo() {
		int i = 0;
		
		// Twelve slots, one per entry written below. The count must change with the entries: an
		// extra entry overflows the array, and a missing one leaves a trailing null.
		ItemInfo[] info = new ItemInfo[12];
		ItemInfo item = null;
		
		item = new ItemInfo(); info[i++] = item;	
		item.setHeaderTitle("Device");
		
		item = new ItemInfo(); info[i++] = item;	
		item.setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		item = new ItemInfo(); info[i++] = item;		
		item.setHeaderTitle("Controller");

		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		item = new ItemInfo(); info[i++] = item;		
		item.setHeaderTitle("Sensor sharing capabilities");

		// The six sensor-sharing entries occupy indices 6 to 11, as use/share pairs for motion,
		// light and level.
		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

		item = new ItemInfo(); info[i++] = item;		
		item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

		return info;
	}
}
