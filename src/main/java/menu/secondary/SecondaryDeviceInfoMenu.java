/*
 * Builds, on each call, a new 10-entry ItemInfo array of device and controller info from
 * app.settings6 InfoKey, all at UserLevel.BEVER. A Device header with 3 items fills indices 0 to
 * 3, and a Controller header with 5 items fills 4 to 9. It follows the pattern of DeviceInfoMenu
 * with only these two groups. As there, only the STEP5 day key uses INFO_PRODUCTION_DATE, while
 * the other four STEP5 keys use NO_VIEW_ITEM.
 */
package menu.secondary;

import app.device.UserLevel;
import app.settings6.InfoKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class SecondaryDeviceInfoMenu {
    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[10];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");
        items[1] = new ItemInfo();
        items[1].setItem(InfoKey.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(InfoKey.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[3] = new ItemInfo();
        items[3].setItem(InfoKey.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Controller");
        items[5] = new ItemInfo();
        items[5].setItem(InfoKey.INFO_AC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new ItemInfo();
        items[6].setItem(InfoKey.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(InfoKey.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(InfoKey.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(InfoKey.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        return items;
    }
}
