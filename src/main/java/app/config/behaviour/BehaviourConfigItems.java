/*
 * Builds a fixed, ordered array of device behaviour configuration entries grouped under nine
 * header rows: local PIR and DLS timing, sensor sharing, misc identity and placement,
 * registration, broadcaster, scanner, power amplifier and authentication. Each entry is either a
 * header row made with setHeaderTitle or a setting made with setItem, which takes a key, an
 * ItemType and a UserLevel. Each call allocates a new array and new ItemInfo objects, so a caller
 * can change what it gets back without affecting later calls. The class keeps no state.
 */
package app.config.behaviour;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class BehaviourConfigItems {
    /**
     * Builds the expert-level behaviour settings list as headers, each followed by its settings.
     * Local PIR and DLS keys come from ConfigParam, and every other key comes from ObreRenKey.
     */
    public static ItemInfo[] createItems() {

        // The size must equal the highest index plus one: 12 local slots, 10 sensor sharing, 7
        // misc, 3 registration, 9 broadcaster, 3 scanner, 3 power amplifier and 2 authentication
        // give 49. Assigning an index past 48 without raising this throws
        // ArrayIndexOutOfBoundsException, and raising it without filling the new slot leaves a
        // null at the end.
        ItemInfo[] items = new ItemInfo[49];

        //=========================Local PIR and DLS settings
        items[0] = new ItemInfo(); items[0].setHeaderTitle("Internal PIR behaviour");
        // In the PIR and DLS sections, keys ending in _S or _SEC take ItemType.TIME_SEC, and every
        // other key in these two sections takes ItemType.NP_AMOUNT0_20.
        items[1] = new ItemInfo(); items[1].setItem(ConfigParam.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[2] = new ItemInfo(); items[2].setItem(ConfigParam.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[3] = new ItemInfo(); items[3].setItem(ConfigParam.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[4] = new ItemInfo(); items[4].setItem(ConfigParam.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[5] = new ItemInfo(); items[5].setHeaderTitle("Internal DLS behaviour");
        items[6] = new ItemInfo(); items[6].setItem(ConfigParam.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[7] = new ItemInfo(); items[7].setItem(ConfigParam.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[8] = new ItemInfo(); items[8].setItem(ConfigParam.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[9] = new ItemInfo(); items[9].setItem(ConfigParam.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[10] = new ItemInfo(); items[10].setItem(ConfigParam.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[11] = new ItemInfo(); items[11].setItem(ConfigParam.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);


        //=========================Misc behavious settings
        items[12] = new ItemInfo(); items[12].setHeaderTitle("Sensor sharing");
        // Motion, light and level each take three consecutive slots in the same order: groups
        // used, networks to inform, then shared to external groups. The kind at index i is (i -
        // 13) / 3, so index 20 gives 2, the level block, at remainder 1, its networks entry. Group
        // keys use BITS_GROUPS and network keys use BITS_NETWORKS.
        items[13] = new ItemInfo(); items[13].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[14] = new ItemInfo(); items[14].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[15] = new ItemInfo(); items[15].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[16] = new ItemInfo(); items[16].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[17] = new ItemInfo(); items[17].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[18] = new ItemInfo(); items[18].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[19] = new ItemInfo(); items[19].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[20] = new ItemInfo(); items[20].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[21] = new ItemInfo(); items[21].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[22] = new ItemInfo(); items[22].setHeaderTitle("Misc");
        // Map ID and site ID use NP_AMOUNT0_500, a wider type than the NP_AMOUNT0_20 used for the
        // counts elsewhere in this list.
        items[23] = new ItemInfo(); items[23].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[24] = new ItemInfo(); items[24].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[25] = new ItemInfo(); items[25].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[26] = new ItemInfo(); items[26].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[27] = new ItemInfo(); items[27].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        // The flash backup interval is the only key in this list given NP_TIMEHOUR.
        items[28] = new ItemInfo(); items[28].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[29] = new ItemInfo(); items[29].setHeaderTitle("EOS Registration");
        items[30] = new ItemInfo(); items[30].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[31] = new ItemInfo(); items[31].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[32] = new ItemInfo(); items[32].setHeaderTitle("EOS Broadcaster");
        // The advertisement interval uses NP_TIME10MS, matching the _10MS suffix of its key. The
        // other seven broadcaster entries, including the power level, use NP_AMOUNT0_20.
        items[33] = new ItemInfo(); items[33].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[34] = new ItemInfo(); items[34].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[35] = new ItemInfo(); items[35].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[36] = new ItemInfo(); items[36].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[37] = new ItemInfo(); items[37].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[38] = new ItemInfo(); items[38].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[39] = new ItemInfo(); items[39].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[40] = new ItemInfo(); items[40].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[41] = new ItemInfo(); items[41].setHeaderTitle("EOS Scanner");
        // Scanner window and interval both use NP_TIMEMS, matching the _MS suffix on their keys.
        items[42] = new ItemInfo(); items[42].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[43] = new ItemInfo(); items[43].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[44] = new ItemInfo(); items[44].setHeaderTitle("Power Amplifier");
        // These power amplifier keys, the authentication key and the two registration keys are the
        // only entries set as BOOLEAN_ITEM.
        items[45] = new ItemInfo(); items[45].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[46] = new ItemInfo(); items[46].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[47] = new ItemInfo(); items[47].setHeaderTitle("Authentication security");
        items[48] = new ItemInfo(); items[48].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        return items;
    }
}
