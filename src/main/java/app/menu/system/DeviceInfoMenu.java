/*
 * Builds the system device info menu as a 14-slot array with Device and Controller headers, with
 * all items at the BEVER user level. Unlike the LED board menus it has no Led board section. It
 * adds a PIR type entry from ProductionInfoParam between antenna type and app version. Slots are
 * filled by fixed index, so the size must stay one past the last index.
 */
package app.menu.system;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.rgb.params.ProductionInfoParam;

public class DeviceInfoMenu {
	public static ItemInfo[] createItems() {
		// There are 14 slots for indices 0 to 13, so an extra entry needs a larger array or it
		// throws on assignment.
		final ItemInfo[] cell = new ItemInfo[14];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("Device");

		cell[1] = new ItemInfo();
		cell[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

		cell[2] = new ItemInfo();
		cell[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[3] = new ItemInfo();
		cell[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[4] = new ItemInfo();
		cell[4].setHeaderTitle("Controller");

		cell[5] = new ItemInfo();
		cell[5].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

		cell[6] = new ItemInfo();
		cell[6].setItem(ProductionInfoParam.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);

		cell[7] = new ItemInfo();
		// Version keys are paired as MAYOR then MINOR, with the MINOR key typed NO_VIEW_ITEM.
		cell[7].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

		cell[8] = new ItemInfo();
		cell[8].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[9] = new ItemInfo();
		cell[9].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[10] = new ItemInfo();
		cell[10].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

		cell[11] = new ItemInfo();
		cell[11].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[12] = new ItemInfo();
		cell[12].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

		cell[13] = new ItemInfo();
		cell[13].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		return cell;
	}
}
