/*
 * Builds, on each call, a new 20-entry ItemInfo array of device, LED board and controller identity
 * fields plus sensor sharing capabilities, all at UserLevel.BEVER. Keys come from two sources,
 * EosInfo and DeviceInfo, mixed within the same group. Each group is a setHeaderTitle entry
 * followed by its setItem entries in array order.
 */
package menu.primary;

import app.device.UserLevel;
import app.device.params.DeviceInfo;
import app.eos.fields.EosInfo;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class DeviceInfoMenu {
    public static ItemInfo[] createItems() {
        // Four headers at 0, 4, 6 and 13 with 3, 1, 6 and 6 items fill exactly 20 slots. Any
        // insert shifts every later index and needs this size raised.
        ItemInfo[] items = new ItemInfo[20];
        
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[3] = new ItemInfo();
        // Only the STEP5 day key gets INFO_PRODUCTION_DATE. Its minute, hour, month and year
        // siblings appear under Controller below with NO_VIEW_ITEM, so all five STEP5 keys are in
        // the array.
        items[3].setItem(DeviceInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("LED board");
        items[5] = new ItemInfo();
        items[5].setItem(DeviceInfo.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        
        items[6] = new ItemInfo();
        items[6].setHeaderTitle("Controller");
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(DeviceInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(DeviceInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(DeviceInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(DeviceInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setHeaderTitle("Sensor sharing capabilities");
        items[14] = new ItemInfo();
        // Six INFO_NORMAL entries pair a use-external key with a can-share key for motion, light
        // and level, in that order.
        items[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new ItemInfo();
        items[18].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new ItemInfo();
        items[19].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }
}
