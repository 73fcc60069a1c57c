/*
 * Builds a new two-row array: the "EOS" header at index 0 and one BOOLEAN_ITEM row at index 1 that
 * requires UserLevel.ADVANCED.
 */
package app.menu.info;

import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosMenu {

    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[2];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");

        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        return items;
    }

}
