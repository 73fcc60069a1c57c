/*
 * Produces, on each call, a fresh 50-slot ItemInfo array that lays device settings out as titled
 * sections, each header entry followed by the entries listed under it. Nothing passed to an item
 * entry names its section; the only link is that the item sits after its header and before the
 * next one, so the order of assignments is the layout. Ten slots are headers and forty are keys,
 * ten from DeviceConf and thirty from ObreRenKey, each paired with an ItemType.
 */
package app.config9;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceConf;
import app.eos.fields.ObreRenKey;

/**
 * Builds the fixed list of device configuration entries. It mixes DeviceConf and ObreRenKey
 * keys, and every item is offered at UserLevel.EXPERT.
 */
public class DeviceConfigItems {

    /**
     * Slots are filled by literal index rather than appended to a list, so the length 50 and the
     * highest index, 49, must agree. A slot left unassigned stays null, and an index of 50 or more
     * throws ArrayIndexOutOfBoundsException when this method runs. Adding an entry in the middle
     * means raising the length and renumbering every later slot: a new item after slot 7 becomes
     * slot 8, the Vout header moves from 8 to 9, and the array grows to 51.
     */
    public static ItemInfo[] createDeviceConfigItems() {
        // Each call allocates new ItemInfo objects, so a caller that edits the returned entries
        // does not change what later calls return.
        ItemInfo[] retval = new ItemInfo[50];

        // ----------------------------------------------------------------

        retval[0] = new ItemInfo();
        // A header slot gets only a title, with no key, type or level; this first section holds a
        // single entry, the motion-priority key in slot 1.
        retval[0].setHeaderTitle("Internal PIR behaviour");

        retval[1] = new ItemInfo();
        retval[1].setItem(
            DeviceConf.DEVICE_CONF_MOTION_PRIORITY,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // ----------------------------------------------------------------

        retval[2] = new ItemInfo();
        retval[2].setHeaderTitle("Temperature Behaviour");

        // The temperature section spans slots 3 to 7: a boolean switch first, then two keys
        // sharing NP_SIGNED_TEMP, an interval key whose _S suffix is paired with TIME_SEC, and a
        // sample-count key.
        retval[3] = new ItemInfo();
        retval[3].setItem(
            DeviceConf.DEVICE_CONF_TEMP_USED,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        retval[4] = new ItemInfo();
        retval[4].setItem(
            DeviceConf.DEVICE_CONF_TEMP_START_DIM_CELCIUS,
            ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        retval[5] = new ItemInfo();
        retval[5].setItem(
            DeviceConf.DEVICE_CONF_TEMP_STOP_OUTPUT_CELCIUS,
            ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);

        retval[6] = new ItemInfo();
        retval[6].setItem(
            DeviceConf.DEVICE_CONF_TEMP_SAMPLING_INT_S,
            ItemType.TIME_SEC, UserLevel.EXPERT);

        retval[7] = new ItemInfo();
        retval[7].setItem(
            DeviceConf.DEVICE_CONF_TEMP_NR_SAMPLING_FOR_AVG,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        // ----------------------------------------------------------------


        // ----------------------------------------------------------------

        retval[8] = new ItemInfo();
        retval[8].setHeaderTitle("Vout reading");

        // Slots 9 and 10 repeat the temperature section's pairing of an interval (TIME_SEC)
        // followed by a count (NP_AMOUNT0_20) for the Vout keys; slot 11 is the only entry in this
        // file typed NP_AMOUNT0_100.
        retval[9] = new ItemInfo();
        retval[9].setItem(
            DeviceConf.DEVICE_CONF_VOUT_SAMPLING_INT_S,
            ItemType.TIME_SEC, UserLevel.EXPERT);

        retval[10] = new ItemInfo();
        retval[10].setItem(
            DeviceConf.DEVICE_CONF_VOUT_NR_SAMPLING_FOR_AVG,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        retval[11] = new ItemInfo();
        retval[11].setItem(
            DeviceConf.DEVICE_CONF_VOUT_DISCONNECT_VOLTAGETIMES1000,
            ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        // ----------------------------------------------------------------

        retval[12] = new ItemInfo();
        retval[12].setHeaderTitle("Sensor sharing");

        // Slots 13 to 21 are three runs of three ObreRenKey keys, for motion, light and level,
        // each in the same order: the groups-used and shared-to-groups keys take BITS_GROUPS,
        // while the middle networks key takes BITS_NETWORKS. The k-th run, counting from 0, starts
        // at slot 13 + 3k, so the light run starts at 16.
        retval[13] = new ItemInfo();
        retval[13].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        retval[14] = new ItemInfo();
        retval[14].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,
            ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        retval[15] = new ItemInfo();
        retval[15].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        retval[16] = new ItemInfo();
        retval[16].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        retval[17] = new ItemInfo();
        retval[17].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,
            ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        retval[18] = new ItemInfo();
        retval[18].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        retval[19] = new ItemInfo();
        retval[19].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        retval[20] = new ItemInfo();
        retval[20].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,
            ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        retval[21] = new ItemInfo();
        retval[21].setItem(
            ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        // Slot 22, a DeviceConf boolean, is the only key from that class in this section; the
        // header at slot 23 closes the section, giving it ten items.
        retval[22] = new ItemInfo();
        retval[22].setItem(
            DeviceConf.DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // ----------------------------------------------------------------

        retval[23] = new ItemInfo();
        retval[23].setHeaderTitle("Misc");

        // Misc holds six entries in slots 24 to 29: the two id keys share NP_AMOUNT0_500, group
        // membership reuses BITS_GROUPS as the sharing keys do, the X and Y keys share
        // NP_PERC_ONLY, and the key ending in _H is paired with NP_TIMEHOUR.
        retval[24] = new ItemInfo();
        retval[24].setItem(
            ObreRenKey.EOS_CONF_DEVICE_MAP_ID,
            ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

        retval[25] = new ItemInfo();
        retval[25].setItem(
            ObreRenKey.EOS_CONF_SITE_ID,
            ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

        retval[26] = new ItemInfo();
        retval[26].setItem(
            ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS,
            ItemType.BITS_GROUPS, UserLevel.EXPERT);

        retval[27] = new ItemInfo();
        retval[27].setItem(
            ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X,
            ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        retval[28] = new ItemInfo();
        retval[28].setItem(
            ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y,
            ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        retval[29] = new ItemInfo();
        retval[29].setItem(
            ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
            ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        // ----------------------------------------------------------------

        retval[30] = new ItemInfo();
        retval[30].setHeaderTitle("EOS Registration");

        // Two ObreRenKey booleans, in slots 31 and 32, sit under the registration header in slot
        // 30.
        retval[31] = new ItemInfo();
        retval[31].setItem(
            ObreRenKey.EOS_CONF_BLE_STORE_DEVICES,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        retval[32] = new ItemInfo();
        retval[32].setItem(
            ObreRenKey.EOS_CONF_BLE_RECORD_RSSI,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // ----------------------------------------------------------------
        retval[33] = new ItemInfo();
        retval[33].setHeaderTitle("EOS Broadcaster");

        // Eight entries fill slots 34 to 41. Only the first, whose key ends in _10MS, uses
        // NP_TIME10MS; the other seven all use NP_AMOUNT0_20.
        retval[34] = new ItemInfo();
        retval[34].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
            ItemType.NP_TIME10MS, UserLevel.EXPERT);

        retval[35] = new ItemInfo();
        retval[35].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        retval[36] = new ItemInfo();
        retval[36].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        retval[37] = new ItemInfo();
        retval[37].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        
        retval[38] = new ItemInfo();
        retval[38].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        retval[39] = new ItemInfo();
        retval[39].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        
        retval[40] = new ItemInfo();
        retval[40].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        retval[41] = new ItemInfo();
        retval[41].setItem(
            ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
            ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        
        // ----------------------------------------------------------------
        retval[42] = new ItemInfo();
        retval[42].setHeaderTitle("EOS Scanner");

        // Both scanner keys end in _MS and both take NP_TIMEMS.
        retval[43] = new ItemInfo();
        retval[43].setItem(
            ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS,
            ItemType.NP_TIMEMS, UserLevel.EXPERT);
        
        retval[44] = new ItemInfo();
        retval[44].setItem(
            ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
            ItemType.NP_TIMEMS, UserLevel.EXPERT);
        
        // ----------------------------------------------------------------

        retval[45] = new ItemInfo();
        retval[45].setHeaderTitle("Power Amplifier");

        // Two ObreRenKey booleans fill slots 46 and 47.
        retval[46] = new ItemInfo();
        retval[46].setItem(
            ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        retval[47] = new ItemInfo();
        retval[47].setItem(
            ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // ----------------------------------------------------------------

        retval[48] = new ItemInfo();
        retval[48].setHeaderTitle("Authentication security");

        // Slot 49 is the last index a 50-slot array allows and holds the only entry of the final
        // section, so a section added after it needs the array length raised first.
        retval[49] = new ItemInfo();
        retval[49].setItem(
            ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE,
            ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        // ----------------------------------------------------------------

        // Finished creating
        return retval;
    }
}
