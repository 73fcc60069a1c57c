/*
 * Builds the information menu as a 19-slot ItemInfo array that interleaves four header entries
 * with read-only EosInfo entries, all typed INFO_NORMAL at UserLevel.BEVER. The single static
 * method keeps no state and allocates new objects on each call.
 */
package app.report;

import app.eos.fields.EosInfo;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class InfoMenu {

    public static ItemInfo[] getInfoItems(){
        // Index 18 is the last slot this size allows, so adding an entry means raising the size as
        // well.
        ItemInfo[] out = new ItemInfo[19];

        out[0] = new ItemInfo();
        out[0].setHeaderTitle("Device to device authorization");
        out[1] = new ItemInfo();
        out[1].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        out[2] = new ItemInfo();
        out[2].setHeaderTitle("EOS Communication");
        out[3] = new ItemInfo();
        out[3].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        out[4] = new ItemInfo();
        out[4].setHeaderTitle("EOS Authorization");
        out[5] = new ItemInfo();
        out[5].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        out[6] = new ItemInfo();
        out[6].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // This header repeats the title used at index 4, so two sections in the returned list
        // carry the same title.
        out[7] = new ItemInfo();
        out[7].setHeaderTitle("EOS Authorization");


        out[8] = new ItemInfo();
        // Stored device n sits at index 8 + n, so DEVICE0 is at 8 and DEVICE9 at 17. That leaves
        // index 18, the last of the 19 slots, for the write pointer.
        out[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[9] = new ItemInfo();
        out[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[10] = new ItemInfo();
        out[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[11] = new ItemInfo();
        out[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[12] = new ItemInfo();
        out[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[13] = new ItemInfo();
        out[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[14] = new ItemInfo();
        out[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[15] = new ItemInfo();
        out[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[16] = new ItemInfo();
        out[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[17] = new ItemInfo();
        out[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        out[18] = new ItemInfo();
        out[18].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return out;
    }

}
