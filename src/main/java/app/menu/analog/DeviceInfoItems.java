/*
 * Produces a fourteen-slot device information array in three sections. "Device" holds the identity
 * keys, "Controller" holds the version keys, and "Board configuration" holds the antenna type. All
 * eleven non-header slots are bound with setItem to EosInfo keys at the BEVER level, and index
 * order is the order the caller receives.
 */
package app.menu.analog;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {
    public static ItemInfo[] buildItems(){
        ItemInfo[] items = new ItemInfo[14];
        items[0]=new ItemInfo();
        items[0].setHeaderTitle("Device");
        items[1]=new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[2]=new ItemInfo();
        // The company id is registered with NO_VIEW_ITEM rather than one of the display types its
        // neighbours use.
        items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[3]=new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4]=new ItemInfo();
        items[4].setHeaderTitle("Controller");
        items[5]=new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[6]=new ItemInfo();
        // Each MINOR key directly follows its MAYOR key and is typed NO_VIEW_ITEM, while the MAYOR
        // entry carries the INFO_VERSION_ type; the same pairing repeats for the BL and SD keys
        // below.
        items[6].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[7]=new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8]=new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[9]=new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[10]=new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        items[11]=new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[12]=new ItemInfo();
        items[12].setHeaderTitle("Board configuration");
        items[13]=new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        return items;
    }
}
