/*
 * Builds the statistics table as one flat array of 90 ItemInfo rows, filled in a single pass by
 * the static buildStatistics method and handed back to the caller. Ten slots are section headers
 * that carry only a title. The other 80 each bind one field constant to an ItemType, which picks
 * how the value is shown, and to a UserLevel, which is BEVER on every row. A section exists only
 * by position: setItem takes no section argument, so a row belongs to whichever header comes
 * before it in the array. No state is kept between calls, so the method can be called any number
 * of times in any order.
 */
package app.config3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.led.params.CurrentState;
import device.info.StatField;

/**
 * Holds the fixed list of statistics rows as one static builder. Each row comes from one of four
 * sources (EosCurrentValue, EosStat, CurrentState, StatField), and sections may mix sources.
 */
public class StatisticsDefinitions {

    /**
     * Every call allocates a new array and new ItemInfo objects, so a caller may change the rows
     * it gets without affecting the result of any other call. Indices 0 to 89 are each assigned
     * exactly once below, so the returned array has no null slots.
     */
    public static ItemInfo[] buildStatistics() {
        // The length 90 must equal the last index used plus one. To add a row after index 18,
        // raise this to 91 and move every later index up by one. If the size is not raised, the
        // last store throws ArrayIndexOutOfBoundsException. If the size is left too large, the
        // array comes back with trailing null slots.
        ItemInfo[] items = new ItemInfo[90];

        // Each slot gets its own ItemInfo before any setter runs; calling setHeaderTitle or
        // setItem on an unassigned slot would throw NullPointerException.
        items[0] = new ItemInfo();
        // A header slot gets only a title, with no field, type or level, and it uses up an index
        // like any data row; Authentication covers the five rows at indices 1 to 5.
        items[0].setHeaderTitle("Authentication");
        items[1] = new ItemInfo();
        // CURR_TIME_MIN is used on this row only. Every other timed row uses CURR_TIME_SEC, and
        // each of those binds a field whose name ends in _S.
        items[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        items[2] = new ItemInfo();
        items[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[3] = new ItemInfo();
        items[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[4] = new ItemInfo();
        items[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[5] = new ItemInfo();
        // CURR_NORMAL is shared by EosCurrentValue and CurrentState fields alike, so the type
        // alone does not tell which source a row reads.
        items[5].setItem(CurrentState.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);


        items[6] = new ItemInfo();
        // Twelve EosStat counters follow at indices 7 to 18, all STAT_NORMAL. The five NOT_DIRECT
        // rows run from 1HOP to MORE4HOP in hop order.
        items[6].setHeaderTitle("EOS Packet handling");
        items[7] = new ItemInfo();
        // Rows built from EosStat or StatField use STAT_NORMAL. Rows built from EosCurrentValue
        // or CurrentState use a CURR_* type. Keep this pairing when adding a field.
        items[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[8] = new ItemInfo();
        items[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[9] = new ItemInfo();
        items[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[10] = new ItemInfo();
        items[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[11] = new ItemInfo();
        items[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[12] = new ItemInfo();
        items[12].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[13] = new ItemInfo();
        items[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[14] = new ItemInfo();
        items[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[15] = new ItemInfo();
        items[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[16] = new ItemInfo();
        items[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[17] = new ItemInfo();
        items[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[18] = new ItemInfo();
        items[18].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[19] = new ItemInfo();
        // The six buffer rows come in pairs, OVERALL then STARTUP, for forward TX, TX and RX in
        // that order (indices 20 to 25).
        items[19].setHeaderTitle("EOS Buffers");
        items[20] = new ItemInfo();
        items[20].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[21] = new ItemInfo();
        items[21].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[22] = new ItemInfo();
        items[22].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[23] = new ItemInfo();
        items[23].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[24] = new ItemInfo();
        items[24].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[25] = new ItemInfo();
        items[25].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[26] = new ItemInfo();
        // Errors holds six EosStat rows at indices 27 to 32: three counters first, then the last
        // error code, line number and file name.
        items[26].setHeaderTitle("Errors");
        items[27] = new ItemInfo();
        items[27].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[28] = new ItemInfo();
        items[28].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[29] = new ItemInfo();
        items[29].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[30] = new ItemInfo();
        items[30].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[31] = new ItemInfo();
        items[31].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[32] = new ItemInfo();
        items[32].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[33] = new ItemInfo();
        // Indices 34 to 46 read StatField rather than EosStat, yet keep STAT_NORMAL, so the type
        // follows the kind of value and not the enum it comes from.
        items[33].setHeaderTitle("Sensors");
        items[34] = new ItemInfo();
        items[34].setItem(StatField.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[35] = new ItemInfo();
        items[35].setItem(StatField.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[36] = new ItemInfo();
        // The DLS, LLTEMP and LCTEMP rows each come as a triple of readings, failed readings and
        // external groups informed. A new sensor kind would follow the same three-row pattern.
        items[36].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[37] = new ItemInfo();
        items[37].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[38] = new ItemInfo();
        items[38].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[39] = new ItemInfo();
        items[39].setItem(StatField.STAT_DEBUG_NR_LLTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[40] = new ItemInfo();
        items[40].setItem(StatField.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[41] = new ItemInfo();
        items[41].setItem(StatField.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[42] = new ItemInfo();
        items[42].setItem(StatField.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[43] = new ItemInfo();
        items[43].setItem(StatField.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[44] = new ItemInfo();
        items[44].setItem(StatField.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[45] = new ItemInfo();
        items[45].setItem(StatField.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[46] = new ItemInfo();
        items[46].setItem(StatField.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[47] = new ItemInfo();
        // This EosStat field sits at the end of the Sensors section, among StatField rows.
        // Moving it changes only its position, not its source.
        items[47].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[48] = new ItemInfo();
        // Sensor Sharing uses EosCurrentValue only, ten rows at indices 49 to 58. For motion there
        // are just two time rows, shared and used. For light and level, each time row is followed
        // by its value row, so CURR_TIME_SEC and CURR_NORMAL alternate.
        items[48].setHeaderTitle("Sensor Sharing");
        items[49] = new ItemInfo();
        items[49].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[50] = new ItemInfo();
        items[50].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[51] = new ItemInfo();
        items[51].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[52] = new ItemInfo();
        items[52].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[53] = new ItemInfo();
        items[53].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[54] = new ItemInfo();
        items[54].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[55] = new ItemInfo();
        items[55].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[56] = new ItemInfo();
        items[56].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        items[57] = new ItemInfo();
        items[57].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[58] = new ItemInfo();
        items[58].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);


        items[59] = new ItemInfo();
        // Flash starts with two failure counters. Then come the same six name stems, EOSCONF to
        // DEVICESTAT in the same order, first as FLASHED counters and then as TO_DEFAULT counters,
        // fourteen EosStat rows in all at indices 60 to 73.
        items[59].setHeaderTitle("Flash");
        items[60] = new ItemInfo();
        items[60].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[61] = new ItemInfo();
        items[61].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[62] = new ItemInfo();
        items[62].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[63] = new ItemInfo();
        items[63].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[64] = new ItemInfo();
        items[64].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[65] = new ItemInfo();
        items[65].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[66] = new ItemInfo();
        items[66].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[67] = new ItemInfo();
        // The FLASHED block ends here at index 67; the TO_DEFAULT block that follows must keep the
        // same stem order for the two lists to line up.
        items[67].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[68] = new ItemInfo();
        items[68].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[69] = new ItemInfo();
        items[69].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[70] = new ItemInfo();
        items[70].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[71] = new ItemInfo();
        items[71].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[72] = new ItemInfo();
        items[72].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[73] = new ItemInfo();
        items[73].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[74] = new ItemInfo();
        // Sensor administration has three EosStat rows, motion, light and level, the same three
        // kinds that Sensor Sharing tracks.
        items[74].setHeaderTitle("Sensor administration");
        items[75] = new ItemInfo();
        items[75].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[76] = new ItemInfo();
        items[76].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[77] = new ItemInfo();
        items[77].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        items[78] = new ItemInfo();
        // This section holds a single row, yet its header still takes its own slot, so the section
        // uses two indices, 78 and 79.
        items[78].setHeaderTitle("EOS Ble Service");
        items[79] = new ItemInfo();
        items[79].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);



        items[80] = new ItemInfo();
        // Fallback is the last section and runs to index 89, the end of the array. A row appended
        // here only needs the array size raised, because no later index has to move.
        items[80].setHeaderTitle("Fallback");
        items[81] = new ItemInfo();
        // The Fallback section mixes CurrentState rows, typed CURR_TIME_SEC, with StatField
        // counters, typed STAT_NORMAL.
        items[81].setItem(CurrentState.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[82] = new ItemInfo();
        items[82].setItem(CurrentState.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[83] = new ItemInfo();
        // Three StatField counters start here. Their STAT_NORMAL type differs from the
        // CURR_TIME_SEC of the two CurrentState rows just before them.
        items[83].setItem(StatField.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[84] = new ItemInfo();
        items[84].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[85] = new ItemInfo();
        items[85].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[86] = new ItemInfo();
        // These two StatField fields end in _S but are stat values, so they keep STAT_NORMAL
        // rather than a CURR_* time type.
        items[86].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[87] = new ItemInfo();
        items[87].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[88] = new ItemInfo();
        // The section returns to CurrentState for its last two rows, so Fallback switches source
        // twice; both rows take CURR_TIME_SEC because their fields are times in seconds.
        items[88].setItem(CurrentState.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        items[89] = new ItemInfo();
        items[89].setItem(CurrentState.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        // Headers and data rows come back interleaved in one array, in the order they were
        // assigned above.
        return items;
    }
}
