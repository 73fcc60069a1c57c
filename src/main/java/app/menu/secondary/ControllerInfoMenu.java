/*
 * Builds a fresh 15-entry info menu in four header-led groups: device, LED board, controller and
 * sensor-sharing capability, with every item typed INFO_NORMAL at UserLevel.BEVER. It repeats the
 * EosInfo keys of DeviceInfoMenu but drops the production time fields and adds the LED board
 * serial number from InfoParam.
 */
package app.menu.secondary;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import eos.device.param.InfoParam;

public class ControllerInfoMenu
{
    public static ItemInfo[] buildItems()
    {
        // Slot counts are 3 for the device group, 2 for the LED board, 3 for the controller and 7
        // for sensor sharing, giving indices 0 to 14. Any group that gains or loses an entry
        // shifts every later index, and this size must follow.
        ItemInfo[] menuControllerInfo = new ItemInfo[15];

        menuControllerInfo[0] = new ItemInfo();
        menuControllerInfo[0].setHeaderTitle("Device");
        menuControllerInfo[1] = new ItemInfo();
        menuControllerInfo[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[2] = new ItemInfo();
        menuControllerInfo[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuControllerInfo[3] = new ItemInfo();
        menuControllerInfo[3].setHeaderTitle("LED board");
        menuControllerInfo[4] = new ItemInfo();
        menuControllerInfo[4].setItem(InfoParam.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuControllerInfo[5] = new ItemInfo();
        menuControllerInfo[5].setHeaderTitle("Controller");
        menuControllerInfo[6] = new ItemInfo();
        menuControllerInfo[6].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[7] = new ItemInfo();
        menuControllerInfo[7].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuControllerInfo[8] = new ItemInfo();
        menuControllerInfo[8].setHeaderTitle("Sensor sharing capabilities");
        // The six capability entries come in use-external and share pairs for motion, light and
        // level, in the same order as in DeviceInfoMenu.
        menuControllerInfo[9] = new ItemInfo();
        menuControllerInfo[9].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[10] = new ItemInfo();
        menuControllerInfo[10].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[11] = new ItemInfo();
        menuControllerInfo[11].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[12] = new ItemInfo();
        menuControllerInfo[12].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[13] = new ItemInfo();
        menuControllerInfo[13].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[14] = new ItemInfo();
        menuControllerInfo[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return menuControllerInfo;
    }


}
