/*
 * Builds a two-entry ItemInfo array: a header and one BOOLEAN_ITEM at level ADVANCED, which
 * DeviceSettingsAdapter shows as a switch row.
 */
package app.device.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class EosConnectionItems {
    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[2];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");                                         // 0
        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);                 // 1
        return items;
    }
}
