/*
 * Returns a newly built four-row ItemInfo array: one header followed by three configuration items
 * for digital input 0, all at UserLevel.BASIC.
 */
package app.input;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.ConfigKey;

public class DigitalInputMenu {

    public static ItemInfo[] buildDigitalInputItems() {
        // The length 4 must equal the number of writes. Each write increments n, so n ends at 4.
        ItemInfo[] array = new ItemInfo[4];
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Digital input sensor");
        array[n] = new ItemInfo();
        array[n++].setItem(ConfigKey.CONF_DIGITALIN0_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(ConfigKey.CONF_DIGITALIN0_RESPONSE_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(ConfigKey.CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC);
        return array;
    }
}
