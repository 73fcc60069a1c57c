/*
 * Builds the fixed, ordered list of device configuration entries. One static method fills a
 * 52-slot ItemInfo array. Each slot is either a section header, set through setHeaderTitle, or a
 * setting, set through setItem with a key, an ItemType and a UserLevel. Keys come from both
 * DeviceConf and ObreRenKey, and every setting here uses UserLevel.EXPERT. The class keeps no
 * fields, so each call builds a new array of new objects and callers share no state through it.
 */
package app.device.settings2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceConf;
import app.eos.fields.ObreRenKey;

public class DeviceConfigItems {

    /**
     * Returns 11 header entries and 41 setting entries, interleaved in array order: each header is
     * directly followed by its settings, up to the next header. The literal subscripts fix every
     * entry's index, so inserting an entry means renumbering every later subscript by hand.
     */
    public static ItemInfo[] createConfigItems() {
        // The length must equal the highest subscript plus one (51 + 1 = 52). A larger length
        // would hand callers trailing null slots. A smaller one throws
        // ArrayIndexOutOfBoundsException at the first write past the end.
        ItemInfo[] configItems = new ItemInfo[52];
        // Every slot gets its own new ItemInfo before a setter is called on it. Calling a setter
        // on a slot that has not been assigned would throw NullPointerException.
        configItems[0] = new ItemInfo();
        configItems[0].setHeaderTitle("Network completeness");
        configItems[1] = new ItemInfo();
        configItems[1].setItem(DeviceConf.DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[2] = new ItemInfo();
        configItems[2].setHeaderTitle("Inputs: Signal");
        configItems[3] = new ItemInfo();
        // The five DIGITALIN pull keys sit in consecutive slots, with input n at index 3 + n.
        // Input 0 is at 3 and input 4 is at 7.
        configItems[3].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[4] = new ItemInfo();
        configItems[4].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[5] = new ItemInfo();
        configItems[5].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[6] = new ItemInfo();
        configItems[6].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[7] = new ItemInfo();
        configItems[7].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[8] = new ItemInfo();
        configItems[8].setHeaderTitle("Output control");
        configItems[9] = new ItemInfo();
        // The two relay keys, RELAY and RELAY1, take the same ItemType as the input pull keys
        // above.
        configItems[9].setItem(DeviceConf.DEVICE_CONF_RELAY_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[10] = new ItemInfo();
        configItems[10].setItem(DeviceConf.DEVICE_CONF_RELAY1_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[11] = new ItemInfo();
        configItems[11].setHeaderTitle("Sensor sharing");
        configItems[12] = new ItemInfo();
        // Sensor sharing repeats one three-slot pattern for motion (12-14), light (15-17) and
        // level (18-20): EXT_GROUPS_USED as BITS_GROUPS, then EXT_NETWORKS_TO_INFORM as
        // BITS_NETWORKS, then SHARED_TO_EXT_GROUPS as BITS_GROUPS. For kind k counted from 0, the
        // pattern starts at 12 + 3k, so level (k = 2) starts at 18.
        configItems[12].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[13] = new ItemInfo();
        configItems[13].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        configItems[14] = new ItemInfo();
        configItems[14].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[15] = new ItemInfo();
        configItems[15].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[16] = new ItemInfo();
        configItems[16].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        configItems[17] = new ItemInfo();
        configItems[17].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[18] = new ItemInfo();
        configItems[18].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[19] = new ItemInfo();
        configItems[19].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        configItems[20] = new ItemInfo();
        configItems[20].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[21] = new ItemInfo();
        configItems[21].setHeaderTitle("Misc");
        configItems[22] = new ItemInfo();
        // Keys from DeviceConf and ObreRenKey are mixed in one array. The section a key appears
        // under is set only by its position here.
        configItems[22].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        configItems[23] = new ItemInfo();
        // DEVICE_PART_OF_GROUPS uses the same BITS_GROUPS type as the group keys in the sensor
        // sharing section.
        configItems[23].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        configItems[24] = new ItemInfo();
        configItems[24].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        configItems[25] = new ItemInfo();
        // The X and Y coordinate keys share NP_PERC_ONLY and sit in the adjacent slots 25 and 26.
        configItems[25].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[26] = new ItemInfo();
        configItems[26].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        configItems[27] = new ItemInfo();
        configItems[27].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        configItems[28] = new ItemInfo();
        configItems[28].setHeaderTitle("EOS Registration");
        configItems[29] = new ItemInfo();
        configItems[29].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[30] = new ItemInfo();
        configItems[30].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        configItems[31] = new ItemInfo();
        configItems[31].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[32] = new ItemInfo();
        configItems[32].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[33] = new ItemInfo();
        configItems[33].setHeaderTitle("EOS Broadcaster");
        configItems[34] = new ItemInfo();
        // The broadcaster section holds eight settings at 34-41. Only this first one uses
        // NP_TIME10MS; the other seven use NP_AMOUNT0_20.
        configItems[34].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        configItems[35] = new ItemInfo();
        configItems[35].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[36] = new ItemInfo();
        configItems[36].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[37] = new ItemInfo();
        configItems[37].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[38] = new ItemInfo();
        configItems[38].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[39] = new ItemInfo();
        configItems[39].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[40] = new ItemInfo();
        configItems[40].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[41] = new ItemInfo();
        configItems[41].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        configItems[42] = new ItemInfo();
        configItems[42].setHeaderTitle("EOS Scanner");
        configItems[43] = new ItemInfo();
        // Both scanner keys end in _MS and both take NP_TIMEMS.
        configItems[43].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        configItems[44] = new ItemInfo();
        configItems[44].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        configItems[45] = new ItemInfo();
        configItems[45].setHeaderTitle("Power Amplifier");
        configItems[46] = new ItemInfo();
        configItems[46].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[47] = new ItemInfo();
        configItems[47].setHeaderTitle("Authentication");
        configItems[48] = new ItemInfo();
        configItems[48].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        configItems[49] = new ItemInfo();
        configItems[49].setHeaderTitle("DMX");
        configItems[50] = new ItemInfo();
        // The DMX section comes last and ends at index 51, the final slot of the 52-length array.
        // Any entry added after it needs a larger array.
        configItems[50].setItem(DeviceConf.DEVICE_CONF_DMX_SYNC_STEPS, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        configItems[51] = new ItemInfo();
        configItems[51].setItem(DeviceConf.DEVICE_CONF_DMX_LENGTH_ERRORS_BEFORE_RESYNC, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        // The caller receives the array itself, built fresh on this call, so any changes it makes
        // to the entries stay within this one result.
        return configItems;
    }
}
