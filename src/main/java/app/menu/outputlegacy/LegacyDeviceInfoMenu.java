/*
 * Builds the legacy device info menu as a 15-slot array with Device, Led board and Controller
 * headers at the BEVER user level. It shares its Device and Controller entries with the LED board
 * info menu. Its Led board section holds only the max output power, read from DeviceInfo rather
 * than InfoParam. Each call returns new ItemInfo objects placed at fixed indices.
 */
package app.menu.outputlegacy;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceInfo;
import app.eos.fields.EosInfo;

public class LegacyDeviceInfoMenu {
	public static ItemInfo[] createItems() {
		// There are fifteen slots, 0 to 14, so changing the entry count means changing this size
		// to match.
		final ItemInfo[] cell = new ItemInfo[15];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("Device");

		cell[1] = new ItemInfo();
		cell[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

		cell[2] = new ItemInfo();
		cell[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[3] = new ItemInfo();
		cell[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[4] = new ItemInfo();
		cell[4].setHeaderTitle("Led board");

		cell[5] = new ItemInfo();
		cell[5].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[6] = new ItemInfo();
		cell[6].setHeaderTitle("Controller");

		cell[7] = new ItemInfo();
		cell[7].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

		cell[8] = new ItemInfo();
		// Each MAYOR version key here is followed by its MINOR key typed NO_VIEW_ITEM, for the
		// app, BL and SD versions alike.
		cell[8].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

		cell[9] = new ItemInfo();
		cell[9].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[10] = new ItemInfo();
		cell[10].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[11] = new ItemInfo();
		cell[11].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

		cell[12] = new ItemInfo();
		cell[12].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[13] = new ItemInfo();
		cell[13].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

		cell[14] = new ItemInfo();
		cell[14].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);


		return cell;
	}
}
