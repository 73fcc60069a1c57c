/*
 * Assembles the longest settings list of these builders: 47 entries in ten sections, from
 * device-to-device authorization through power presence monitoring, shutdown fallback inform,
 * emergency lighting, external motion and level detection, PIR behaviour and light normalizer, to
 * Misc and EOS. Keys for the first section and for the Misc and EOS sections come from ObreRenKey,
 * while every row between them takes a DeviceConfig key. Item types vary per row among
 * BOOLEAN_ITEM, TIME_SEC, TIME_MIN, BITS_GROUPS, BITS_NETWORKS and the NP_ types.
 */
package app.eos.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.device.params3.DeviceConfig;

/**
 * Holds no state; buildItems is static and each call builds a new array.
 */
public class FallbackMenuItems {
    /**
     * Builds 10 headers and 37 setting rows, all at UserLevel.EXPERT. Keys come from ObreRenKey
     * for the authorization, Misc and EOS sections, and from BehaviourConfigParamId everywhere
     * else.
     */
    public static ItemInfo[] buildItems() {
        // 47 slots with literal indexes 0 to 46; inserting a row in the middle means raising this
        // length and renumbering every later index, otherwise the last assignment throws
        // ArrayIndexOutOfBoundsException or a trailing slot stays null.
        ItemInfo[] menuItems = new ItemInfo[47];
        menuItems[0] = new ItemInfo();
        {
            menuItems[0].setHeaderTitle("Device to device authorization");
        }
        menuItems[1] = new ItemInfo();
        {
            menuItems[1].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[2] = new ItemInfo();
        {
            // The hop count uses NP_AMOUNT0_20, the same item type as the keep-alive send hops at
            // index 8.
            menuItems[2].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[3] = new ItemInfo();
        {
            menuItems[3].setHeaderTitle("Power presence monitoring");
        }
        menuItems[4] = new ItemInfo();
        {
            menuItems[4].setItem(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[5] = new ItemInfo();
        {
            // Every time row in this list takes its unit from the key suffix: _S keys use
            // TIME_SEC, _M and _MIN keys use TIME_MIN; for example this INTERVAL_S key is TIME_SEC
            // while LENGTH_MIN at index 16 is TIME_MIN.
            menuItems[5].setItem(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        menuItems[6] = new ItemInfo();
        {
            // External networks and groups use bitfield item types, BITS_NETWORKS here and
            // BITS_GROUPS on the next row.
            menuItems[6].setItem(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
                ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        }
        menuItems[7] = new ItemInfo();
        {
            menuItems[7].setItem(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
                ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        menuItems[8] = new ItemInfo();
        {
            menuItems[8].setItem(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[9] = new ItemInfo();
        {
            menuItems[9].setHeaderTitle("Shutdown fallback inform");
        }
        menuItems[10] = new ItemInfo();
        {
            // This section and the emergency-lighting one both open with a BOOLEAN_ITEM flag, both
            // have a BITS_GROUPS row, and both list TYPE as NP_AMOUNT0_20 before VALUE as
            // NP_AMOUNT0_100; the start time here is TIME_SEC, while index 19 is TIME_MIN,
            // following their _S and _M suffixes.
            menuItems[10].setItem(DeviceConfig.CONF_VDROP_FALLBACK_INFORM,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[11] = new ItemInfo();
        {
            menuItems[11].setItem(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        menuItems[12] = new ItemInfo();
        {
            menuItems[12].setItem(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
                ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        }
        menuItems[13] = new ItemInfo();
        {
            menuItems[13].setItem(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
                ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        menuItems[14] = new ItemInfo();
        {
            menuItems[14].setItem(DeviceConfig.CONF_VDROP_FALLBACK_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[15] = new ItemInfo();
        {
            menuItems[15].setItem(DeviceConfig.CONF_VDROP_FALLBACK_VALUE,
                ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        }
        menuItems[16] = new ItemInfo();
        {
            menuItems[16].setItem(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        menuItems[17] = new ItemInfo();
        {
            // The emergency-lighting section is the longest, eleven rows at indexes 18 to 28, and
            // mixes flags, a groups bitfield, counts and both time units.
            menuItems[17].setHeaderTitle("Emergency lighting");
        }
        menuItems[18] = new ItemInfo();
        {
            menuItems[18].setItem(DeviceConfig.CONF_FALLBACK_USE,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[19] = new ItemInfo();
        {
            menuItems[19].setItem(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        menuItems[20] = new ItemInfo();
        {
            menuItems[20].setItem(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED,
                ItemType.BITS_GROUPS, UserLevel.EXPERT);
        }
        menuItems[21] = new ItemInfo();
        {
            menuItems[21].setItem(DeviceConfig.CONF_FALLBACK_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[22] = new ItemInfo();
        {
            menuItems[22].setItem(DeviceConfig.CONF_FALLBACK_VALUE,
                ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        }
        menuItems[23] = new ItemInfo();
        {
            menuItems[23].setItem(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[24] = new ItemInfo();
        {
            menuItems[24].setItem(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[25] = new ItemInfo();
        {
            menuItems[25].setItem(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[26] = new ItemInfo();
        {
            menuItems[26].setItem(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[27] = new ItemInfo();
        {
            menuItems[27].setItem(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[28] = new ItemInfo();
        {
            menuItems[28].setItem(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        menuItems[29] = new ItemInfo();
        {
            menuItems[29].setHeaderTitle("External motion detection");
        }
        menuItems[30] = new ItemInfo();
        {
            // The flag and the percentage it goes with are separate rows; NP_PERC_ONLY appears
            // here and again for the light normalizer maximum at index 39.
            menuItems[30].setItem(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[31] = new ItemInfo();
        {
            menuItems[31].setItem(DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }
        menuItems[32] = new ItemInfo();
        {
            menuItems[32].setHeaderTitle("External level detection");
        }
        menuItems[33] = new ItemInfo();
        {
            menuItems[33].setItem(DeviceConfig.CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[34] = new ItemInfo();
        {
            menuItems[34].setItem(DeviceConfig.CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR
                , ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[35] = new ItemInfo();
        {
            menuItems[35].setHeaderTitle("PIR behaviour");
        }
        menuItems[36] = new ItemInfo();
        {
            // The same PIR key names as in MotionMenuItems, but taken from DeviceConfig instead of
            // ConfParam and shown at UserLevel.EXPERT, with the same item types NP_AMOUNT0_20 and
            // TIME_SEC.
            menuItems[36].setItem(DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
                ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        }
        menuItems[37] = new ItemInfo();
        {
            menuItems[37].setItem(DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.EXPERT);
        }
        menuItems[38] = new ItemInfo();
        {
            menuItems[38].setHeaderTitle("Light normalizer");
        }
        menuItems[39] = new ItemInfo();
        {
            menuItems[39].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
                ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        }
        menuItems[40] = new ItemInfo();
        {
            menuItems[40].setHeaderTitle("Misc");
        }
        menuItems[41] = new ItemInfo();
        {
            // This key comes from ObreRenKey, not from ConfParam as in MotionMenuItems.
            menuItems[41].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[42] = new ItemInfo();
        {
            // The EOS section closes the list with four ObreRenKey rows at indexes 43 to 46; the
            // two ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES keys pair a BOOLEAN_ITEM flag with a
            // TIME_MIN row keyed _AFTER_M.
            menuItems[42].setHeaderTitle("EOS");
        }
        menuItems[43] = new ItemInfo();
        {
            menuItems[43].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        menuItems[44] = new ItemInfo();
        {
            menuItems[44].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        menuItems[45] = new ItemInfo();
        {
            menuItems[45].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES,
                ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        }
        menuItems[46] = new ItemInfo();
        {
            menuItems[46].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M,
                ItemType.TIME_MIN, UserLevel.EXPERT);
        }
        // Every slot from 0 to 46 has been assigned, so the caller receives no null entries.
        return menuItems;

    }
}
