/*
 * Builds a one-entry ItemInfo array that holds only a header row.
 */
package app.device.config4;

import app.chart.ItemInfo;

public class DigitalInputItems {
    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[1];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Digital input");                             // 0
        return items;
    }
}
