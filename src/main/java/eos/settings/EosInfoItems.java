/*
 * Builds the fixed row list for an EOS info screen, mixing EosInfo keys with two DeviceCurr memory
 * readings under four headers. Every parameter row uses INFO_NORMAL at BEVER level, and the array
 * position sets the display order.
 */
package eos.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device2.DeviceCurr;

import app.eos.fields.EosInfo;

public class EosInfoItems {
    public static ItemInfo[] getItems() {
        // Four headers plus 19 info rows make up the 23 slots. The headers sit at 0, 2, 5 and 21,
        // so inserting a row shifts every later index and requires raising this length.
        ItemInfo[] items = new ItemInfo[23];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS Communication");
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Bridge");
        items[3] = new ItemInfo();
        // These two Bridge rows take their keys from DeviceCurr rather than EosInfo: current and
        // peak memory usage.
        items[3].setItem(DeviceCurr.DEVICE_CURR_MEMORY_USAGE_CURRENT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(DeviceCurr.DEVICE_CURR_MEMORY_USAGE_PEAK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new ItemInfo();
        items[5].setHeaderTitle("EOS Authorization");
        // The authorization group runs from row 6 to row 20: ten stored device slots (0 to 9),
        // then the write pointer, the forced restart uptime, the device id to authorize, and the
        // allowed id minimum and maximum.
        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new ItemInfo();
        items[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new ItemInfo();
        items[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new ItemInfo();
        items[19].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new ItemInfo();
        items[20].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new ItemInfo();
        items[21].setHeaderTitle("Features");
        // Features holds a single row, the enabled features value, which closes the list at index
        // 22.
        items[22] = new ItemInfo();
        items[22].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }
}
