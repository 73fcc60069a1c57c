/*
 * Builds the twelve rows of the device information settings view. Three headers are each followed
 * by read-only INFO_NORMAL rows at the BEVER level. Header titles are read from string resources
 * through the application's active context each time the list is built.
 */
package app.settings.eos;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.device.UserLevel;
import app.eos.fields.EosInfo;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class EosInfoItems {

    public static ItemInfo[] createItems() {
        // The size is 3 headers + 9 info rows = 12, and it must track the last index, 11.
        ItemInfo[] items = new ItemInfo[12];

        items[0] = new ItemInfo();
        // The titles are resolved on every createItems call, so an active context must exist at
        // that moment.
        items[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));
        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));
        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BOARD_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        // The controller section lists the device unique id after the board serial number, which
        // gives it two rows.
        items[4].setItem(EosInfo.EOS_INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.sens_share));
        // The six sensor-sharing flags come in "use external" then "share" pairs for motion, light
        // and level.
        items[6] = new ItemInfo();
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

        return items;
    }
}
