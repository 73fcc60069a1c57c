/*
 * Builds a one-entry item array holding only an "Input" header.
 */
package app.device.config;

import app.chart.ItemInfo;

public class InputHeaderItems {
    public static ItemInfo[] buildInputHeaderItems() {
        // Holds exactly one header and no setting rows.
        ItemInfo[] items = new ItemInfo[1];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Input");
        return items;
    }
}
