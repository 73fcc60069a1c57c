/*
 * Builds the ordered rows of a device information screen with three sections: device identity, LED
 * board and controller. Entries combine EosInfo keys and DeviceInfo keys, and every item is at
 * UserLevel.BEVER. Each call allocates a new array whose length, 21, must track the number of
 * entries.
 */
package app.output;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params.DeviceInfo;
import app.eos.fields.EosInfo;

public class DeviceInfoMenu {

    public static ItemInfo[] buildDeviceInfoItems() {
        // The 21 slots are 3 headers and 18 items, indices 0 to 20.
        ItemInfo[] array = new ItemInfo[21];
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Device");
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        // The company id is added with NO_VIEW_ITEM, between two entries that carry display types.
        array[n++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Led board");
        array[n] = new ItemInfo();
        // This INFO_MAX_OUTPUT_POWER_W key also appears in BaseOutputMenu, there as NO_VIEW_ITEM
        // and at BASIC level.
        array[n++].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Controller");
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        array[n] = new ItemInfo();
        // Each MINOR version entry directly follows its MAYOR entry and is typed NO_VIEW_ITEM. The
        // core version sits between the app and bootloader pairs.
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
        // Index 20 is the final slot, written without advancing n.
        array[n].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        return array;
    }
}
