/*
 * Builds an ordered array of ItemInfo rows for device configuration, mixing header rows from
 * setHeaderTitle with setting rows from setItem. The first group uses DeviceConf keys for the
 * digital inputs, and every later group uses ObreRenKey keys. Each setting row gets
 * UserLevel.EXPERT and an ItemType chosen per key in the call itself. One running index fills all
 * 49 slots in statement order. The method returns a newly built array on each call.
 */
package app.config.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceConf;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

/**
 * Has no fields and a single static method, so nothing is shared between calls and no instance is
 * needed.
 */
public class DeviceConfigMenu {

    /**
     * Slot order is the order of the statements. Each new ItemInfo is written at listIndex, and
     * items[listIndex++] advances the index only after the setter has run on that slot. As a
     * result, a header row lands directly before the keys that follow it in the code.
     */
    public static ItemInfo[] buildItems() {
        int listIndex = 0;
        // Length 49 matches the rows exactly: 9 headers, 9 DeviceConf rows and 31 ObreRenKey rows.
        // Adding a row without raising this number overflows the array on the last write. Removing
        // one leaves a trailing null for the caller.
        ItemInfo[] items = new ItemInfo[49];

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("Inputs: Signal");

        items[listIndex] = new ItemInfo();
        // Input 0 gets only a pull row, while inputs 1 to 4 each get a pull row followed by a
        // LOW_TO_HIGH_IS_TRIGGER row. The inputs therefore fill slots 1 to 9 after the header in
        // slot 0.
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        // Each trigger row sits directly after the pull row of the same input. Pull rows use
        // NP_AMOUNT0_20 and trigger rows use BOOLEAN_ITEM, so moving a row means keeping its type
        // with it.
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_INPUT_PULL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);



        //========== EOS
        items[listIndex] = new ItemInfo();
        // From here on keys come from ObreRenKey rather than DeviceConfKey. Motion, light and
        // level each get the same three keys in the same order: groups used, networks to inform,
        // shared to groups.
        items[listIndex++].setHeaderTitle("Sensor sharing");

        // The sensor-sharing header is at slot 10 and its nine keys fill slots 11 to 19, three per
        // sensor. Within each triple, the two group keys use BITS_GROUPS and the networks key uses
        // BITS_NETWORKS.
        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        // Light repeats the motion order and types in slots 14 to 16. Level then takes slots 17 to
        // 19.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        //==== Misc
        items[listIndex] = new ItemInfo();
        // The Misc header is at slot 20, and its six keys run from slot 21 to slot 26.
        items[listIndex++].setHeaderTitle("Misc");

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        // Group membership uses BITS_GROUPS, the same type as the sensor-sharing group keys above.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        // Both coordinate rows use NP_PERC_ONLY and are added X first, then Y.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        // Across this file, the time types follow the key name suffix. This _H key uses
        // NP_TIMEHOUR, the _10MS broadcaster interval uses NP_TIME10MS, and the _MS scanner keys
        // use NP_TIMEMS.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);


        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("EOS Registration");

        items[listIndex] = new ItemInfo();
        // The registration header is at slot 27, and its two BOOLEAN_ITEM rows are at slots 28 and
        // 29.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("EOS Broadcaster");

        items[listIndex] = new ItemInfo();
        // The broadcaster header is at slot 30, and its eight keys fill slots 31 to 38. Only this
        // interval uses a time type; the other seven use NP_AMOUNT0_20, like the input pull rows.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        // The two last-packet keys are separate rows, with the plain one first and the sensor-info
        // one second.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("EOS Scanner");

        items[listIndex] = new ItemInfo();
        // The scanner header is at slot 39, with the window row at slot 40 and the interval row at
        // slot 41, both NP_TIMEMS.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);


        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("Power Amplifier");

        items[listIndex] = new ItemInfo();
        // The power amplifier header is at slot 42, and its two BOOLEAN_ITEM rows take slots 43
        // and 44.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        items[listIndex] = new ItemInfo();
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);



        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("Authentication");

        items[listIndex] = new ItemInfo();
        // The Authentication header is at slot 45 and this single row is at slot 46.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);




        items[listIndex] = new ItemInfo();
        items[listIndex++].setHeaderTitle("LIPS");

        items[listIndex] = new ItemInfo();
        // This row takes slot 48, the final index of the 49-slot array, so the returned array has
        // no null entries.
        items[listIndex++].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);


        // The array exists only as a local, so the caller holds the sole reference once it is
        // returned.
        return items;
    }
}
