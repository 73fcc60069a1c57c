/*
 * Builds the twelve rows of a statistics page in display order: a header row, then the counters it
 * groups, for RF packets, AT mode and UART. Every call makes new ItemInfo objects, so a caller may
 * change the returned array and its items without affecting the result of another call.
 */
package rf03advanced;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.telemetry.CurrentTrafficStatus;
import app.device.telemetry.TrafficStats;

/**
 * Advanced statistics page of the RF03: radio packet and UART counters (DEVICE_STAT group) and
 * the current AT mode. Built anew on every call.
 */
public class StatItems {

    public static ItemInfo[] create() {
        // The length must equal the entries written below. RF packets take 1 header and 4
        // counters, AT mode 1 and 2, and UART 1 and 3, which gives 12. One more entry without
        // raising the length throws ArrayIndexOutOfBoundsException, and a larger length leaves
        // null slots at the end.
        ItemInfo[] items = new ItemInfo[12];
        int i = 0;
        items[i] = new ItemInfo();
        // i++ advances only after items[i] has been read as the receiver of this call, so each
        // pair of lines fills the same slot.
        items[i++].setHeaderTitle("RF packets");
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME_DROPPED_AT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_NR_OF_BNET_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("AT mode");
        items[i] = new ItemInfo();
        // This is the one current value on the page: it is typed CURR_NORMAL, while the counters
        // around it are STAT_NORMAL.
        items[i++].setItem(CurrentTrafficStatus.DEVICE_CURR_IN_AT_MODE, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_NR_OF_TIMES_IN_AT_MODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("UART");
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_UART_COMM_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_UART_FIFO_ERROR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(TrafficStats.DEVICE_STAT_UART_TX_EMPTY, ItemType.STAT_NORMAL, UserLevel.BEVER);
        return items;
    }
}
