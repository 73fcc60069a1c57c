/*
 * Builds the BEVER-level diagnostics table as a flat ItemInfo array of 7 headers and 27 value
 * entries. buildItems fills a fixed-length array index by index, mixing keys from EosInfo,
 * EosCurrentValue and DeviceCurrent. EosInfo keys are paired with ItemType.INFO_NORMAL and the two
 * current-value sources with ItemType.CURR_NORMAL. Every entry carries UserLevel.BEVER, and each
 * call returns a new array of new items.
 */
package app.diagnostics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceCurrent;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosInfo;

public class EosInfoItems {

    /**
     * A header applies to the entries after it until the next header, so the header indexes 0, 2,
     * 5, 17, 26, 29 and 31 fix each section. For example, the section starting at 17 covers the
     * eight entries 18 to 25.
     */
    public static ItemInfo[] buildItems(){
        // Length 34 equals the last index 33 plus one. Adding or removing an entry means changing
        // this value and renumbering every later index; otherwise the array either overflows or
        // keeps a null tail.
        ItemInfo[] items = new ItemInfo[34];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS Communication");

        items[1] = new ItemInfo();
        items[1].setItem(EosInfo.EOS_INFO_BLE_BEVER_COMPANY_CODE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle("EOS Authorization");

        items[3] = new ItemInfo();
        items[3].setItem(EosInfo.EOS_INFO_BLE_FORCED_RESTART_AT_UPTIME, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setItem(EosInfo.EOS_INFO_BLE_DEVICE_ID_TO_AUTHORIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Stored devices");

        // The ten stored-device slots, DEVICE0 to DEVICE9, sit at indexes 6 to 15, so slot n is at
        // 6 + n. The write-pointer entry follows at 16 inside the same section.
        items[6] = new ItemInfo();
        items[6].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE0, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE1, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[8] = new ItemInfo();
        items[8].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE2, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[9] = new ItemInfo();
        items[9].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE3, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[10] = new ItemInfo();
        items[10].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE4, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[11] = new ItemInfo();
        items[11].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE5, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[12] = new ItemInfo();
        items[12].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE6, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[13] = new ItemInfo();
        items[13].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE7, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[14] = new ItemInfo();
        items[14].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE8, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[15] = new ItemInfo();
        items[15].setItem(EosInfo.EOS_INFO_BLE_STORED_DEVICE9, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[16] = new ItemInfo();
        items[16].setItem(EosInfo.EOS_INFO_BLE_DEVICE_WRITE_POINTER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        items[17] = new ItemInfo();
        items[17].setHeaderTitle("UUID Packet parsing");

        items[18] = new ItemInfo();
        // Indexes 1 to 16 form the EosInfo block with INFO_NORMAL. From here on, every entry uses
        // an EosCurrentValue or DeviceCurrent key with CURR_NORMAL.
        items[18].setItem(EosCurrentValue.EOS_CURR_UUID_FOUND_NOT_ALLOWED_TO_START, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[19] = new ItemInfo();
        items[19].setItem(EosCurrentValue.EOS_CURR_UUID_FOUND_TOO_LARGE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[20] = new ItemInfo();
        items[20].setItem(EosCurrentValue.EOS_CURR_UUID_FOUND_FOR_ME_DUPLICATE, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[21] = new ItemInfo();
        items[21].setItem(EosCurrentValue.EOS_CURR_UUID_FOUND_INCORRECT_COMP_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[22] = new ItemInfo();
        items[22].setItem(EosCurrentValue.EOS_CURR_UUID_FILTERED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[23] = new ItemInfo();
        items[23].setItem(EosCurrentValue.EOS_CURR_UUID_WRONG_REQUEST, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[24] = new ItemInfo();
        items[24].setItem(EosCurrentValue.EOS_CURR_CONNECT_PROCEDURE_REQUEST1_CHECK_STARTED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[25] = new ItemInfo();
        items[25].setItem(EosCurrentValue.EOS_CURR_CONNECT_PROCEDURE_REQUEST2_CONNECT_STARTED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[26] = new ItemInfo();
        items[26].setHeaderTitle("Connection status");

        items[27] = new ItemInfo();
        items[27].setItem(EosCurrentValue.EOS_CURR_IN_BLE_CONNECTION, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[28] = new ItemInfo();
        items[28].setItem(EosCurrentValue.EOS_CURR_BLE_SERVICE_CORRECT_PACKET_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[29] = new ItemInfo();
        items[29].setHeaderTitle("Advanced packet filtering");

        items[30] = new ItemInfo();
        items[30].setItem(EosCurrentValue.EOS_CURR_BLE_PACKETS_NOTHANDLED_NONVALID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[31] = new ItemInfo();
        items[31].setHeaderTitle("Battery Pack operation");

        items[32] = new ItemInfo();
        // This last section draws on DeviceCurrent rather than the EOS classes. It shares its
        // title with the final header in DeviceConfigItems.
        items[32].setItem(DeviceCurrent.DEVICE_CURR_VOLTAGE_DROPPED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        items[33] = new ItemInfo();
        items[33].setItem(DeviceCurrent.DEVICE_CURR_VOLTAGE_DROPS_DETECTED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        return items;
    }

}
