/*
 * Returns a new 14-entry array of InfoParam keys under three headers, at indices 0, 2 and 11.
 * Every non-header entry uses ItemType.INFO_NORMAL and UserLevel.BEVER, so the entries differ only
 * in key and position.
 */
package app.settings4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos2.InfoParam;

public class CommunicationInfoItems {

    static public ItemInfo []buildItems() {

        // The length of 14 is the 3 headers plus 11 keyed entries. A new entry needs this length
        // raised and the later indices shifted, or the tail slot stays null.
        ItemInfo []items = new ItemInfo[14];

        items[0] = new ItemInfo();
        {
            items[0].setHeaderTitle("EOS communication");
        }

        items[1] = new ItemInfo();
        {
            items[1].setItem(InfoParam.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }

        items[2] = new ItemInfo();
        {
            items[2].setHeaderTitle("Production test information");
        }
        items[3] = new ItemInfo();
        {
            // The production test keys form two parallel triples: STEP4 at indices 3 to 5 and
            // STEP5 at 6 to 8. Each triple runs safety check, minimum power, maximum power. The
            // two HW_UNIQUE_ID keys follow at 9 and 10.
            items[3].setItem(InfoParam.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[4] = new ItemInfo();
        {
            items[4].setItem(InfoParam.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[5] = new ItemInfo();
        {
            items[5].setItem(InfoParam.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[6] = new ItemInfo();
        {
            items[6].setItem(InfoParam.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[7] = new ItemInfo();
        {
            items[7].setItem(InfoParam.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[8] = new ItemInfo();
        {
            items[8].setItem(InfoParam.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[9] = new ItemInfo();
        {
            items[9].setItem(InfoParam.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[10] = new ItemInfo();
        {
            items[10].setItem(InfoParam.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[11] = new ItemInfo();
        {
            items[11].setHeaderTitle("EOS authentication");
        }
        items[12] = new ItemInfo();
        {
            items[12].setItem(InfoParam.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }
        items[13] = new ItemInfo();
        {
            items[13].setItem(InfoParam.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }

        return items;
    }
}
