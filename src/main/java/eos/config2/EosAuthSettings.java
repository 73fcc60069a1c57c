/*
 * Builds a new two-entry list on each call: an Authentication header, then
 * EOS_CURR_TIME_AUTHORIZED as CURR_TIME_MIN at UserLevel.BEVER.
 */
package eos.config2;

import static app.eos.fields.EosCurrentValue.EOS_CURR_TIME_AUTHORIZED;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class EosAuthSettings {
    public static ItemInfo[] create() {
        ItemInfo[] items = new ItemInfo[2];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Authentication");
        items[1] = new ItemInfo();
        items[1].setItem(EOS_CURR_TIME_AUTHORIZED ,ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        return items;
    }
}
