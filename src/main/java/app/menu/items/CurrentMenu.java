/*
 * Builds the three-slot current-values list: slot 0 is a header, and slots 1 and 2 each bind a
 * DeviceCurr key to ItemType.CURR_NORMAL at UserLevel.BEVER.
 */
package app.menu.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceCurr;

public class CurrentMenu {
    public static ItemInfo[] buildCurrentItems()
    {
        // Length 3 is the last index used, 2, plus one.
        ItemInfo[] currentItems = new ItemInfo[3];
        for (int nr = 0; nr < currentItems.length; nr++)
        {
            currentItems[nr]=new ItemInfo();
        }

        currentItems[0].setHeaderTitle("Bridge");
        {
            currentItems[1].setItem(DeviceCurr.DEVICE_CURR_PRESENCE_REQUEST_QUEUE_SIZE, ItemType.CURR_NORMAL, UserLevel.BEVER);
            currentItems[2].setItem(DeviceCurr.DEVICE_CURR_DATA_REQUEST_QUEUE_SIZE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        }
        return currentItems;
    }
}
