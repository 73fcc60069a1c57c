/*
 * Builds the item list for a menu of EOS communication and authorization readouts as an ItemInfo
 * array in display order. Header entries set only a title, and each other entry ties an EosInfo
 * field to ItemType.INFO_NORMAL at UserLevel.BEVER.
 */
package menu.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class EosCommunicationMenu {
    public static ItemInfo[] buildEosCommunicationItems() {

        // Sixteen slots hold two headers and fourteen fields exactly. Adding an entry without
        // raising this size throws ArrayIndexOutOfBoundsException, and dropping one leaves a null
        // slot at the end.
        ItemInfo[] item = new ItemInfo[16];
        int cnt = 0;

        item[cnt++] = new ItemInfo();
        // The line above has already advanced cnt, so cnt - 1 is the header just created.
        item[cnt - 1].setHeaderTitle("EOS Communication");
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The ten stored-device fields, numbered 0 to 9, and the write pointer follow this
        // header's two fields with no header of their own.
        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("EOS Authorization");
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Every slot is filled here, so callers get no null entries.
        return item;
    }
}
