/*
 * Builds a fixed, ordered array of ItemInfo entries that groups EOS and device values under titled
 * sections. Each section starts with a header entry, followed by value entries that each name a
 * field, an ItemType and the UserLevel BEVER. Fields come from four sources: EosCurrentValue and
 * DeviceCurrent for current values, and EosStat and StatField for statistics. Nothing is shared
 * between calls, so each call to createInfoTable returns a newly built array.
 */
package app.eos.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;
import app.device.params3.DeviceCurrent;
import device.info.StatField;

/**
 * Holds only the static factory below and keeps no state of its own.
 */
public class EosInfoTable {
  /**
   * Fills the array strictly in order, so the array index of an entry is its position in the list.
   * An entry belongs to a section only because it comes after that section's header; nothing else
   * links the two. Moving a line therefore moves the entry to another section.
   */
  public static ItemInfo[] createInfoTable() {
    // The array size must match the number of entries written below. Counting all the header and
    // value entries gives exactly 90, so every slot is filled and none is left null. Adding one
    // more entry without raising this size throws ArrayIndexOutOfBoundsException at index 90.
    ItemInfo[] infoTable = new ItemInfo[90];
    // Points at the next free slot; after the last entry it equals 90.
    int idx = 0;
    // Each line stores a new ItemInfo at slot idx, then configures it through infoTable[idx++].
    // The post-increment reads the old idx to pick the element before advancing it, so the setter
    // acts on the object just created. Writing ++idx here would call the setter on the empty next
    // slot and throw NullPointerException.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Authentication");
    // The only entry that uses CURR_TIME_MIN; the other time-valued current entries use
    // CURR_TIME_SEC.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

    // A device-level DeviceCurrent field placed under the Authentication header, because it
    // follows the four authentication entries.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(DeviceCurrent.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);


    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("EOS Packet handling");
    // Counters for how EOS packets were processed: handled, forwarded, meant for this node, sent,
    // and dropped as duplicates.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
    // Five entries split the not-direct packet count by hop distance: 1, 2, 3 and 4 hops, plus one
    // for more than 4 hops.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    // Closes the packet section; the next header starts a new group.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("EOS Buffers");
    // Forward TX, TX and RX buffer maxima each appear as an OVERALL and STARTUP pair, forward TX
    // first, in that order.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

    // Debug counters for hard faults, app errors and SD asserts, then the last error's code, line
    // number and file name.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Errors");
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME,  ItemType.STAT_NORMAL, UserLevel.BEVER);



    // This section mixes the device-level StatField counters with one EosStat entry at its end.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Sensors");
    // From here on, StatField fields come from device.info rather than from the app.eos.fields
    // package.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    // The DLS ADC, LLTEMP and LCTEMP groups each list three counters: readings, failed readings
    // and external groups informed.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_READINGS,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_LLTEMP_READINGS,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_LLTEMP_READINGS_FAILED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_LLTEMP_EXTERNAL_GROUPS_INFORMED,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_LCTEMP_READINGS,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_LCTEMP_READINGS_FAILED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_LCTEMP_EXTERNAL_GROUPS_INFORMED,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    // PIR has only the external-groups-informed counter, with no readings entries.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_DEBUG_NR_POWER_MANAGER_UDPATES,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    // An EosStat entry that falls under Sensors only because of where it sits in the sequence.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    // Motion, light and level each get a time-since-shared and a time-since-used entry in seconds.
    // Light and level also carry the last shared and last used values.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Sensor Sharing");
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    // Value entries use CURR_NORMAL, while the matching time entries use CURR_TIME_SEC.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);


    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

    // Fifteen entries: a header, two failure counters (erase and store), then six FLASHED counters
    // and six TO_DEFAULT counters.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Flash");
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    // The six FLASHED counters follow the order EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO,
    // DEVICESTAT.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    // The TO_DEFAULT counters repeat the same six-name order as the FLASHED block above.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    // Counters for external motion, light and level use, in the same order as the Sensor Sharing
    // groups.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Sensor administration");
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED,  ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

    // A section with a single entry: the count of false packets received by the BLE service.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("EOS Ble Service");
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED,  ItemType.STAT_NORMAL, UserLevel.BEVER);

    // Fallback is the final section, and its last entry fills slot 89, the last index of the
    // 90-slot array.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setHeaderTitle("Fallback");
    // Two DeviceCurrent times in seconds, since a fallback was last shared and since one was last
    // used.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(DeviceCurrent.CURR_TIME_SINCE_LAST_FALLBACK_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    // StatField counters for networks informed, resets and forced fallbacks, plus total fallback
    // time and total forced-fallback time in seconds.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_FALLBACK_NR_NETWORKS_INFORMED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_RESETS, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_FORCED, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_TIME_IN_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(StatField.STAT_FALLBACK_NR_FALLBACK_TIME_IN_FORCED_S, ItemType.STAT_NORMAL, UserLevel.BEVER);
    // Current seconds since a fallback and since a forced fallback, both from DeviceCurrent.
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
    infoTable[idx] = new ItemInfo(); infoTable[idx++].setItem(DeviceCurrent.CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

    // Returns the array with all 90 slots filled; idx is 90 at this point.
    return infoTable;
  }
}
