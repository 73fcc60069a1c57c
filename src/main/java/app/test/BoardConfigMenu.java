/*
 * Builds a 14-row information list that repeats the device and controller entries of
 * DeviceInfoMenu but leaves out the LED board section and the PIR entry. It moves the antenna type
 * into a trailing "Board configuration" section. Every item uses UserLevel.BEVER, and each call
 * returns a new array.
 */
package app.test;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class BoardConfigMenu {
    public static ItemInfo[] buildBoardConfigItems() {
        // The 14 slots are 3 headers and 11 items. Adding a row requires raising this length.
        ItemInfo[] array = new ItemInfo[14];
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Device");
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Controller");
        array[n] = new ItemInfo();
        // The version entries come in MAYOR/MINOR pairs, with each MINOR typed NO_VIEW_ITEM, as in
        // DeviceInfoMenu.
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Board configuration");
        array[n] = new ItemInfo();
        // Index 13 is the last slot, so n is not incremented.
        array[n].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        return array;
    }
}
