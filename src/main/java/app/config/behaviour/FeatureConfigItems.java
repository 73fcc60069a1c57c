/*
 * Returns a new seven-slot list with two headers and five EOS information entries, each set as
 * ItemType.INFO_NORMAL at UserLevel.BEVER.
 */
package app.config.behaviour;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class FeatureConfigItems {
    /**
     * Information-only list. It shares the features and allowed ID range keys with ObreRenItems
     * and adds the installer ID range.
     */
    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[7];

        //EOS information
        items[0] = new ItemInfo(); items[0].setHeaderTitle("Features");
        items[1] = new ItemInfo(); items[1].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Both the allowed and installer ID ranges sit under this single header as min/max pairs
        // covering indices 3 to 6, so adding an entry means raising the array size from 7.
        items[2] = new ItemInfo(); items[2].setHeaderTitle("Authorization range");
        items[3] = new ItemInfo(); items[3].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo(); items[4].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new ItemInfo(); items[5].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new ItemInfo(); items[6].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }
}
