/*
 * Builds the item list for an authentication settings menu as an ItemInfo array in display order.
 * Header entries carry only a title, and every other entry binds an ObreRenKey field to an
 * ItemType at UserLevel.EXPERT.
 */
package menu.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class AuthenticationMenu {
    public static ItemInfo[] buildAuthenticationItems() {
        // Seven slots hold the two headers and five items below exactly, so adding an entry means
        // raising this size.
        ItemInfo[] item = new ItemInfo[7];
        int cnt = 0;

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Authentication");
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("EOS");
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);

        return item;
    }
}
