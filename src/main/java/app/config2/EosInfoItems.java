/*
 * Builds the rows of the EOS information chart as a flat ItemInfo array, mixing titled header rows
 * with rows that bind an EosInfo field to the INFO_NORMAL display type. Each call creates new
 * objects and shares no state. Every value row uses UserLevel.BEVER, so the list is uniform apart
 * from its four section headers.
 */
package app.config2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoItems {

    // EOS info items
    public static ItemInfo[] getEosInfoItems() {
        // Length 23 is the last index plus one (22 + 1): four headers and nineteen value rows. A
        // new row needs both a new index and a larger size, or the assignment runs past the end of
        // the array.
        ItemInfo[] infoItems = new ItemInfo[23];

        // EOS Communication
        infoItems[0] = new ItemInfo();
        infoItems[0].setHeaderTitle("EOS Communication");

        infoItems[1] = new ItemInfo();
        // The Communication section holds this single row before the next header at index 2.
        infoItems[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Authorization
        infoItems[2] = new ItemInfo();
        infoItems[2].setHeaderTitle("EOS Authorization");

        infoItems[3] = new ItemInfo();
        // Indexes 3 to 12 hold stored devices 0 to 9, so stored device n sits at index n + 3. The
        // write pointer, restart uptime and ID-to-authorize rows follow directly at 13 to 15.
        infoItems[3].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[4] = new ItemInfo();
        infoItems[4].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[5] = new ItemInfo();
        infoItems[5].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[6] = new ItemInfo();
        infoItems[6].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[7] = new ItemInfo();
        infoItems[7].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[8] = new ItemInfo();
        infoItems[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[9] = new ItemInfo();
        infoItems[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[10] = new ItemInfo();
        infoItems[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[11] = new ItemInfo();
        infoItems[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[12] = new ItemInfo();
        infoItems[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[13] = new ItemInfo();
        infoItems[13].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[14] = new ItemInfo();
        infoItems[14].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[15] = new ItemInfo();
        infoItems[15].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Features enabled
        infoItems[16] = new ItemInfo();
        infoItems[16].setHeaderTitle("Features");

        infoItems[17] = new ItemInfo();
        // This is the only row under the Features header, at index 17.
        infoItems[17].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Authorization range
        infoItems[18] = new ItemInfo();
        infoItems[18].setHeaderTitle("Authorization range");

        infoItems[19] = new ItemInfo();
        // The range rows run min then max: allowed IDs at 19 and 20, installer IDs at 21 and 22.
        // This keeps each pair of bounds side by side.
        infoItems[19].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[20] = new ItemInfo();
        infoItems[20].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[21] = new ItemInfo();
        infoItems[21].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[22] = new ItemInfo();
        infoItems[22].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // All 23 slots are filled, so no entry of the returned array is null.
        return infoItems;
    }
}
