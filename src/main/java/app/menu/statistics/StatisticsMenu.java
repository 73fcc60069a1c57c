/*
 * Builds the statistics menu as one fixed 65-slot ItemInfo array split into eight header-led
 * sections, from authentication down to the BLE service. Keyed entries come from EosStat or
 * EosCurrentValue and all use UserLevel.BEVER; the ItemType passed with each tells the
 * current-value kinds (CURR_NORMAL, CURR_TIME_MIN, CURR_TIME_SEC) apart from STAT_NORMAL. Slots
 * are filled in ascending index order, so a section's entries are the slots after its header up to
 * the next one. Variable names such as item3a or item9 do not match their slot numbers, so
 * positions must be read from the assignments, not the names.
 */
package app.menu.statistics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

public class StatisticsMenu {

    public static ItemInfo[] createStatisticsItems() {
        // 65 = 8 headers + 57 entries (4, 12, 6, 7, 10, 14, 3 and 1 per section); adding an entry
        // needs this size raised and every later index shifted by one, or a store throws
        // ArrayIndexOutOfBoundsException, while an oversize array leaves null slots at the end.
        ItemInfo[] statisticsItems = new ItemInfo[65];

        ItemInfo item0_Header = new ItemInfo();
        item0_Header.setHeaderTitle("Authentication");
        statisticsItems[0] = item0_Header;

        ItemInfo item1 = new ItemInfo();
        // The first two authentication entries read EosCurrentValue keys, one as CURR_TIME_MIN and
        // the next as CURR_NORMAL, while slots 3 and 4 read EosStat keys with STAT_NORMAL.
        item1.setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        statisticsItems[1] = item1;

        ItemInfo item2 = new ItemInfo();
        item2.setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        statisticsItems[2] = item2;

        ItemInfo item3 = new ItemInfo();
        item3.setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[3] = item3;

        ItemInfo item3a = new ItemInfo();
        item3a.setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // item3a takes slot 4, so the header after it sits at slot 5 and the name digits stop
        // tracking indices from here on.
        statisticsItems[4] = item3a;

        // Packet handling
        ItemInfo item4_Header = new ItemInfo();
        item4_Header.setHeaderTitle("EOS Packet handling");
        // The header at slot 5 opens the packet section, whose twelve entries run from slot 6 to
        // 17.
        statisticsItems[5] = item4_Header;

        ItemInfo item5 = new ItemInfo();
        item5.setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[6] = item5;

        ItemInfo item6 = new ItemInfo();
        item6.setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[7] = item6;

        ItemInfo item6a = new ItemInfo();
        item6a.setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[8] = item6a;

        ItemInfo item6b = new ItemInfo();
        item6b.setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[9] = item6b;

        ItemInfo item6c = new ItemInfo();
        item6c.setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[10] = item6c;

        ItemInfo item6d = new ItemInfo();
        item6d.setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[11] = item6d;

        ItemInfo item6e = new ItemInfo();
        item6e.setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Slots 12 to 16 hold the not-direct counters for 1, 2, 3, 4 and more-than-4 hops in that
        // order, so a new hop bucket would go before slot 16 and push the rest down.
        statisticsItems[12] = item6e;

        ItemInfo item6f = new ItemInfo();
        item6f.setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[13] = item6f;

        ItemInfo item6g = new ItemInfo();
        item6g.setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[14] = item6g;

        ItemInfo item6h = new ItemInfo();
        item6h.setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[15] = item6h;

        ItemInfo item6i = new ItemInfo();
        item6i.setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[16] = item6i;

        ItemInfo item6j = new ItemInfo();
        item6j.setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Last packet entry, slot 17; the buffers header must follow at 18.
        statisticsItems[17] = item6j;

        // Buffers
        ItemInfo item7_Header = new ItemInfo();
        item7_Header.setHeaderTitle("EOS Buffers");
        // The buffer section pairs each maximum as OVERALL then STARTUP: forward TX at 19 and 20,
        // TX at 21 and 22, RX at 23 and 24.
        statisticsItems[18] = item7_Header;

        ItemInfo item7 = new ItemInfo();
        item7.setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[19] = item7;

        ItemInfo item9 = new ItemInfo();
        // item9 fills slot 20; no item8 exists, so the gap in the names does not mean an empty
        // slot.
        item9.setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[20] = item9;

        ItemInfo item10 = new ItemInfo();
        item10.setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[21] = item10;

        ItemInfo item11 = new ItemInfo();
        item11.setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[22] = item11;

        ItemInfo item12 = new ItemInfo();
        item12.setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[23] = item12;

        ItemInfo item13 = new ItemInfo();
        item13.setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[24] = item13;

        // Errors
        ItemInfo item_Errors_Header = new ItemInfo();
        item_Errors_Header.setHeaderTitle("Errors");
        // The Errors header is at 25; its seven EosStat entries occupy 26 to 32.
        statisticsItems[25] = item_Errors_Header;

        ItemInfo item_e1 = new ItemInfo();
        item_e1.setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[26] = item_e1;

        ItemInfo item_e2 = new ItemInfo();
        item_e2.setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[27] = item_e2;

        ItemInfo item_e3 = new ItemInfo();
        item_e3.setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[28] = item_e3;

        ItemInfo item_e4 = new ItemInfo();
        item_e4.setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Slots 29 to 31 keep the last-error code, line number and file name adjacent in that
        // order.
        statisticsItems[29] = item_e4;

        ItemInfo item_e5 = new ItemInfo();
        item_e5.setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[30] = item_e5;

        ItemInfo item_e6 = new ItemInfo();
        item_e6.setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[31] = item_e6;

        ItemInfo item_e7 = new ItemInfo();
        item_e7.setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // The packet-filtering sender count sits at 32, the last slot of the errors section, just
        // before the sensor-sharing header.
        statisticsItems[32] = item_e7;

        // Sensor Sharing
        ItemInfo item_sharingSensors_Header = new ItemInfo();
        item_sharingSensors_Header.setHeaderTitle("Sensor Sharing");
        // Sensor sharing, header at 33, is built only from EosCurrentValue keys; each of motion,
        // light and level gets a shared and a used pair in slots 34 to 43.
        statisticsItems[33] = item_sharingSensors_Header;

        ItemInfo item_x1 = new ItemInfo();
        item_x1.setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        // Time-since keys use CURR_TIME_SEC, matching their _S suffix, while the last-value keys
        // at 37, 39, 41 and 43 use CURR_NORMAL.
        statisticsItems[34] = item_x1;

        ItemInfo item_x1a = new ItemInfo();
        item_x1a.setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        // Motion has no value entries, so its shared and used times sit back to back at 34 and 35,
        // and light starts at 36.
        statisticsItems[35] = item_x1a;

        ItemInfo item_x2 = new ItemInfo();
        item_x2.setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        statisticsItems[36] = item_x2;

        ItemInfo item_x2a = new ItemInfo();
        item_x2a.setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        // Light and level each run time-shared, value-shared, time-used, value-used, e.g. light
        // fills 36 to 39 and level fills 40 to 43.
        statisticsItems[37] = item_x2a;

        ItemInfo item_x3 = new ItemInfo();
        item_x3.setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        statisticsItems[38] = item_x3;

        ItemInfo item_x3a = new ItemInfo();
        item_x3a.setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        statisticsItems[39] = item_x3a;

        ItemInfo item_x4 = new ItemInfo();
        item_x4.setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        statisticsItems[40] = item_x4;

        ItemInfo item_x4a = new ItemInfo();
        item_x4a.setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        statisticsItems[41] = item_x4a;

        ItemInfo item_x5 = new ItemInfo();
        item_x5.setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        statisticsItems[42] = item_x5;

        ItemInfo item_x5a = new ItemInfo();
        item_x5a.setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        statisticsItems[43] = item_x5a;

        // Flash
        ItemInfo item_Flash_Header = new ItemInfo();
        item_Flash_Header.setHeaderTitle("Flash");
        // The flash section, header at 44, holds fourteen EosStat counters in slots 45 to 58.
        statisticsItems[44] = item_Flash_Header;

        ItemInfo item_f1 = new ItemInfo();
        item_f1.setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Erase-failed and store-failed come first, at 45 and 46, ahead of the per-block counters.
        statisticsItems[45] = item_f1;

        ItemInfo item_f2 = new ItemInfo();
        item_f2.setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[46] = item_f2;

        ItemInfo item_f3 = new ItemInfo();
        item_f3.setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Slots 47 to 52 count flashes for six blocks in the order EOSCONF, EOSINFO, EOSSTAT,
        // DEVICECONF, DEVICEINFO, DEVICESTAT; slots 53 to 58 repeat that order for the to-default
        // counters, so a block's to-default slot is its flashed slot plus 6, e.g. EOSSTAT at 49
        // and 55.
        statisticsItems[47] = item_f3;

        ItemInfo item_f4 = new ItemInfo();
        item_f4.setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[48] = item_f4;

        ItemInfo item_f5 = new ItemInfo();
        item_f5.setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[49] = item_f5;

        ItemInfo item_f6 = new ItemInfo();
        item_f6.setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[50] = item_f6;

        ItemInfo item_f7 = new ItemInfo();
        item_f7.setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[51] = item_f7;

        ItemInfo item_f8 = new ItemInfo();
        item_f8.setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[52] = item_f8;

        ItemInfo item_f9 = new ItemInfo();
        item_f9.setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[53] = item_f9;

        ItemInfo item_f10 = new ItemInfo();
        item_f10.setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[54] = item_f10;

        ItemInfo item_f11 = new ItemInfo();
        item_f11.setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[55] = item_f11;

        ItemInfo item_f12 = new ItemInfo();
        item_f12.setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[56] = item_f12;

        ItemInfo item_f13 = new ItemInfo();
        item_f13.setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[57] = item_f13;

        ItemInfo item_f14 = new ItemInfo();
        item_f14.setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[58] = item_f14;

        // Sensor administration
        ItemInfo item_sensorAdministration_Header = new ItemInfo();
        item_sensorAdministration_Header.setHeaderTitle("Sensor administration");
        // Sensor administration at 59 lists the external motion, light and level use counters in
        // slots 60 to 62, the same sensor order as the sharing section.
        statisticsItems[59] = item_sensorAdministration_Header;

        ItemInfo item_a1 = new ItemInfo();
        item_a1.setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[60] = item_a1;

        ItemInfo item_a2 = new ItemInfo();
        item_a2.setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[61] = item_a2;

        ItemInfo item_a3 = new ItemInfo();
        item_a3.setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[62] = item_a3;

        // BLE Service
        ItemInfo item_bleService_Header = new ItemInfo();
        item_bleService_Header.setHeaderTitle("EOS Ble Service");
        // Last section: header at 63 and its single entry at 64, the final slot, so any entry
        // appended here needs the array size grown past 65.
        statisticsItems[63] = item_bleService_Header;

        ItemInfo item_b1 = new ItemInfo();
        item_b1.setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        statisticsItems[64] = item_b1;

        // Returns the array with all 65 slots filled; none is left null.
        return statisticsItems;
    }
}
