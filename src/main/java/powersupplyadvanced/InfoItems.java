package powersupplyadvanced;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

/**
 * Advanced info page of the power supply, in the layout of the module list ControllerInfoMenu, on
 * this model's app.device3 keys. Built anew on every call.
 */
public class InfoItems {

    public static ItemInfo[] create() {
        ItemInfo[] items = new ItemInfo[13];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Device");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Controller");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Sensor sharing capabilities");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }
}
