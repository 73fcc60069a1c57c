/*
 * Builds an ordered array of ItemInfo rows for communication info. Header rows are set through
 * setHeaderTitle. Item rows are set through setItem, and each pairs an EosInfo key with
 * ItemType.INFO_NORMAL and UserLevel.BEVER. One running index fills a 20-slot array in statement
 * order, and the array is returned. Nothing is cached, so every call creates new ItemInfo objects.
 */
package app.config.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class CommunicationInfoMenu {

    /**
     * Each step first stores a new ItemInfo in the current slot and then calls a setter through
     * items[listIndex++]. Post-increment applies the setter to that same slot and only afterwards
     * moves the index on. For example, the first header lands in slot 0 and leaves listIndex at 1.
     * Dropping a constructor line would call the setter on a null slot and throw
     * NullPointerException.
     */
    public static ItemInfo[] buildItems() {
        int listIndex = 0;
        // The size must equal the number of rows added below, which is 20. One extra row throws
        // ArrayIndexOutOfBoundsException, and one row fewer hands the caller a null last entry.
        ItemInfo[] items = new ItemInfo[20];

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("EOS Communication");

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("EOS Authorization");

        items[listIndex] = new ItemInfo();
        // The ten stored-device keys fill slots 3 to 12 in numeric order, so device n sits at slot
        // 3 + n.
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        // The min and max keys are two separate rows, with min in slot 16 and max in slot 17.
        items[listIndex++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // This header takes slot 18 and the features key takes slot 19, the last index of the
        // 20-slot array.
        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("Features");
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }
}
