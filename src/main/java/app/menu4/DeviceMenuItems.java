/*
 * Builds the device information menu: 12 ItemInfo rows under Device, Led board and Controller
 * headers, each item an InfoParam at UserLevel.BEVER. A cursor that starts at -1 and is
 * pre-incremented for each row fills the array from slot 0 to slot 11 with no gaps.
 */
package app.menu4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings2.InfoParam;

public class DeviceMenuItems {



    public static ItemInfo[] buildItems() {
        // Matches the exact count of appended rows, 3 headers plus 9 items. A mismatch either
        // throws on an append or leaves trailing null slots.
        ItemInfo[] items = new ItemInfo[12];

        int index = -1;


        //
        // device
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Device");

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);


        //
        // led board
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Led board");

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_PLB_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);


        //
        // controller
        //
        items[++index] = new ItemInfo();
        items[index].setHeaderTitle("Controller");

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_AC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        // The minute, hour, month and year parts use NO_VIEW_ITEM. The day part above is the only
        // one typed INFO_PRODUCTION_DATE.
        items[index].setItem(InfoParam.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[++index] = new ItemInfo();
        items[index].setItem(InfoParam.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);


        return items;
    }


}
