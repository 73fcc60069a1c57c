/*
 * Builds the fixed table of rows for a statistics report: a flat array where group header rows are
 * interleaved with item rows that each bind one field to a display type and a user level. A row
 * belongs to the nearest header above it, so the grouping rests entirely on array order. Item
 * fields come from four sources (EosCurrentValue, EosStat, CurrentState and StatField), sometimes
 * mixed inside one group. Nothing is shared between calls, because each call creates a new array
 * and new ItemInfo objects.
 */
package app.report;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.led.params.CurrentState;
import device.info.StatField;

/**
 * Holds no state; the catalog is rebuilt on each buildCatalog call rather than cached.
 */
public class StatsCatalog {

    /**
     * Fills the array slot by slot with hard-coded indices and returns it. Callers get an array of
     * exactly 93 rows with no null slot: 11 headers and 82 items. Every item row here passes
     * UserLevel.BEVER, so no row in this table is set to a different level.
     */
    public static ItemInfo[] buildCatalog() {
        // The length must equal the last index used plus one. Inserting a row means raising 93 and
        // shifting every later index; otherwise a write goes past the end and throws
        // ArrayIndexOutOfBoundsException, or a slot is left null.
        ItemInfo[] info = new ItemInfo[93];
        // On a header row only setHeaderTitle is called, never setItem, so its title is the only
        // thing that sets it apart from an item row.
        info[0] = new ItemInfo();
        info[0].setHeaderTitle("Authentication");

        info[1] = new ItemInfo();
        // CURR_TIME_MIN appears only twice in the table, here and for the last-scene uptime at
        // slot 8; the other time-valued current fields use CURR_TIME_SEC.
        info[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        info[2] = new ItemInfo();
        info[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[3] = new ItemInfo();
        // Stat fields from EosStat and StatField always take STAT_NORMAL in this table. The
        // CURR_ types appear only with EosCurrentValue and CurrentState fields.
        info[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[4] = new ItemInfo();
        info[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[5] = new ItemInfo();
        // A CurrentState field sits in the Authentication group beside EosCurrentValue and EosStat
        // fields, so a group is not tied to one field source.
        info[5].setItem(CurrentState.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[6] = new ItemInfo();
        // Slots 7 and 8 pair the last scene received with the uptime at which it arrived; the
        // second of the pair uses a minute-based time type.
        info[6].setHeaderTitle("Scene information");

        info[7] = new ItemInfo();
        info[7].setItem(CurrentState.DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[8] = new ItemInfo();
        info[8].setItem(CurrentState.DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        info[9] = new ItemInfo();
        // Slots 10 to 21 are EosStat packet counters, all of type STAT_NORMAL.
        info[9].setHeaderTitle("EOS Packet handling");

        info[10] = new ItemInfo();
        info[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[11] = new ItemInfo();
        info[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[12] = new ItemInfo();
        info[12].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[13] = new ItemInfo();
        info[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[14] = new ItemInfo();
        info[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[15] = new ItemInfo();
        info[15].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[16] = new ItemInfo();
        // Slots 16 to 20 form a run of hop-count buckets: one, two, three and four hops, then more
        // than four. They stay consecutive so the buckets show in ascending order.
        info[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[17] = new ItemInfo();
        info[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[18] = new ItemInfo();
        info[18].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[19] = new ItemInfo();
        info[19].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[20] = new ItemInfo();
        info[20].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[21] = new ItemInfo();
        info[21].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[22] = new ItemInfo();
        // The six buffer rows come in OVERALL then STARTUP pairs for forward TX, TX and RX, in
        // that order.
        info[22].setHeaderTitle("EOS Buffers");

        info[23] = new ItemInfo();
        info[23].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[24] = new ItemInfo();
        info[24].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[25] = new ItemInfo();
        info[25].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[26] = new ItemInfo();
        info[26].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[27] = new ItemInfo();
        info[27].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[28] = new ItemInfo();
        info[28].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[29] = new ItemInfo();
        // Slots 30 to 35 first hold three fault counters, then the last error's code, line number
        // and file name, kept together as one group.
        info[29].setHeaderTitle("Errors");

        info[30] = new ItemInfo();
        info[30].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[31] = new ItemInfo();
        info[31].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[32] = new ItemInfo();
        info[32].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[33] = new ItemInfo();
        info[33].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[34] = new ItemInfo();
        info[34].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[35] = new ItemInfo();
        info[35].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[36] = new ItemInfo();
        // The Sensors group runs from slot 37 to 50 and is the only group where StatField rows and
        // an EosStat row sit together.
        info[36].setHeaderTitle("Sensors");

        info[37] = new ItemInfo();
        // Each sensor kind that has readings (DLS ADC, LLTEMP, LCTEMP) takes three rows in the
        // order readings, failed readings, external groups informed; PIR has only the external
        // groups row.
        info[37].setItem(StatField.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[38] = new ItemInfo();
        info[38].setItem(StatField.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[39] = new ItemInfo();
        info[39].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[40] = new ItemInfo();
        info[40].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[41] = new ItemInfo();
        info[41].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[42] = new ItemInfo();
        info[42].setItem(StatField.STAT_DEBUG_NR_LLTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[43] = new ItemInfo();
        info[43].setItem(StatField.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[44] = new ItemInfo();
        info[44].setItem(StatField.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[45] = new ItemInfo();
        info[45].setItem(StatField.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[46] = new ItemInfo();
        info[46].setItem(StatField.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[47] = new ItemInfo();
        info[47].setItem(StatField.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[48] = new ItemInfo();
        info[48].setItem(StatField.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        info[49] = new ItemInfo();
        info[49].setItem(StatField.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[50] = new ItemInfo();
        // This EosStat counter closes the Sensors group after the StatField rows. It belongs to
        // that group only because it comes before the Sensor Sharing header.
        info[50].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[51] = new ItemInfo();
        // Slots 52 to 61 start with one motion time row and then alternate time and value rows for
        // light and level. Each time row uses CURR_TIME_SEC and each value row uses CURR_NORMAL.
        info[51].setHeaderTitle("Sensor Sharing");

        info[52] = new ItemInfo();
        // Every field whose name ends in _S in this group maps to CURR_TIME_SEC. For example, slot
        // 52 is a time row and slot 55 is the matching value row for the light share.
        info[52].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[53] = new ItemInfo();
        info[53].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[54] = new ItemInfo();
        info[54].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[55] = new ItemInfo();
        info[55].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[56] = new ItemInfo();
        info[56].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[57] = new ItemInfo();
        info[57].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[58] = new ItemInfo();
        info[58].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[59] = new ItemInfo();
        info[59].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[60] = new ItemInfo();
        info[60].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[61] = new ItemInfo();
        info[61].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        info[62] = new ItemInfo();
        // Slots 63 to 76 list two failure counters, then six FLASHED counters, then six TO_DEFAULT
        // counters for the same six data sets in the same order: EOSCONF, EOSINFO, EOSSTAT,
        // DEVICECONF, DEVICEINFO, DEVICESTAT.
        info[62].setHeaderTitle("Flash");

        info[63] = new ItemInfo();
        info[63].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[64] = new ItemInfo();
        info[64].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[65] = new ItemInfo();
        info[65].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[66] = new ItemInfo();
        info[66].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[67] = new ItemInfo();
        info[67].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[68] = new ItemInfo();
        info[68].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[69] = new ItemInfo();
        info[69].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[70] = new ItemInfo();
        info[70].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[71] = new ItemInfo();
        info[71].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[72] = new ItemInfo();
        info[72].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[73] = new ItemInfo();
        info[73].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[74] = new ItemInfo();
        info[74].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[75] = new ItemInfo();
        info[75].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[76] = new ItemInfo();
        info[76].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[77] = new ItemInfo();
        // Three EosStat rows cover external motion, light and level, the same order the Sensor
        // Sharing group uses.
        info[77].setHeaderTitle("Sensor administration");

        info[78] = new ItemInfo();
        info[78].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[79] = new ItemInfo();
        info[79].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[80] = new ItemInfo();
        info[80].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[81] = new ItemInfo();
        // This group holds a single row at slot 82, so the header at slot 83 follows it right
        // away.
        info[81].setHeaderTitle("EOS Ble Service");

        info[82] = new ItemInfo();
        info[82].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        info[83] = new ItemInfo();
        // The Fallback group runs to the end of the array (slots 84 to 92) and mixes CurrentState
        // time rows with StatField counters.
        info[83].setHeaderTitle("Fallback");
        
        info[84] = new ItemInfo();
        info[84].setItem(CurrentState.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        info[85] = new ItemInfo();
        info[85].setItem(CurrentState.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        info[86] = new ItemInfo();
        info[86].setItem(StatField.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        info[87] = new ItemInfo();
        info[87].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        info[88] = new ItemInfo();
        info[88].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        info[89] = new ItemInfo();
        // These StatField time totals end in _S but still use STAT_NORMAL, so the suffix alone
        // does not pick CURR_TIME_SEC; only the current-value fields around them do.
        info[89].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        info[90] = new ItemInfo();
        info[90].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        info[91] = new ItemInfo();
        // Slots 91 and 92 are the last two rows. Any row added after them needs slot 93, which
        // means a larger array.
        info[91].setItem(CurrentState.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        
        info[92] = new ItemInfo();
        info[92].setItem(CurrentState.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        // The returned array is newly built on each call, so a caller that changes its rows does
        // not change what other callers get.
        return info;
    }

}
