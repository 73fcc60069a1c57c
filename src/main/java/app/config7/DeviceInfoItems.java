/*
 * Builds the fixed list of chart rows for the device information screen. The list has three header
 * rows, "Device", "Controller" and "Board configuration", and each header is followed by the info
 * fields under it. Every field row is given an EosInfo key, a display ItemType and
 * UserLevel.BEVER. The rows are returned in display order.
 */
package app.config7;

import static app.eos.fields.EosInfo.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class DeviceInfoItems
{
    public static ItemInfo[] build()
    {
        // The array size must equal the number of rows filled in below, which is 14 (3 headers and
        // 11 fields). Adding a row without enlarging the array throws
        // ArrayIndexOutOfBoundsException, and removing one leaves a null slot at the end.
        ItemInfo[] items = new ItemInfo[14];
        int i = 0;

        //Info block
        items[i] = new ItemInfo();
        // Each row is created at index i and then configured through items[i++], so i advances
        // only after the call and always points at the next free slot.
        items[i++].setHeaderTitle("Device");

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[i] = new ItemInfo();
        // The company id is listed but typed NO_VIEW_ITEM, unlike the visible INFO_* rows around
        // it.
        items[i++].setItem(EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        //Versions
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Controller");

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[i] = new ItemInfo();
        // Each MINOR version key sits directly after its MAYOR key and is typed NO_VIEW_ITEM. The
        // SD and bootloader pairs below follow the same pattern.
        items[i++].setItem(EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        //Board configuration

        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Board configuration");

        items[i] = new ItemInfo();
        items[i++].setItem(EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);



        return items;
    }
}
