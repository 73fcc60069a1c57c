/*
 * Builds the fixed list of information rows as a 19-slot ItemInfo array, split into titled
 * sections by header entries. The single static method creates each ItemInfo at a running index
 * and then configures it, so array order matches statement order. Every row uses an EosInfo key
 * with ItemType.INFO_NORMAL and UserLevel.BEVER.
 */
package app.config3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class InfoTable {


    public static ItemInfo[] buildInfoItems(){
        // Four headers plus 15 rows make 19. The length must change along with the entries, or the
        // method throws on an extra slot or returns a trailing null.
        ItemInfo[] infoArray = new ItemInfo[19];

        int i = 0;

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Device to device authorization");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_DEVICE_TO_DEVICE_HANDSHAKE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("EOS Communication");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("EOS Authorization");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        // This header, at slot 7, has the same title as the one at slot 4. Stored device n is
        // written to slot 8 + n.
        infoArray[i++].setHeaderTitle("EOS Authorization");
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        // The write pointer row sits last, at slot 18, after all ten stored device rows, leaving i
        // at 19.
        infoArray[i++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return infoArray;
    }


}
