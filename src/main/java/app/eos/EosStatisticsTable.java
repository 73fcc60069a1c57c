/*
 * Builds the fixed row layout for an EOS statistics view as an array of ItemInfo entries. Header
 * rows carry only a title, and item rows carry a value key, an ItemType and a UserLevel. Array
 * order groups the rows into ten sections, each header followed by its items up to the next
 * header, with 73 items in total. Each call builds a new array and new ItemInfo objects, so no
 * state is shared between callers.
 */
package app.eos;

import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.chart.ItemInfo;
import app.chart.ItemType;
import eos.device.param.CurrentParam;
import eos.device.param.StatKey;

/**
 * Holds no fields and only one static factory, so there is no instance state or setup order to
 * respect.
 */
public class EosStatisticsTable {

    /**
     * Fills every slot by a hard-coded index and returns the result. Every item row uses
     * UserLevel.BEVER, and setItem takes keys from EosCurrentValue, EosStat, CurrentParam and
     * StatKey alike. The ItemType marks a row as a current value (CURR_*) or a stored statistic
     * (STAT_*).
     */
    public static ItemInfo[] buildStatisticsTable() {


        // The length 83 must stay equal to the highest index written (82) plus one. To insert a
        // row, raise the length and shift every later index. Writing past the end throws
        // ArrayIndexOutOfBoundsException, and an unwritten slot stays null in the returned array.
        ItemInfo[] itemInfo = new ItemInfo[83];
        itemInfo[0] = new ItemInfo();
        // A header row only gets a title and never a setItem call. The items at indices 1 to 5
        // belong to this header.
        itemInfo[0].setHeaderTitle("Authentication");

        itemInfo[1] = new ItemInfo();
        // This is the only row typed CURR_TIME_MIN. The other time-valued current rows use
        // CURR_TIME_SEC.
        itemInfo[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        itemInfo[2] = new ItemInfo();
        itemInfo[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[3] = new ItemInfo();
        itemInfo[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[4] = new ItemInfo();
        itemInfo[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[5] = new ItemInfo();
        // This row takes its key from CurrentParam in the shared eos.device.param package, not
        // from the EOS-specific EosCurrentValue, yet it sits in the same section.
        itemInfo[5].setItem(CurrentParam.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);


        itemInfo[6] = new ItemInfo();
        // This section covers indices 7 to 18, all of them EosStat counters typed STAT_NORMAL. The
        // NOT_DIRECT rows run from 1 hop through 4 hops and then more than 4 hops, in that order.
        itemInfo[6].setHeaderTitle("EOS Packet handling");

        itemInfo[7] = new ItemInfo();
        itemInfo[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[8] = new ItemInfo();
        itemInfo[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[9] = new ItemInfo();
        itemInfo[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[10] = new ItemInfo();
        itemInfo[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[11] = new ItemInfo();
        itemInfo[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[12] = new ItemInfo();
        itemInfo[12].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[13] = new ItemInfo();
        itemInfo[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[14] = new ItemInfo();
        itemInfo[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[15] = new ItemInfo();
        itemInfo[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[16] = new ItemInfo();
        itemInfo[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[17] = new ItemInfo();
        itemInfo[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[18] = new ItemInfo();
        itemInfo[18].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[19] = new ItemInfo();
        // Six rows follow this header. They form three OVERALL/STARTUP pairs, first forward TX,
        // then TX, then RX, and each pair lists OVERALL before STARTUP.
        itemInfo[19].setHeaderTitle("EOS Buffers");

        itemInfo[20] = new ItemInfo();
        itemInfo[20].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[21] = new ItemInfo();
        itemInfo[21].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[22] = new ItemInfo();
        itemInfo[22].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[23] = new ItemInfo();
        itemInfo[23].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[24] = new ItemInfo();
        itemInfo[24].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[25] = new ItemInfo();
        itemInfo[25].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[26] = new ItemInfo();
        // The six error rows at indices 27 to 32 are all stored statistics. Three are counts, and
        // three describe the most recent error: its code, line number and file name.
        itemInfo[26].setHeaderTitle("Errors");

        itemInfo[27] = new ItemInfo();
        itemInfo[27].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[28] = new ItemInfo();
        itemInfo[28].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[29] = new ItemInfo();
        itemInfo[29].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[30] = new ItemInfo();
        itemInfo[30].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[31] = new ItemInfo();
        itemInfo[31].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[32] = new ItemInfo();
        itemInfo[32].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[33] = new ItemInfo();
        // This section mixes six StatKey counters at indices 34 to 39 with one EosStat counter at
        // index 40. The rows are picked one by one, not drawn from a single key source.
        itemInfo[33].setHeaderTitle("Sensors");

        itemInfo[34] = new ItemInfo();
        itemInfo[34].setItem(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[35] = new ItemInfo();
        itemInfo[35].setItem(StatKey.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[36] = new ItemInfo();
        itemInfo[36].setItem(StatKey.STAT_DEBUG_NR_TEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[37] = new ItemInfo();
        itemInfo[37].setItem(StatKey.STAT_DEBUG_NR_TEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[38] = new ItemInfo();
        itemInfo[38].setItem(StatKey.STAT_DEBUG_NR_TEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[39] = new ItemInfo();
        itemInfo[39].setItem(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[40] = new ItemInfo();
        itemInfo[40].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[41] = new ItemInfo();
        // Rows 42 to 51 follow one pattern: each time-since row is typed CURR_TIME_SEC and each
        // value row is typed CURR_NORMAL. Motion has only two time rows, shared then used. Light
        // and level each have four rows: shared time, shared value, used time, used value.
        itemInfo[41].setHeaderTitle("Sensor Sharing");

        itemInfo[42] = new ItemInfo();
        itemInfo[42].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[43] = new ItemInfo();
        itemInfo[43].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[44] = new ItemInfo();
        itemInfo[44].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[45] = new ItemInfo();
        itemInfo[45].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[46] = new ItemInfo();
        itemInfo[46].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[47] = new ItemInfo();
        itemInfo[47].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[48] = new ItemInfo();
        itemInfo[48].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[49] = new ItemInfo();
        itemInfo[49].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[50] = new ItemInfo();
        itemInfo[50].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[51] = new ItemInfo();
        itemInfo[51].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        itemInfo[52] = new ItemInfo();
        // Rows 53 and 54 count failed erase and store operations. Rows 55 to 60 then list FLASHED
        // counters for six data blocks in the order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF,
        // DEVICEINFO, DEVICESTAT. Rows 61 to 66 list TO_DEFAULT counters for the same six blocks
        // in the same order.
        itemInfo[52].setHeaderTitle("Flash");

        itemInfo[53] = new ItemInfo();
        itemInfo[53].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[54] = new ItemInfo();
        itemInfo[54].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[55] = new ItemInfo();
        itemInfo[55].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[56] = new ItemInfo();
        itemInfo[56].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[57] = new ItemInfo();
        itemInfo[57].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[58] = new ItemInfo();
        itemInfo[58].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[59] = new ItemInfo();
        itemInfo[59].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[60] = new ItemInfo();
        itemInfo[60].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[61] = new ItemInfo();
        itemInfo[61].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[62] = new ItemInfo();
        itemInfo[62].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[63] = new ItemInfo();
        itemInfo[63].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[64] = new ItemInfo();
        itemInfo[64].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[65] = new ItemInfo();
        itemInfo[65].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[66] = new ItemInfo();
        itemInfo[66].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[67] = new ItemInfo();
        // The three rows at indices 68 to 70 count how often external motion, light and level were
        // used. They match the three sensor kinds in the sharing section.
        itemInfo[67].setHeaderTitle("Sensor administration");

        itemInfo[68] = new ItemInfo();
        itemInfo[68].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[69] = new ItemInfo();
        itemInfo[69].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[70] = new ItemInfo();
        itemInfo[70].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[71] = new ItemInfo();
        // This section holds a single row at index 72.
        itemInfo[71].setHeaderTitle("EOS Ble Service");

        itemInfo[72] = new ItemInfo();
        itemInfo[72].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[73] = new ItemInfo();
        // The last section spans indices 74 to 82 and puts CurrentParam time rows around StatKey
        // counters. Rows 74 and 75 and rows 81 and 82 use CURR_TIME_SEC. Rows 79 and 80 have
        // time-in-seconds names but are typed STAT_NORMAL, so they get the same ItemType as the
        // plain counters.
        itemInfo[73].setHeaderTitle("Fallback");

        itemInfo[74] = new ItemInfo();
        itemInfo[74].setItem(CurrentParam.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[75] = new ItemInfo();
        itemInfo[75].setItem(CurrentParam.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[76] = new ItemInfo();
        itemInfo[76].setItem(StatKey.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[77] = new ItemInfo();
        itemInfo[77].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[78] = new ItemInfo();
        itemInfo[78].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[79] = new ItemInfo();
        // Like row 80, this row uses STAT_NORMAL even though its key name ends in TIME_IN_S.
        // Changing it to CURR_TIME_SEC would put a stored statistic under a current-value type.
        itemInfo[79].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[80] = new ItemInfo();
        itemInfo[80].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);

        itemInfo[81] = new ItemInfo();
        // Rows 81 and 82 are the only current-value rows after the stored fallback statistics.
        // They close the array at its last valid index, 82.
        itemInfo[81].setItem(CurrentParam.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        itemInfo[82] = new ItemInfo();
        itemInfo[82].setItem(CurrentParam.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);


        // By this point every index from 0 to 82 has been assigned exactly once, so the array
        // holds no null entries. The caller gets a new array that it can change without affecting
        // later calls.
        return itemInfo;

    }

}
