/*
 * Returns a new 88-entry array of ConfigParam settings, split by 16 headers into sections. The
 * sections run from startup and test mode through PIR, DLS, temperature and other sensors, misc,
 * EOS registration, broadcaster and scanner, power amplifier, output scaling and LED board output,
 * to the bootloader trigger. Every keyed entry pairs with UserLevel.EXPERT and an ItemType that
 * mostly follows the key's unit suffix, such as TIME_SEC for _S keys, NP_SPEED_DS for _DS keys and
 * NP_TIMEMS for _MS keys. Section membership comes only from position between headers.
 */
package app.settings4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos2.ConfigParam;

public class ControllerConfigItems {

    static public ItemInfo []buildItems() {

        // The 88 slots are 16 headers plus 72 settings, and each index from 0 to 87 is written
        // exactly once. Inserting a setting means shifting every later index by one and raising
        // the length to 89. Skipping that throws ArrayIndexOutOfBoundsException on the last write.
        // Reusing an index replaces the earlier ItemInfo and leaves a null slot.
        ItemInfo[] items = new ItemInfo[88];
        // The startup section covers indices 0 to 6. The startup output percentage is the only
        // NP_PERC_WITH_W_EXACT entry in the array. The rest are two NP_SPEED_DS speeds, two
        // TIME_SEC minimum times and one NP_TEMP_ADC cold-start temperature.
        items[0] = new ItemInfo();
        {
            items[0].setHeaderTitle("Startup behaviour");
        }
        items[1] = new ItemInfo();
        {
            items[1].setItem(ConfigParam.CONF_STARTUP_OUTPUT_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        }

        items[2] = new ItemInfo();
        {
            items[2].setItem(ConfigParam.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        }

        items[3] = new ItemInfo();
        {
            items[3].setItem(ConfigParam.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        items[4] = new ItemInfo();
        {
            items[4].setItem(ConfigParam.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        items[5] = new ItemInfo();
        {
            items[5].setItem(ConfigParam.CONF_COLDSTART_TEMPERATURE_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
        }

        items[6] = new ItemInfo();
        {
            items[6].setItem(ConfigParam.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        }
        // The test mode section covers indices 7 to 10. The allow-test key ends in _M and is typed
        // TIME_MIN, while both fade speeds reuse NP_SPEED_DS.
        items[7] = new ItemInfo();
        {
            items[7].setHeaderTitle("Test mode Behaviour");
        }

        items[8] = new ItemInfo();
        {
            items[8].setItem(ConfigParam.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        }

        items[9] = new ItemInfo();
        {
            items[9].setItem(ConfigParam.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        }

        items[10] = new ItemInfo();
        {
            items[10].setItem(ConfigParam.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        }

        // The internal PIR section covers indices 11 to 19. It holds a priority, a groups-used bit
        // set, and networks and groups to inform (BITS_NETWORKS versus BITS_GROUPS). It ends with
        // three TIME_SEC limits and one broadcast hop count.
        items[11] = new ItemInfo();
        {
            items[11].setHeaderTitle("Internal PIR behaviour");
        }

        items[12] = new ItemInfo();
        {
            items[12].setItem(ConfigParam.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        items[13] = new ItemInfo();
        {
            items[13].setItem(ConfigParam.CONF_MOTION_EXTERNAL_GROUPS_USED,ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        items[14] = new ItemInfo();
        {
            items[14].setItem(ConfigParam.CONF_LOCAL_PIR_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        }
        items[15] = new ItemInfo();
        {
            items[15].setItem(ConfigParam.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        items[16] = new ItemInfo();
        {
            items[16].setItem(ConfigParam.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        items[17] = new ItemInfo();
        {
            items[17].setItem(ConfigParam.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[18] = new ItemInfo();
        {
            items[18].setItem(ConfigParam.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        items[19] = new ItemInfo();
        {
            items[19].setItem(ConfigParam.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }


        // The internal DLS section covers indices 20 to 29. Like the PIR section, it has a
        // groups-used bit set, networks and groups to inform, a minimum inform interval and a hop
        // count. It adds a sampling interval, an averaging count, between-thresholds behaviour and
        // value validity.
        items[20] = new ItemInfo();
        {
            items[20].setHeaderTitle("Internal DLS behaviour");
        }

        items[21] = new ItemInfo();
        {
            items[21].setItem(ConfigParam.CONF_LOCAL_DLS_SAMPLING_INT_S,ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        items[22] = new ItemInfo();
        {
            items[22].setItem(ConfigParam.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[23] = new ItemInfo();
        {
            items[23].setItem(ConfigParam.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        items[24] = new ItemInfo();
        {
            items[24].setItem(ConfigParam.CONF_LIGHT_EXTERNAL_GROUPS_USED,ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        items[25] = new ItemInfo();
        {
            items[25].setItem(ConfigParam.CONF_LOCAL_DLS_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        }
        items[26] = new ItemInfo();
        {
            items[26].setItem(ConfigParam.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM,ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        items[27] = new ItemInfo();
        {
            items[27].setItem(ConfigParam.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S,ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        items[28] = new ItemInfo();
        {
            items[28].setItem(ConfigParam.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[29] = new ItemInfo();
        {
            items[29].setItem(ConfigParam.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        // The temperature section covers indices 30 to 38. It opens with two BOOLEAN_ITEM flags
        // for the LLTEMP and LCTEMP sensors. Next come two NP_TEMP_ADC thresholds, then the
        // sampling interval and the averaging count.
        items[30] = new ItemInfo();
        {
            items[30].setHeaderTitle("Temperature Behaviour");
        }

        items[31] = new ItemInfo();
        {
            items[31].setItem(ConfigParam.CONF_LOCAL_TEMP_OWN_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        items[32] = new ItemInfo();
        {
            items[32].setItem(ConfigParam.CONF_LOCAL_TEMP_OWN_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        items[33] = new ItemInfo();
        {
            items[33].setItem(ConfigParam.CONF_LOCAL_TEMP_START_DIM_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
        }
        items[34] = new ItemInfo();
        {
            items[34].setItem(ConfigParam.CONF_LOCAL_TEMP_STOP_LL_ADC, ItemType.NP_TEMP_ADC, UserLevel.EXPERT);
        }
        items[35] = new ItemInfo();
        {
            items[35].setItem(ConfigParam.CONF_LOCAL_TEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        items[36] = new ItemInfo();
        {
            items[36].setItem(ConfigParam.CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[37] = new ItemInfo();
        {
            // The two sensor-type entries are NP_AMOUNT0_20 numbers for the same two sensors whose
            // usage flags at 31 and 32 are BOOLEAN_ITEM.
            items[37].setItem(ConfigParam.CONF_LLTEMPSENSOR_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[38] = new ItemInfo();
        {
            items[38].setItem(ConfigParam.CONF_LCTEMPSENSOR_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        // The level sensor section spans only indices 39 to 41. The sensor handling section at 42
        // to 43 holds a single BOOLEAN_ITEM. Each small section still takes a header slot that
        // counts toward the length.
        items[39] = new ItemInfo();
        {
            items[39].setHeaderTitle("Level Sensor behaviour");
        }
        items[40] = new ItemInfo();
        {
            items[40].setItem(ConfigParam.CONF_EXT_LEVEL_SENSORS_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        items[41] = new ItemInfo();
        {
            items[41].setItem(ConfigParam.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[42] = new ItemInfo();
        {
            items[42].setHeaderTitle("Sensor handling behaviour");
        }

        items[43] = new ItemInfo();
        {
            items[43].setItem(ConfigParam.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }

        // The LIPS section, indices 44 to 45, has one NP_PERC_ONLY setting. The Misc section that
        // follows runs from 46 to 52.
        items[44] = new ItemInfo();
        {
            items[44].setHeaderTitle("LIPS");
        }

        items[45] = new ItemInfo();
        {
            items[45].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }
        items[46] = new ItemInfo();
        {
            items[46].setHeaderTitle("Misc");
        }
        // Misc mixes kinds: a map id typed NP_AMOUNT0_100, group membership bits, and X and Y
        // coordinates typed NP_PERC_ONLY. It ends with a backup interval typed NP_TIMEHOUR to
        // match the _H suffix and a flicker percentage.
        items[47] = new ItemInfo();
        {
            items[47].setItem(ConfigParam.CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        }

        items[48] = new ItemInfo();
        {
            items[48].setItem(ConfigParam.CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }

        items[49] = new ItemInfo();
        {
            items[49].setItem(ConfigParam.CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }
        items[50] = new ItemInfo();
        {
            items[50].setItem(ConfigParam.CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }
        items[51] = new ItemInfo();
        {
            items[51].setItem(ConfigParam.CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        }
        items[52] = new ItemInfo();
        {
            items[52].setItem(ConfigParam.CONF_FLICKER_ON_SELECT_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }


        // The EOS Registration section covers indices 53 to 57: two TIME_MIN limits, then two
        // BOOLEAN_ITEM switches for storing devices and recording RSSI.
        items[53] = new ItemInfo();
        {
            items[53].setHeaderTitle("EOS Registration");
        }
        items[54] = new ItemInfo();
        {
            items[54].setItem(ConfigParam.CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        items[55] = new ItemInfo();
        {
            items[55].setItem(ConfigParam.CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        items[56] = new ItemInfo();
        {
            items[56].setItem(ConfigParam.CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        items[57] = new ItemInfo();
        {
            items[57].setItem(ConfigParam.CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }

        // The EOS Broadcaster section covers indices 58 to 67. It has one connectable-packets flag
        // and an advertisement interval typed NP_TIME10MS for the _10MS suffix. The other seven
        // entries are all NP_AMOUNT0_20.
        items[58] = new ItemInfo();
        {
            items[58].setHeaderTitle("EOS Broadcaster");
        }
        items[59] = new ItemInfo();
        {
            items[59].setItem(ConfigParam.CONF_BLE_USE_CONNECTABLE_PACKETS, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }

        items[60] = new ItemInfo();
        {
            items[60].setItem(ConfigParam.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        }
        items[61] = new ItemInfo();
        {
            items[61].setItem(ConfigParam.CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[62] = new ItemInfo();
        {
            items[62].setItem(ConfigParam.CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[63] = new ItemInfo();
        {
            items[63].setItem(ConfigParam.CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        items[64] = new ItemInfo();
        {
            items[64].setItem(ConfigParam.CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[65] = new ItemInfo();
        {
            items[65].setItem(ConfigParam.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[66] = new ItemInfo();
        {
            items[66].setItem(ConfigParam.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[67] = new ItemInfo();
        {
            items[67].setItem(ConfigParam.CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        // The EOS Scanner section covers indices 68 to 71: window, interval and first-window
        // timeout, all three typed NP_TIMEMS.
        items[68] = new ItemInfo();
        {
            items[68].setHeaderTitle("EOS Scanner");
        }
        items[69] = new ItemInfo();
        {
            items[69].setItem(ConfigParam.CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        }
        items[70] = new ItemInfo();
        {
            items[70].setItem(ConfigParam.CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        }
        items[71] = new ItemInfo();
        {
            items[71].setItem(ConfigParam.CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        }

        // The power amplifier section (72 to 74) and the output scaling section (75 to 77) each
        // hold a header and two entries. Scaling pairs an on/off flag with an NP_PERC_ONLY
        // maximum.
        items[72] = new ItemInfo();
        {
            items[72].setHeaderTitle("Power Amplifier");
        }
        items[73] = new ItemInfo();
        {
            items[73].setItem(ConfigParam.CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        items[74] = new ItemInfo();
        {
            items[74].setItem(ConfigParam.CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        items[75] = new ItemInfo();
        {
            items[75].setHeaderTitle("Internal output scaling");
        }
        items[76] = new ItemInfo();
        {
            items[76].setItem(ConfigParam.CONF_USE_INTERNAL_POWER_LEVEL_SCALING, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        items[77] = new ItemInfo();
        {
            items[77].setItem(ConfigParam.CONF_INTERNAL_POWER_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }

        // The LED board output section covers indices 78 to 83. Two prescalers are typed
        // NP_AMOUNT0_20. Turnaround, DAC low and DAC high are all NP_PROMILLE, though only the
        // turnaround key ends in _PROMILLE.
        items[78] = new ItemInfo();
        {
            items[78].setHeaderTitle("Led board output behaviour");
        }
        items[79] = new ItemInfo();
        {
            items[79].setItem(ConfigParam.CONF_OUTPUT_PWM_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }

        items[80] = new ItemInfo();
        {
            items[80].setItem(ConfigParam.CONF_OUTPUT_DAC_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[81] = new ItemInfo();
        {
            items[81].setItem(ConfigParam.CONF_OUTPUT_TURNAROUND_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        }
        items[82] = new ItemInfo();
        {
            items[82].setItem(ConfigParam.CONF_OUTPUT_DAC_LOW_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        }
        items[83] = new ItemInfo();
        {
            items[83].setItem(ConfigParam.CONF_OUTPUT_DAC_HIGH_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        }

        // The bootloader trigger section closes the array at indices 84 to 87 with an enable flag,
        // a trigger count and a TIME_SEC limit. Index 87 is the last valid slot for length 88.
        items[84] = new ItemInfo();
        {
            items[84].setHeaderTitle("Bootloader trigger");
        }
        items[85] = new ItemInfo();
        {
            items[85].setItem(ConfigParam.CONF_USE_RESTART_BOOTLOADER_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }

        items[86] = new ItemInfo();
        {
            items[86].setItem(ConfigParam.CONF_NR_TRIGGERS_BEFORE_BOOTLOAD, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        items[87] = new ItemInfo();
        {
            items[87].setItem(ConfigParam.CONF_MAX_TIME_BEFORE_TRIGGER_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        }

        return items;
    }
}
