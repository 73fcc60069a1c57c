/*
 * Builds a new twelve-entry ItemInfo list on each call, where header entries at indices 0, 2, 5
 * and 7 are each followed by the EosInfo fields they introduce. Every field entry uses
 * ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package eos.config2;

import static app.eos.fields.EosInfo.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class EosCommSettings {
    public static ItemInfo[] create() {
        // The size must equal the number of slots filled: a larger array leaves trailing nulls,
        // and a smaller one throws ArrayIndexOutOfBoundsException at the first index past its end.
        ItemInfo[] items = new ItemInfo[12];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS Communication");
        items[1] = new ItemInfo();
        items[1].setItem(EOS_INFO_BLE_BEVER_COMPANY_CODE ,ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("EOS Authorization");
        items[3] = new ItemInfo();
        items[3].setItem(EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME ,ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE ,ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Features");
        items[6] = new ItemInfo();
        items[6].setItem(EOS_INFO_FEATURES_ENABLED ,ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setHeaderTitle("Authorization range");
        items[8] = new ItemInfo();
        // Allowed and installer ids are each given as a min entry followed by its max entry.
        items[8].setItem(EOS_INFO_ALLOWED_IDS_MIN ,ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EOS_INFO_ALLOWED_IDS_MAX ,ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EOS_INFO_INSTALLER_IDS_MIN ,ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EOS_INFO_INSTALLER_IDS_MAX ,ItemType.INFO_NORMAL, UserLevel.BEVER);


        return items;
    }
}
