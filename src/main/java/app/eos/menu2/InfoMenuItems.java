/*
 * Builds the information list: a "Features" header with one EosInfo entry, then an "Authorization
 * range" header with four min/max id entries, all typed INFO_NORMAL at UserLevel.BEVER.
 */
package app.eos.menu2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoMenuItems {
    public static ItemInfo[] buildInfoItems() {
        // Length 7 covers slots 0 to 6, so any added entry needs this raised.
        ItemInfo[] infoItems = new ItemInfo[7];
        (infoItems[0] = new ItemInfo()).setHeaderTitle("Features");
        (infoItems[1] = new ItemInfo()).setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (infoItems[2] = new ItemInfo()).setHeaderTitle("Authorization range");
        (infoItems[3] = new ItemInfo()).setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (infoItems[4] = new ItemInfo()).setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (infoItems[5] = new ItemInfo()).setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (infoItems[6] = new ItemInfo()).setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Each call returns a new array of new objects.
        return infoItems;
    }
}
