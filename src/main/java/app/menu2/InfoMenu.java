/*
 * Builds the ordered entry list for the device information screen, with serial numbers,
 * production-date fields and stored BLE entries grouped under section headers. Each slot is filled
 * by a literal index, either with setHeaderTitle for a section title or with setItem, which binds
 * an InfoParam key to an ItemType. Every item uses UserLevel.BEVER. A new array and new ItemInfo
 * objects are created on each call.
 */
package app.menu2;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos2.InfoParam;

public class InfoMenu
{
    public static ItemInfo[] buildItems()
    {
        // 4 headers plus 19 items gives 23 slots. Slots are written by literal index, so adding or
        // removing an entry means changing this size and renumbering every later index.
        ItemInfo[] l_iiMenuItems = new ItemInfo[23];

        l_iiMenuItems[0] = new ItemInfo();
        l_iiMenuItems[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.dev_capt));

        l_iiMenuItems[1] = new ItemInfo();
        l_iiMenuItems[1].setItem(InfoParam.INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[2] = new ItemInfo();
        // Only the day field of the STEP5 group carries INFO_PRODUCTION_DATE. The minute, hour,
        // month and year fields appear further down as NO_VIEW_ITEM entries.
        l_iiMenuItems[2].setItem(InfoParam.INFO_STEP5_DAY, ItemType.INFO_PRODUCTION_DATE, UserLevel.BEVER);

        l_iiMenuItems[3] = new ItemInfo();
        l_iiMenuItems[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.led_board));

        l_iiMenuItems[4] = new ItemInfo();
        l_iiMenuItems[4].setItem(InfoParam.INFO_LL_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[5] = new ItemInfo();
        l_iiMenuItems[5].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.controller));

        l_iiMenuItems[6] = new ItemInfo();
        l_iiMenuItems[6].setItem(InfoParam.INFO_LC_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[7] = new ItemInfo();
        // These four NO_VIEW_ITEM entries sit between the controller serial number and the next
        // header. They still take slots 7 to 10 and count toward the size of 23.
        l_iiMenuItems[7].setItem(InfoParam.INFO_STEP5_MIN, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        l_iiMenuItems[8] = new ItemInfo();
        l_iiMenuItems[8].setItem(InfoParam.INFO_STEP5_HOUR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        l_iiMenuItems[9] = new ItemInfo();
        l_iiMenuItems[9].setItem(InfoParam.INFO_STEP5_MONTH, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        l_iiMenuItems[10] = new ItemInfo();
        l_iiMenuItems[10].setItem(InfoParam.INFO_STEP5_YEAR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);

        l_iiMenuItems[11] = new ItemInfo();
        // Unlike the other headers, this title is a string literal rather than a resource lookup,
        // so it stays the same whatever the active context's locale.
        l_iiMenuItems[11].setHeaderTitle("EOS authentication");

        l_iiMenuItems[12] = new ItemInfo();
        // Ten consecutive entries, DEVICE0 to DEVICE9 at indices 12 to 21, all use INFO_NORMAL and
        // the same user level.
        l_iiMenuItems[12].setItem(InfoParam.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[13] = new ItemInfo();
        l_iiMenuItems[13].setItem(InfoParam.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[14] = new ItemInfo();
        l_iiMenuItems[14].setItem(InfoParam.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[15] = new ItemInfo();
        l_iiMenuItems[15].setItem(InfoParam.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[16] = new ItemInfo();
        l_iiMenuItems[16].setItem(InfoParam.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[17] = new ItemInfo();
        l_iiMenuItems[17].setItem(InfoParam.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[18] = new ItemInfo();
        l_iiMenuItems[18].setItem(InfoParam.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[19] = new ItemInfo();
        l_iiMenuItems[19].setItem(InfoParam.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[20] = new ItemInfo();
        l_iiMenuItems[20].setItem(InfoParam.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[21] = new ItemInfo();
        l_iiMenuItems[21].setItem(InfoParam.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        l_iiMenuItems[22] = new ItemInfo();
        // The write pointer follows the ten stored-device entries in the same section and is the
        // last slot, index 22.
        l_iiMenuItems[22].setItem(InfoParam.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        return l_iiMenuItems;
    }
}
