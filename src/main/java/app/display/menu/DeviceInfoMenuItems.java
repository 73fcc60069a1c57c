/*
 * Builds a fixed, ordered table of 21 ItemInfo entries for a device information menu. Three header
 * entries titled "Device", "Led board" and "Controller" are each followed by the field entries
 * listed under them. Each call allocates a new array and new entries. Every field entry is
 * registered at UserLevel.BEVER and takes its field from either EosInfo or InfoField, so one table
 * mixes both sources.
 */
package app.display.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.led.params.InfoField;

public class DeviceInfoMenuItems {

    public static ItemInfo[] buildItems() {
        // The length must equal the highest index plus one. Adding an entry without raising it
        // throws ArrayIndexOutOfBoundsException, and raising it without filling the new slot
        // leaves a null element in the returned array.
        ItemInfo[] infoItems = new ItemInfo[21];

        infoItems[0] = new ItemInfo();
        infoItems[0].setHeaderTitle("Device");

        infoItems[1] = new ItemInfo();
        infoItems[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        infoItems[2] = new ItemInfo();
        // The company ID gets NO_VIEW_ITEM, while the serial number after it gets INFO_NORMAL.
        infoItems[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[3] = new ItemInfo();
        infoItems[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[4] = new ItemInfo();
        infoItems[4].setHeaderTitle("Led board");

        infoItems[5] = new ItemInfo();
        infoItems[5].setItem(InfoField.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[6] = new ItemInfo();
        infoItems[6].setItem(InfoField.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[7] = new ItemInfo();
        infoItems[7].setItem(InfoField.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);

        infoItems[8] = new ItemInfo();
        infoItems[8].setItem(InfoField.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);

        infoItems[9] = new ItemInfo();
        infoItems[9].setItem(InfoField.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);

        infoItems[10] = new ItemInfo();
        infoItems[10].setItem(InfoField.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);


        infoItems[11] = new ItemInfo();
        infoItems[11].setHeaderTitle("Controller");

        infoItems[12] = new ItemInfo();
        infoItems[12].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        infoItems[13] = new ItemInfo();
        infoItems[13].setItem(InfoField.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);

        infoItems[14] = new ItemInfo();
        // Each version is stored as a MAYOR/MINOR pair. The MAYOR entry carries the
        // version-specific type, and the MINOR entry directly after it carries NO_VIEW_ITEM. The
        // same adjacent layout repeats for the BL and SD versions below.
        infoItems[14].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        infoItems[15] = new ItemInfo();
        infoItems[15].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[16] = new ItemInfo();
        infoItems[16].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[17] = new ItemInfo();
        infoItems[17].setItem( EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        infoItems[18] = new ItemInfo();
        infoItems[18].setItem( EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        infoItems[19] = new ItemInfo();
        infoItems[19].setItem( EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        infoItems[20] = new ItemInfo();
        infoItems[20].setItem( EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        return infoItems;
    }
}
