/*
 * Returns a new two-entry array: an "EOS" header followed by one boolean entry at
 * UserLevel.ADVANCED, with the same key and type that EosOutputMenu places in its own EOS group.
 */
package app.menu.primary;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class EosMenu
{
    public static ItemInfo[] buildItems()
    {
        ItemInfo[] arrItems = new ItemInfo[2];
        arrItems[0] = new ItemInfo();
        arrItems[0].setHeaderTitle("EOS");
        arrItems[1] = new ItemInfo();
        arrItems[1].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        return arrItems;
    }
}
