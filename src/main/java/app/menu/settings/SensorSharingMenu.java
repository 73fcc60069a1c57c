/*
 * Builds a new 37-row configuration array in which every item row requires UserLevel.EXPERT,
 * unlike the BEVER rows of the info menus. Seven headers split it into sensor-sharing rows,
 * miscellaneous device settings, registration rows, broadcaster rows, scanner rows,
 * power-amplifier rows and one authentication row. The ItemType varies with the kind of value,
 * from BITS_GROUPS and BITS_NETWORKS through the NP_ types to BOOLEAN_ITEM.
 */
package app.menu.settings;

import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class SensorSharingMenu {

    public static ItemInfo[] buildItems() {
        // 37 = 7 headers (indices 0, 10, 17, 20, 29, 32, 35) + 30 item rows; the length must
        // change with any added or removed slot, or slots stay null or an index overflows.
        ItemInfo[] items = new ItemInfo[37];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Sensor sharing");

        items[1] = new ItemInfo();
        // Motion, light and level each take three rows starting at 1 + 3k (k = 0, 1, 2), so level
        // starts at 7. In each block, external groups used and shared-to-external groups are
        // BITS_GROUPS, and external networks to inform is BITS_NETWORKS.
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
        // Map ID and site ID share NP_AMOUNT0_500, the two coordinates share NP_PERC_ONLY, and
        // group membership reuses BITS_GROUPS like the sharing rows above.
        items[11].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

        items[12] = new ItemInfo();
        items[12].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

        items[13] = new ItemInfo();
        items[13].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[14] = new ItemInfo();
        items[14].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[15] = new ItemInfo();
        items[15].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[16] = new ItemInfo();
        items[16].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        items[17] = new ItemInfo();
        items[17].setHeaderTitle("EOS Registration");

        items[18] = new ItemInfo();
        // Both registration rows are BOOLEAN_ITEM, as are the two power-amplifier rows and the
        // final authentication row.
        items[18].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[19] = new ItemInfo();
        items[19].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[20] = new ItemInfo();
        items[20].setHeaderTitle("EOS Broadcaster");

        items[21] = new ItemInfo();
        // The advertisement interval is the only broadcaster row typed NP_TIME10MS; the seven rows
        // at indices 22 to 28 all use NP_AMOUNT0_20.
        items[21].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        items[22] = new ItemInfo();
        items[22].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[23] = new ItemInfo();
        items[23].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[24] = new ItemInfo();
        items[24].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[25] = new ItemInfo();
        items[25].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[26] = new ItemInfo();
        items[26].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[27] = new ItemInfo();
        items[27].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[28] = new ItemInfo();
        items[28].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[29] = new ItemInfo();
        items[29].setHeaderTitle("EOS Scanner");

        items[30] = new ItemInfo();
        // Scan window and scan interval both use NP_TIMEMS.
        items[30].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[31] = new ItemInfo();
        items[31].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[32] = new ItemInfo();
        items[32].setHeaderTitle("Power Amplifier");

        items[33] = new ItemInfo();
        items[33].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[34] = new ItemInfo();
        items[34].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[35] = new ItemInfo();
        items[35].setHeaderTitle("Authentication security");

        // Index 36 is the last valid slot for a length of 37.
        items[36] = new ItemInfo();
        items[36].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        return items;
    }

}
