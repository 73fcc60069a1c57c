/*
 * Builds a fixed, ordered list of diagnostic rows for a chart or list view: section header rows
 * interleaved with value rows, each value row bound to a device or EOS key, an ItemType and a
 * UserLevel. A single static method allocates a 93-slot array, fills every index from 0 to 92 in
 * sequence and returns it, so the array position is the display order. Keys come from four sources
 * (EosCurrentValue, EosStat, DeviceCurrent and StatKey). Header sections group rows by topic
 * rather than by source class. Nothing is cached or shared, so each call produces independent
 * objects.
 */
package app.diagnostics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceCurrent;
import app.device.params3.StatKey;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * Holds no state; the only member is the static factory, so callers need no instance and no call
 * order.
 */
public class DiagnosticList {
    /**
     * Returns a new array with new ItemInfo objects on every call, so a caller that mutates an
     * entry does not affect later calls. The result contains 11 header rows (indices 0, 6, 9, 22,
     * 29, 36, 51, 62, 77, 81 and 83) and 82 value rows.
     */
    public static ItemInfo[] getItems(){
        // The length must equal the highest index written plus one. Inserting a row after index 5,
        // for example, means raising this to 94 and shifting indices 6 through 92 to 7 through 93.
        // Leaving a slot unwritten would return a null in that position, and writing past 92
        // without resizing would throw ArrayIndexOutOfBoundsException.
        ItemInfo[] infoList = new ItemInfo[93];

        // A header row is only constructed and given a title, with no key, type or level. The
        // value rows that follow it up to the next header form its section.
        infoList[0] = new ItemInfo();  infoList[0].setHeaderTitle("Authentication");
        // In every value row the key source decides the ItemType family. EosCurrentValue and
        // DeviceCurrent keys get a CURR_ type, and EosStat and StatKey keys get STAT_NORMAL. This
        // row and index 8 are the only ones using CURR_TIME_MIN; every other timed current value
        // uses CURR_TIME_SEC. Every value row in this method passes UserLevel.BEVER.
        infoList[1] = new ItemInfo();  infoList[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        infoList[2] = new ItemInfo();  infoList[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoList[3] = new ItemInfo();  infoList[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[4] = new ItemInfo();  infoList[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[5] = new ItemInfo();  infoList[5].setItem(DeviceCurrent.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        // This section mixes sources. Index 7 is a plain DeviceCurrent value, and index 8 reads
        // the same scene key family as a time through CURR_TIME_MIN.
        infoList[6] = new ItemInfo();  infoList[6].setHeaderTitle("Scene information");
        infoList[7] = new ItemInfo();  infoList[7].setItem(DeviceCurrent.DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoList[8] = new ItemInfo();  infoList[8].setItem(DeviceCurrent.DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME, ItemType.CURR_TIME_MIN, UserLevel.BEVER);

        // All twelve rows in this section are EosStat counters with STAT_NORMAL. The hop rows at
        // indices 16 to 20 run 1, 2, 3 and 4 hops and then a catch-all for more than 4, so a new
        // hop bucket belongs before index 20.
        infoList[9] = new ItemInfo();  infoList[9].setHeaderTitle("EOS Packet handling");
        infoList[10] = new ItemInfo();  infoList[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[11] = new ItemInfo();  infoList[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[12] = new ItemInfo();  infoList[12].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[13] = new ItemInfo();  infoList[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[14] = new ItemInfo();  infoList[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[15] = new ItemInfo();  infoList[15].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // The hop-count rows stay in ascending order so the list reads as a distribution from
        // nearest to farthest.
        infoList[16] = new ItemInfo();  infoList[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[17] = new ItemInfo();  infoList[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[18] = new ItemInfo();  infoList[18].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[19] = new ItemInfo();  infoList[19].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[20] = new ItemInfo();  infoList[20].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[21] = new ItemInfo();  infoList[21].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The rows come in pairs, OVERALL followed by STARTUP, for the forward TX, TX and RX
        // buffers. A new buffer kind should keep that pairing so adjacent rows compare the same
        // measure.
        infoList[22] = new ItemInfo();  infoList[22].setHeaderTitle("EOS Buffers");
        infoList[23] = new ItemInfo();  infoList[23].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[24] = new ItemInfo();  infoList[24].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[25] = new ItemInfo();  infoList[25].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[26] = new ItemInfo();  infoList[26].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[27] = new ItemInfo();  infoList[27].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[28] = new ItemInfo();  infoList[28].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // The last three rows of this section (error code, line number and file name) describe a
        // single last error, and they are kept together in that order.
        infoList[29] = new ItemInfo();  infoList[29].setHeaderTitle("Errors");
        infoList[30] = new ItemInfo();  infoList[30].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[31] = new ItemInfo();  infoList[31].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[32] = new ItemInfo();  infoList[32].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[33] = new ItemInfo();  infoList[33].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[34] = new ItemInfo();  infoList[34].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[35] = new ItemInfo();  infoList[35].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Most rows here are StatKey values, but index 50 reads an EosStat key in the same
        // section. This shows that a section does not imply a single key source.
        infoList[36] = new ItemInfo();  infoList[36].setHeaderTitle("Sensors");
        infoList[37] = new ItemInfo();  infoList[37].setItem(StatKey.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[38] = new ItemInfo();  infoList[38].setItem(StatKey.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[39] = new ItemInfo();  infoList[39].setItem(StatKey.STAT_DEBUG_NR_DLS_ADC_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[40] = new ItemInfo();  infoList[40].setItem(StatKey.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[41] = new ItemInfo();  infoList[41].setItem(StatKey.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[42] = new ItemInfo();  infoList[42].setItem(StatKey.STAT_DEBUG_NR_LLTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[43] = new ItemInfo();  infoList[43].setItem(StatKey.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[44] = new ItemInfo();  infoList[44].setItem(StatKey.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[45] = new ItemInfo();  infoList[45].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[46] = new ItemInfo();  infoList[46].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[47] = new ItemInfo();  infoList[47].setItem(StatKey.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[48] = new ItemInfo();  infoList[48].setItem(StatKey.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[49] = new ItemInfo();  infoList[49].setItem(StatKey.STAT_DEBUG_NR_POWER_MANAGER_UDPATES, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // This row is the last one before the Sensor Sharing header. Anything added to the Sensors
        // section goes here or earlier, with the following indices shifted.
        infoList[50] = new ItemInfo();  infoList[50].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);


        // For each of light and level, a time-since row with CURR_TIME_SEC is followed by its
        // value row with CURR_NORMAL, once for shared and once for used. Motion has only the two
        // time rows, so this section holds ten rows, not twelve.
        infoList[51] = new ItemInfo();  infoList[51].setHeaderTitle("Sensor Sharing");
        infoList[52] = new ItemInfo();  infoList[52].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[53] = new ItemInfo();  infoList[53].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[54] = new ItemInfo();  infoList[54].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[55] = new ItemInfo();  infoList[55].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoList[56] = new ItemInfo();  infoList[56].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[57] = new ItemInfo();  infoList[57].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoList[58] = new ItemInfo();  infoList[58].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[59] = new ItemInfo();  infoList[59].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        infoList[60] = new ItemInfo();  infoList[60].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[61] = new ItemInfo();  infoList[61].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        // The rows form two blocks of six in the same order: EOSCONF, EOSINFO, EOSSTAT,
        // DEVICECONF, DEVICEINFO and DEVICESTAT. The first block covers FLASHED and the second
        // TO_DEFAULT. They sit after the erase and store failure counters, and they are all
        // EosStat with STAT_NORMAL.
        infoList[62] = new ItemInfo();  infoList[62].setHeaderTitle("Flash");
        infoList[63] = new ItemInfo();  infoList[63].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[64] = new ItemInfo();  infoList[64].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[65] = new ItemInfo();  infoList[65].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[66] = new ItemInfo();  infoList[66].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[67] = new ItemInfo();  infoList[67].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[68] = new ItemInfo();  infoList[68].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[69] = new ItemInfo();  infoList[69].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[70] = new ItemInfo();  infoList[70].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[71] = new ItemInfo();  infoList[71].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[72] = new ItemInfo();  infoList[72].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[73] = new ItemInfo();  infoList[73].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[74] = new ItemInfo();  infoList[74].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[75] = new ItemInfo();  infoList[75].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[76] = new ItemInfo();  infoList[76].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Three EosStat counters follow for motion, light and level, in the same order the Sensor
        // Sharing section uses.
        infoList[77] = new ItemInfo();  infoList[77].setHeaderTitle("Sensor administration");
        infoList[78] = new ItemInfo();  infoList[78].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[79] = new ItemInfo();  infoList[79].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[80] = new ItemInfo();  infoList[80].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // This section has a single row. Its header at index 81 and its item at index 82 must move
        // together if the section is reordered.
        infoList[81] = new ItemInfo();  infoList[81].setHeaderTitle("EOS Ble Service");
        infoList[82] = new ItemInfo();  infoList[82].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // This section mixes DeviceCurrent time rows (indices 84, 85, 91 and 92, all
        // CURR_TIME_SEC) with StatKey counters (indices 86 to 90, all STAT_NORMAL). It runs to the
        // end of the array.
        infoList[83] = new ItemInfo();  infoList[83].setHeaderTitle("Fallback");
        infoList[84] = new ItemInfo();  infoList[84].setItem(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[85] = new ItemInfo();  infoList[85].setItem(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[86] = new ItemInfo();  infoList[86].setItem(StatKey.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[87] = new ItemInfo();  infoList[87].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[88] = new ItemInfo();  infoList[88].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // This row and index 116 are StatKey values whose names end in _S, yet they use
        // STAT_NORMAL. Seconds-suffixed keys get CURR_TIME_SEC only when they come from a
        // current-value source.
        infoList[89] = new ItemInfo();  infoList[89].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoList[90] = new ItemInfo();  infoList[90].setItem(StatKey.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Indices 91 and 92 are the last writes. Together with the array length of 93 they confirm
        // that no slot from 0 to 92 is left null.
        infoList[91] = new ItemInfo();  infoList[91].setItem(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        infoList[92] = new ItemInfo();  infoList[92].setItem(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

        // The caller receives the array as is, with no copy or wrapping, so the order and length
        // set above are exactly what the consumer iterates over.
        return infoList;
    }
}
