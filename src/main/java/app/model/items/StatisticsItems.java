/*
 * Builds the ordered statistics rows from EosStat and DeviceStat fields under five headers, all at
 * UserLevel.BEVER, filled with a post-incremented index so array position equals display order.
 */
package app.model.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceStat;
import app.eos.fields.EosStat;

public class StatisticsItems {
    static public ItemInfo[] buildStatisticsItems() {
        // The length 27 is 5 headers plus 2 uptime, 1 startup, 2 bridge, 11 IDP and 6 cellular
        // entries, so adding or removing an entry means changing this length.
        ItemInfo[] items = new ItemInfo[27];
        int i = 0;

        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Uptime");
        items[i] = new ItemInfo();
        // The two uptime counters use STAT_TIME_MIN; every other entry in this list uses
        // STAT_NORMAL.
        items[i++].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Startups");
        items[i] = new ItemInfo();
        items[i++].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Bridge");
        items[i] = new ItemInfo();
        // Successful and failed post counts come from DeviceStat, not EosStat.
        items[i++].setItem(DeviceStat.DEVICE_STAT_SUCCESSFUL_POSTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_FAILED_POSTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("IDP");
        items[i] = new ItemInfo();
        // The IDP section lists byte and packet counters in each direction, then four error
        // counters, then three link values, in that order.
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_RX_BYTES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_TX_BYTES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_RX_PACKETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_TX_PACKETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_PARITY_ERR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_FRAME_ERR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_OVERRUN_ERR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_BCC_ERR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_OVERALL_LINK, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_LINK, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_IDP_DISPLAY_LINK, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Cellular");
        items[i] = new ItemInfo();
        // DEVICE_STAT_DEVICE_TEMP ends up in the Cellular section, written after the SIM state
        // with no header before it.
        items[i++].setItem(DeviceStat.DEVICE_STAT_CELL_RAT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_CELL_RXLEVEL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_CELL_QUALITY, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_CELL_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_CELL_SIM_STATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceStat.DEVICE_STAT_DEVICE_TEMP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // At this point i equals 27, so every slot holds an ItemInfo.
        return items;
    }
}
