/*
 * Builds a new, fixed-length array of ItemInfo entries for device configuration settings. Titled
 * header entries are mixed in with setting entries keyed by ConfigParam or ObreRenKey constants.
 * Each setting pairs its key with an ItemType, and every setting here uses UserLevel.EXPERT. A
 * single running index walks the array from 0, so the order of statements is the order of the
 * returned entries. Each call creates new objects and caches nothing, so callers never share
 * entries.
 */
package app.settings11;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class DeviceConfigMenu {
    public static ItemInfo[] getMenuItems(){
        // 49 must equal the number of entries written below: 9 headers plus 40 settings (4 PIR, 6
        // DLS, 9 sharing, 6 misc, 2 registration, 8 broadcaster, 2 scanner, 2 amplifier, 1
        // authentication). One write too many throws ArrayIndexOutOfBoundsException. One too few
        // leaves a null in the last slot of the returned array.
        ItemInfo[] menuItems = new ItemInfo[49];

        // first fill the array with the menu items
        int item = 0;
        // Each entry takes two statements. The first stores a fresh ItemInfo at the current index.
        // The second calls the setter through item++, which reads the same slot and advances the
        // index only afterwards. Writing ++item would call the setter on the next slot, which is
        // still null, and throw NullPointerException.
        menuItems[item] = new ItemInfo();
        // A header takes an index slot just like a setting, so this header sits at index 0 and the
        // first PIR setting lands at index 1.
        menuItems[item++].setHeaderTitle("Internal PIR behaviour");
        menuItems[item] = new ItemInfo();
        // The PIR and DLS groups take their keys from ConfigParam, while every group from Sensor
        // sharing onward uses ObreRenKey keys. Both kinds go to setItem with the same argument
        // order: key, ItemType, UserLevel.
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        // This header is at index 5, after the 1 PIR header and 4 PIR settings. The six DLS
        // settings then fill indices 6 to 11.
        menuItems[item++].setHeaderTitle("Internal DLS behaviour");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ConfigParam.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        // Sensor sharing starts at index 12. Its nine settings come as three triples, for motion,
        // light and level. Each triple holds EXT_GROUPS_USED, EXT_NETWORKS_TO_INFORM and
        // SHARED_TO_EXT_GROUPS, in that order. The two group keys use BITS_GROUPS and the networks
        // key uses BITS_NETWORKS.
        menuItems[item++].setHeaderTitle("Sensor sharing");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS,UserLevel.EXPERT);

        // No header entry comes before the light and level triples. The next header written is
        // Misc, at index 22.
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setHeaderTitle("Misc");
        menuItems[item] = new ItemInfo();
        // The map and site IDs use NP_AMOUNT0_500, a different type from the NP_AMOUNT0_20 used
        // for the count and hop settings in other groups.
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        // EOS Registration is at index 29, after the 7 Misc entries at 22 to 28. Its two settings
        // are boolean flags.
        menuItems[item++].setHeaderTitle("EOS Registration");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        // EOS Broadcaster is at index 32. Its eight settings fill indices 33 to 40.
        menuItems[item++].setHeaderTitle("EOS Broadcaster");
        menuItems[item] = new ItemInfo();
        // The advertisement interval uses NP_TIME10MS, while the scanner window and interval below
        // use NP_TIMEMS. The two types follow the 10MS and MS suffixes of the key names.
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        // EOS Scanner is at index 41, Power Amplifier at 44 and Authentication security at 47.
        menuItems[item++].setHeaderTitle("EOS Scanner");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setHeaderTitle("Power Amplifier");
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setHeaderTitle("Authentication security");
        menuItems[item] = new ItemInfo();
        // This is the last entry, at index 48, which fills the final slot of the 49-element array.
        // Any entry added after it needs the length at the top raised by one.
        menuItems[item++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        // return the items
        return menuItems;
    }

}
