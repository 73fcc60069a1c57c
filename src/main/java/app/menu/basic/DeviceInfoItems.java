/*
 * Builds the device information list for the basic menu as one flat ItemInfo array. Three header
 * entries (Device, Led board, Controller) each come before the InfoParam-keyed entries that belong
 * to them, up to the next header. createItems fills the array slot by slot with a running index,
 * so the array holds the entries in exactly the order written here. Each call returns a new array
 * of new ItemInfo objects, and every keyed entry uses UserLevel.BEVER.
 */
package app.menu.basic;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.InfoParam;

public class DeviceInfoItems {

    public static ItemInfo[] createItems()
    {
        // The length 19 must equal the number of entries written below: 3 headers plus 16 keyed
        // items. One more entry throws ArrayIndexOutOfBoundsException at that write, and one fewer
        // leaves a null in the last slot.
        ItemInfo[] items = new ItemInfo[19];
        // index is the next free slot; each entry is written at index and then index is advanced,
        // so the last write lands at slot 18.
        int index = 0;

        //-------------------------------------
        // Device
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Device");
        index++;

        items[index] = new ItemInfo();
        // Plain values use ItemType.INFO_NORMAL, while device type, optic type, symmetry, colour
        // temperature, LED type, PIR type and antenna type are each paired with their own INFO_*
        // type.
        items[index].setItem(InfoParam.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        //-------------------------------------
        // Ledboard
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Led board");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
        index++;

        //-------------------------------------
        // Controller
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Controller");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // Each major-version key is paired with a version item type (APP, BL, SD), while the
        // matching minor-version keys below use ItemType.NO_VIEW_ITEM, so all six version keys are
        // in the list but only the major ones carry a version type.
        items[index].setItem(InfoParam.INFO_LC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_LC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_LC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_LC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_LC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        index++;

        items[index] = new ItemInfo();
        // The final entry has no index++ after it; appending another entry needs that increment
        // added here and the array length raised.
        items[index].setItem(InfoParam.INFO_LC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        return items;
    }

}
