/*
 * Builds the eleven rows of a read-only device detail view. Two headers with fixed English titles
 * are each followed by one info row, and a third header is followed by six sensor-sharing info
 * rows. Every info row uses INFO_NORMAL at the BEVER user level.
 */
package app.menu.status;

import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosDetailInfoItems {

    public static ItemInfo[] createItems() {
        // The size must equal the last index plus one: 3 headers + 8 info rows = 11. Adding a row
        // without raising it throws ArrayIndexOutOfBoundsException, and raising it without filling
        // the new slot leaves a null at the end.
        ItemInfo[] items = new ItemInfo[11];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Controller");
        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Sensor sharing capabilities");
        // The six flags come in pairs, "use external" then "share", for motion, light and level in
        // that order.
        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }
}
