/*
 * Fills a fixed 82-slot table of ItemInfo rows for the statistics view: ten header rows carrying a
 * title, each followed by the data rows of its section, 72 data rows in all. Each data row binds a
 * field from EosCurrentValue, EosStat or DaliUartStat to an ItemType and UserLevel.BEVER. EosStat
 * fields are always typed STAT_NORMAL, and the other two sources use CURR_ types, with time fields
 * using CURR_TIME_MIN or CURR_TIME_SEC. buildStatItems is static, keeps no state and returns a new
 * array on each call. A section is tied to its header only by array position.
 */
package app.obreren;

import app.chart.ItemInfo;
import app.chart.ItemType;
import dali.DaliUartStat;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * Builder for the statistics items table.
 */
public class StatItemsBuilder {
    
    /**
     * Builds all stat items.
     */
    public static ItemInfo[] buildStatItems() {
        // 82 is the last index, 81, plus one: 10 headers and 72 data rows. Inserting a row
        // requires raising this size and renumbering every later slot. A size one short throws
        // ArrayIndexOutOfBoundsException at the final write, and extra size leaves trailing nulls.
        ItemInfo[] stat_items = new ItemInfo[82];
        
        // Authentication Section (5 items)
        stat_items[0] = new ItemInfo();
        // A header row is set with setHeaderTitle rather than setItem, and each section in this
        // method opens the same way.
        stat_items[0].setHeaderTitle("Authentication");
        
        stat_items[1] = new ItemInfo();
        // EOS_CURR_TIME_AUTHORIZED is the only row typed CURR_TIME_MIN. Slots 1 and 2 take
        // EosCurrentValue fields, and slots 3 and 4 take the matching LAST_ fields from EosStat,
        // typed STAT_NORMAL.
        stat_items[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        
        stat_items[2] = new ItemInfo();
        stat_items[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        stat_items[3] = new ItemInfo();
        stat_items[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[4] = new ItemInfo();
        stat_items[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[5] = new ItemInfo();
        // This is the single DaliUartStat field in this table. It is typed CURR_NORMAL, like the
        // current values rather than STAT_NORMAL, and sits in the first section even though its
        // source differs.
        stat_items[5].setItem(DaliUartStat.DEVICE_CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        // EOS Packet Handling Section (12 items)
        stat_items[6] = new ItemInfo();
        stat_items[6].setHeaderTitle("EOS Packet handling");
        
        stat_items[7] = new ItemInfo();
        // Slots 7 to 12 are packet counters. Slots 13 to 16 follow with the NOT_DIRECT fields for
        // 1 to 4 hops, so the hop count is the slot minus 12; for example, 3HOP sits at slot 15.
        // Slot 17 takes the MORE4HOP field.
        stat_items[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[8] = new ItemInfo();
        stat_items[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[9] = new ItemInfo();
        stat_items[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[10] = new ItemInfo();
        stat_items[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[11] = new ItemInfo();
        stat_items[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[12] = new ItemInfo();
        stat_items[12].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[13] = new ItemInfo();
        stat_items[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[14] = new ItemInfo();
        stat_items[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[15] = new ItemInfo();
        stat_items[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[16] = new ItemInfo();
        stat_items[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[17] = new ItemInfo();
        stat_items[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[18] = new ItemInfo();
        // This is the last row of the packet section, at slot 18; the buffer header follows at
        // slot 19.
        stat_items[18].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // EOS Buffers Section (6 items)
        stat_items[19] = new ItemInfo();
        stat_items[19].setHeaderTitle("EOS Buffers");
        
        stat_items[20] = new ItemInfo();
        // Three buffer fields, forward TX, TX and RX, each appear as an OVERALL row followed by a
        // STARTUP row, filling slots 20 to 25 in pairs.
        stat_items[20].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[21] = new ItemInfo();
        stat_items[21].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[22] = new ItemInfo();
        stat_items[22].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[23] = new ItemInfo();
        stat_items[23].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[24] = new ItemInfo();
        stat_items[24].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[25] = new ItemInfo();
        stat_items[25].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // Errors Section (6 items)
        stat_items[26] = new ItemInfo();
        stat_items[26].setHeaderTitle("Errors");
        
        stat_items[27] = new ItemInfo();
        // The six debug fields at slots 27 to 32 put three NR_ counts first, then the LAST_ERROR
        // code, line number and file name in that order.
        stat_items[27].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[28] = new ItemInfo();
        stat_items[28].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[29] = new ItemInfo();
        stat_items[29].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[30] = new ItemInfo();
        stat_items[30].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[31] = new ItemInfo();
        stat_items[31].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[32] = new ItemInfo();
        stat_items[32].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // Authentication Section (14 items)
        stat_items[33] = new ItemInfo();
        // The title at slot 33 is the same string as the header at slot 0. Nothing in this method
        // checks titles for uniqueness, and each header starts its own block of rows.
        stat_items[33].setHeaderTitle("Authentication");
        
        stat_items[34] = new ItemInfo();
        stat_items[34].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[35] = new ItemInfo();
        stat_items[35].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[36] = new ItemInfo();
        stat_items[36].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[37] = new ItemInfo();
        stat_items[37].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[38] = new ItemInfo();
        // AUTH_RESULT0 to AUTH_RESULT9 fill slots 38 to 47, so result n sits at slot n plus 38;
        // for example, AUTH_RESULT5 is at slot 43.
        stat_items[38].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[39] = new ItemInfo();
        stat_items[39].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[40] = new ItemInfo();
        stat_items[40].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[41] = new ItemInfo();
        stat_items[41].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[42] = new ItemInfo();
        stat_items[42].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[43] = new ItemInfo();
        stat_items[43].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[44] = new ItemInfo();
        stat_items[44].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[45] = new ItemInfo();
        stat_items[45].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[46] = new ItemInfo();
        stat_items[46].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[47] = new ItemInfo();
        stat_items[47].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // Sensors Section (1 item)
        stat_items[48] = new ItemInfo();
        // The Sensors header at slot 48 has one row, so the Sensor Sharing header follows at slot
        // 50.
        stat_items[48].setHeaderTitle("Sensors");
        
        stat_items[49] = new ItemInfo();
        stat_items[49].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // Sensor Data Sharing Section (10 items)
        stat_items[50] = new ItemInfo();
        stat_items[50].setHeaderTitle("Sensor Sharing");
        
        stat_items[51] = new ItemInfo();
        // Slots 51 to 60 all hold EosCurrentValue fields: names ending in _S are typed
        // CURR_TIME_SEC, and VALUE fields are typed CURR_NORMAL. Motion has only its two time
        // rows, while light and level each give a time and value pair, first for shared and then
        // for used; for example, the light shared time is at slot 53 and its value at slot 54.
        stat_items[51].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        stat_items[52] = new ItemInfo();
        stat_items[52].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        stat_items[53] = new ItemInfo();
        stat_items[53].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        stat_items[54] = new ItemInfo();
        stat_items[54].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        stat_items[55] = new ItemInfo();
        stat_items[55].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        stat_items[56] = new ItemInfo();
        stat_items[56].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        stat_items[57] = new ItemInfo();
        stat_items[57].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        stat_items[58] = new ItemInfo();
        stat_items[58].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        stat_items[59] = new ItemInfo();
        stat_items[59].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        stat_items[60] = new ItemInfo();
        stat_items[60].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        // Flash Section (14 items)
        stat_items[61] = new ItemInfo();
        // The Flash header at slot 61 opens a 14-row block, the same size as the second
        // Authentication block.
        stat_items[61].setHeaderTitle("Flash");
        
        stat_items[62] = new ItemInfo();
        // Two failure counters sit at slots 62 and 63. They are followed by six FLASHED counters
        // at 64 to 69 and six TO_DEFAULT counters at 70 to 75. Both runs cover EOSCONF, EOSINFO,
        // EOSSTAT, DEVICECONF, DEVICEINFO and DEVICESTAT in the same order, so each TO_DEFAULT row
        // sits six slots after its FLASHED row.
        stat_items[62].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[63] = new ItemInfo();
        stat_items[63].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[64] = new ItemInfo();
        stat_items[64].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[65] = new ItemInfo();
        stat_items[65].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[66] = new ItemInfo();
        stat_items[66].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[67] = new ItemInfo();
        stat_items[67].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[68] = new ItemInfo();
        stat_items[68].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[69] = new ItemInfo();
        stat_items[69].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[70] = new ItemInfo();
        stat_items[70].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[71] = new ItemInfo();
        stat_items[71].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[72] = new ItemInfo();
        stat_items[72].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[73] = new ItemInfo();
        stat_items[73].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[74] = new ItemInfo();
        stat_items[74].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[75] = new ItemInfo();
        stat_items[75].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // Sensor Administration Section (3 items)
        stat_items[76] = new ItemInfo();
        stat_items[76].setHeaderTitle("Sensor administration");
        
        stat_items[77] = new ItemInfo();
        // Motion, light and level appear in the same order as in the sensor sharing rows, at slots
        // 77 to 79.
        stat_items[77].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[78] = new ItemInfo();
        stat_items[78].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        stat_items[79] = new ItemInfo();
        stat_items[79].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        // EOS Ble Service Statistics Section (1 item)
        stat_items[80] = new ItemInfo();
        stat_items[80].setHeaderTitle("EOS Ble Service");
        
        stat_items[81] = new ItemInfo();
        // Slot 81 is the final index of the 82-slot array. Every index from 0 to 81 is assigned
        // before the return, so no entry is null.
        stat_items[81].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        return stat_items;
    }
}
