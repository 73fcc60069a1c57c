/*
 * Builds the read-only device information list with device, controller, sensor-sharing and EOS
 * authorization groups. Each group is a header title followed by EosInfo keys shown as INFO_NORMAL
 * at UserLevel.BEVER. createItems returns a newly built array on every call. Indices are assigned
 * in strict sequence, so headers and items interleave in listing order.
 */
package app.config.legacy;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoSettings {

    public static ItemInfo[] createItems() {

        // Length 24 counts 4 headers and 20 keyed items. The index sequence must stay gap-free: a
        // skipped index leaves a null slot, and an index past 23 throws
        // ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[24];

        // start device things
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");
        items[1] = new ItemInfo();
        // The Device group holds only the company ID, so the Controller header lands at index 2.
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // controller things
        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Controller");
        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // share things
        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Sensor sharing capabilities");
        items[6] = new ItemInfo();
        // Sharing flags are ordered use-external then can-share for motion, light and level,
        // filling indices 6 to 11.
        items[6].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Authorization
        items[12] = new ItemInfo();
        items[12].setHeaderTitle("EOS Authorization");
        // Each stored-device slot n from 0 to 9 sits at index 13 + n, so DEVICE4 lands at 17 and
        // DEVICE9 at 22. The write pointer follows at 23, the last index.
        items[13] = new ItemInfo(); items[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[14] = new ItemInfo(); items[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo(); items[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[16] = new ItemInfo(); items[16].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[17] = new ItemInfo(); items[17].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[18] = new ItemInfo(); items[18].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[19] = new ItemInfo(); items[19].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[20] = new ItemInfo(); items[20].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[21] = new ItemInfo(); items[21].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[22] = new ItemInfo(); items[22].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[23] = new ItemInfo(); items[23].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;

    }

}
