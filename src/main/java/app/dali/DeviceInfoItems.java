/*
 * Builds the ordered read-only information rows for a device view, in three sections: device
 * identity, controller board versions, and the DALI core version. Each version appears as a major
 * row followed directly by its minor row, which is typed NO_VIEW_ITEM; the company id row uses
 * that type too. Every row here uses UserLevel.BEVER.
 */
package app.dali;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import dali.DaliCoreVersion;

public class DeviceInfoItems {

	/**
	 * Fills the array in display order using the same create-then-configure pair as the other
	 * builders, with i advancing only after each setter call.
	 */
	public static ItemInfo[] buildInfoItems() {
		int i = 0;
		ItemInfo[] items = new ItemInfo[16];

		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Device");
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Controller");
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
		items[i] = new ItemInfo();
		// Major and minor rows of one version stay next to each other; the same pattern repeats
		// for the bootloader, SD and DALI core versions.
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("DALI Core");
		items[i] = new ItemInfo();
		items[i++].setItem(DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MAJOR, ItemType.INFO_VERSION_DALI, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(DaliCoreVersion.DEVICE_INFO_DALI_CORE_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		
		return items;
	}

}
