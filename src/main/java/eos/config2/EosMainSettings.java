/*
 * Builds a new 45-entry ItemInfo list on each call, laid out as section headers each followed by
 * the configuration keys they introduce, with every key at UserLevel.EXPERT. Entries are placed by
 * fixed index, so adding or removing one means shifting every later index and changing the array
 * size in step. The ItemType given with each key sets how that entry is handled, such as bit sets
 * of groups or networks, booleans, time fields and bounded amounts.
 */
package eos.config2;

import static app.eos.fields.ObreRenKey.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class EosMainSettings {
    public static ItemInfo[] create() {
        // Nine headers plus 36 key entries fill the 45 slots; any slot left unfilled would stay
        // null.
        ItemInfo[] items = new ItemInfo[45];

        items[0] = new ItemInfo();
        // Motion, light and level each get three keys in the same order: groups used, networks to
        // inform, and groups shared to; the two groups keys use BITS_GROUPS and the networks key
        // uses BITS_NETWORKS.
        items[0].setHeaderTitle("Sensor sharing");
        items[1] = new ItemInfo();
        items[1].setItem(EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[2] = new ItemInfo();
        items[2].setItem(EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[3] = new ItemInfo();
        items[3].setItem(EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[4] = new ItemInfo();
        items[4].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[5] = new ItemInfo();
        items[5].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[6] = new ItemInfo();
        items[6].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[7] = new ItemInfo();
        items[7].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[8] = new ItemInfo();
        items[8].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS ,UserLevel.EXPERT);
        items[9] = new ItemInfo();
        items[9].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[10] = new ItemInfo();
        // Each Misc key has its own ItemType: site id NP_AMOUNT0_100, map id NP_AMOUNT0_500, both
        // coordinates NP_PERC_ONLY and the backup interval NP_TIMEHOUR, while group membership
        // reuses BITS_GROUPS.
        items[10].setHeaderTitle("Misc");
        items[11] = new ItemInfo();
        items[11].setItem(EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100 ,UserLevel.EXPERT);
        items[12] = new ItemInfo();
        items[12].setItem(EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS ,UserLevel.EXPERT);
        items[13] = new ItemInfo();
        items[13].setItem(EOS_CONF_DEVICE_MAP_ID ,ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[14] = new ItemInfo();
        items[14].setItem(EOS_CONF_DEVICE_COORDINATES_X ,ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[15] = new ItemInfo();
        items[15].setItem(EOS_CONF_DEVICE_COORDINATES_Y ,ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[16] = new ItemInfo();
        // This is the only key in the list that uses NP_TIMEHOUR.
        items[16].setItem(EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H ,ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[17] = new ItemInfo();
        // The two _MIN keys use TIME_MIN, and the store-devices and record-RSSI switches use
        // BOOLEAN_ITEM.
        items[17].setHeaderTitle("EOS Registration");
        items[18] = new ItemInfo();
        items[18].setItem(EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN ,ItemType.TIME_MIN, UserLevel.EXPERT);
        items[19] = new ItemInfo();
        items[19].setItem(EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN ,ItemType.TIME_MIN, UserLevel.EXPERT);
        items[20] = new ItemInfo();
        items[20].setItem(EOS_CONF_BLE_STORE_DEVICES ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[21] = new ItemInfo();
        items[21].setItem(EOS_CONF_BLE_RECORD_RSSI ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[22] = new ItemInfo();
        items[22].setHeaderTitle("EOS Broadcaster");
        items[23] = new ItemInfo();
        items[23].setItem(EOS_CONF_DO_NOT_RELAY ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[24] = new ItemInfo();
        // The advertisement interval key and its item type both carry a 10MS suffix; the seven
        // broadcaster keys after it all use NP_AMOUNT0_20.
        items[24].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS ,ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[25] = new ItemInfo();
        items[25].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[26] = new ItemInfo();
        items[26].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[27] = new ItemInfo();
        items[27].setItem(EOS_CONF_BLE_BROADCAST_POWER_LEVEL ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[28] = new ItemInfo();
        items[28].setItem(EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[29] = new ItemInfo();
        items[29].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[30] = new ItemInfo();
        items[30].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[31] = new ItemInfo();
        items[31].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO ,ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[32] = new ItemInfo();
        items[32].setHeaderTitle("EOS Scanner");
        items[33] = new ItemInfo();
        // Window and interval are both given as NP_TIMEMS, matching the _MS suffix on each key.
        items[33].setItem(EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS ,ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[34] = new ItemInfo();
        items[34].setItem(EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS ,ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[35] = new ItemInfo();
        items[35].setHeaderTitle("Power Amplifier");
        items[36] = new ItemInfo();
        // Both amplifier options are BOOLEAN_ITEM switches.
        items[36].setItem(EOS_CONF_PA_USE_EXTERNAL_ANT ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[37] = new ItemInfo();
        items[37].setItem(EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[38] = new ItemInfo();
        items[38].setHeaderTitle("Authentication");
        items[39] = new ItemInfo();
        items[39].setItem(EOS_CONF_AUTH_FIXED_CHALLENGE ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[40] = new ItemInfo();
        items[40].setHeaderTitle("Authentication security");
        items[41] = new ItemInfo();
        items[41].setItem(EOS_CONF_AUTH_FIXED_CHALLENGE ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[42] = new ItemInfo();
        // The visibility restriction is a BOOLEAN_ITEM switch, followed by its _AFTER_M key as
        // TIME_MIN.
        items[42].setHeaderTitle("Invisibility");
        items[43] = new ItemInfo();
        items[43].setItem(EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES ,ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[44] = new ItemInfo();
        items[44].setItem(EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M ,ItemType.TIME_MIN, UserLevel.EXPERT);

        return items;
    }
}
