/*
 * Builds, on each call, a new flat array for the device info menu, with five section headers
 * followed by their 27 entries. Every entry uses UserLevel.BEVER, and the ItemType follows where
 * the key comes from: EosInfo and DeviceInfo keys get INFO_NORMAL, and EosCurrentValue keys get
 * CURR_NORMAL. The single static method keeps no state and fills indices 0 to 31 in order.
 */
package app.menu6;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceInfo;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosInfo;

// Builds the headers and info/current-value items of the device info menu
public class DeviceInfoMenu {
    
    public static ItemInfo[] buildInfoItems() {
        // The length 32 is the last index, 31, plus one. Inserting an entry requires raising it
        // and renumbering every later slot, or a write past the end throws
        // ArrayIndexOutOfBoundsException.
        ItemInfo infoItems[] = new ItemInfo[32];
        
        // Features section
        infoItems[0] = new ItemInfo(); infoItems[0].setHeaderTitle("Features");
        // Features is the only section here with a single entry. Headers sit at 0, 2, 7, 14 and
        // 23.
        infoItems[1] = new ItemInfo(); infoItems[1].setItem(EosInfo.EOS_INFO_FEATURES_ENABLED, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Authorization range section
        infoItems[2] = new ItemInfo(); infoItems[2].setHeaderTitle("Authorization range");
        // The minimum and maximum keys come in adjacent pairs: allowed IDs first, then installer
        // IDs.
        infoItems[3] = new ItemInfo(); infoItems[3].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[4] = new ItemInfo(); infoItems[4].setItem(EosInfo.EOS_INFO_ALLOWED_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[5] = new ItemInfo(); infoItems[5].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MIN, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[6] = new ItemInfo(); infoItems[6].setItem(EosInfo.EOS_INFO_INSTALLER_IDS_MAX, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Production tests section
        infoItems[7] = new ItemInfo(); infoItems[7].setHeaderTitle("Production test information");
        // Entries 8 to 13 all sit under one header: a STEP4 triple and a STEP5 triple in the same
        // order of safety check, minimum power and maximum power. A blank line separates them, not
        // another header.
        infoItems[8] = new ItemInfo(); infoItems[8].setItem(DeviceInfo.INFO_STEP4_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[9] = new ItemInfo(); infoItems[9].setItem(DeviceInfo.INFO_STEP4_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[10] = new ItemInfo(); infoItems[10].setItem(DeviceInfo.INFO_STEP4_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        infoItems[11] = new ItemInfo(); infoItems[11].setItem(DeviceInfo.INFO_STEP5_PAT_SAFETY_CHECK, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[12] = new ItemInfo(); infoItems[12].setItem(DeviceInfo.INFO_STEP5_FT_MIN_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[13] = new ItemInfo(); infoItems[13].setItem(DeviceInfo.INFO_STEP5_FT_MAX_POWER, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // Packet handling section
        infoItems[14] = new ItemInfo(); infoItems[14].setHeaderTitle("Packet handling");
        // Through index 22 the keys come from EosCurrentValue, so the type switches to
        // CURR_NORMAL.
        infoItems[15] = new ItemInfo(); infoItems[15].setItem(EosCurrentValue.EOS_CURR_REPORT_AUTH_STATUS_BLOCKED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[16] = new ItemInfo(); infoItems[16].setItem(EosCurrentValue.EOS_CURR_BLE_PACKETS_DEVICE_STOPPED_FORWARD, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[17] = new ItemInfo(); infoItems[17].setItem(EosCurrentValue.EOS_CURR_REQUEST_PRESENCE_BLOCKED_NETWORK, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[18] = new ItemInfo(); infoItems[18].setItem(EosCurrentValue.EOS_CURR_REQUEST_PRESENCE_BLOCKED_NETWORK_UNKNOWN, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[19] = new ItemInfo(); infoItems[19].setItem(EosCurrentValue.EOS_CURR_UUID_DATA_FALSE_PACKETS_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[20] = new ItemInfo(); infoItems[20].setItem(EosCurrentValue.EOS_CURR_UUID_DATA_CORRECT_PACKET_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[21] = new ItemInfo(); infoItems[21].setItem(EosCurrentValue.EOS_CURR_RF_TEST_REQUESTS_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[22] = new ItemInfo(); infoItems[22].setItem(EosCurrentValue.EOS_CURR_RF_TEST_RESPONSES_SEND, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // Flash info section
        infoItems[23] = new ItemInfo(); infoItems[23].setHeaderTitle("Flash info");
        // Flash info holds four EosInfo sizes (24 to 27) and then four EosCurrentValue CRC16
        // values (28 to 31). The first three of each set follow the same order: EOS conf, EOS
        // info, device conf.
        infoItems[24] = new ItemInfo(); infoItems[24].setItem(EosInfo.EOS_INFO_EOS_CONF_FLASH_SIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[25] = new ItemInfo(); infoItems[25].setItem(EosInfo.EOS_INFO_EOS_INFO_FLASH_SIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[26] = new ItemInfo(); infoItems[26].setItem(EosInfo.EOS_INFO_DEVICE_CONF_FLASH_SIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);
        infoItems[27] = new ItemInfo(); infoItems[27].setItem(EosInfo.EOS_INFO_DEVICE_STAT_FLASH_SIZE, ItemType.INFO_NORMAL, UserLevel.BEVER);

        // The CRC16 entries share the Flash info header and have no header of their own.
        infoItems[28] = new ItemInfo(); infoItems[28].setItem(EosCurrentValue.EOS_CURR_EOS_CONF_CRC16, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[29] = new ItemInfo(); infoItems[29].setItem(EosCurrentValue.EOS_CURR_EOS_INFO_CRC16, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[30] = new ItemInfo(); infoItems[30].setItem(EosCurrentValue.EOS_CURR_DEVICE_CONF_CRC16, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoItems[31] = new ItemInfo(); infoItems[31].setItem(EosCurrentValue.EOS_CURR_DEVICE_INFO_CRC16, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // All 32 slots are filled in section order, so no entry is null.
        return infoItems;
    }
}
