/*
 * Returns a new one-slot ItemInfo array that holds just a "Test header" title and no items.
 */
package app.testheaders;

import app.chart.ItemInfo;

public class TestHeaderSetB {

    public static ItemInfo[] buildHeaders(){
        ItemInfo[] info = new ItemInfo[1];
        info[0] = new ItemInfo();
        info[0].setHeaderTitle("Test header");

        return info;
    }
}
