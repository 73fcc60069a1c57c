/*
 * Builds the ordered rows of an EOS information menu: the one static method allocates a 19-slot
 * array, fills each slot with a new ItemInfo that is either a section header or an EosInfo entry,
 * and returns it. Every entry uses ItemType.INFO_NORMAL and UserLevel.BEVER, and each call creates
 * new objects, so callers never share rows between calls.
 */
package app.eos;

import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosInfoMenu {

    /**
     * Array position is display order, with headers at indexes 0, 2, 4 and 7 opening the rows
     * after them. The length 19 must equal the number of filled slots. Adding a row without
     * growing the array throws ArrayIndexOutOfBoundsException, and growing it without filling the
     * new slot leaves a null in the result.
     */
    public static ItemInfo[] buildInfoItems() {
        ItemInfo[] items = new ItemInfo[19];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device to device authorization");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("EOS Communication");

        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("EOS Authorization");

        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setHeaderTitle("EOS Authorization");

        // The stored-device entries DEVICE0 to DEVICE9 fill indexes 8 to 17 in numeric order, so
        // device n sits at index 8 + n; DEVICE3, for example, is at 11.
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[14] = new ItemInfo();
        items[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The write pointer comes after the ten stored-device rows and is the last slot, index 18,
        // which is the array length minus one.
        items[18] = new ItemInfo();
        items[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }
}
