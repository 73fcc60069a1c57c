/*
 * Builds the fixed list of read-only device information rows. There are three titled groups: the
 * company identifier, the controller's serial number and unique id, and six sensor-sharing
 * capability flags. Each item uses INFO_NORMAL at the BEVER user level, and each call returns a
 * newly built array.
 */
package device.config;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class DeviceInfoTable {
    /**
     * The rows come to 2 + 3 + 7 = 12, which is the array size. Each row is a new ItemInfo stored
     * at idx and then set up by the next statement through idx++.
     */
    public static ItemInfo[] createInfoItems()
    {
        ItemInfo[] rows = new ItemInfo[12];
        int idx = 0;
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Device");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Controller");
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setHeaderTitle("Sensor sharing capabilities");
        rows[idx] = new ItemInfo();
        // The six capability rows come in use-external and share pairs for motion, light and
        // level, in that order. They fill slots 6 to 11.
        rows[idx++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        rows[idx] = new ItemInfo();
        rows[idx++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        // Here idx equals 12, so the array has no empty slots left.
        return rows;
    }
}
