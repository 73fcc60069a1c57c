/*
 * Returns a new one-slot list holding only a header titled Input, with no settings.
 */
package app.config.inputs;

import app.chart.ItemInfo;

public class InputHeaderItems {
    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[1];

        items[0] = new ItemInfo(); items[0].setHeaderTitle("Input");

        return items;
    }
}
