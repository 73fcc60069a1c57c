/*
 * Builds a new 12-row ItemInfo table on each call: three header rows, each followed by the info
 * items of its section, with every item registered as ItemType.INFO_NORMAL at UserLevel.BEVER.
 */
package app.inputstatus;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

/**
 * Contains the table with names and items for device information
 */
public class DeviceInfoTable {
    public static ItemInfo[] buildDeviceInfo()  {
        // The size 12 is 3 headers plus 9 items and must track the row count. One row too many
        // throws ArrayIndexOutOfBoundsException, and one too few leaves a trailing null.
        ItemInfo[]  infoTable = new ItemInfo[12];
        int index=0;

        // Index 0 holds the first header, so this section's single item is at index 1 and the
        // Controller header at index 2.
        infoTable[index] = new ItemInfo();
        infoTable[index++].setHeaderTitle("Device");

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setHeaderTitle("Controller");

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The third header lands at index 5, so the six sensor-sharing rows take indices 6 to 11
        // and fill the table to its last slot.
        infoTable[index] = new ItemInfo();
        infoTable[index++].setHeaderTitle("Sensor sharing capabilities");

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoTable[index] = new ItemInfo();
        infoTable[index++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return(infoTable);
    }
}
