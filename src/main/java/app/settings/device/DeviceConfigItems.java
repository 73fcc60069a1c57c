/*
 * Builds the largest configuration list: 49 entries, made of 10 headers, each followed by
 * EXPERT-level fields. The battery sampling intervals come from DeviceConfParam and all other keys
 * from ObreRenKey. Each key is paired with an ItemType such as TIME_SEC, BITS_GROUPS,
 * BITS_NETWORKS, TIME_MIN or a ranged numeric type like NP_AMOUNT0_20. One new array is filled
 * through a running index and returned, with no state kept between calls.
 */
package app.settings.device;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params2.DeviceConfParam;
import app.eos.fields.ObreRenKey;

/**
 * Holds only the static factory and has no fields, so the list depends on nothing but the
 * constants named in it.
 */
public class DeviceConfigItems {

    /**
     * Each call allocates a new array and 49 new ItemInfo objects, so two calls never share an
     * array or an entry.
     */
    public static ItemInfo[] createItems() {
        int i;
        // The size is 49: 10 headers and 39 fields. The fields are 3 battery, 9 sensor sharing, 6
        // misc, 4 registration, 9 broadcaster, 2 scanner, 2 amplifier, 1 plus 1 authentication and
        // 2 invisibility. Any edit to the rows below must keep this count equal. Otherwise the
        // store past the end throws ArrayIndexOutOfBoundsException, or a trailing slot stays null.
        ItemInfo[] items = new ItemInfo[49];


        // Starting at 0, each statement writes to items[i] and then advances i. The first header
        // lands at 0 and the three battery fields at 1 to 3, so the Sensor sharing header sits at
        // 4. The motion, light and level sharing rows are nine consecutive entries with no header
        // between them, so all of them follow that one header.
        i = 0;
        (items[i++] = new ItemInfo()).setHeaderTitle( "Battery pack sampling" );
        (items[i++] = new ItemInfo()).setItem( DeviceConfParam.DEVICE_CONF_LUCI_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( DeviceConfParam.DEVICE_CONF_VBAT_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( DeviceConfParam.DEVICE_CONF_VCHARGE_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Sensor sharing" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Misc" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Registration" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );


        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Broadcaster" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_DO_NOT_RELAY, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS Scanner" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Power Amplifier" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Authentication" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Authentication security" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Invisibility" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT );
        // After the last Invisibility field, i is 49, matching the array length. Rows sit in the
        // array exactly in the written order. Moving a line therefore places it after a different
        // header.
        return items;
    }

}
