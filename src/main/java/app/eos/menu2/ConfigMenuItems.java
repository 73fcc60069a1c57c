/*
 * Builds the flat list of configuration menu entries, made of section headers and ObreRenKey
 * settings placed at fixed array positions. Each header entry is followed by the settings it
 * groups, up to the next header, so an entry's section comes only from its position in the array.
 * Every setting in this list is given UserLevel.EXPERT. The single static method keeps no state,
 * so each call yields a new array of new ItemInfo objects.
 */
package app.eos.menu2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

/**
 * Holds only a static factory, with no fields and nothing to set up before buildConfigItems is
 * called.
 */
public class ConfigMenuItems {

    /**
     * Slots 0, 10, 17, 22, 31, 34 and 36 are headers set through setHeaderTitle, and the other 31
     * slots are settings set through setItem with key, item type and user level. Each
     * parenthesised assignment stores the new ItemInfo first and then calls the setter on that
     * same object. In the sensor sharing block, motion, light and level each repeat the same three
     * keys in the same order, so the three kinds start at slots 1, 4 and 7 (1 + 3k).
     */
    public static ItemInfo[] buildConfigItems() {
        // The length 38 must equal the highest index used plus one. Adding an entry without
        // raising it throws ArrayIndexOutOfBoundsException at the new index, and raising it
        // without filling the new slot leaves a null at the end of the returned array. Inserting
        // an entry in the middle means shifting every later index by hand.
        ItemInfo[] cfgItems = new ItemInfo[38];
        (cfgItems[0] = new ItemInfo()).setHeaderTitle("Sensor sharing");
        (cfgItems[1] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[2] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        (cfgItems[3] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[4] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[5] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        (cfgItems[6] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[7] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[8] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        (cfgItems[9] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[10] = new ItemInfo()).setHeaderTitle("Misc");
        (cfgItems[11] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        (cfgItems[12] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        (cfgItems[13] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        (cfgItems[14] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        (cfgItems[15] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        (cfgItems[16] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        (cfgItems[17] = new ItemInfo()).setHeaderTitle("EOS Registration");
        (cfgItems[18] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        (cfgItems[19] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        (cfgItems[20] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        (cfgItems[21] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        (cfgItems[22] = new ItemInfo()).setHeaderTitle("EOS Broadcaster");
        (cfgItems[23] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        (cfgItems[24] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (cfgItems[25] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (cfgItems[26] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (cfgItems[27] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (cfgItems[28] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (cfgItems[29] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        (cfgItems[30] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        (cfgItems[31] = new ItemInfo()).setHeaderTitle("EOS Scanner");
        (cfgItems[32] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        (cfgItems[33] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        (cfgItems[34] = new ItemInfo()).setHeaderTitle("Power Amplifier");
        (cfgItems[35] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        (cfgItems[36] = new ItemInfo()).setHeaderTitle("Authentication");
        (cfgItems[37] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // All 38 slots are set at this point, and a caller that changes an entry affects only the
        // array from its own call.
        return cfgItems;
    }
}
