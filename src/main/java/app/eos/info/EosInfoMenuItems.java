/*
 * Returns 19 entries for EosInfo values, all typed INFO_NORMAL and all at UserLevel.BEVER, grouped
 * under four header slots at indexes 0, 2, 4 and 7. The largest group is ten stored-device rows,
 * STORED_DEVICE0 through STORED_DEVICE9, followed by the device write pointer row as the final
 * entry.
 */
package app.eos.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosInfoMenuItems {
    public static ItemInfo[] buildItems() {
        // 19 is 4 headers plus 15 keyed rows; the length and the literal indexes must move
        // together, since an assignment past index 18 throws and an unassigned slot stays null.
        ItemInfo[] menuItems = new ItemInfo[19];
        menuItems[0] = new ItemInfo();
        {
            menuItems[0].setHeaderTitle("Device to device authorization");
        }
        menuItems[1] = new ItemInfo();
        {
            menuItems[1].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[2] = new ItemInfo();
        {
            menuItems[2].setHeaderTitle("EOS Communication");
        }
        menuItems[3] = new ItemInfo();
        {
            menuItems[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[4] = new ItemInfo();
        {
            menuItems[4].setHeaderTitle("EOS Authorization");
        }
        menuItems[5] = new ItemInfo();
        {
            menuItems[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[6] = new ItemInfo();
        {
            menuItems[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[7] = new ItemInfo();
        {
            menuItems[7].setHeaderTitle("EOS Authorization");
        }
        menuItems[8] = new ItemInfo();
        {
            // Stored-device slots run in step with their key suffix, index 8 holding DEVICE0 up to
            // index 17 holding DEVICE9, so the suffix is the slot index minus 8; for example index
            // 12 holds STORED_DEVICE4.
            menuItems[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[9] = new ItemInfo();
        {
            menuItems[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[10] = new ItemInfo();
        {
            menuItems[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[11] = new ItemInfo();
        {
            menuItems[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[12] = new ItemInfo();
        {
            menuItems[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[13] = new ItemInfo();
        {
            menuItems[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[14] = new ItemInfo();
        {
            menuItems[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[15] = new ItemInfo();
        {
            menuItems[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[16] = new ItemInfo();
        {
            menuItems[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[17] = new ItemInfo();
        {
            menuItems[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        menuItems[18] = new ItemInfo();
        {
            // The write pointer sits directly after the ten stored-device rows, at index 18, the
            // last slot of the array.
            menuItems[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER,
                ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        // Each call returns a fresh array of new ItemInfo objects, so nothing is shared between
        // calls.
        return menuItems;

    }
}
