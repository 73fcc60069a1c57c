/*
 * Builds the fixed, ordered list of rows for a device information screen as an array of ItemInfo.
 * Section headers and key-bound items are placed in display order, and each item pairs an InfoKey
 * with an ItemType and a UserLevel. Each call returns a newly allocated array, so callers may
 * change it without affecting later calls.
 */
package app.input;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.InfoKey;

public class AcDeviceInfoMenu {

    /**
     * Every item uses UserLevel.BEVER. The array length must match the number of entries written
     * below, or an index error or a null trailing slot results.
     */
    public static ItemInfo[] buildAcDeviceInfoItems() {
        // The 11 slots are two headers, six major or display entries, and three minor-version
        // entries.
        ItemInfo[] array = new ItemInfo[11];
        // Each slot is written by creating the ItemInfo at array[n] and then configuring it
        // through array[n++], so creation always happens before the index moves on.
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Device");
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Controller");
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_AC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_AC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_AC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        array[n] = new ItemInfo();
        // The three minor-version keys are added with ItemType.NO_VIEW_ITEM, unlike their major
        // counterparts, which carry INFO_VERSION_* types.
        array[n++].setItem(InfoKey.INFO_AC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(InfoKey.INFO_AC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        // This is the last slot, index 10, so n is not incremented.
        array[n].setItem(InfoKey.INFO_AC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        return array;
    }
}
