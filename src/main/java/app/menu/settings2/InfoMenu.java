/*
 * Builds the information menu as a fixed sixteen-slot ItemInfo array of two headers and fourteen
 * EosInfo entries, every one shown as ItemType.INFO_NORMAL at UserLevel.BEVER. Entries are stored
 * in order by index, so a header's entries are the slots that follow it up to the next header or
 * the end. Each call allocates a fresh array and fresh entries.
 */
package app.menu.settings2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoMenu {

    public static ItemInfo[] createInfoItems() {
        // Sixteen slots: headers at 0 and 2, entries at 1 and 3 to 15; inserting an entry means
        // raising this size and shifting every later index by one.
        ItemInfo[] infoItems = new ItemInfo[16];

        ItemInfo item0_Header = new ItemInfo();
        item0_Header.setHeaderTitle("EOS Communication");
        infoItems[0] = item0_Header;

        ItemInfo item1 = new ItemInfo();
        item1.setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[1] = item1;

        ItemInfo item2_Header = new ItemInfo();
        item2_Header.setHeaderTitle("EOS Authorization");
        infoItems[2] = item2_Header;

        ItemInfo item3 = new ItemInfo();
        item3.setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[3] = item3;

        ItemInfo item4 = new ItemInfo();
        item4.setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[4] = item4;

        // Indices 5 to 14 hold the stored-device keys 0 to 9 in order, so slot = key suffix + 5,
        // e.g. STORED_DEVICE3 goes to slot 8.
        ItemInfo item5 = new ItemInfo();
        item5.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[5] = item5;

        ItemInfo item6 = new ItemInfo();
        item6.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[6] = item6;

        ItemInfo item7 = new ItemInfo();
        item7.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[7] = item7;

        ItemInfo item8 = new ItemInfo();
        item8.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[8] = item8;

        ItemInfo item9 = new ItemInfo();
        item9.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[9] = item9;

        ItemInfo item10 = new ItemInfo();
        item10.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[10] = item10;

        ItemInfo item11 = new ItemInfo();
        item11.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[11] = item11;

        ItemInfo item12 = new ItemInfo();
        item12.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[12] = item12;

        ItemInfo item13 = new ItemInfo();
        item13.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[13] = item13;

        ItemInfo item14 = new ItemInfo();
        item14.setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[14] = item14;

        // The write pointer comes after the ten stored-device slots, as the last entry, filling
        // index 15.
        ItemInfo item15 = new ItemInfo();
        item15.setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[15] = item15;
        
        return infoItems;
    }
}
