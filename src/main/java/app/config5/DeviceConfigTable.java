/*
 * Builds an ordered ItemInfo array for device information. The array mixes title-only header
 * entries with data entries, and each data entry binds an EosInfo or DeviceInfo constant to an
 * ItemType and a UserLevel. The single static method fills each slot by fixed index and returns
 * the array, allocating a new array and new ItemInfo objects on every call, so the returned order
 * is exactly the index order written here.
 */
package app.config5;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import device.info.DeviceInfo;

public class DeviceConfigTable {

	/**
	 * Every data entry here uses UserLevel.BEVER. Only the ItemType changes from entry to entry.
	 */
	public static ItemInfo[] buildDeviceItems(){
		// Length 21 is the last index, 20, plus one: three headers at 0, 4 and 11 plus eighteen
		// data entries. Adding an entry without raising the length throws
		// ArrayIndexOutOfBoundsException, and a length left too large returns null slots at the
		// end.
		ItemInfo[] deviceItems = new ItemInfo[21];
	
		deviceItems[0] = new ItemInfo();
		deviceItems[0].setHeaderTitle("Device");
		deviceItems[1] = new ItemInfo();
		deviceItems[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
		deviceItems[2] = new ItemInfo();
		// Company ID sits under the Device header but is tagged NO_VIEW_ITEM, unlike the other
		// entries in that section.
		deviceItems[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		deviceItems[3] = new ItemInfo();
		deviceItems[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
		
		deviceItems[4] = new ItemInfo();
		deviceItems[4].setHeaderTitle("Led board");
		deviceItems[5] = new ItemInfo();
		deviceItems[5].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
		deviceItems[6] = new ItemInfo();
		deviceItems[6].setItem(DeviceInfo.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
		deviceItems[7] = new ItemInfo();
		deviceItems[7].setItem(DeviceInfo.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
		deviceItems[8] = new ItemInfo();
		deviceItems[8].setItem(DeviceInfo.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
		deviceItems[9] = new ItemInfo();
		deviceItems[9].setItem(DeviceInfo.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
		deviceItems[10] = new ItemInfo();
		deviceItems[10].setItem(DeviceInfo.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
		
		
		deviceItems[11] = new ItemInfo();
		deviceItems[11].setHeaderTitle("Controller");
		deviceItems[12] = new ItemInfo();
		deviceItems[12].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
		deviceItems[13] = new ItemInfo();
		deviceItems[13].setItem(DeviceInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
		
		// The app, bootloader and SD versions each come as a MAYOR and a MINOR pair on consecutive
		// indexes (14-15, 17-18 and 19-20), with core version at 16 between them. The MAYOR entry
		// carries a version-specific ItemType and the MINOR entry right after it carries
		// NO_VIEW_ITEM.
		deviceItems[14] = new ItemInfo();
		deviceItems[14].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR,ItemType.INFO_VERSION_APP, UserLevel.BEVER);
		deviceItems[15] = new ItemInfo();
		deviceItems[15].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		deviceItems[16] = new ItemInfo();
		deviceItems[16].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
		deviceItems[17] = new ItemInfo();
		deviceItems[17].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
		deviceItems[18] = new ItemInfo();
		deviceItems[18].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
		deviceItems[19] = new ItemInfo();
		deviceItems[19].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
		deviceItems[20] = new ItemInfo();
		deviceItems[20].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

		return deviceItems;
	}
}
