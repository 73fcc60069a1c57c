/*
 * Builds the fixed list of rows for an EOS info screen: three section headers, each followed by
 * read-only INFO_NORMAL fields that are all shown from UserLevel.BEVER. Each call returns a fresh
 * array of 17 new ItemInfo objects, so changes a caller makes to them do not carry over to later
 * calls.
 */
package app.settings7;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoSettings {

    public static ItemInfo[] buildEosInfoItems() {
        // The length must equal the highest index used plus one. Adding a row without growing the
        // array throws ArrayIndexOutOfBoundsException, and growing it without filling the new slot
        // leaves a null entry in the result.
        ItemInfo[] normalInfos = new ItemInfo[17];

        // A header slot only gets a title; setItem is never called on it.
        normalInfos[0] = new ItemInfo();
        normalInfos[0].setHeaderTitle("EOS Communication");
        normalInfos[1] = new ItemInfo();
        normalInfos[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        normalInfos[2] = new ItemInfo();
        normalInfos[2].setHeaderTitle("EOS Authorization");
        normalInfos[3] = new ItemInfo();
        normalInfos[3].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[4] = new ItemInfo();
        normalInfos[4].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        normalInfos[5] = new ItemInfo();
        normalInfos[5].setHeaderTitle("EOS Authorization");
        normalInfos[6] = new ItemInfo();
        // Stored-device slots 0 to 9 occupy indices 6 to 15 in order, and the write pointer
        // follows at 16 as the last slot.
        normalInfos[6].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[7] = new ItemInfo();
        normalInfos[7].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[8] = new ItemInfo();
        normalInfos[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[9] = new ItemInfo();
        normalInfos[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[10] = new ItemInfo();
        normalInfos[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[11] = new ItemInfo();
        normalInfos[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[12] = new ItemInfo();
        normalInfos[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[13] = new ItemInfo();
        normalInfos[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[14] = new ItemInfo();
        normalInfos[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[15] = new ItemInfo();
        normalInfos[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        normalInfos[16] = new ItemInfo();
        normalInfos[16].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return normalInfos;
    }



}
