/*
 * Builds the 23 rows of an info page. Device, LED board and controller sections hold serial
 * numbers, and an authentication section holds ten stored-device slots and a write pointer. Three
 * header titles are read from the string resources of the active context at call time, so create()
 * needs MainApplication to hold one; the fourth title is a fixed English text. Every call makes
 * new ItemInfo objects.
 */
package rgblucigen1advanced;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params.EosInfoField;

/**
 * Advanced info page of the first-generation RGB Luci, in the layout of the first-generation Luci
 * list InfoMenu, on this model's app.eos.params keys. Built anew on every call.
 */
public class InfoItems {

    public static ItemInfo[] create() {
        // Counted from the entries below: 3 section headers, 4 visible info rows, 4 NO_VIEW_ITEM
        // rows, 1 authentication header, 10 stored slots and 1 write pointer give 23. Change the
        // length whenever an entry is added or removed.
        ItemInfo[] items = new ItemInfo[23];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // Only the day field carries the production-date type; its minute, hour, month and year
        // partners come later as NO_VIEW_ITEM rows.
        items[i++].setItem(EosInfoField.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board));
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_LC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // These step-5 fields still take array slots and count toward the length, even though they
        // are typed NO_VIEW_ITEM, unlike the rows around them.
        items[i++].setItem(EosInfoField.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS authentication");
        items[i] = new ItemInfo();
        // Slots 0 to 9 are listed in index order, one row each, and the write pointer follows
        // them.
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }
}
