/*
 * Builds a new seven-entry ItemInfo array of EosInfo fields, each typed INFO_NORMAL at
 * UserLevel.BEVER. The fields sit under two header entries. It uses the same store-then-set
 * running-index pattern as the other menu builders, so statement order is array order.
 */
package app.settings11;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class FeatureMenu {
    public static ItemInfo[] getMenuItems(){
        // 7 is 2 headers plus 5 fields. The length has to track the entries below, or the last
        // write overflows or a null is left at the end.
        ItemInfo[] menuItems = new ItemInfo[7];

        // first fill the array with the menu items
        int item = 0;
        menuItems[item] = new ItemInfo();
        menuItems[item++].setHeaderTitle("Features");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED,ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        // This header is at index 2, after the single features entry. The allowed-ID and
        // installer-ID MIN/MAX pairs then fill indices 3 to 6.
        menuItems[item++].setHeaderTitle("Authorization range");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL,UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX,ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL,UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX,ItemType.INFO_NORMAL, UserLevel.BEVER);
        // return the items
        return menuItems;
    }

}
