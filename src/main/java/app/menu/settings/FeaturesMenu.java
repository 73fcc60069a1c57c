/*
 * Builds a new 7-row array: a features header with one info row, then an authorization-range
 * header followed by two min/max pairs, all INFO_NORMAL at UserLevel.BEVER.
 */
package app.menu.settings;

import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class FeaturesMenu {

    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[7];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Features");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Authorization range");

        // Each range is a minimum key followed directly by its maximum key: allowed IDs at indices
        // 3 and 4, installer IDs at 5 and 6.
        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }

}
