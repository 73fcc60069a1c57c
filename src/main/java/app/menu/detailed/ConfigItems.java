/*
 * Builds the expert configuration list for the detailed menu as one flat ItemInfo array of 84
 * entries: 14 section headers, each followed by the settings of its section. Settings are keyed
 * either by DeviceConfig constants or by ObreRenKey constants, both passed to the same setItem
 * call, and every setting uses UserLevel.EXPERT. The ItemType given with each key tracks the unit
 * or kind of the value: a key ending in _S gets TIME_SEC, _M gets TIME_MIN, _DS gets NP_SPEED_DS
 * and _CELCIUS gets NP_SIGNED_TEMP. createItems writes the array slot by slot with a running index
 * and returns a fresh array on each call.
 */
package app.menu.detailed;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.device.params3.DeviceConfig;

public class ConfigItems {

    public static ItemInfo[] createItems()
    {
        // 84 = 14 headers + 70 settings, with 6, 3, 5, 6, 10, 10, 6, 2, 8, 2, 2, 5, 1 and 4
        // settings per section in order. Adding an entry without raising this length throws
        // ArrayIndexOutOfBoundsException at the new write, and removing one leaves a trailing
        // null.
        ItemInfo[] items = new ItemInfo[84];
        // index is the next slot to fill; every block writes items[index] and then increments it.
        // Reordering blocks therefore changes only the order of the returned entries, not their
        // total.
        int index = 0;

        //-------------------------------------
        // Startup behaviour
        //-------------------------------------
        items[index] = new ItemInfo();
        // A header entry gets only a title through setHeaderTitle, with no key, item type or user
        // level. The settings written after it, up to the next header, form its section.
        items[index].setHeaderTitle("Startup behaviour");
        index++;

        items[index] = new ItemInfo();
        // Keys from BehaviourConfigParamId and ObreRenKey are mixed in this one list, and
        // setItem is called with both. This uses the same NP_PERC_WITH_W_EXACT type as the base
        // output power level.
        items[index].setItem(DeviceConfig.CONF_STARTUP_OUTPUT_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // Speeds in deciseconds (_DS suffix) all use NP_SPEED_DS, here and for the cold-start and
        // test-mode fade speeds.
        items[index].setItem(DeviceConfig.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // Celsius temperatures use NP_SIGNED_TEMP, the same type as the LC and LL temperature
        // thresholds further down.
        items[index].setItem(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Test mode behaviour
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Test mode Behaviour");
        index++;

        items[index] = new ItemInfo();
        // The _M suffix marks minutes, hence TIME_MIN; the stat broadcast interval near the end is
        // the only other minute-valued setting.
        items[index].setItem(DeviceConfig.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Motion sensors
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Internal PIR behaviour");
        index++;

        items[index] = new ItemInfo();
        // Priorities, hop counts, sample counts and similar small integers share NP_AMOUNT0_20
        // across the whole list, including the broadcaster, prescaler and stat hop settings.
        items[index].setItem(DeviceConfig.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // The PIR and DLS sections follow the same pattern: each has a minimum inform interval in
        // seconds followed by a BLE broadcast hop count.
        items[index].setItem(DeviceConfig.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // This key ends in _SEC instead of _S but still gets TIME_SEC, so the item type follows
        // the unit, not the exact spelling of the suffix.
        items[index].setItem(DeviceConfig.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Daylight sensors
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Internal DLS behaviour");
        index++;

        items[index] = new ItemInfo();
        // DLS sampling takes an interval in seconds (TIME_SEC) and then the number of samples
        // averaged (NP_AMOUNT0_20); both temperature groups below use the same pairing.
        items[index].setItem(DeviceConfig.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // Value validity is a duration in seconds, so it takes TIME_SEC like the sampling and
        // inform intervals.
        items[index].setItem(DeviceConfig.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Temperature behaviour
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Temperature Behaviour");
        index++;

        items[index] = new ItemInfo();
        // Two parallel groups follow, first LCTEMP and then LLTEMP. Each runs in the same order:
        // used flag (BOOLEAN_ITEM), start-dim and stop temperatures (NP_SIGNED_TEMP), sampling
        // interval (TIME_SEC) and sample count for averaging (NP_AMOUNT0_20).
        items[index].setItem(DeviceConfig.CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Sensor sharing
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Sensor sharing");
        index++;

        items[index] = new ItemInfo();
        // Motion, light and level sharing each use the same three keys in the same order. External
        // groups used and shared-to external groups take BITS_GROUPS, while external networks to
        // inform takes BITS_NETWORKS.
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // This flag comes from BehaviourConfigParamId, while the rest of the section uses
        // ObreRenKey keys.
        items[index].setItem(DeviceConfig.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Misc
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Misc");
        index++;

        items[index] = new ItemInfo();
        // Map ID and site ID use NP_AMOUNT0_500, a different amount type from the NP_AMOUNT0_20
        // used for counts.
        items[index].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // Group membership uses BITS_GROUPS, the same type as the group keys in the sensor-sharing
        // section.
        items[index].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // The X and Y coordinates use NP_PERC_ONLY rather than the NP_PERC_WITH_W_* types used for
        // output power.
        items[index].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // The _H suffix marks hours and is paired with NP_TIMEHOUR.
        items[index].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // EOS Registration
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("EOS Registration");
        index++;

        items[index] = new ItemInfo();
        // Both registration options are on/off flags typed BOOLEAN_ITEM.
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // EOS Broadcaster
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("EOS Broadcaster");
        index++;

        items[index] = new ItemInfo();
        // Time units map to separate types: the _10MS key takes NP_TIME10MS here, and the _MS keys
        // take NP_TIMEMS in the scanner section, so a value counted in 10 ms steps is not typed as
        // plain milliseconds.
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // The broadcast power level is typed as an amount (NP_AMOUNT0_20), unlike the startup
        // output level, which uses a percent type.
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // EOS Scanner
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("EOS Scanner");
        index++;

        items[index] = new ItemInfo();
        // Scan window and scan interval are both in milliseconds and share NP_TIMEMS.
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Power Amplifier
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Power Amplifier");
        index++;

        items[index] = new ItemInfo();
        // Both power amplifier options are on/off flags and use BOOLEAN_ITEM.
        items[index].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Ledboard output behaviour
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Led board output behaviour");
        index++;

        items[index] = new ItemInfo();
        // The two prescalers are small integers (NP_AMOUNT0_20), while turnaround and the DAC low
        // and high PWM values below use NP_PROMILLE.
        items[index].setItem(DeviceConfig.CONF_OUTPUT_PWM_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_OUTPUT_DAC_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_OUTPUT_TURNAROUND_PROMILLE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_OUTPUT_DAC_LOW_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_OUTPUT_DAC_HIGH_PWM_VALUE, ItemType.NP_PROMILLE, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Authentication security
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Authentication security");
        index++;

        items[index] = new ItemInfo();
        // The authentication section holds this single boolean setting.
        items[index].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        //-------------------------------------
        // Stat broadcaster
        //-------------------------------------
        items[index] = new ItemInfo();
        items[index].setHeaderTitle("Stat broadcaster");
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        items[index].setItem(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // The target device ID uses NP_AMOUNT0_100, not the NP_AMOUNT0_500 type used for the map
        // and site IDs.
        items[index].setItem(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        index++;

        items[index] = new ItemInfo();
        // Last slot, index 83: no index++ follows, so adding a setting after it needs that
        // increment added here and the array length raised.
        items[index].setItem(DeviceConfig.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        return items;
    }

}
