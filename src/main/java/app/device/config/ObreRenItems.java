/*
 * Builds a read-only information view as an ItemInfo array with three header-led groups:
 * communication, authorization and features. Every non-header row uses ItemType.INFO_NORMAL and
 * the same UserLevel taken from EosInfo keys. Rows are placed by explicit index, so array order is
 * group order.
 */
package app.device.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class ObreRenItems {
    /**
     * Returns a new, fully populated 20-slot array on each call. Header and info rows are
     * distinguished only by whether setHeaderTitle or setItem was called.
     */
    public static ItemInfo[] buildEosItems() {
        // The length 20 equals the last index used (19) plus one. Inserting a row requires raising
        // it and renumbering the slots that follow.
        ItemInfo[] items = new ItemInfo[20];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS Communication");
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("EOS Authorization");
        items[3] = new ItemInfo();
        // The ten stored-device keys, suffixes 0 to 9, occupy indexes 3 to 12, so suffix n sits at
        // index n+3. For example, STORED_DEVICE9 is at 12.
        items[3].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new ItemInfo();
        // The write pointer, forced-restart uptime, device ID to authorize and allowed-ID bounds
        // follow the stored devices in the same authorization group, which spans indexes 3 to 17.
        items[13].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new ItemInfo();
        items[14].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[18] = new ItemInfo();
        items[18].setHeaderTitle("Features");
        items[19] = new ItemInfo();
        // This is the final slot, index 19, which is why the array length is 20.
        items[19].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }
}
