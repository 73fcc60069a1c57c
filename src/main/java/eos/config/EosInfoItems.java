/*
 * Builds the fixed list of info rows as a 19-slot ItemInfo array. Header entries at slots 0, 2, 4
 * and 7 title the EosInfo fields that follow them, and every field entry uses ItemType.INFO_NORMAL
 * with UserLevel.BEVER. Each call returns a new array.
 */
package eos.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoItems {

    public static ItemInfo[] create() {
        // The size must equal the last index plus one. Adding a row without raising it throws
        // ArrayIndexOutOfBoundsException, and a larger size leaves null slots at the end.
        ItemInfo[] info = new ItemInfo[19];

        info[0] = new ItemInfo();
        info[0].setHeaderTitle("Device to device authorization");

        info[1] = new ItemInfo();
        info[1].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[2] = new ItemInfo();
        info[2].setHeaderTitle("EOS Communication");

        info[3] = new ItemInfo();
        info[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[4] = new ItemInfo();
        info[4].setHeaderTitle("EOS Authorization");

        info[5] = new ItemInfo();
        // Slots 5 and 6 are the only fields under the first EOS Authorization header.
        info[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[6] = new ItemInfo();
        info[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[7] = new ItemInfo();
        // Slots 4 and 7 carry the same header title, so two sections share one heading.
        info[7].setHeaderTitle("EOS Authorization");

        info[8] = new ItemInfo();
        // Slots 8 to 17 hold the ten stored-device fields in order, from STORED_DEVICE0 at slot 8
        // to STORED_DEVICE9 at slot 17. The write pointer follows at slot 18.
        info[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[9] = new ItemInfo();
        info[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[10] = new ItemInfo();
        info[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[11] = new ItemInfo();
        info[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[12] = new ItemInfo();
        info[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[13] = new ItemInfo();
        info[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[14] = new ItemInfo();
        info[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[15] = new ItemInfo();
        info[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[16] = new ItemInfo();
        info[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[17] = new ItemInfo();
        info[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        info[18] = new ItemInfo();
        info[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return info;
    }
}
