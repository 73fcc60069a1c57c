/*
 * Builds, on every call, a fresh fixed-size array that lists device configuration settings in
 * display order, mixing section headings with setting entries. Each setting pairs a key from
 * AmbienteConfigKey with an ItemType constant and a UserLevel, all imported statically so the
 * table reads as bare constant names. A heading is an ItemInfo filled through setHeaderTitle, and
 * the settings that follow it in the array, up to the next heading, sit under it. The array holds
 * 16 headings and 62 settings, and every setting is given UserLevel.EXPERT.
 */
package app.config4;

import static app.settings2.AmbienteConfigKey.*;
import static app.chart.ItemType.*;

import app.device.UserLevel;

import app.chart.ItemInfo;

/**
 * Holds no state; the single static method is the whole class, so callers never need an instance
 * of it.
 */
public class ConfigItemList {

    /**
     * Returns a list of configuration items for device settings.
     * Each ItemInfo is either a section header or a configuration option with its type and user level.
     *
     * @return an array of configuration items for the application
     */
    public static ItemInfo[] getConfigItems() {
        // The length must equal the number of slots filled below, 78 here with indices 0 to 77.
        // Adding or removing an entry means changing this size and renumbering every later index;
        // otherwise a trailing slot stays null or an assignment throws
        // ArrayIndexOutOfBoundsException.
        ItemInfo[] configItems = new ItemInfo[78];
        // Slots of a new object array start as null, so each one gets its own ItemInfo before a
        // setter is called on it; calling setHeaderTitle or setItem on an unfilled slot would
        // throw NullPointerException.
        configItems[0] = new ItemInfo();
        // Headings carry only a literal title, with no key, type or level; this one opens the
        // group formed by indices 1 to 3, which ends at the next heading at index 4.
        configItems[0].setHeaderTitle("Test Mode Behaviour");
        configItems[1] = new ItemInfo();
        // Arguments go key, item type, user level, in that order. The type chosen for a key
        // follows its unit suffix throughout the table: TIME_MIN beside keys ending _M or _MIN,
        // and TIME_SEC beside keys ending _S or _SEC further down.
        configItems[1].setItem(CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, TIME_MIN, UserLevel.EXPERT);
        configItems[2] = new ItemInfo();
        configItems[2].setItem(CONF_TESTMODE_FADE_IN_SPEED_DS, NP_SPEED_DS, UserLevel.EXPERT);
        configItems[3] = new ItemInfo();
        configItems[3].setItem(CONF_TESTMODE_FADE_OUT_SPEED_DS, NP_SPEED_DS, UserLevel.EXPERT);
        configItems[4] = new ItemInfo();
        configItems[4].setHeaderTitle("Output");
        configItems[5] = new ItemInfo();
        configItems[5].setItem(CONF_MOTION_PRIORITY, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[6] = new ItemInfo();
        // Keys naming groups take BITS_GROUPS and keys naming networks take BITS_NETWORKS; the
        // same pairing repeats for groups at indices 12, 20, 22, 36 and 44, and for networks at 11
        // and 21.
        configItems[6].setItem(CONF_MOTION_EXTERNAL_GROUPS_USED, BITS_GROUPS, UserLevel.EXPERT);
        configItems[7] = new ItemInfo();
        // Nine settings, indices 8 to 16, belong to this heading; only the group under index 54 is
        // as large.
        configItems[7].setHeaderTitle("Digital input PIR behaviour");
        configItems[8] = new ItemInfo();
        // BOOLEAN_ITEM is used for nine settings in all, at indices 8, 39, 52, 53, 55, 69, 70, 72
        // and 75.
        configItems[8].setItem(CONF_DIGITALIN_USE_AS_PIR, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[9] = new ItemInfo();
        configItems[9].setItem(CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S, TIME_SEC, UserLevel.EXPERT);
        configItems[10] = new ItemInfo();
        configItems[10].setItem(CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[11] = new ItemInfo();
        configItems[11].setItem(CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM, BITS_NETWORKS, UserLevel.EXPERT);
        configItems[12] = new ItemInfo();
        configItems[12].setItem(CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM, BITS_GROUPS, UserLevel.EXPERT);
        configItems[13] = new ItemInfo();
        configItems[13].setItem(CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S, TIME_SEC, UserLevel.EXPERT);
        configItems[14] = new ItemInfo();
        configItems[14].setItem(CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[15] = new ItemInfo();
        configItems[15].setItem(CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, TIME_SEC, UserLevel.EXPERT);
        configItems[16] = new ItemInfo();
        configItems[16].setItem(CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S, TIME_SEC, UserLevel.EXPERT);
        configItems[17] = new ItemInfo();
        configItems[17].setHeaderTitle("Internal DLS behaviour");
        configItems[18] = new ItemInfo();
        configItems[18].setItem(CONF_PLB_DLS_SAMPLING_INT_S, TIME_SEC, UserLevel.EXPERT);
        configItems[19] = new ItemInfo();
        configItems[19].setItem(CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[20] = new ItemInfo();
        configItems[20].setItem(CONF_LIGHT_EXTERNAL_GROUPS_USED, BITS_GROUPS, UserLevel.EXPERT);
        configItems[21] = new ItemInfo();
        configItems[21].setItem(CONF_PLB_DLS_NETWORKS_TO_INFORM, BITS_NETWORKS, UserLevel.EXPERT);
        configItems[22] = new ItemInfo();
        configItems[22].setItem(CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM, BITS_GROUPS, UserLevel.EXPERT);
        configItems[23] = new ItemInfo();
        configItems[23].setItem(CONF_PLB_DLS_MIN_INFORM_INTERVAL_S, TIME_SEC, UserLevel.EXPERT);
        configItems[24] = new ItemInfo();
        configItems[24].setItem(CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[25] = new ItemInfo();
        configItems[25].setItem(CONF_PLB_DLS_VALUE_VALIDITY_S, TIME_SEC, UserLevel.EXPERT);
        configItems[26] = new ItemInfo();
        // A heading may cover a single setting: index 26 has only index 27 before the next heading
        // at 28.
        configItems[26].setHeaderTitle("Temperature Behaviour");
        configItems[27] = new ItemInfo();
        configItems[27].setItem(CONF_PLB_TEMP_SAMPLING_INT_S, TIME_SEC, UserLevel.EXPERT);
        configItems[28] = new ItemInfo();
        configItems[28].setHeaderTitle("Night-time Dimming");
        configItems[29] = new ItemInfo();
        configItems[29].setItem(CONF_DYNADIM_PERC_TYPE, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[30] = new ItemInfo();
        configItems[30].setItem(CONF_DYNADIM_OUTPUT_TYPE, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[31] = new ItemInfo();
        configItems[31].setItem(CONF_DYNADIM_OUTPUT_SETTO_PRIO, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[32] = new ItemInfo();
        configItems[32].setItem(CONF_DYNADIM_VALID_ONTIME_MIN_M, TIME_MIN, UserLevel.EXPERT);
        configItems[33] = new ItemInfo();
        configItems[33].setItem(CONF_DYNADIM_VALID_ONTIME_MAX_M, TIME_MIN, UserLevel.EXPERT);
        configItems[34] = new ItemInfo();
        configItems[34].setItem(CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M, TIME_MIN, UserLevel.EXPERT);
        configItems[35] = new ItemInfo();
        configItems[35].setHeaderTitle("Level Sensor behaviour");
        configItems[36] = new ItemInfo();
        configItems[36].setItem(CONF_EXT_LEVEL_SENSORS_GROUPS_USED, BITS_GROUPS, UserLevel.EXPERT);
        configItems[37] = new ItemInfo();
        configItems[37].setItem(CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[38] = new ItemInfo();
        configItems[38].setHeaderTitle("Sensor handling behaviour");
        configItems[39] = new ItemInfo();
        configItems[39].setItem(CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[40] = new ItemInfo();
        configItems[40].setHeaderTitle("LIPS");
        configItems[41] = new ItemInfo();
        // NP_PERC_ONLY goes to the three keys ending in _PERC, at indices 41, 48 and 73; the key
        // at 29 contains PERC but ends in _TYPE and takes NP_AMOUNT0_20 instead.
        configItems[41].setItem(CONF_LIGHT_NORMALIZER_USER_MAX_PERC, NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[42] = new ItemInfo();
        configItems[42].setHeaderTitle("Misc");
        configItems[43] = new ItemInfo();
        // NP_AMOUNT0_100 appears only in this group, for the map id here and the two coordinate
        // keys at 45 and 46; every other amount setting in the table uses NP_AMOUNT0_20.
        configItems[43].setItem(CONF_DEVICE_MAP_ID, NP_AMOUNT0_100, UserLevel.EXPERT);
        configItems[44] = new ItemInfo();
        configItems[44].setItem(CONF_DEVICE_PART_OF_GROUPS, BITS_GROUPS, UserLevel.EXPERT);
        configItems[45] = new ItemInfo();
        configItems[45].setItem(CONF_DEVICE_COORDINATES_X, NP_AMOUNT0_100, UserLevel.EXPERT);
        configItems[46] = new ItemInfo();
        configItems[46].setItem(CONF_DEVICE_COORDINATES_Y, NP_AMOUNT0_100, UserLevel.EXPERT);
        configItems[47] = new ItemInfo();
        // NP_TIMEHOUR is used only here, for the one key ending in _H.
        configItems[47].setItem(CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, NP_TIMEHOUR, UserLevel.EXPERT);
        configItems[48] = new ItemInfo();
        configItems[48].setItem(CONF_FLICKER_ON_SELECT_PERC, NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[49] = new ItemInfo();
        configItems[49].setHeaderTitle("EOS Registration");
        configItems[50] = new ItemInfo();
        configItems[50].setItem(CONF_BLE_FIRST_START_CONFIG_TIME_MIN, TIME_MIN, UserLevel.EXPERT);
        configItems[51] = new ItemInfo();
        configItems[51].setItem(CONF_BLE_FORCED_RESTART_WITHIN_MIN, TIME_MIN, UserLevel.EXPERT);
        configItems[52] = new ItemInfo();
        configItems[52].setItem(CONF_BLE_STORE_DEVICES, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[53] = new ItemInfo();
        configItems[53].setItem(CONF_BLE_RECORD_RSSI, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[54] = new ItemInfo();
        configItems[54].setHeaderTitle("EOS Broadcaster");
        configItems[55] = new ItemInfo();
        configItems[55].setItem(CONF_BLE_USE_CONNECTABLE_PACKETS, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[56] = new ItemInfo();
        // Keys ending _10MS and _MS get different types: NP_TIME10MS here versus NP_TIMEMS at
        // indices 65 to 67.
        configItems[56].setItem(CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, NP_TIME10MS, UserLevel.EXPERT);
        configItems[57] = new ItemInfo();
        configItems[57].setItem(CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[58] = new ItemInfo();
        configItems[58].setItem(CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[59] = new ItemInfo();
        configItems[59].setItem(CONF_BLE_BROADCAST_POWER_LEVEL, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[60] = new ItemInfo();
        configItems[60].setItem(CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[61] = new ItemInfo();
        configItems[61].setItem(CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[62] = new ItemInfo();
        configItems[62].setItem(CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[63] = new ItemInfo();
        configItems[63].setItem(CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[64] = new ItemInfo();
        configItems[64].setHeaderTitle("EOS Scanner");
        configItems[65] = new ItemInfo();
        configItems[65].setItem(CONF_BLE_SCANNER_SCAN_WINDOW_MS, NP_TIMEMS, UserLevel.EXPERT);
        configItems[66] = new ItemInfo();
        configItems[66].setItem(CONF_BLE_SCANNER_SCAN_INTERVAL_MS, NP_TIMEMS, UserLevel.EXPERT);
        configItems[67] = new ItemInfo();
        configItems[67].setItem(CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS, NP_TIMEMS, UserLevel.EXPERT);
        configItems[68] = new ItemInfo();
        configItems[68].setHeaderTitle("Power Amplifier");
        configItems[69] = new ItemInfo();
        configItems[69].setItem(CONF_PA_USE_EXTERNAL_ANT, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[70] = new ItemInfo();
        configItems[70].setItem(CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[71] = new ItemInfo();
        configItems[71].setHeaderTitle("Internal output scaling");
        configItems[72] = new ItemInfo();
        configItems[72].setItem(CONF_USE_INTERNAL_POWER_LEVEL_SCALING, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[73] = new ItemInfo();
        configItems[73].setItem(CONF_INTERNAL_POWER_LEVEL_MAX_PERC, NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[74] = new ItemInfo();
        configItems[74].setHeaderTitle("Bootloader trigger");
        configItems[75] = new ItemInfo();
        configItems[75].setItem(CONF_USE_RESTART_BOOTLOADER_TRIGGER, BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[76] = new ItemInfo();
        configItems[76].setItem(CONF_NR_TRIGGERS_BEFORE_BOOTLOAD, NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[77] = new ItemInfo();
        // The last group, indices 74 to 77, ends at the array's final slot, so appending a setting
        // after it needs the size at the allocation raised to 79.
        configItems[77].setItem(CONF_MAX_TIME_BEFORE_TRIGGER_S, TIME_SEC, UserLevel.EXPERT);

        // The array and its 78 ItemInfo objects are built anew on each call and not cached, so a
        // caller may reorder or change them without affecting what later calls return.
        return configItems;
    }
}
