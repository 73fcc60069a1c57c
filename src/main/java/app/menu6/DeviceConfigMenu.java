/*
 * Builds, on each call, a new flat array for the expert-level device configuration menu. Section
 * headers and setting entries are mixed in one array, and each header comes directly before the
 * settings that belong to it. The single static method keeps no state between calls: it allocates
 * 99 slots, fills every index from 0 to 98 in order with a new ItemInfo, and returns the array.
 * Each setting pairs a key from DeviceConfig or ObreRenKey with an ItemType and UserLevel.EXPERT.
 */
package app.menu6;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceConfig;
import app.eos.fields.ObreRenKey;

// Builds the headers and expert-level items of the device configuration menu
public class DeviceConfigMenu {
    
    /**
     * Returns 16 headers, at indices 0, 7, 11, 17, 24, 35, 46, 54, 57, 66, 69, 72, 78, 80, 85 and
     * 92, and 83 settings in the slots between them. Within this method a setting's section is
     * shown only by its slot coming after that header.
     */
    public static ItemInfo[] buildConfigItems() {
        // The length must equal the last index written plus one (98 + 1 = 99). Adding an entry
        // means raising this number and shifting every later index. A write past the end throws
        // ArrayIndexOutOfBoundsException, and any slot left unwritten stays null.
        ItemInfo configItems[] = new ItemInfo[99];
        
        // Startup behaviour configuration
        configItems[0] = new ItemInfo(); configItems[0].setHeaderTitle("Startup behaviour");
        // The startup section spans indices 1 to 6. Its first setting is the only entry in this
        // method typed NP_PERC_WITH_W_EXACT.
        configItems[1] = new ItemInfo(); configItems[1].setItem(DeviceConfig.CONF_STARTUP_OUTPUT_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        // Keys ending in _DS are paired with NP_SPEED_DS here and at indices 6, 9 and 10, so the
        // key suffix and the item type agree.
        configItems[2] = new ItemInfo(); configItems[2].setItem(DeviceConfig.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        // The startup and coldstart minimum times both take TIME_SEC, in line with their _S key
        // suffix.
        configItems[3] = new ItemInfo(); configItems[3].setItem(DeviceConfig.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[4] = new ItemInfo(); configItems[4].setItem(DeviceConfig.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        // Every key ending in _CELCIUS in this method is typed NP_SIGNED_TEMP, at indices 5, 26,
        // 27, 31 and 32.
        configItems[5] = new ItemInfo(); configItems[5].setItem(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        configItems[6] = new ItemInfo(); configItems[6].setItem(DeviceConfig.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        // Test mode configuration
        configItems[7] = new ItemInfo(); configItems[7].setHeaderTitle("Test mode Behaviour");
        // Keys ending in _M take TIME_MIN, here and at index 82, while _S keys take TIME_SEC; keep
        // that pairing when adding a key.
        configItems[8] = new ItemInfo(); configItems[8].setItem(DeviceConfig.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[9] = new ItemInfo(); configItems[9].setItem(DeviceConfig.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        configItems[10] = new ItemInfo(); configItems[10].setItem(DeviceConfig.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        // Internal PIR behaviour configuration
        configItems[11] = new ItemInfo(); configItems[11].setHeaderTitle("Internal PIR behaviour");
        // The PIR section (12 to 16) mixes NP_AMOUNT0_20 counts with TIME_SEC intervals. Its
        // minimum inform interval followed by BLE broadcast hop count recurs in the DLS section at
        // indices 21 and 22.
        configItems[12] = new ItemInfo(); configItems[12].setItem(DeviceConfig.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[13] = new ItemInfo(); configItems[13].setItem(DeviceConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[14] = new ItemInfo(); configItems[14].setItem(DeviceConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[15] = new ItemInfo(); configItems[15].setItem(DeviceConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[16] = new ItemInfo(); configItems[16].setItem(DeviceConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Internal DLS behaviour configuration
        configItems[17] = new ItemInfo(); configItems[17].setHeaderTitle("Internal DLS behaviour");
        // The DLS section fills 18 to 23, six settings, the largest run before the temperature
        // section.
        configItems[18] = new ItemInfo(); configItems[18].setItem(DeviceConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[19] = new ItemInfo(); configItems[19].setItem(DeviceConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[20] = new ItemInfo(); configItems[20].setItem(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[21] = new ItemInfo(); configItems[21].setItem(DeviceConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[22] = new ItemInfo(); configItems[22].setItem(DeviceConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[23] = new ItemInfo(); configItems[23].setItem(DeviceConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Temperature behaviour configuration
        configItems[24] = new ItemInfo(); configItems[24].setHeaderTitle("Temperature Behaviour");
        // The temperature section holds two parallel groups of five: LCTEMP at 25 to 29 and LLTEMP
        // at 30 to 34. Each group opens with a BOOLEAN_ITEM, followed by start, stop, sampling
        // interval and averaging count in the same order. Keep the two groups aligned when editing
        // either one.
        configItems[25] = new ItemInfo(); configItems[25].setItem(DeviceConfig.CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[26] = new ItemInfo(); configItems[26].setItem(DeviceConfig.CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        configItems[27] = new ItemInfo(); configItems[27].setItem(DeviceConfig.CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        configItems[28] = new ItemInfo(); configItems[28].setItem(DeviceConfig.CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[29] = new ItemInfo(); configItems[29].setItem(DeviceConfig.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // This starts the LLTEMP group, which mirrors index 25 entry by entry with the same item
        // types.
        configItems[30] = new ItemInfo(); configItems[30].setItem(DeviceConfig.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[31] = new ItemInfo(); configItems[31].setItem(DeviceConfig.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        configItems[32] = new ItemInfo(); configItems[32].setItem(DeviceConfig.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        configItems[33] = new ItemInfo(); configItems[33].setItem(DeviceConfig.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[34] = new ItemInfo(); configItems[34].setItem(DeviceConfig.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Sensor sharing configuration
        configItems[35] = new ItemInfo(); configItems[35].setHeaderTitle("Sensor sharing");
        // Sensor sharing repeats one triplet for motion (36 to 38), light (39 to 41) and level (42
        // to 44). In each triplet the EXT_GROUPS_USED and SHARED_TO_EXT_GROUPS keys take
        // BITS_GROUPS, and the middle NETWORKS_TO_INFORM key takes BITS_NETWORKS.
        configItems[36] = new ItemInfo(); configItems[36].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[37] = new ItemInfo(); configItems[37].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        configItems[38] = new ItemInfo(); configItems[38].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // The light triplet uses the same key order and types as the motion triplet before it.
        configItems[39] = new ItemInfo(); configItems[39].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[40] = new ItemInfo(); configItems[40].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        configItems[41] = new ItemInfo(); configItems[41].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // The level triplet ends the ObreRenKey run at 44. A DeviceConfig entry follows at 45,
        // still under this header.
        configItems[42] = new ItemInfo(); configItems[42].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[43] = new ItemInfo(); configItems[43].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        configItems[44] = new ItemInfo(); configItems[44].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // This DeviceConfig key sits in a section otherwise built from ObreRenKey keys, since
        // setItem is called with constants from both.
        configItems[45] = new ItemInfo(); configItems[45].setItem(DeviceConfig.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Misc configuration
        configItems[46] = new ItemInfo(); configItems[46].setHeaderTitle("Misc");
        // The Misc section (47 to 53) draws on both key sources. The two ID keys here are the only
        // NP_AMOUNT0_500 entries in this method.
        configItems[47] = new ItemInfo(); configItems[47].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        configItems[48] = new ItemInfo(); configItems[48].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        // Group membership takes BITS_GROUPS, the same type as the group keys in the sensor
        // sharing section.
        configItems[49] = new ItemInfo(); configItems[49].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        // Both coordinate keys use NP_PERC_ONLY, like the DeviceConfig flicker setting at 53.
        configItems[50] = new ItemInfo(); configItems[50].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[51] = new ItemInfo(); configItems[51].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[52] = new ItemInfo(); configItems[52].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        // A DeviceConfig key closes Misc after six ObreRenKey keys, so section membership comes
        // from position and not from which class holds the key.
        configItems[53] = new ItemInfo(); configItems[53].setItem(DeviceConfig.CONF_FLICKER_ON_SELECT_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        // EOS Registration configuration
        configItems[54] = new ItemInfo(); configItems[54].setHeaderTitle("EOS Registration");
        // EOS Registration holds just two BOOLEAN_ITEM settings, at 55 and 56.
        configItems[55] = new ItemInfo(); configItems[55].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[56] = new ItemInfo(); configItems[56].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // EOS Broadcaster configuration
        configItems[57] = new ItemInfo(); configItems[57].setHeaderTitle("EOS Broadcaster");
        // The broadcaster section spans 58 to 65. Only this first entry uses NP_TIME10MS, in line
        // with its _10MS key suffix; the other seven are NP_AMOUNT0_20 values.
        configItems[58] = new ItemInfo(); configItems[58].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        configItems[59] = new ItemInfo(); configItems[59].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[60] = new ItemInfo(); configItems[60].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[61] = new ItemInfo(); configItems[61].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[62] = new ItemInfo(); configItems[62].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[63] = new ItemInfo(); configItems[63].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[64] = new ItemInfo(); configItems[64].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[65] = new ItemInfo(); configItems[65].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // EOS Scanner configuration
        configItems[66] = new ItemInfo(); configItems[66].setHeaderTitle("EOS Scanner");
        // Both scanner timings use NP_TIMEMS. The UUID section reuses that type at index 86 for a
        // key ending in _1MS.
        configItems[67] = new ItemInfo(); configItems[67].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        configItems[68] = new ItemInfo(); configItems[68].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        // Power Amplifier configuration
        configItems[69] = new ItemInfo(); configItems[69].setHeaderTitle("Power Amplifier");
        // The power amplifier section has two BOOLEAN_ITEM settings, at 70 and 71.
        configItems[70] = new ItemInfo(); configItems[70].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[71] = new ItemInfo(); configItems[71].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Led board output behaviour
        configItems[72] = new ItemInfo(); configItems[72].setHeaderTitle("Led board output behaviour");
        // The LED board section spans 73 to 77: two prescalers typed NP_AMOUNT0_20, then three
        // NP_PROMILLE entries.
        configItems[73] = new ItemInfo(); configItems[73].setItem(DeviceConfig.CONF_OUTPUT_PWM_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[74] = new ItemInfo(); configItems[74].setItem(DeviceConfig.CONF_OUTPUT_DAC_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[75] = new ItemInfo(); configItems[75].setItem(DeviceConfig.CONF_OUTPUT_TURNAROUND_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        configItems[76] = new ItemInfo(); configItems[76].setItem(DeviceConfig.CONF_OUTPUT_DAC_LOW_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        configItems[77] = new ItemInfo(); configItems[77].setItem(DeviceConfig.CONF_OUTPUT_DAC_HIGH_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);

        // Authentication security
        configItems[78] = new ItemInfo(); configItems[78].setHeaderTitle("Authentication security");
        // This is the only section in the method with a single setting, the header at 78 and this
        // item at 79.
        configItems[79] = new ItemInfo(); configItems[79].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Stat broadcaster
        configItems[80] = new ItemInfo(); configItems[80].setHeaderTitle("Stat broadcaster");
        // The stat broadcaster section (81 to 84) opens with its BOOLEAN_ITEM. The target device
        // ID at 83 is the only entry here typed NP_AMOUNT0_100.
        configItems[81] = new ItemInfo(); configItems[81].setItem(DeviceConfig.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[82] = new ItemInfo(); configItems[82].setItem(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[83] = new ItemInfo(); configItems[83].setItem(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        configItems[84] = new ItemInfo(); configItems[84].setItem(DeviceConfig.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // UUID request handling
        configItems[85] = new ItemInfo(); configItems[85].setHeaderTitle("UUID request handling");
        // In UUID request handling (86 to 91), an interval and one flag are followed by four
        // TIME_SEC limits in the order detect, connect, detect, connect.
        configItems[86] = new ItemInfo(); configItems[86].setItem(ObreRenKey.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_1MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        configItems[87] = new ItemInfo(); configItems[87].setItem(ObreRenKey.EOS_CONF_CONNECT_PROCEDURE_USE_CONFIGURED_MAX_LENGTHS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[88] = new ItemInfo(); configItems[88].setItem(ObreRenKey.EOS_CONF_CONNECT_PROCEDURE_DETECT_MAX_LENGTH_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[89] = new ItemInfo(); configItems[89].setItem(ObreRenKey.EOS_CONF_CONNECT_PROCEDURE_CONNECT_MAX_LENGTH_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[90] = new ItemInfo(); configItems[90].setItem(ObreRenKey.EOS_CONF_CONNECT_PROCEDURE_MIN_TIME_BETWEEN_DETECT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        configItems[91] = new ItemInfo(); configItems[91].setItem(ObreRenKey.EOS_CONF_CONNECT_PROCEDURE_MIN_TIME_BETWEEN_CONNECT_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Advanced packet filtering
        configItems[92] = new ItemInfo(); configItems[92].setHeaderTitle("Advanced packet filtering");
        // The final section fills 93 to 98, the last slots of the array, so any entry added after
        // it needs the allocated length raised first.
        configItems[93] = new ItemInfo(); configItems[93].setItem(ObreRenKey.EOS_CONF_PACKET_FILTER_STRENGTH, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[94] = new ItemInfo(); configItems[94].setItem(ObreRenKey.EOS_CONF_PACKET_HANDLER_ALLOW_INFINITE_HOPS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // Indices 94 to 98 are all BOOLEAN_ITEM settings, and the last three form a motion, light,
        // level order matching the sensor sharing triplets.
        configItems[95] = new ItemInfo(); configItems[95].setItem(ObreRenKey.EOS_CONF_MOTION_PACKET_FORWARD_LIMITING, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[96] = new ItemInfo(); configItems[96].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_KEEP_MOTION_INFO_IN_OWN_NETWORK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[97] = new ItemInfo(); configItems[97].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_KEEP_LIGHT_INFO_IN_OWN_NETWORK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[98] = new ItemInfo(); configItems[98].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_KEEP_LEVEL_INFO_IN_OWN_NETWORK, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // The caller receives all 99 slots filled, with none null, in section order.
        return configItems;
    }
}
