/*
 * Builds the fixed list of read-only device information rows: three header titles, each followed
 * by the EosInfo keys shown beneath it, all as INFO_NORMAL items at UserLevel.BEVER. createItems
 * allocates a new array and new ItemInfo objects on every call, so each caller gets its own list
 * to change.
 */
package app.config.current;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoList {

    public static ItemInfo[] createItems() {

        // Length 13 is 3 headers plus 10 keyed items. Adding a row means raising this size, or the
        // extra assignment throws ArrayIndexOutOfBoundsException; a size left too large leaves
        // null slots at the end.
        ItemInfo[] items = new ItemInfo[13];

        // start device things
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // controller things
        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Controller");
        items[4] = new ItemInfo();
        items[4].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // share things
        items[6] = new ItemInfo();
        // The six sharing flags come in use-external/can-share pairs for motion, light and level,
        // at indices 7 to 12.
        items[6].setHeaderTitle("Sensor sharing capabilities");
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);


        return items;

    }
}
