/*
 * Builds a 71-slot array of configuration entries under 14 header titles. The groups cover output
 * levels, startup and test-mode timing, motion priority, temperature handling, sensor sharing,
 * broadcaster and scanner settings, and the stat broadcaster. Each key entry pairs a
 * DeviceConfigParam or ObreRenKey key with an ItemType and a UserLevel. The first group uses
 * UserLevel.BEVER and every later key uses UserLevel.EXPERT. As in the other two builders, the
 * method is static and allocates a new array and new ItemInfo objects on every call.
 */
package app.config6;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params.DeviceConfigParam;
import app.eos.fields.ObreRenKey;

public class OutputSettings {

    /**
     * x is the next free index, and the size 71 equals 14 headers plus 57 key entries, so x ends
     * at 71 with no null slot. A new entry requires raising the size, or the extra write throws
     * ArrayIndexOutOfBoundsException. Removing one without lowering the size leaves a null at the
     * end of the array.
     */
    public static ItemInfo[] createOutputItems() {
        ItemInfo[] items = new ItemInfo[71];
        ItemInfo item;

        int x = 0;
        item = new ItemInfo();
        item.setHeaderTitle("Output behaviour");
        items[x++] = item;

        item = new ItemInfo();
        // The percentage settings in this group use NP_PERC_ONLY, while the 0 percent flag and the
        // internal scaling switch use BOOLEAN_ITEM. These six entries at indices 1 to 6 are the
        // only keys in this array at UserLevel.BEVER.
        item.setItem(DeviceConfigParam.CONF_BASE_OUTPUT_MIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_BASE_OUTPUT_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_BASE_OUTPUT_ALLOW_0PERC, ItemType.BOOLEAN_ITEM, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_BASE_OUTPUT_MIN_PERC_TO_OUTPUT, ItemType.NP_PERC_ONLY, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_USE_INTERNAL_POWER_LEVEL_SCALING, ItemType.BOOLEAN_ITEM, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_INTERNAL_POWER_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        // This header sits at index 7, and from here onward every key entry is registered at
        // UserLevel.EXPERT instead of BEVER.
        item.setHeaderTitle("Startup behaviour");
        items[x++] = item;

        item = new ItemInfo();
        // This is the only entry with NP_PERC_WITH_W_EXACT; every other percentage in the array
        // uses NP_PERC_ONLY.
        item.setItem(DeviceConfigParam.CONF_STARTUP_OUTPUT_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        // In this array the item type follows the unit suffix of the key name: _DS keys get
        // NP_SPEED_DS, _S keys get TIME_SEC, _M keys get TIME_MIN, _H gets NP_TIMEHOUR, _10MS gets
        // NP_TIME10MS and _MS gets NP_TIMEMS.
        item.setItem(DeviceConfigParam.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        // Keys ending in _CELCIUS take NP_SIGNED_TEMP, both here and for the two LLTEMP thresholds
        // in the temperature group.
        item.setItem(DeviceConfigParam.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Test mode Behaviour");
        items[x++] = item;

        item = new ItemInfo();
        // The test mode header sits at index 14. Its three entries at 15 to 17 pair one _M time
        // key with two _DS speed keys.
        item.setItem(DeviceConfigParam.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Internal PIR behaviour");
        items[x++] = item;

        item = new ItemInfo();
        // This is the sole entry of its group, at index 19 after the header at 18.
        item.setItem(DeviceConfigParam.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Temperature Behaviour");
        items[x++] = item;

        item = new ItemInfo();
        // The flag at index 21 comes first, followed by the four LLTEMP settings at 22 to 25.
        item.setItem(DeviceConfigParam.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Sensor sharing");
        items[x++] = item;

        item = new ItemInfo();
        // Motion, light and level each add the same three-key pattern, filling indices 27 to 35.
        // Keys ending in NETWORKS_TO_INFORM use BITS_NETWORKS, and the other two in each triple
        // use BITS_GROUPS.
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        // This key comes from DeviceConfigParam, not ObreRenKey. setItem accepts both kinds, so
        // they can be mixed within one group.
        item.setItem(DeviceConfigParam.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Misc");
        items[x++] = item;

        item = new ItemInfo();
        // This group fills indices 38 to 43. The map and site IDs use NP_AMOUNT0_500, the group
        // membership key uses BITS_GROUPS like the sharing keys, and both coordinates use
        // NP_PERC_ONLY.
        item.setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("EOS Registration");
        items[x++] = item;

        item = new ItemInfo();
        // Both registration flags use BOOLEAN_ITEM, at indices 45 and 46 after the header at 44.
        item.setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("EOS Broadcaster");
        items[x++] = item;

        item = new ItemInfo();
        // The broadcaster group runs from index 48 to 55. Apart from this interval key, which
        // takes NP_TIME10MS, all its entries use NP_AMOUNT0_20.
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[x++] = item;
        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;
        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;
        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;
        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;
        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("EOS Scanner");
        items[x++] = item;

        item = new ItemInfo();
        // Window and interval both use NP_TIMEMS, at indices 57 and 58.
        item.setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Power Amplifier");
        items[x++] = item;

        item = new ItemInfo();
        // The two flags fill indices 60 and 61 under the header at 59.
        item.setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Led board output behaviour");
        items[x++] = item;

        item = new ItemInfo();
        // This is index 63, a DeviceConfigParam key placed between ObreRenKey groups.
        item.setItem(DeviceConfigParam.CONF_OUTPUT_PWM_PRESCALER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Authentication security");
        items[x++] = item;

        item = new ItemInfo();
        // This is index 65, the only entry under the header at 64.
        item.setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setHeaderTitle("Stat broadcaster");
        items[x++] = item;

        item = new ItemInfo();
        // The stat broadcaster entries fill indices 67 to 70, the last four slots. The target
        // device ID uses NP_AMOUNT0_100, its only use in this array, and the hop count uses
        // NP_AMOUNT0_20.
        item.setItem(DeviceConfigParam.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(DeviceConfigParam.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[x++] = item;

        // All 71 slots are returned filled in source order, and the indices quoted above shift
        // whenever an earlier entry is added or removed.
        return items;
    }

}
