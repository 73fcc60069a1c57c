/*
 * Builds the ordered list of information rows for a device: three titled sections (Device,
 * Controller, Sensor sharing capabilities), each followed by the EosInfo keys filed under it, all
 * typed ItemType.INFO_NORMAL at UserLevel.BEVER. Its one static method fills a 13-slot array
 * through a running index and returns it, so statement order is row order.
 */
package app.eos.config2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoTable {

    /**
     * Returns a new array of new objects on each call, so one caller's changes never reach
     * another's. The count is 1 + 2 + 1 + 2 + 1 + 6 = 13, and i ends at 13, so no slot stays null.
     * Adding a row without raising the size throws ArrayIndexOutOfBoundsException.
     */
    public static ItemInfo[] buildInfoItems() {
        ItemInfo[] deviceItems = new ItemInfo[13];
        ItemInfo item;
        int i = 0;

        // A header entry gets only a title, while a row gets key, type and level. The chained
        // assignment stores the object before it is configured, which works because slot and item
        // share one reference.
        deviceItems[i] = item = new ItemInfo();
        item.setHeaderTitle("Device");
        i++;

        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        deviceItems[i] = item = new ItemInfo();
        item.setHeaderTitle("Controller");
        i++;

        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        deviceItems[i] = item = new ItemInfo();
        item.setHeaderTitle("Sensor sharing capabilities");
        i++;
        
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;
        deviceItems[i] = item = new ItemInfo();
        item.setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        i++;

        return deviceItems;
    }

}
