/*
 * Builds, on every call, a fresh 18-slot array of ItemInfo rows for device information. Header
 * rows carry only a title set with setHeaderTitle, and item rows bind a field key to an ItemType
 * and a UserLevel through setItem. Three headers split the rows into device, controller and
 * sensor-sharing groups, and every item row here uses UserLevel.BEVER.
 */
package app.menu.info;

import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.rgb.params.ProductionInfoParam;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class DeviceInfoMenu {

    public static ItemInfo[] buildItems() {
        // The length must equal the number of filled slots: writing past index 17 throws
        // ArrayIndexOutOfBoundsException, and a slot left unfilled stays null in the returned
        // array.
        ItemInfo[] items = new ItemInfo[18];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[3] = new ItemInfo();
        // The day key is the only one of the five production-step keys given INFO_PRODUCTION_DATE;
        // the minute, hour, month and year keys that follow get NO_VIEW_ITEM and sit directly
        // behind it in the array.
        items[3].setItem(ProductionInfoParam.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setItem(ProductionInfoParam.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setItem(ProductionInfoParam.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(ProductionInfoParam.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(ProductionInfoParam.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[8] = new ItemInfo();
        // The controller group starts at index 8, right after the four NO_VIEW_ITEM rows at
        // indices 4 to 7.
        items[8].setHeaderTitle("Controller");

        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setHeaderTitle("Sensor sharing capabilities");

        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[14] = new ItemInfo();
        items[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return items;
    }

}
