/*
 * Builds a fresh array of twelve menu entries on each call. Every header entry, set by
 * setHeaderTitle, is followed by the EosInfo keys grouped under it. Each key entry is set with
 * ItemType.INFO_NORMAL and UserLevel.BEVER. The array order is the order the caller receives, and
 * no state is kept between calls.
 */
package app.settings3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoMenu {
    public static ItemInfo[] createInfoItems() {
        // Length 12 must match the slots filled below, indexes 0 to 11. A slot left unfilled stays
        // null, and writing index 12 or higher throws ArrayIndexOutOfBoundsException, so adding or
        // removing an entry means resizing this array.
        ItemInfo items[] = new ItemInfo[12];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS Communication");
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("EOS Authorization");
        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Features");
        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setHeaderTitle("Authorization range");
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }

}
