/*
 * Builds the flat, ordered list of expert-level rows for the RGB LedSpot settings screen: section
 * header rows interleaved with setting rows. Each setting row names a configuration key, the
 * editor type for its value and the user level allowed to see it. The single static method fills a
 * fixed-size array in display order with a running index and returns it. Each call creates a fresh
 * array and fresh ItemInfo objects, so a caller may change them without affecting later calls. The
 * local PIR and DLS rows take their keys from DeviceConfigKey; every other row uses ObreRenKey.
 */
package app.extra.rgbledspot;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config5.DeviceConfigKey;
import app.eos.fields.ObreRenKey;

/**
 * Expert settings list of the RGB LedSpot, in the layout of the PIR list LocalBehaviourItems, on
 * this model's app.device.config5 keys. Built anew on every call.
 */
public class RgbLedSpotExtraItems {

    /**
     * Returns 49 entries, nine headers and forty settings, with no null slot, because the rows
     * written exactly fill the array; every setting row is marked UserLevel.EXPERT.
     */
    public static ItemInfo[] buildItems() {
        // The size must equal the number of rows below. Adding a row without raising it throws
        // ArrayIndexOutOfBoundsException on the write past index 48, and removing one leaves a
        // null at the end of the returned array.
        ItemInfo[] items = new ItemInfo[49];
        // i is both the write position and the running count of rows written; after the last row
        // it equals 49.
        int i = 0;
        items[i] = new ItemInfo();
        // Each row takes two statements. The slot is filled first, then items[i++] indexes the new
        // object before incrementing, so the setter lands on the row just created and i moves to
        // the next empty slot.
        items[i++].setHeaderTitle("Internal PIR behaviour");
        items[i] = new ItemInfo();
        // The editor type follows the unit in the key name: keys ending in _S use TIME_SEC, while
        // counts such as hop counts use NP_AMOUNT0_20.
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Internal DLS behaviour");
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        // This key is edited with the same plain-number type as the counts around it, not as a
        // time.
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        // One pattern repeats for motion, light and level: groups used, networks to inform, then
        // groups shared to. Group keys pair with BITS_GROUPS and network keys with BITS_NETWORKS,
        // and each triple must keep that pairing.
        items[i++].setHeaderTitle("Sensor sharing");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Misc");
        items[i] = new ItemInfo();
        // Map and site identifiers share NP_AMOUNT0_500; the x and y coordinates below use
        // NP_PERC_ONLY.
        items[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        // The backup interval key is counted in hours, hence NP_TIMEHOUR rather than TIME_SEC.
        items[i++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS Registration");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS Broadcaster");
        items[i] = new ItemInfo();
        // The key name gives units of 10 ms, so this row uses NP_TIME10MS; the other broadcaster
        // rows are counts or levels under NP_AMOUNT0_20.
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS Scanner");
        items[i] = new ItemInfo();
        // Both scanner keys are in milliseconds and use NP_TIMEMS.
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Power Amplifier");
        items[i] = new ItemInfo();
        // The registration, power amplifier and authentication rows are on/off switches, all
        // BOOLEAN_ITEM.
        items[i++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Authentication security");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        // The last row went to index 48, so i now equals the array length.
        return items;
    }
}
