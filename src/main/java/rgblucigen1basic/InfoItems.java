/*
 * Builds the 19 rows of a basic info page under device, LED board and controller headers. Most
 * values carry a type of their own, such as INFO_DEVICETYPE or INFO_OPTICTYPE. Header titles are
 * read from the active context's string resources at call time, so create() needs MainApplication
 * to hold one. Every call makes new ItemInfo objects.
 */
package rgblucigen1basic;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params.EosInfoField;

/**
 * Basic info page of the first-generation RGB Luci, in the layout of the first-generation Luci
 * list LedBoardInfoList, on this model's app.eos.params keys. Built anew on every call.
 */
public class InfoItems {

    public static ItemInfo[] create() {
        // 3 headers, 2 device rows, 6 LED board rows, 5 controller rows and 3 hidden minor-version
        // rows give 19. Keep the length in step with the entries.
        ItemInfo[] items = new ItemInfo[19];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_DEVICE_UNIQUE_ID, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board));
        items[i] = new ItemInfo();
        // The first two LED board values are typed INFO_NORMAL; the four after them each take
        // their own type.
        items[i++].setItem(EosInfoField.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The three MAYOR keys carry the version types APP, BL and SD. Their MINOR counterparts
        // follow at the end as NO_VIEW_ITEM rows, so these three are the only version rows with a
        // type of their own.
        items[i++].setItem(EosInfoField.INFO_LC_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LC_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LC_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // Hidden rows still fill array slots, so they count toward the length of 19.
        items[i++].setItem(EosInfoField.INFO_LC_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LC_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LC_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        return items;
    }
}
