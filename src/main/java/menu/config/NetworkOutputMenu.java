/*
 * Builds the item list for a menu of device statistics on network completeness and output control
 * as an ItemInfo array in display order. Each header entry has only a title, and every other entry
 * binds a DeviceStatistic field to ItemType.STAT_NORMAL at UserLevel.BEVER.
 */
package menu.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device7.DeviceStatistic;

public class NetworkOutputMenu {
    public static ItemInfo[] buildNetworkOutputItems() {
        // Eleven slots match the three headers and eight statistics exactly, so no trailing slot
        // is left null.
        ItemInfo[] item = new ItemInfo[11];
        int cnt = 0;

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Network completeness");
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NTW_COMPLETE_DEVICE_ADD_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_NTW_COMPLETE_NR_REQUESTS_DONE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Output 0 control");
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // This group has the same three motion, light and level fields as the Output 0 group,
        // taken from the RELAY1 statistics.
        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Output 1 control");
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY1_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY1_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceStatistic.DEVICE_STAT_RELAY1_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        return item;
    }
}
