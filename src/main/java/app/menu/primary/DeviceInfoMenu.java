/*
 * Builds a fresh 18-slot array of menu entries on each call, laid out as three groups. Each group
 * opens with a header-title entry and continues with setItem entries that pair a key, an ItemType
 * and UserLevel.BEVER. Keys come from EosInfo for the device, controller and sensor-sharing info,
 * and from ProductionInfoParam for the production time fields. Entry order follows array index, so
 * each group's header sits directly before its items.
 */
package app.menu.primary;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.rgb.params.ProductionInfoParam;

public class DeviceInfoMenu
{
    public static ItemInfo[] buildItems()
    {
        // The size must equal the highest index used plus one: a larger array leaves trailing null
        // slots, and a smaller one throws ArrayIndexOutOfBoundsException at the first index past
        // its end. Here 8 device slots (0 to 7), 3 controller slots (8 to 10) and 7 sensor-sharing
        // slots (11 to 17) total 18.
        ItemInfo[] menuControllerInfo = new ItemInfo[18];

        menuControllerInfo[0] = new ItemInfo();
        menuControllerInfo[0].setHeaderTitle("Device");
        menuControllerInfo[1] = new ItemInfo();
        menuControllerInfo[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[2] = new ItemInfo();
        menuControllerInfo[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[3] = new ItemInfo();
        // Only the day field is typed INFO_PRODUCTION_DATE. The minute, hour, month and year
        // fields in slots 4 to 7 are added as NO_VIEW_ITEM entries, so the production time is
        // spread over five consecutive entries.
        menuControllerInfo[3].setItem(ProductionInfoParam.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
        menuControllerInfo[4] = new ItemInfo();
        menuControllerInfo[4].setItem(ProductionInfoParam.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        menuControllerInfo[5] = new ItemInfo();
        menuControllerInfo[5].setItem(ProductionInfoParam.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        menuControllerInfo[6] = new ItemInfo();
        menuControllerInfo[6].setItem(ProductionInfoParam.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        menuControllerInfo[7] = new ItemInfo();
        menuControllerInfo[7].setItem(ProductionInfoParam.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        menuControllerInfo[8] = new ItemInfo();
        menuControllerInfo[8].setHeaderTitle("Controller");
        menuControllerInfo[9] = new ItemInfo();
        menuControllerInfo[9].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[10] = new ItemInfo();
        menuControllerInfo[10].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        menuControllerInfo[11] = new ItemInfo();
        menuControllerInfo[11].setHeaderTitle("Sensor sharing capabilities");
        menuControllerInfo[12] = new ItemInfo();
        menuControllerInfo[12].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[13] = new ItemInfo();
        menuControllerInfo[13].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[14] = new ItemInfo();
        menuControllerInfo[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[15] = new ItemInfo();
        menuControllerInfo[15].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[16] = new ItemInfo();
        menuControllerInfo[16].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);
        menuControllerInfo[17] = new ItemInfo();
        menuControllerInfo[17].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return menuControllerInfo;
    }


}
