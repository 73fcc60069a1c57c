/*
 * Returns a single-element array that holds only a header titled "Test header".
 */
package app.test;

import app.chart.ItemInfo;

public class TestHeaderMenu {

    public static ItemInfo[] buildTestHeaderItems() {
        ItemInfo[] array = new ItemInfo[1];
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Test header");
        return array;
    }
}
