/*
 * Builds the entry list for a device information view as one flat array. Each entry set with
 * setHeaderTitle opens a group, and each entry after it binds an EosInfo field to an ItemType and
 * UserLevel.BEVER. Every call allocates a new array and new ItemInfo objects, so callers never
 * share entries.
 */
package app.menu;

import app.device.UserLevel;
import app.chart.ItemInfo;
import app.chart.ItemType;
import app.eos.fields.EosInfo;

public class DeviceInfoMenu
{
    public static ItemInfo[] createDeviceItems()
    {
        // The length 14 must match the slots filled below. Too small throws
        // ArrayIndexOutOfBoundsException at the first write past the end, and too large leaves
        // null slots at the tail.
        ItemInfo[] items = new ItemInfo[14];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL,UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Controller");

        items[5] = new ItemInfo();
        // Each MAYOR field is directly followed by its MINOR field typed ItemType.NO_VIEW_ITEM, as
        // again at items 8 and 9 and items 10 and 11. The company ID at item 2 uses the same type.
        items[5].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[6] = new ItemInfo();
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

        items[12] = new ItemInfo();
        items[12].setHeaderTitle("Board configuration");

        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        return items;
    }
}
