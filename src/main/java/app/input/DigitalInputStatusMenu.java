/*
 * Returns a two-row ItemInfo array: a header and the time-since-event reading for digital input 0,
 * shown as seconds.
 */
package app.input;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.CurrentKey;

public class DigitalInputStatusMenu {

    public static ItemInfo[] buildDigitalInputStatusItems() {
        ItemInfo[] array = new ItemInfo[2];
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Digital input");
        array[n] = new ItemInfo();
        // This is the final slot, index 1, so n is left unchanged.
        array[n] .setItem(CurrentKey.CURR_TIME_SINCE_EVENT_S_DIGITALIN0, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        return array;
    }
}
