/*
 * Creates the device information rows for the settings side as one ordered array: a Device group,
 * a Controller group of firmware version fields and a Board configuration group. All entries use
 * the BEVER user level.
 */
package app.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.eos.fields.EosInfo;

public class DeviceInfoItems {
    public static ItemInfo[] buildDeviceInfoItems() {
        // There are fourteen slots in total: the Device header plus three rows, the Controller
        // header plus seven rows, and the Board configuration header plus one row. ix must end at
        // 14 for the array to be completely filled.
        ItemInfo[] result = new ItemInfo[3 + 5 + 5+1];
        int ix=0;
        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Device");
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        // The company id is typed NO_VIEW_ITEM, as are the three minor version entries below. Each
        // minor entry is placed right after its major entry.
        result[ix++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Controller");
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        result[ix] = new ItemInfo();
        result[ix++].setHeaderTitle("Board configuration");
        result[ix] = new ItemInfo();
        result[ix++].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

      return result;
    }
}
