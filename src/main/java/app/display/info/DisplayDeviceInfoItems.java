/*
 * Builds a new 15-entry ItemInfo array on each call. It has a "Device" header followed by five
 * identity entries, then a "Controller" header followed by eight board entries. Each entry pairs a
 * key with an item type and the BEVER user level. For each version, the major entry gets a version
 * view type and the minor entry right after it gets NO_VIEW_ITEM. The company id is also
 * NO_VIEW_ITEM.
 */
package app.display.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.device9.DeviceInfoKey;

public class DisplayDeviceInfoItems
{
	public static ItemInfo[] createItems()
	{
		// The size must equal the highest index used plus one. Adding an entry means growing it,
		// or a slot is left null or the write overflows.
		ItemInfo[] items = new ItemInfo[15];
		items[0] = new  ItemInfo();
		items[0].setHeaderTitle("Device");
		items[1] = new ItemInfo();
		items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, 		ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
		items[2] = new ItemInfo();
		items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, 		ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[3] = new ItemInfo();
		items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, 		ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[4] = new ItemInfo();
		// Board and display ids come from DeviceInfoKey, while the other entries come from
		// EosInfo.
		items[4].setItem(DeviceInfoKey.DEVICE_INFO_BOARD_ID, 		ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[5] = new ItemInfo();
		items[5].setItem(DeviceInfoKey.DEVICE_INFO_DISPLAY_ID, 		ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[6]= new ItemInfo();
		items[6].setHeaderTitle("Controller");
		items[7] = new ItemInfo();
		items[7].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, 		ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
		items[8] = new ItemInfo();
		items[8].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, 		ItemType.INFO_VERSION_APP, UserLevel.BEVER);
		items[9] = new ItemInfo();
		// Each minor version entry is placed directly after its major entry.
		items[9].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, 		ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[10] = new ItemInfo();
		items[10].setItem(EosInfo.EOS_INFO_CORE_VERSION, 		ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[11] = new ItemInfo();
		items[11].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, 		ItemType.INFO_VERSION_BL, UserLevel.BEVER);
		items[12] = new ItemInfo();
		items[12].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, 		ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[13] = new ItemInfo();
		items[13].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, 		ItemType.INFO_VERSION_SD, UserLevel.BEVER);
		items[14] = new ItemInfo();
		items[14].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, 		ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		return items;
	}
}
