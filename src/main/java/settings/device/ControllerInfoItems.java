/*
 * Builds a new 14-slot array that lists device identity, controller firmware versions and board
 * configuration under three headers with fixed English text, not resource strings. Every item is
 * an EosInfo field at UserLevel.BEVER. The entries match the device and controller entries of the
 * LED board list, but without its LED board section, and the antenna type sits under a header of
 * its own.
 */
package settings.device;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosInfo;

public class ControllerInfoItems {

    public static ItemInfo[] controllerInfoItems() {
        // A length of 14 covers indices 0 to 13, so the length and the highest index must change
        // together.
        ItemInfo[] items = new ItemInfo[14];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Device");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Controller");

        items[5] = new ItemInfo();
        // Version fields come in MAYOR and MINOR pairs, with the MINOR half typed NO_VIEW_ITEM
        // directly after it: APP in slots 5 and 6, BL in 8 and 9, SD in 10 and 11.
        items[5].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[12] = new ItemInfo();
        items[12].setHeaderTitle("Board configuration");

        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        return items;
    }
}
