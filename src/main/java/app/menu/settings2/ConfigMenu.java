/*
 * Builds the configuration menu as a fixed seven-slot ItemInfo array: two header entries made with
 * setHeaderTitle, each followed by the keyed entries set with setItem, all at UserLevel.EXPERT.
 * Each call returns a new array with new entries, so callers share no state.
 */
package app.menu.settings2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class ConfigMenu {


    public static ItemInfo[] createConfigItems() {
        // The length must equal the number of entries filled below; a larger size leaves null
        // slots at the end, and a smaller one throws ArrayIndexOutOfBoundsException at the first
        // out-of-range store.
        ItemInfo[] configItems = new ItemInfo[7];

        ItemInfo item0_Header = new ItemInfo();
        item0_Header.setHeaderTitle("Authentication");
        configItems[0] = item0_Header;

        ItemInfo item1 = new ItemInfo();
        item1.setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[1] = item1;

        ItemInfo item2_Header = new ItemInfo();
        item2_Header.setHeaderTitle("EOS");
        configItems[2] = item2_Header;

        ItemInfo item3 = new ItemInfo();
        item3.setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[3] = item3;

        ItemInfo item4 = new ItemInfo();
        item4.setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[4] = item4;

        ItemInfo item5 = new ItemInfo();
        item5.setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[5] = item5;

        ItemInfo item6 = new ItemInfo();
        item6.setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[6] = item6;

        return configItems;
    }
}
