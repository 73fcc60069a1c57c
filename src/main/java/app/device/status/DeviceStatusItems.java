/*
 * Builds a fresh eighteen-entry ItemInfo array for a read-only device status list, with three
 * sections, each led by a header. The production date takes five entries: one INFO_PRODUCTION_DATE
 * row and four NO_VIEW_ITEM entries. DeviceSettingsAdapter leaves the hidden entries out of
 * getCount and skips them when it maps list positions to array indices. The list therefore shows
 * 14 rows, and every row after the hidden parts sits four positions below its array index.
 */
package app.device.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.rgb.params.ProductionInfoParam;

public class DeviceStatusItems {
    public static ItemInfo[] buildItems() {
        // The slot count must match the filled entries. A null slot makes the adapter's getCount
        // return 0 and hides every row.
        ItemInfo[] items = new ItemInfo[18];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");                              // 0
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER); // 1
        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER); // 2
        // Production date: one visible row, the remaining date parts are hidden items
        items[3] = new ItemInfo();
        items[3].setItem(ProductionInfoParam.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER); // 3
        items[4] = new ItemInfo();
        // This entry and the three after it are NO_VIEW_ITEM. They stay in the array but take no
        // list position.
        items[4].setItem(ProductionInfoParam.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // 4
        items[5] = new ItemInfo();
        items[5].setItem(ProductionInfoParam.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // 5
        items[6] = new ItemInfo();
        items[6].setItem(ProductionInfoParam.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // 6
        items[7] = new ItemInfo();
        items[7].setItem(ProductionInfoParam.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER); // 7

        items[8] = new ItemInfo();
        // This is the first visible row after the hidden date parts. The adapter's position loop
        // reaches it at position 4, after passing indices 4 to 7 without counting them.
        items[8].setHeaderTitle("Controller");                          // 8
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER); // 9
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER); // 10

        items[11] = new ItemInfo();
        items[11].setHeaderTitle("Sensor sharing capabilities");         // 11
        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER); // 12
        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER); // 13
        items[14] = new ItemInfo();
        items[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER); // 14
        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER); // 15
        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER); // 16
        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER); // 17

        return items;
    }
}
