/*
 * Builds the information rows for BEVER-level users as a fixed array of ItemInfo, with a header
 * row opening each group and the item rows after it belonging to that group. Each slot is created
 * and then filled through the post-incremented idx cursor, and every item row pairs an EosInfo key
 * with the INFO_NORMAL type.
 */
package tables;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoItemTable {

    /**
     * The length 19 matches the four headers and fifteen items written, so no slot stays null. Any
     * added row needs the length raised first, or the write throws ArrayIndexOutOfBoundsException.
     */
    public static ItemInfo[] buildInfoItems() {
        ItemInfo[] table = new ItemInfo[19];
        int idx = 0; 

        // ---------------- Group: Device to device authorization -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("Device to device authorization");

        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // ---------------- Group: EOS Communication -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("EOS Communication");

        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // ---------------- Group: EOS Authorization -----------------
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("EOS Authorization");

        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // This header repeats the previous group's title. As a result, the ten stored-device
        // entries and the write pointer sit under a second header of the same name.
        table[idx] = new ItemInfo();
        table[idx++].setHeaderTitle("EOS Authorization");

        table[idx] = new ItemInfo();
        // The stored-device slots run from 0 to 9 in ascending order, and the write pointer
        // follows them as the last row of the array.
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        table[idx] = new ItemInfo();
        table[idx++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return table;
    }
}
