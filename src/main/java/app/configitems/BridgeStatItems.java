/*
 * Builds the fixed entry list for a Bridge statistics section. It holds one header entry followed
 * by five pending, processed and posted log counters, each set as ItemType.STAT_NORMAL for
 * UserLevel.BEVER, and returns them in array order.
 */
package app.configitems;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceStat;

public class BridgeStatItems {

    public static ItemInfo[] buildBridgeStatItems() {
        // The length 6 must equal the highest index filled plus one. A larger array leaves null
        // slots, and a smaller one throws ArrayIndexOutOfBoundsException.
        ItemInfo itemInfo[] = new ItemInfo[6];
        itemInfo[0] = new ItemInfo();
        itemInfo[0].setHeaderTitle("Bridge");
        itemInfo[1] = new ItemInfo();
        itemInfo[1].setItem(DeviceStat.DEVICE_STAT_DEVICELOGS_PENDING, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[2] = new ItemInfo();
        itemInfo[2].setItem(DeviceStat.DEVICE_STAT_DATALOGS_PENDING, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[3] = new ItemInfo();
        itemInfo[3].setItem(DeviceStat.DEVICE_STAT_DATALOGS_PROCESSED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[4] = new ItemInfo();
        itemInfo[4].setItem(DeviceStat.DEVICE_STAT_DEVICELOGS_POSTED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[5] = new ItemInfo();
        itemInfo[5].setItem(DeviceStat.DEVICE_STAT_DATALOGS_POSTED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        return itemInfo;
    }

}
