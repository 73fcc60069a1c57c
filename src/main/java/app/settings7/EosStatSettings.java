/*
 * Builds the row list for an EOS statistics screen as 73 fixed slots: nine section headers, each
 * followed by its entries. The entries draw keys from four sources: EosCurrentValue live values,
 * EosStat counters, one StatusParameter value and DeviceStat counters. The ItemType passed with
 * each key separates live values (CURR_ kinds) from stored counters (STAT_ kinds). Every entry is
 * shown from UserLevel.BEVER, and each call returns a new array of new objects.
 */
package app.settings7;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.param.DeviceStat;
import app.device.param.StatusParameter;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

public class EosStatSettings {

    public static ItemInfo[] buildEosStatItems() {
        // 73 is 9 headers plus 64 entries. Every index below depends on this count, so inserting a
        // row means renumbering every later slot and raising the length by one. Otherwise the last
        // assignment runs past the end of the array.
        ItemInfo[] eosStatInfos = new ItemInfo[73];

        // Header slots get only a title and no key or ItemType.
        eosStatInfos[0] = new ItemInfo();
        eosStatInfos[0].setHeaderTitle("Authentication");
        eosStatInfos[1] = new ItemInfo();
        // This is the only row passed CURR_TIME_MIN. The other live time rows further down use
        // CURR_TIME_SEC, which matches the _S suffix on their keys.
        eosStatInfos[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
        eosStatInfos[2] = new ItemInfo();
        eosStatInfos[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
        eosStatInfos[3] = new ItemInfo();
        eosStatInfos[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[4] = new ItemInfo();
        eosStatInfos[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[5] = new ItemInfo();
        // A StatusParameter key sits inside this EOS section and uses the same CURR_NORMAL type as
        // the EosCurrentValue rows above it.
        eosStatInfos[5].setItem(StatusParameter.CURR_TEST_MODE_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        eosStatInfos[6] = new ItemInfo();
        eosStatInfos[6].setHeaderTitle("EOS Packet handling");
        eosStatInfos[7] = new ItemInfo();
        eosStatInfos[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[8] = new ItemInfo();
        eosStatInfos[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[9] = new ItemInfo();
        eosStatInfos[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[10] = new ItemInfo();
        eosStatInfos[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[11] = new ItemInfo();
        eosStatInfos[11].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[12] = new ItemInfo();
        eosStatInfos[12].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[13] = new ItemInfo();
        // The five hop-count counters, 1, 2, 3, 4 and more than 4, take consecutive slots 13 to 17
        // in ascending order.
        eosStatInfos[13].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[14] = new ItemInfo();
        eosStatInfos[14].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[15] = new ItemInfo();
        eosStatInfos[15].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[16] = new ItemInfo();
        eosStatInfos[16].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[17] = new ItemInfo();
        eosStatInfos[17].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[18] = new ItemInfo();
        // This counter closes the packet section at slot 18, so the buffers header starts at 19.
        eosStatInfos[18].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        eosStatInfos[19] = new ItemInfo();
        eosStatInfos[19].setHeaderTitle("EOS Buffers");
        eosStatInfos[20] = new ItemInfo();
        // The buffer maxima come in pairs for forward-TX, TX and RX, each pair giving the overall
        // value first and then the startup value.
        eosStatInfos[20].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[21] = new ItemInfo();
        eosStatInfos[21].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[22] = new ItemInfo();
        eosStatInfos[22].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[23] = new ItemInfo();
        eosStatInfos[23].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[24] = new ItemInfo();
        eosStatInfos[24].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[25] = new ItemInfo();
        eosStatInfos[25].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

        eosStatInfos[26] = new ItemInfo();
        eosStatInfos[26].setHeaderTitle("Errors");
        eosStatInfos[27] = new ItemInfo();
        // The three counts at 27 to 29 come before the last-error code, line number and file name,
        // which take slots 30 to 32.
        eosStatInfos[27].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[28] = new ItemInfo();
        eosStatInfos[28].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[29] = new ItemInfo();
        eosStatInfos[29].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[30] = new ItemInfo();
        eosStatInfos[30].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[31] = new ItemInfo();
        eosStatInfos[31].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[32] = new ItemInfo();
        eosStatInfos[32].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);

        eosStatInfos[33] = new ItemInfo();
        eosStatInfos[33].setHeaderTitle("Sensors");
        eosStatInfos[34] = new ItemInfo();
        // This section uses DeviceStat counters through slot 39. Only the packet-filtering sender
        // count at 40 comes from EosStat.
        eosStatInfos[34].setItem(DeviceStat.STAT_DEBUG_NR_PLB_DLS_READINGS , ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[35] = new ItemInfo();
        eosStatInfos[35].setItem(DeviceStat.STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED , ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[36] = new ItemInfo();
        eosStatInfos[36].setItem(DeviceStat.STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED , ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[37] = new ItemInfo();
        eosStatInfos[37].setItem(DeviceStat.STAT_DEBUG_NR_PLBTEMP_READINGS_OVERHEATED , ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[38] = new ItemInfo();
        eosStatInfos[38].setItem(DeviceStat.STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED , ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[39] = new ItemInfo();
        eosStatInfos[39].setItem(DeviceStat.STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED  , ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[40] = new ItemInfo();
        eosStatInfos[40].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

        eosStatInfos[41] = new ItemInfo();
        eosStatInfos[41].setHeaderTitle("Sensor Sharing");
        eosStatInfos[42] = new ItemInfo();
        // Slots 42 and 43 hold the motion times, shared and then used. For light and level, each
        // seconds-since time (CURR_TIME_SEC) is followed by its last value (CURR_NORMAL), in the
        // order shared then used.
        eosStatInfos[42].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        eosStatInfos[43] = new ItemInfo();
        eosStatInfos[43].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        eosStatInfos[44] = new ItemInfo();
        eosStatInfos[44].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        eosStatInfos[45] = new ItemInfo();
        eosStatInfos[45].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        eosStatInfos[46] = new ItemInfo();
        eosStatInfos[46].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        eosStatInfos[47] = new ItemInfo();
        eosStatInfos[47].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        eosStatInfos[48] = new ItemInfo();
        eosStatInfos[48].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        eosStatInfos[49] = new ItemInfo();
        eosStatInfos[49].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED, ItemType.CURR_NORMAL, UserLevel.BEVER);
        eosStatInfos[50] = new ItemInfo();
        eosStatInfos[50].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
        eosStatInfos[51] = new ItemInfo();
        eosStatInfos[51].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED, ItemType.CURR_NORMAL, UserLevel.BEVER);

        eosStatInfos[52] = new ItemInfo();
        eosStatInfos[52].setHeaderTitle("Flash");
        eosStatInfos[53] = new ItemInfo();
        // The two failure counters come first. Then come six FLASHED counters and six TO_DEFAULT
        // counters, both in the same order: EOSCONF, EOSINFO, EOSSTAT, DEVICECONF, DEVICEINFO,
        // DEVICESTAT.
        eosStatInfos[53].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[54] = new ItemInfo();
        eosStatInfos[54].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[55] = new ItemInfo();
        eosStatInfos[55].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[56] = new ItemInfo();
        eosStatInfos[56].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[57] = new ItemInfo();
        eosStatInfos[57].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[58] = new ItemInfo();
        eosStatInfos[58].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[59] = new ItemInfo();
        eosStatInfos[59].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[60] = new ItemInfo();
        eosStatInfos[60].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[61] = new ItemInfo();
        eosStatInfos[61].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[62] = new ItemInfo();
        eosStatInfos[62].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[63] = new ItemInfo();
        eosStatInfos[63].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[64] = new ItemInfo();
        eosStatInfos[64].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[65] = new ItemInfo();
        eosStatInfos[65].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[66] = new ItemInfo();
        eosStatInfos[66].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT, ItemType.STAT_NORMAL, UserLevel.BEVER);

        eosStatInfos[67] = new ItemInfo();
        eosStatInfos[67].setHeaderTitle("Sensor administration");
        eosStatInfos[68] = new ItemInfo();
        // External motion, light and level follow the same order used in the sensor sharing
        // section above.
        eosStatInfos[68].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[69] = new ItemInfo();
        eosStatInfos[69].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        eosStatInfos[70] = new ItemInfo();
        eosStatInfos[70].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        eosStatInfos[71] = new ItemInfo();
        eosStatInfos[71].setHeaderTitle("EOS Ble Service");
        eosStatInfos[72] = new ItemInfo();
        // Slot 72 is the last one and must stay equal to the array length minus one.
        eosStatInfos[72].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Every slot from 0 to 72 is assigned above, so the returned array has no null entries.
        return eosStatInfos;
    }



}
