/*
 * Builds the 14 rows of an expert info page. It has a communication section, production test
 * results for steps 4 and 5 together with two hardware id words, and two authentication values.
 * All rows are INFO_NORMAL and all headers are fixed English strings, so, unlike the other info
 * pages, create() reads no string resources and needs no active context.
 */
package rgblucigen1expert;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params.EosInfoField;

/**
 * Expert info page of the first-generation RGB Luci, in the layout of the first-generation Luci
 * list CommunicationInfoItems, on this model's app.eos.params keys. Built anew on every call.
 */
public class InfoItems {

    public static ItemInfo[] create() {
        // 3 headers plus 1, 8 and 2 item rows give 14, and the length must change with the
        // entries.
        ItemInfo[] items = new ItemInfo[14];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS communication");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Production test information");
        items[i] = new ItemInfo();
        // Steps 4 and 5 list the same three checks in the same order: safety check, minimum power,
        // maximum power.
        items[i++].setItem(EosInfoField.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        // The hardware unique id is split across two keys, listed 0 then 1.
        items[i++].setItem(EosInfoField.INFO_HW_UNIQUE_ID0, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_HW_UNIQUE_ID1, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS authentication");
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        return items;
    }
}
