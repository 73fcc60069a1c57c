/*
 * Builds the LED board info menu as a 20-slot array with three header sections: Device, Led board
 * and Controller. Its items pair EosInfo or InfoParam keys with an info ItemType at the BEVER user
 * level. Each call returns a new array of new ItemInfo objects filled by fixed index, so the array
 * size must follow the last index.
 */
package app.menu.output;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import eos.device.param.InfoParam;

public class LedBoardInfoMenu {
	public static ItemInfo[] createItems() {
		// This must stay at 20, one past cell[19]. A shorter array throws on assignment, and a
		// longer one leaves null slots at the end.
		final ItemInfo[] cell = new ItemInfo[20];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("Device");

		cell[1] = new ItemInfo();
		cell[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

		cell[2] = new ItemInfo();
		// The company id key sits in the Device section but is typed NO_VIEW_ITEM, unlike the
		// device type and serial number around it.
		cell[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[3] = new ItemInfo();
		cell[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[4] = new ItemInfo();
		cell[4].setHeaderTitle("Led board");

		cell[5] = new ItemInfo();
		cell[5].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);


		cell[6] = new ItemInfo();
		cell[6].setItem(InfoParam.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[7] = new ItemInfo();
		cell[7].setItem(InfoParam.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);

		cell[8] = new ItemInfo();
		cell[8].setItem(InfoParam.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);

		cell[9] = new ItemInfo();
		cell[9].setItem(InfoParam.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);

		cell[10] = new ItemInfo();
		cell[10].setItem(InfoParam.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);

		cell[11] = new ItemInfo();
		cell[11].setHeaderTitle("Controller");

		cell[12] = new ItemInfo();
		cell[12].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

		cell[13] = new ItemInfo();
		// Version keys come in pairs. The MAYOR key carries the version ItemType, and the matching
		// MINOR key in the next slot is typed NO_VIEW_ITEM. App, BL and SD versions all use this
		// same layout.
		cell[13].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

		cell[14] = new ItemInfo();
		cell[14].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[15] = new ItemInfo();
		cell[15].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

		cell[16] = new ItemInfo();
		cell[16].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

		cell[17] = new ItemInfo();
		cell[17].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		cell[18] = new ItemInfo();
		cell[18].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

		cell[19] = new ItemInfo();
		cell[19].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		return cell;
	}
}
