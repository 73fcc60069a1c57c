/*
 * Builds a new fixed-length array of 23 list entries describing a device's identity, its LED board
 * and its controller board. Slots 0, 4 and 14 are section headers whose text is read from Android
 * string resources through the active context. The other twenty slots each bind an EosInfo or
 * InfoParameter field to an ItemType, all at UserLevel.BEVER. The slot order is the order of the
 * returned array, and every call makes a new array of new ItemInfo objects.
 */
package app.stats4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.param.InfoParameter;

import app.eos.fields.EosInfo;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public class LedBoardInfoItems {

    public static ItemInfo[] ledBoardItems() {
        // The length must equal the highest index used plus one: 23 covers items[0] to items[22].
        // Assigning a new slot without raising the length throws ArrayIndexOutOfBoundsException,
        // and any slot left unassigned stays null.
        ItemInfo[] items = new ItemInfo[23];

        items[0] = new ItemInfo();
        // getString runs on every call, so the header text comes from the resources of whichever
        // context is active at that moment.
        items[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(EosInfo.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board));

        items[5] = new ItemInfo();
        items[5].setItem(InfoParameter.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(InfoParameter.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(InfoParameter.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);

        items[8] = new ItemInfo();
        items[8].setItem(InfoParameter.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(InfoParameter.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(InfoParameter.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setItem(InfoParameter.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);

        items[12] = new ItemInfo();
        // Each MAYOR field in this list is followed directly by its MINOR field typed
        // NO_VIEW_ITEM, as slots 12 and 13 show here and slots 15 to 21 show in the controller
        // section.
        items[12].setItem(InfoParameter.INFO_PLB_SW_VERSION_MAYOR, ItemType.INFO_VERSION_PLB, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setItem(InfoParameter.INFO_PLB_SW_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[14] = new ItemInfo();
        items[14].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));

        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);

        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[17] = new ItemInfo();
        items[17].setItem(EosInfo.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[18] = new ItemInfo();
        items[18].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);

        items[19] = new ItemInfo();
        items[19].setItem(EosInfo.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[20] = new ItemInfo();
        items[20].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);

        items[21] = new ItemInfo();
        items[21].setItem(EosInfo.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        items[22] = new ItemInfo();
        // The antenna type is the only controller entry after the SD version pair, and it closes
        // the array at index 22.
        items[22].setItem(EosInfo.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);

        return items;
    }
}
