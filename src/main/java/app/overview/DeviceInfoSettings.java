/*
 * Builds a twelve row device information list from EosInfo keys under a Device and a Controller
 * header, all at UserLevel.BEVER. Three key pairs come as major then minor. The major row carries
 * INFO_VERSION_APP, INFO_VERSION_BL or INFO_VERSION_SD, and the minor row is typed NO_VIEW_ITEM.
 */
package app.overview;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoSettings {

	public static ItemInfo[] getItems() {
		ItemInfo[] items = new ItemInfo[12];

		items[0] = new ItemInfo();
		items[0].setHeaderTitle("Device");

		items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

		items[2] = new ItemInfo();
        // The company id is added with NO_VIEW_ITEM, yet it still takes a slot in the array like
        // any other row.
        items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Controller");

        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[6] = new ItemInfo();
        // Each NO_VIEW_ITEM minor row sits directly after the major row of the same component: 6
        // after 5, 9 after 8, 11 after 10.
        items[6].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		return items;
	}

}
