/*
 * Builds the fixed list of entries for a device information screen as an array of ItemInfo,
 * returned by the single static method buildItems. Header entries carry a localized title looked
 * up through the active application context. The other entries bind an EosInfo or DeviceInfo key
 * to an ItemType and a UserLevel. Entries sit in array order, with each group's header placed
 * directly before its items, and every item uses UserLevel.BEVER.
 */
package app.menu5;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.device.params3.DeviceInfo;

public class DeviceInfoMenu {
    /**
     * Each call allocates and fills a new array, so header titles come from whatever context is
     * active at that moment. The size 20 matches indices 0 to 19 filled below. Adding an entry
     * means raising the size, or the write throws ArrayIndexOutOfBoundsException; a slot left
     * unfilled would be returned as null.
     */
    public static ItemInfo[] buildItems() {
        ItemInfo[] ret = new ItemInfo[20];

        ret[0] = new ItemInfo();
        ret[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));

        ret[1] = new ItemInfo();
        ret[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[2] = new ItemInfo();
        ret[2].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[3] = new ItemInfo();
        // Of the STEP5 fields, only the day is listed as a visible item, typed
        // INFO_PRODUCTION_DATE; the minute, hour, month and year fields follow further down as
        // NO_VIEW_ITEM.
        ret[3].setItem(DeviceInfo.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        ret[4] = new ItemInfo();
        ret[4].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board));

        ret[5] = new ItemInfo();
        ret[5].setItem(DeviceInfo.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[6] = new ItemInfo();
        ret[6].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));

        ret[7] = new ItemInfo();
        ret[7].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[8] = new ItemInfo();
        ret[8].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // items that don't get shown
        ret[9] = new ItemInfo();
        // Hidden entries still occupy slots 9 to 12 and count toward the array size of 20, so any
        // code walking the array meets these keys too.
        ret[9].setItem(DeviceInfo.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        ret[10] = new ItemInfo();
        ret[10].setItem(DeviceInfo.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        ret[11] = new ItemInfo();
        ret[11].setItem(DeviceInfo.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        ret[12] = new ItemInfo();
        ret[12].setItem(DeviceInfo.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        ret[13] = new ItemInfo();
        ret[13].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.sens_share));

        ret[14] = new ItemInfo();
        ret[14].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[15] = new ItemInfo();
        ret[15].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[16] = new ItemInfo();
        ret[16].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[17] = new ItemInfo();
        ret[17].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[18] = new ItemInfo();
        ret[18].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        ret[19] = new ItemInfo();
        ret[19].setItem(EosInfo.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return ret;
    }
}
