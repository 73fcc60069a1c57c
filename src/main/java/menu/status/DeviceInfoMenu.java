/*
 * Builds the item list for a device information status menu, mixing EosInfo and DeviceInfo fields
 * in one ItemInfo array in display order. Four header entries set only a title and split the list
 * into device, LED board, controller and sensor sharing groups. Every other entry binds a field to
 * an ItemType at UserLevel.BEVER.
 */
package menu.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import device.info.DeviceInfo;

public class DeviceInfoMenu {
    public static ItemInfo[] buildDeviceInfoItems() {
        // Twenty slots hold four headers and sixteen fields, so the array is filled exactly.
        ItemInfo[] item = new ItemInfo[20];
        int cnt = 0;

        item[cnt++] = new ItemInfo();
        // cnt - 1 points at the entry created on the previous line, because cnt was incremented
        // there.
        item[cnt - 1].setHeaderTitle("Device");
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("LED board");
        (item[cnt++] = new ItemInfo()).setItem(DeviceInfo.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // In this group the INFO_STEP5 minute, hour, month and year fields use
        // ItemType.NO_VIEW_ITEM, while INFO_STEP5_DAY in the device group uses
        // ItemType.INFO_PRODUCTION_DATE.
        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Controller");
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(DeviceInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        item[cnt++] = new ItemInfo();
        // The six capability flags come in use and share pairs for motion, light and level.
        item[cnt - 1].setHeaderTitle("Sensor sharing capabilities");
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        (item[cnt++] = new ItemInfo()).setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return item;
    }
}
