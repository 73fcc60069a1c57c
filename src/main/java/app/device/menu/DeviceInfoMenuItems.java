/*
 * Builds a fixed five-entry list for device identity: a "Device" header with company id and device
 * serial rows, then a "Controller" header with its serial row, every row typed INFO_NORMAL at
 * UserLevel.ADVANCED.
 */
package app.device.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.InfoParam;

public class DeviceInfoMenuItems {

    public static ItemInfo[] buildItems() {
        // The length must equal the number of slots filled below; a sixth assignment without
        // growing it throws ArrayIndexOutOfBoundsException, and a larger length leaves trailing
        // null slots.
        ItemInfo[] menuItems = new ItemInfo[5];
        menuItems[0] = new ItemInfo();
        {
            menuItems[0].setHeaderTitle("Device");
        }
        menuItems[1] = new ItemInfo();
        {
            menuItems[1].setItem(InfoParam.INFO_COMPANY_ID,
                ItemType.INFO_NORMAL, UserLevel.ADVANCED);
        }
        menuItems[2] = new ItemInfo();
        {
            menuItems[2].setItem(InfoParam.INFO_DEVICE_SERIAL_NR,
                ItemType.INFO_NORMAL, UserLevel.ADVANCED);
        }
        menuItems[3] = new ItemInfo();
        {
            menuItems[3].setHeaderTitle("Controller");
        }
        menuItems[4] = new ItemInfo();
        {
            menuItems[4].setItem(InfoParam.INFO_LC_SERIAL_NR,
                ItemType.INFO_NORMAL, UserLevel.ADVANCED);
        }
        return menuItems;

    }
}
