/*
 * Builds a new 41-entry ItemInfo array of EOS configuration items on each call, with every key
 * taken from ObreRenKey. Eight title-only header entries divide 33 keyed entries into runs. Every
 * keyed entry carries UserLevel.EXPERT. The ItemType varies per key, across the BITS_, NP_,
 * TIME_MIN and BOOLEAN_ITEM kinds. The class has no fields, and the result is ordered as the
 * assignments below.
 */
package app.eos.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class ObreRenMenu {
    
    public static ItemInfo[] buildConfigItems(){
        // The keyed entries are 9 + 6 + 4 + 8 + 2 + 2 + 1 + 1, which give 33. Adding 8 headers
        // gives 41, with 40 as the last index. This length and every later index must change
        // together when an entry is added or removed, or the method throws or returns null slots.
        ItemInfo items[] = new ItemInfo[41];
       items[0] = new ItemInfo();
            items[0].setHeaderTitle("Sensor sharing");
            items[1] = new ItemInfo();
            // The sensor-sharing run repeats one triple of keys for motion, light and level:
            // EXT_GROUPS_USED, EXT_NETWORKS_TO_INFORM and SHARED_TO_EXT_GROUPS. The networks key
            // takes BITS_NETWORKS, while both group keys take BITS_GROUPS. Motion fills 1 to 3,
            // light 4 to 6 and level 7 to 9.
            items[1].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[2] = new ItemInfo();
            items[2].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
            items[3] = new ItemInfo();
            items[3].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[4] = new ItemInfo();
            items[4].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[5] = new ItemInfo();
            items[5].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
            items[6] = new ItemInfo();
            items[6].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[7] = new ItemInfo();
            items[7].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
            items[8] = new ItemInfo();
            items[8].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
            items[9] = new ItemInfo();
            items[9].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        
        
        items[10] = new ItemInfo();
            items[10].setHeaderTitle("Misc");
            items[11] = new ItemInfo();
            // Site id and map id use different ItemTypes, NP_AMOUNT0_100 and NP_AMOUNT0_500. Apart
            // from the key and level, the ItemType is the only per-entry argument to setItem. A
            // key's input kind is therefore changed by changing this argument.
            items[11].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
            items[12] = new ItemInfo();
            items[12].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
            
            items[13] = new ItemInfo();
            items[13].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
            items[14] = new ItemInfo();
            items[14].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            items[15] = new ItemInfo();
            items[15].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
            items[16] = new ItemInfo();
            items[16].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
            
            
        items[17] = new ItemInfo();
            items[17].setHeaderTitle("EOS Registration");
            items[18] = new ItemInfo();
            items[18].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
            items[19] = new ItemInfo();
            items[19].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
            items[20] = new ItemInfo();
            // BOOLEAN_ITEM appears at six indices in this method: 20, 21, 35, 36, 38 and 40.
            items[20].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[21] = new ItemInfo();
            items[21].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            

        items[22] = new ItemInfo();
            items[22].setHeaderTitle("EOS Broadcaster");
            items[23] = new ItemInfo();
            // In the broadcaster run, only the interval key uses NP_TIME10MS. The seven keys after
            // it, at indices 24 to 30, all share NP_AMOUNT0_20.
            items[23].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
            items[24] = new ItemInfo();
            items[24].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[25] = new ItemInfo();
            items[25].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[26] = new ItemInfo();
            items[26].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[27] = new ItemInfo();
            items[27].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[28] = new ItemInfo();
            items[28].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[29] = new ItemInfo();
            items[29].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            items[30] = new ItemInfo();
            items[30].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            
            
        items[31] = new ItemInfo();
            items[31].setHeaderTitle("EOS Scanner");
            items[32] = new ItemInfo();
            items[32].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
            items[33] = new ItemInfo();
            items[33].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[34] = new ItemInfo();
            items[34].setHeaderTitle("Power Amplifier");
            items[35] = new ItemInfo();
            items[35].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            items[36] = new ItemInfo();
            items[36].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
     
        
        items[37] = new ItemInfo();
            items[37].setHeaderTitle("EOS compatibility");
            items[38] = new ItemInfo();
            items[38].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        
        items[39] = new ItemInfo();
            items[39].setHeaderTitle("Authentication");
            items[40] = new ItemInfo();
            // This entry fills index 40, the final slot, so the returned array has no null. An
            // entry appended after it needs the length raised to 42.
            items[40].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            
        return items;
    }
    
}
