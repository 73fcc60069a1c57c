/*
 * Builds the expert-level configuration rows as one flat ItemInfo array of nine titled sections
 * holding forty settings. Each slot gets a fresh ItemInfo, made into either a header with only a
 * title or an item with a configuration key, an ItemType and a UserLevel. Nothing but array order
 * ties a header to the item entries placed after it, up to the next header. Keys come from the
 * ConfigParam and ObreRenKey static imports, and every item uses UserLevel.EXPERT.
 */
package app.defaults;

import static app.eos.fields.ObreRenKey.*;
import static app.rgb.params.ConfigParam.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class LocalBehaviourItems {

    /**
     * Stateless: each call allocates a new array of new ItemInfo objects, so a caller changing one
     * result does not alter the rows another call returned.
     */
    public static ItemInfo[] buildLocalBehaviour() {

        // 49 is nine headers plus forty items (4 PIR, 6 DLS, 9 sharing, 6 misc, 2 registration, 8
        // broadcaster, 2 scanner, 2 amplifier, 1 authentication). The size and the literal indices
        // must change together, since writing past index 48 throws ArrayIndexOutOfBoundsException
        // and a slot left unfilled stays null.
        ItemInfo[] data = new ItemInfo[49];

        // In the PIR and DLS sections, keys ending in _S or _SEC use TIME_SEC and the rest use
        // NP_AMOUNT0_20.
        data[0] = new ItemInfo(); 		data[0].setHeaderTitle					("Internal PIR behaviour");
        data[1] = new ItemInfo(); 		data[1].setItem							(CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        data[2] = new ItemInfo(); 		data[2].setItem							(CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[3] = new ItemInfo(); 		data[3].setItem							(CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        data[4] = new ItemInfo(); 		data[4].setItem							(CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Any row inserted above shifts this header and every later index by one. For example, one
        // extra PIR item would move this title to index 6 and the array size to 50.
        data[5] = new ItemInfo(); 		data[5].setHeaderTitle					("Internal DLS behaviour");
        data[6] = new ItemInfo(); 		data[6].setItem							(CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        data[7] = new ItemInfo(); 		data[7].setItem							(CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[8] = new ItemInfo(); 		data[8].setItem							(CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[9] = new ItemInfo(); 		data[9].setItem							(CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        data[10] = new ItemInfo(); 		data[10].setItem							(CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[11] = new ItemInfo(); 		data[11].setItem							(CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        // Three blocks of three rows, one block per sensor kind in the order motion, light, level.
        // Block k starts at 13 + 3k, so light begins at 16 and level at 19. Within a block, the
        // groups-used and shared-to-groups rows use BITS_GROUPS, and only the middle networks row
        // uses BITS_NETWORKS.
        data[12] = new ItemInfo(); 		data[12].setHeaderTitle					("Sensor sharing");
        data[13] = new ItemInfo(); 		data[13].setItem						(EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,			ItemType.BITS_GROUPS, UserLevel.EXPERT);
        data[14] = new ItemInfo(); 		data[14].setItem						(EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,		ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        data[15] = new ItemInfo(); 		data[15].setItem						(EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,		ItemType.BITS_GROUPS, UserLevel.EXPERT);
        data[16] = new ItemInfo(); 		data[16].setItem						(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,				ItemType.BITS_GROUPS, UserLevel.EXPERT);
        data[17] = new ItemInfo(); 		data[17].setItem						(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,		ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        data[18] = new ItemInfo(); 		data[18].setItem						(EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,		ItemType.BITS_GROUPS, UserLevel.EXPERT);
        data[19] = new ItemInfo(); 		data[19].setItem						(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,				ItemType.BITS_GROUPS, UserLevel.EXPERT);
        data[20] = new ItemInfo(); 		data[20].setItem						(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,		ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        data[21] = new ItemInfo(); 		data[21].setItem						(EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,		ItemType.BITS_GROUPS, UserLevel.EXPERT);

        // Types differ per row here: the two ID rows use NP_AMOUNT0_500, the X and Y coordinates
        // use NP_PERC_ONLY, group membership uses BITS_GROUPS and the _H backup row uses
        // NP_TIMEHOUR.
        data[22] = new ItemInfo(); 		data[22].setHeaderTitle					("Misc");
        data[23] = new ItemInfo(); 		data[23].setItem						(EOS_CONF_DEVICE_MAP_ID,				ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        data[24] = new ItemInfo(); 		data[24].setItem						(EOS_CONF_SITE_ID,				ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        data[25] = new ItemInfo(); 		data[25].setItem						(EOS_CONF_DEVICE_PART_OF_GROUPS,				ItemType.BITS_GROUPS, UserLevel.EXPERT);
        data[26] = new ItemInfo(); 		data[26].setItem						(EOS_CONF_DEVICE_COORDINATES_X,				ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        data[27] = new ItemInfo(); 		data[27].setItem						(EOS_CONF_DEVICE_COORDINATES_Y,				ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        data[28] = new ItemInfo(); 		data[28].setItem						(EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H		, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        // The registration, amplifier and authentication-security rows are all BOOLEAN_ITEM.
        data[29] = new ItemInfo(); 		data[29].setHeaderTitle					("EOS Registration");
        data[30] = new ItemInfo(); 		data[30].setItem						(EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        data[31] = new ItemInfo(); 		data[31].setItem						(EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // Only the advertisement interval, whose key ends in _10MS, uses NP_TIME10MS; the other
        // seven broadcaster rows use NP_AMOUNT0_20.
        data[32] = new ItemInfo(); 		data[32].setHeaderTitle					("EOS Broadcaster");
        data[33] = new ItemInfo(); 		data[33].setItem						(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS				, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        data[34] = new ItemInfo(); 		data[34].setItem						(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET		, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[35] = new ItemInfo(); 		data[35].setItem						(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET	, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[36] = new ItemInfo(); 		data[36].setItem						(EOS_CONF_BLE_BROADCAST_POWER_LEVEL									, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[37] = new ItemInfo(); 		data[37].setItem						(EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE							, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[38] = new ItemInfo(); 		data[38].setItem						(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE				, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[39] = new ItemInfo(); 		data[39].setItem						(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET				, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        data[40] = new ItemInfo(); 		data[40].setItem						(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO	, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // Both scanner rows use NP_TIMEMS, matching their _MS key suffix.
        data[41] = new ItemInfo(); 		data[41].setHeaderTitle					("EOS Scanner");
        data[42] = new ItemInfo(); 		data[42].setItem						(EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS								, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        data[43] = new ItemInfo(); 		data[43].setItem						(EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS								, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        data[44] = new ItemInfo(); 		data[44].setHeaderTitle					("Power Amplifier");
        data[45] = new ItemInfo(); 		data[45].setItem						(EOS_CONF_PA_USE_EXTERNAL_ANT									, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        data[46] = new ItemInfo(); 		data[46].setItem						(EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX						, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // This section ends at index 48, the last slot of the 49-element array, so a new section
        // here needs the size raised first.
        data[47] = new ItemInfo(); 		data[47].setHeaderTitle					("Authentication security");
        data[48] = new ItemInfo(); 		data[48].setItem						(EOS_CONF_AUTH_FIXED_CHALLENGE									, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        return data;
    }

}
