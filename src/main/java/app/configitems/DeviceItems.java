/*
 * Builds a fixed array of 24 entries for device information. Header entries made with
 * setHeaderTitle split it into Device, Controller, Sensor sharing capabilities and Bridge groups.
 * Each other entry binds a key from EosInfo, DeviceCurr or DeviceInfo to an ItemType and
 * UserLevel.BEVER. Callers get the array in build order, so an entry's index decides which group
 * it falls under.
 */
package app.configitems;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceCurr;
import app.device2.DeviceInfo;
import app.eos.fields.EosInfo;

public class DeviceItems {

    public static ItemInfo[] buildDeviceItems() {
        // Size 24 equals the last index, 23, plus one. Adding or removing an entry means changing
        // this size and shifting every later index, or slots stay null or writes go out of bounds.
        ItemInfo itemInfo[] = new ItemInfo[24];
        itemInfo[0] = new ItemInfo();
        itemInfo[0].setHeaderTitle("Device");
        itemInfo[1] = new ItemInfo();
        itemInfo[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);


        // A header entry only sets a title. The entries after it, up to the next header at index
        // 5, form the Controller group.
        itemInfo[2] = new ItemInfo();
        itemInfo[2].setHeaderTitle("Controller");
        itemInfo[3] = new ItemInfo();
        itemInfo[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[4] = new ItemInfo();
        itemInfo[4].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[5] = new ItemInfo();
        itemInfo[5].setHeaderTitle("Sensor sharing capabilities");
        // Indices 6 to 11 give a can-use-external flag and a can-share flag for each of motion,
        // light and level. All of them are plain INFO_NORMAL items.
        itemInfo[6] = new ItemInfo();
        itemInfo[6].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[7] = new ItemInfo();
        itemInfo[7].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[8] = new ItemInfo();
        itemInfo[8].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[9] = new ItemInfo();
        itemInfo[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[10] = new ItemInfo();
        itemInfo[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        itemInfo[11] = new ItemInfo();
        itemInfo[11].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);



        itemInfo[12] = new ItemInfo();
        itemInfo[12].setHeaderTitle("Bridge");
        // Indices 13 to 20 take their keys from DeviceCurr, so they use ItemType.CURR_NORMAL
        // rather than the INFO_NORMAL used for the EosInfo keys above.
        itemInfo[13] = new ItemInfo();
        itemInfo[13].setItem(DeviceCurr.DEVICE_CURR_EOS_PACKET_RECEIVED_OVER_UART, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[14] = new ItemInfo();
        itemInfo[14].setItem(DeviceCurr.DEVICE_CURR_LOCAL_PACKET_RECEIVED_OVER_UART, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[15] = new ItemInfo();
        itemInfo[15].setItem(DeviceCurr.DEVICE_CURR_EOS_PACKET_SEND_OVER_UART, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[16] = new ItemInfo();
        itemInfo[16].setItem(DeviceCurr.DEVICE_CURR_LOCAL_PACKET_SEND_OVER_UART, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[17] = new ItemInfo();
        itemInfo[17].setItem(DeviceCurr.DEVICE_CURR_WRONG_EOS_PACKET_RECEIVED_FROM_UART, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[18] = new ItemInfo();
        itemInfo[18].setItem(DeviceCurr.DEVICE_CURR_WRONG_LOCAL_PACKET_RECEIVED_FROM_UART, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[19] = new ItemInfo();
        itemInfo[19].setItem(DeviceCurr.DEVICE_CURR_STATUS_READY_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[20] = new ItemInfo();
        itemInfo[20].setItem(DeviceCurr.DEVICE_CURR_NETWORK_OCCUPANCY, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[21] = new ItemInfo();
        // The last three entries are typed CURR_UTC_UNIX_TIME instead of CURR_NORMAL. This
        // includes the DeviceInfo prices timestamp at index 23, although its key is not a
        // DeviceCurr one.
        itemInfo[21].setItem(DeviceCurr.DEVICE_CURR_LAST_CELLULAR_CONNECT_UNIX, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);

        itemInfo[22] = new ItemInfo();
        itemInfo[22].setItem(DeviceCurr.DEVICE_CURR_LAST_CELLULAR_DISCONNECT_UNIX, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);

        itemInfo[23] = new ItemInfo();
        itemInfo[23].setItem(DeviceInfo.DEVICE_INFO_PRICES_LAST_TIMESTAMP, ItemType.CURR_UTC_UNIX_TIME, UserLevel.BEVER);
        return itemInfo;
    }
}
