/*
 * Builds the statistics menu as a fresh 70-slot ItemInfo array made of nine header entries, each
 * followed by the entries listed under it. Entries take keys from EosCurrentValue, EosStat and
 * StatParam and pair each key with an ItemType. EosCurrentValue keys use the CURR_ types, and the
 * other keys use STAT_NORMAL. Every entry passes UserLevel.BEVER. Order in the array is the only
 * thing that groups entries, and each call returns new objects with slots 0 to 69 all written.
 */
package app.settings.menu;

import static app.chart.ItemType.CURR_NORMAL;
import static app.chart.ItemType.CURR_TIME_MIN;
import static app.chart.ItemType.CURR_TIME_SEC;
import static app.chart.ItemType.STAT_NORMAL;

import app.eos.fields.EosStat;
import app.rgb.params.StatParam;
import app.chart.ItemInfo;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;

public class StatMenu {

  /**
   * Every index is typed by hand, so inserting an entry means raising the size of 70 and shifting
   * all later indices. A skipped index leaves a null slot, and an index of 70 or more throws
   * ArrayIndexOutOfBoundsException. The nine headers sit at 0, 5, 18, 25, 32, 38, 49, 64 and 68,
   * which leaves 61 value entries.
   */
  public static ItemInfo[] buildItems() {
    final ItemInfo rgbConfigItems[] = new ItemInfo[70];
    rgbConfigItems[0] = new ItemInfo();
    // This first group has no banner comment. It mixes two current values (1 and 2) with two
    // stored statistics (3 and 4) on the same subject.
    rgbConfigItems[0].setHeaderTitle("Authentication");
    rgbConfigItems[1] = new ItemInfo();
    // The time authorized is shown with CURR_TIME_MIN, the only minute-based type in this menu,
    // while the device id at index 2 uses CURR_NORMAL.
    rgbConfigItems[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED,
        CURR_TIME_MIN,
        UserLevel.BEVER);
    rgbConfigItems[2] = new ItemInfo();
    rgbConfigItems[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID,
        CURR_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[3] = new ItemInfo();
    // The last-authorized pair follows the current pair above in the same order, time then device
    // id, but uses EosStat keys with STAT_NORMAL.
    rgbConfigItems[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED,
        STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[4] = new ItemInfo();
    rgbConfigItems[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID,
        STAT_NORMAL,
        UserLevel.BEVER);

    /*******************************************************************************************
     * EOS Packet handling
     ******************************************************************************************/
    rgbConfigItems[5] = new ItemInfo();
    rgbConfigItems[5].setHeaderTitle("EOS Packet handling");
    rgbConfigItems[6] = new ItemInfo();
    // Packet counters 6 to 17 all use STAT_NORMAL, and the group ends where the header at 18
    // starts.
    rgbConfigItems[6].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[7] = new ItemInfo();
    rgbConfigItems[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[8] = new ItemInfo();
    rgbConfigItems[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[9] = new ItemInfo();
    rgbConfigItems[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[10] = new ItemInfo();
    rgbConfigItems[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[11] = new ItemInfo();
    rgbConfigItems[11].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[12] = new ItemInfo();
    // Indices 12 to 16 step through the hop buckets in order: 1, 2, 3, 4 and more than 4.
    rgbConfigItems[12].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[13] = new ItemInfo();
    rgbConfigItems[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[14] = new ItemInfo();
    rgbConfigItems[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[15] = new ItemInfo();
    rgbConfigItems[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[16] = new ItemInfo();
    rgbConfigItems[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[17] = new ItemInfo();
    rgbConfigItems[17].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED,
        STAT_NORMAL,
        UserLevel.BEVER);


    /*******************************************************************************************
     * EOS Buffers
     ******************************************************************************************/
    rgbConfigItems[18] = new ItemInfo();
    rgbConfigItems[18].setHeaderTitle("EOS Buffers");
    rgbConfigItems[19] = new ItemInfo();
    // Buffer entries come in OVERALL-then-STARTUP pairs for forward TX (19, 20), TX (21, 22) and
    // RX (23, 24).
    rgbConfigItems[19].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL,
        STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[20] = new ItemInfo();
    rgbConfigItems[20].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP,
        STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[21] = new ItemInfo();
    rgbConfigItems[21].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL,
        STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[22] = new ItemInfo();
    rgbConfigItems[22].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP,
        STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[23] = new ItemInfo();
    rgbConfigItems[23].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL,
        STAT_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[24] = new ItemInfo();
    rgbConfigItems[24].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP,
        STAT_NORMAL,
        UserLevel.BEVER);

    /*******************************************************************************************
     * Debug stats
     ******************************************************************************************/
    rgbConfigItems[25] = new ItemInfo();
    // Entries 26 to 31 are debug counters and last-error details under the header text Errors. The
    // last-error code, line number and file name (29 to 31) stay together in that order.
    rgbConfigItems[25].setHeaderTitle("Errors");
    rgbConfigItems[26] = new ItemInfo();
    rgbConfigItems[26].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[27] = new ItemInfo();
    rgbConfigItems[27].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[28] = new ItemInfo();
    rgbConfigItems[28].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[29] = new ItemInfo();
    rgbConfigItems[29].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[30] = new ItemInfo();
    rgbConfigItems[30]
        .setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[31] = new ItemInfo();
    rgbConfigItems[31]
        .setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, STAT_NORMAL, UserLevel.BEVER);

    rgbConfigItems[32] = new ItemInfo();
    // This group mixes key sources: 33 to 36 come from StatParam and 37 from EosStat, all with
    // STAT_NORMAL.
    rgbConfigItems[32].setHeaderTitle("Sensors");
    rgbConfigItems[33] = new ItemInfo();
    rgbConfigItems[33]
        .setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_READINGS, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[34] = new ItemInfo();
    rgbConfigItems[34]
        .setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[35] = new ItemInfo();
    rgbConfigItems[35]
        .setItem(StatParam.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED, STAT_NORMAL,
            UserLevel.BEVER);
    rgbConfigItems[36] = new ItemInfo();
    rgbConfigItems[36]
        .setItem(StatParam.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[37] = new ItemInfo();
    rgbConfigItems[37].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,
        STAT_NORMAL,
        UserLevel.BEVER);

    rgbConfigItems[38] = new ItemInfo();
    // The sensor-sharing entries are all current values. Each time-since key ending in _S uses
    // CURR_TIME_SEC, and each value key uses CURR_NORMAL.
    rgbConfigItems[38].setHeaderTitle("Sensor Sharing");

    rgbConfigItems[39] = new ItemInfo();
    // Motion has only the two times, shared then used, with no value entry.
    rgbConfigItems[39].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,
        CURR_TIME_SEC,
        UserLevel.BEVER);
    rgbConfigItems[40] = new ItemInfo();
    rgbConfigItems[40].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,
        CURR_TIME_SEC,
        UserLevel.BEVER);

    rgbConfigItems[41] = new ItemInfo();
    // Light (41 to 44) and level (45 to 48) follow the same four-step pattern: time shared, value
    // shared, time used, value used.
    rgbConfigItems[41].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,
        CURR_TIME_SEC,
        UserLevel.BEVER);
    rgbConfigItems[42] = new ItemInfo();
    rgbConfigItems[42].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED,
        CURR_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[43] = new ItemInfo();
    rgbConfigItems[43].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,
        CURR_TIME_SEC,
        UserLevel.BEVER);
    rgbConfigItems[44] = new ItemInfo();
    rgbConfigItems[44].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED,
        CURR_NORMAL,
        UserLevel.BEVER);

    rgbConfigItems[45] = new ItemInfo();
    rgbConfigItems[45].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,
        CURR_TIME_SEC,
        UserLevel.BEVER);
    rgbConfigItems[46] = new ItemInfo();
    rgbConfigItems[46].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED,
        CURR_NORMAL,
        UserLevel.BEVER);
    rgbConfigItems[47] = new ItemInfo();
    rgbConfigItems[47].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,
        CURR_TIME_SEC,
        UserLevel.BEVER);
    rgbConfigItems[48] = new ItemInfo();
    rgbConfigItems[48].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED,
        CURR_NORMAL,
        UserLevel.BEVER);

    /*******************************************************************************************
     * Flash
     ******************************************************************************************/
    rgbConfigItems[49] = new ItemInfo();
    rgbConfigItems[49].setHeaderTitle("Flash");
    rgbConfigItems[50] = new ItemInfo();
    // The two failure counters (50, 51) come first. Six FLASHED counters follow in the order
    // EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO, DEVICESTAT.
    rgbConfigItems[50].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[51] = new ItemInfo();
    rgbConfigItems[51].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[52] = new ItemInfo();
    rgbConfigItems[52].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[53] = new ItemInfo();
    rgbConfigItems[53].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[54] = new ItemInfo();
    rgbConfigItems[54].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[55] = new ItemInfo();
    rgbConfigItems[55]
        .setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[56] = new ItemInfo();
    rgbConfigItems[56]
        .setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[57] = new ItemInfo();
    rgbConfigItems[57]
        .setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, STAT_NORMAL, UserLevel.BEVER);

    rgbConfigItems[58] = new ItemInfo();
    // No new header comes before the TO_DEFAULT counters, so 58 to 63 stay under Flash. They
    // repeat the six-part order of 52 to 57; for example, EOSCONF sits at 52 and at 58.
    rgbConfigItems[58].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[59] = new ItemInfo();
    rgbConfigItems[59].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[60] = new ItemInfo();
    rgbConfigItems[60].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[61] = new ItemInfo();
    rgbConfigItems[61]
            .setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[62] = new ItemInfo();
    rgbConfigItems[62]
            .setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[63] = new ItemInfo();
    rgbConfigItems[63]
            .setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, STAT_NORMAL, UserLevel.BEVER);

    rgbConfigItems[64] = new ItemInfo();
    // Three EXT_*_USED counters follow for motion, light and level, in the same motion, light,
    // level order as the sharing group.
    rgbConfigItems[64].setHeaderTitle("Sensor administration");
    rgbConfigItems[65] = new ItemInfo();
    rgbConfigItems[65].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[66] = new ItemInfo();
    rgbConfigItems[66].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, STAT_NORMAL, UserLevel.BEVER);
    rgbConfigItems[67] = new ItemInfo();
    rgbConfigItems[67].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, STAT_NORMAL, UserLevel.BEVER);

    rgbConfigItems[68] = new ItemInfo();
    // The final header at 68 has a single entry at 69, the last slot of the array.
    rgbConfigItems[68].setHeaderTitle("EOS Ble Service");
    rgbConfigItems[69] = new ItemInfo();
    rgbConfigItems[69].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, STAT_NORMAL, UserLevel.BEVER);

    // The array is returned as built, with no entry checked or filtered here, so the caller
    // receives all 70 entries in this order.
    return rgbConfigItems;
  }
}
