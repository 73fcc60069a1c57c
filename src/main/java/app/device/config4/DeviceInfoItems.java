/*
 * Builds a fresh eleven-entry ItemInfo array for a read-only list. It has three header rows, and
 * each header is followed by items bound to an EosInfo key with type INFO_NORMAL and level BEVER.
 * DeviceSettingsAdapter lays out rows in array order. No entry is NO_VIEW_ITEM, so all eleven
 * entries become visible rows. The adapter shows INFO_NORMAL items as non-editable InfoItemHolder
 * rows.
 */
package app.device.config4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoItems {
    public static ItemInfo[] buildItems() {
        // The length must equal the number of filled slots. DeviceSettingsAdapter.getCount returns
        // 0 when it meets a null entry, so a size of 12 with only 11 filled would empty the whole
        // list.
        ItemInfo[] items = new ItemInfo[11];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");                              // 0
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER); // 1

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Controller");                          // 2
        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER); // 3

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Sensor sharing capabilities");         // 4
        items[5] = new ItemInfo();
        items[5].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER); // 5
        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER); // 6
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER); // 7
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER); // 8
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER); // 9
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER); // 10
        return items;
    }
}
