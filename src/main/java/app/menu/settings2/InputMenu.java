/*
 * Returns a new one-slot array holding only an Input header, with no keyed entries.
 */
package app.menu.settings2;

import app.chart.ItemInfo;

public class InputMenu {
    public static ItemInfo[] createInputItems() {
        ItemInfo[] inputItems = new ItemInfo[1];

        ItemInfo item0 = new ItemInfo();
        item0.setHeaderTitle("Input");
        inputItems[0] = item0;

        return inputItems;
    }
}
