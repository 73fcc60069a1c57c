/*
 * Builds the ordered list of configuration entries: one static method fills a 37-slot array with
 * new ItemInfo objects. Section headers (title only) alternate with items that tie an ObreRenKey
 * to an ItemType and UserLevel.EXPERT. Unlike the info and statistics lists, the ItemType is
 * chosen key by key rather than shared. The seven sections, in order, are sensor sharing, misc,
 * registration, broadcaster, scanner, power amplifier and authentication security.
 */
package app.eos.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

public class ObreRenItems
{
    /**
     * Indices are literals, so every later index and the array size must move together when a row
     * is inserted. Each call yields a new array.
     */
    static public ItemInfo[] createConfigItems()
    {
        // 37 = 7 headers + 30 items: 9 sensor-sharing, 6 misc, 2 registration, 8 broadcaster, 2
        // scanner, 2 power-amplifier and 1 authentication item. Index 36 is the last slot written.
        ItemInfo[] configOverviewList = new ItemInfo[ 37 ];

        // Headers sit at 0, 10, 17, 20, 29, 32 and 35. Each header's index is the previous
        // header's index plus that section's item count plus one, for example 10 + 6 + 1 = 17.
        configOverviewList[0] = new ItemInfo();
        configOverviewList[0].setHeaderTitle( "Sensor sharing" );
        configOverviewList[ 1] = new ItemInfo();
        // Motion, light and level each get three rows in the same order: external groups used
        // (BITS_GROUPS), networks to inform (BITS_NETWORKS), then shared to external groups
        // (BITS_GROUPS). So sensor s (0 motion, 1 light, 2 level) starts at 1 + 3s.
        configOverviewList[ 1].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED       , ItemType.BITS_GROUPS      ,  UserLevel.EXPERT );
        configOverviewList[ 2] = new ItemInfo();
        configOverviewList[ 2].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM , ItemType.BITS_NETWORKS    ,  UserLevel.EXPERT );
        configOverviewList[ 3] = new ItemInfo();
        configOverviewList[ 3].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS   , ItemType.BITS_GROUPS      ,  UserLevel.EXPERT );
        configOverviewList[ 4] = new ItemInfo();
        configOverviewList[ 4].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED        , ItemType.BITS_GROUPS      ,  UserLevel.EXPERT );
        configOverviewList[ 5] = new ItemInfo();
        configOverviewList[ 5].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM  , ItemType.BITS_NETWORKS    ,  UserLevel.EXPERT );
        configOverviewList[ 6] = new ItemInfo();
        configOverviewList[ 6].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS    , ItemType.BITS_GROUPS      ,  UserLevel.EXPERT );
        configOverviewList[ 7] = new ItemInfo();
        configOverviewList[ 7].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED        , ItemType.BITS_GROUPS      ,  UserLevel.EXPERT );
        configOverviewList[ 8] = new ItemInfo();
        configOverviewList[ 8].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM  , ItemType.BITS_NETWORKS    ,  UserLevel.EXPERT );
        configOverviewList[ 9] = new ItemInfo();
        configOverviewList[ 9].setItem( ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS    , ItemType.BITS_GROUPS      ,  UserLevel.EXPERT );

        configOverviewList[10] = new ItemInfo();
        configOverviewList[10].setHeaderTitle( "Misc" );
        configOverviewList[11] = new ItemInfo();
        // Map ID and site ID both use NP_AMOUNT0_500, while group membership reuses BITS_GROUPS
        // like the sensor-sharing rows.
        configOverviewList[11].setItem( ObreRenKey.EOS_CONF_DEVICE_MAP_ID                             , ItemType.NP_AMOUNT0_500    , UserLevel.EXPERT );
        configOverviewList[12] = new ItemInfo();
        configOverviewList[12].setItem( ObreRenKey.EOS_CONF_SITE_ID                                   , ItemType.NP_AMOUNT0_500    , UserLevel.EXPERT );
        configOverviewList[13] = new ItemInfo();
        configOverviewList[13].setItem( ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS                     , ItemType.BITS_GROUPS      , UserLevel.EXPERT );
        configOverviewList[14] = new ItemInfo();
        // Both coordinate axes use NP_PERC_ONLY, so X and Y are declared identically apart from
        // the key.
        configOverviewList[14].setItem( ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X                      , ItemType.NP_PERC_ONLY     , UserLevel.EXPERT );
        configOverviewList[15] = new ItemInfo();
        configOverviewList[15].setItem( ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y                      , ItemType.NP_PERC_ONLY     , UserLevel.EXPERT );
        configOverviewList[16] = new ItemInfo();
        // Each key's unit suffix matches its ItemType: _H with NP_TIMEHOUR here, _10MS with
        // NP_TIME10MS at 21, and _MS with NP_TIMEMS at 30 and 31.
        configOverviewList[16].setItem( ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H        , ItemType.NP_TIMEHOUR      , UserLevel.EXPERT );

        configOverviewList[17] = new ItemInfo();
        configOverviewList[17].setHeaderTitle( "EOS Registration" );
        configOverviewList[18] = new ItemInfo();
        configOverviewList[18].setItem( ObreRenKey.EOS_CONF_BLE_STORE_DEVICES                         , ItemType.BOOLEAN_ITEM      , UserLevel.EXPERT );
        configOverviewList[19] = new ItemInfo();
        configOverviewList[19].setItem( ObreRenKey.EOS_CONF_BLE_RECORD_RSSI                           , ItemType.BOOLEAN_ITEM      , UserLevel.EXPERT );

        configOverviewList[20] = new ItemInfo();
        configOverviewList[20].setHeaderTitle( "EOS Broadcaster" );
        configOverviewList[21] = new ItemInfo();
        configOverviewList[21].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS , ItemType.NP_TIME10MS       , UserLevel.EXPERT);
        configOverviewList[22] = new ItemInfo();
        // Apart from the 10 ms interval at 21, the seven broadcaster rows 22 to 28 all use
        // NP_AMOUNT0_20.
        configOverviewList[22].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20      , UserLevel.EXPERT);
        configOverviewList[23] = new ItemInfo();
        configOverviewList[23].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20      , UserLevel.EXPERT ); 
        configOverviewList[24] = new ItemInfo();
        configOverviewList[24].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL                 , ItemType.NP_AMOUNT0_20      , UserLevel.EXPERT);
        configOverviewList[25] = new ItemInfo();
        configOverviewList[25].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE         , ItemType.NP_AMOUNT0_20      , UserLevel.EXPERT);
        configOverviewList[26] = new ItemInfo();
        configOverviewList[26].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20    , UserLevel.EXPERT);
        configOverviewList[27] = new ItemInfo();
        configOverviewList[27].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20       , UserLevel.EXPERT);
        configOverviewList[28] = new ItemInfo();
        configOverviewList[28].setItem( ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        configOverviewList[29] = new ItemInfo();
        configOverviewList[29].setHeaderTitle( "EOS Scanner" );
        configOverviewList[30] = new ItemInfo();
        configOverviewList[30].setItem( ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS               , ItemType.NP_TIMEMS         , UserLevel.EXPERT);
        configOverviewList[31] = new ItemInfo();
        // Scan window and scan interval are both NP_TIMEMS, kept in that order at 30 and 31.
        configOverviewList[31].setItem( ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS             , ItemType.NP_TIMEMS         , UserLevel.EXPERT);

        configOverviewList[32] = new ItemInfo();
        configOverviewList[32].setHeaderTitle( "Power Amplifier" );
        configOverviewList[33] = new ItemInfo();
        // The power-amplifier section has two BOOLEAN_ITEM rows: the external-antenna key and the
        // HIGHIDQTX_LOWCURRENTRX key.
        configOverviewList[33].setItem( ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT                      , ItemType.BOOLEAN_ITEM      , UserLevel.EXPERT);
        configOverviewList[34] = new ItemInfo();
        configOverviewList[34].setItem( ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX            , ItemType.BOOLEAN_ITEM      , UserLevel.EXPERT);

        configOverviewList[35] = new ItemInfo();
        configOverviewList[35].setHeaderTitle( "Authentication security" );
        configOverviewList[36] = new ItemInfo();
        // The only authentication-security row, at 36, fills the final slot. Every slot from 0 to
        // 36 is filled, so the returned array holds no nulls.
        configOverviewList[36].setItem( ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE                      , ItemType.BOOLEAN_ITEM      , UserLevel.EXPERT);

        return configOverviewList;
    }
}
