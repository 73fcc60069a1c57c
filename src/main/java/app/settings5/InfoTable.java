/*
 * Builds the list of information entries registered for UserLevel.BEVER as an ItemInfo array of
 * three header groups, each followed by its entries. createInfoItems preallocates 25 slots. It
 * writes a header through setHeaderTitle at the start of each group, then fills the following
 * slots with setItem calls keyed by InfoKey, each typed ItemType.INFO_NORMAL. No state is kept, so
 * each call returns a new array of new objects.
 */
package app.settings5;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings6.InfoKey;

public class InfoTable
{
    public static ItemInfo[] createInfoItems()
    {
        // The length 25 equals the last index, 24, plus one. Adding an entry needs both a larger
        // length and renumbered later indices; otherwise an ArrayIndexOutOfBoundsException or a
        // null trailing slot results.
        ItemInfo[] resultItems = new ItemInfo[25];


        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("EOS communication"); //Always start with a header, then insert the number you want, below we will continue only specifying input IDs and for which level we should see it
            resultItems[0] = item;

            // The first group holds a single entry at index 1, so the next header lands at index
            // 2.
            resultItems[1] = new ItemInfo();
            resultItems[1].setItem(InfoKey.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }





        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("Production test information"); //Always start with a header, then insert the number you want, below we will continue only specifying input IDs and for which level we should see it
            resultItems[2] = item;

            // The entries form two triples, STEP4 at 3 to 5 and STEP5 at 6 to 8, each ordered
            // safety check, minimum power, maximum power. The two unique-ID keys follow at 9 and
            // 10.
            resultItems[3] = new ItemInfo();
            resultItems[3].setItem(InfoKey.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[4] = new ItemInfo();
            resultItems[4].setItem(InfoKey.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[5] = new ItemInfo();
            resultItems[5].setItem(InfoKey.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

            resultItems[6] = new ItemInfo();
            resultItems[6].setItem(InfoKey.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[7] = new ItemInfo();
            resultItems[7].setItem(InfoKey.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[8] = new ItemInfo();
            resultItems[8].setItem(InfoKey.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);


            resultItems[9] = new ItemInfo();
            resultItems[9].setItem(InfoKey.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[10] = new ItemInfo();
            resultItems[10].setItem(InfoKey.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        }



        {
            ItemInfo item = new ItemInfo();
            item.setHeaderTitle("EOS authentication"); //Always start with a header, then insert the number you want, below we will continue only specifying input IDs and for which level we should see it
            resultItems[11] = item;

            // Ten stored-device keys numbered 0 to 9 occupy indices 12 to 21, so a key's slot is
            // its number plus 12. For example, INFO_BLE_STORED_DEVICE5 sits at 17.
            resultItems[12] = new ItemInfo();
            resultItems[12].setItem(InfoKey.INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[13] = new ItemInfo();
            resultItems[13].setItem(InfoKey.INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[14] = new ItemInfo();
            resultItems[14].setItem(InfoKey.INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[15] = new ItemInfo();
            resultItems[15].setItem(InfoKey.INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

            resultItems[16] = new ItemInfo();
            resultItems[16].setItem(InfoKey.INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[17] = new ItemInfo();
            resultItems[17].setItem(InfoKey.INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[18] = new ItemInfo();
            resultItems[18].setItem(InfoKey.INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[19] = new ItemInfo();
            resultItems[19].setItem(InfoKey.INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

            resultItems[20] = new ItemInfo();
            resultItems[20].setItem(InfoKey.INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[21] = new ItemInfo();
            resultItems[21].setItem(InfoKey.INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[22] = new ItemInfo();
            // The write pointer and the two remaining keys come after all ten device entries and
            // fill the array through its last index, 24.
            resultItems[22].setItem(InfoKey.INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

            resultItems[23] = new ItemInfo();
            resultItems[23].setItem(InfoKey.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
            resultItems[24] = new ItemInfo();
            resultItems[24].setItem(InfoKey.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }

        // Every slot from 0 to 24 is assigned before the return, so the array holds no nulls.
        return resultItems;
    }

}
