/*
 * Builds a fixed table of 145 ItemInfo entries that describes device configuration settings
 * grouped under section headers. Each slot is either a header that carries only a title or an item
 * that binds a configuration key to an ItemType and a UserLevel. Keys for the digital inputs come
 * from DeviceConf, and keys for the other sections come from ObreRenKey. The single static method
 * fills the array front to back with a running index and returns it. Nothing is cached, so each
 * call creates new ItemInfo objects.
 */
package app.deviceconfig;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device5.DeviceConf;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;

/**
 * Has no fields and keeps no state between calls, so callers can use the static builder without
 * creating an instance.
 */
public class DeviceConfigDefaults {
    /**
     * Does nothing; all content comes from the static builder, which does not depend on any
     * instance.
     */
    public DeviceConfigDefaults() {
    }

    /**
     * Returns the settings table in a fixed order, with every header placed directly before the
     * items it groups. The layout is nine general sections taking slots 0 to 44, then one 25-slot
     * block for each of inputs 1 to 4, giving 45 + 4 × 25 = 145 entries. Every item in the table
     * is given UserLevel.EXPERT.
     */
    public static ItemInfo[] buildHeaders() {
        // The length must match the number of entries written below. One entry too many throws
        // ArrayIndexOutOfBoundsException. One too few leaves a null slot at the end of the
        // returned array. Any entry added or removed needs this number changed by the same amount.
        ItemInfo[] info = new ItemInfo[145];
        // Index of the next free slot. Each pair of statements below uses one slot. After the last
        // write, idx is 145, which is equal to info.length.
        int idx = 0;

        // Each entry is written as a pair. First a new ItemInfo goes into slot idx. Then the
        // setter is called through idx++, so the index moves on only after that slot is set up. If
        // the increment were moved to the creation line, the setter would run on the next slot,
        // which is still null, and throw NullPointerException.
        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Inputs: Signal");
        info[idx] = new ItemInfo();
        // Signal section, slots 0 to 5: one pull setting for each of digital inputs 0 to 4. Input
        // 0 appears only here, while inputs 1 to 4 also get full blocks further down.
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN0_INPUT_PULL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_INPUT_PULL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_INPUT_PULL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_INPUT_PULL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_INPUT_PULL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Sensor sharing, slots 6 to 15. Motion, light and level each get the same three keys in
        // the same order. Group masks are typed BITS_GROUPS and network masks BITS_NETWORKS.
        // Adding another kind here would take three slots and raise the array size by 3.
        info[idx++].setHeaderTitle("Sensor sharing");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,ItemType.BITS_GROUPS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,ItemType.BITS_GROUPS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,ItemType.BITS_GROUPS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Misc, slots 16 to 22. This section mixes value types: two NP_PERC_ONLY coordinates, a
        // group mask and an hour-based backup interval.
        info[idx++].setHeaderTitle("Misc");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_SITE_ID,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS,ItemType.BITS_GROUPS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID,ItemType.NP_AMOUNT0_500,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,ItemType.NP_TIMEHOUR,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // EOS Registration, slots 23 to 25: two BOOLEAN_ITEM flags under one header.
        info[idx++].setHeaderTitle("EOS Registration");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // EOS Broadcaster, slots 26 to 34. The first item uses NP_TIME10MS. The other seven items
        // use NP_AMOUNT0_20.
        info[idx++].setHeaderTitle("EOS Broadcaster");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,ItemType.NP_TIME10MS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // EOS Scanner, slots 35 to 37. The scan window and the scan interval both use NP_TIMEMS.
        info[idx++].setHeaderTitle("EOS Scanner");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS,ItemType.NP_TIMEMS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS,ItemType.NP_TIMEMS,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Power Amplifier, slots 38 to 40: two BOOLEAN_ITEM flags.
        info[idx++].setHeaderTitle("Power Amplifier");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Authentication, slots 41 to 42. A section with a single item still uses a slot for its
        // header, so it takes two slots.
        info[idx++].setHeaderTitle("Authentication");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // LIPS, slots 43 to 44. This is the last general section, so idx is 45 when the first
        // input block starts.
        info[idx++].setHeaderTitle("LIPS");
        info[idx] = new ItemInfo();
        info[idx++].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Input 1 block, slots 45 to 69. Its six sections hold 6 + 3 + 5 + 5 + 2 + 4 = 25 entries.
        // Blocks 2 to 4 repeat this shape with only the input digit in the keys and titles
        // changed. A change to one block's shape needs the same change in the other three blocks
        // and an array size change of four times the per-block change. For example, adding one key
        // to each block takes the size from 145 to 149.
        info[idx++].setHeaderTitle("Input 1: Usage");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_INPUT,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM,ItemType.BITS_GROUPS,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Light response, slots 51 to 53: a percentage maximum followed by a validity time in
        // seconds.
        info[idx++].setHeaderTitle("Input 1: Light response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Level response, slots 54 to 58. Minimum, maximum and set-to are percentages, and
        // validity is given in seconds.
        info[idx++].setHeaderTitle("Input 1: Level response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MIN,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Inform behaviour, slots 59 to 63. It pairs a minimum interval in seconds with a
        // limited-time flag, a count of intervals after an event (NP_AMOUNT0_100) and a flag for
        // continued sending.
        info[idx++].setHeaderTitle("Input 1: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S,ItemType.TIME_SEC,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // A second header with the same title as the section above. It holds only the hop count,
        // and it takes two slots, 64 and 65, because the header is a separate entry.
        info[idx++].setHeaderTitle("Input 1: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_HOPCOUNT,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Response type, slots 66 to 69: three NP_AMOUNT0_20 values. This ends the Input 1 block,
        // leaving idx at 70.
        info[idx++].setHeaderTitle("Input 1: Response type");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Input 2 block, slots 70 to 94. It has the same 25-entry shape as Input 1.
        info[idx++].setHeaderTitle("Input 2: Usage");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_INPUT,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM,ItemType.BITS_GROUPS,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 2: Light response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 2: Level response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MIN,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 2: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_MIN_INFORM_INTERVAL_S,ItemType.TIME_SEC,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);


        info[idx] = new ItemInfo();
        // This repeated title follows the same layout as Input 1: a second header that holds only
        // the hop count.
        info[idx++].setHeaderTitle("Input 2: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_HOPCOUNT,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 2: Response type");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LIGHT_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN2_LEVEL_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Input 3 block, slots 95 to 119. It has the same 25-entry shape.
        info[idx++].setHeaderTitle("Input 3: Usage");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_INPUT,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM,ItemType.BITS_GROUPS,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 3: Light response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 3: Level response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MIN,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 3: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_MIN_INFORM_INTERVAL_S,ItemType.TIME_SEC,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 3: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_HOPCOUNT,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 3: Response type");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LIGHT_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN3_LEVEL_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        // Input 4 block, slots 120 to 144. It fills the table up to its last index.
        info[idx++].setHeaderTitle("Input 4: Usage");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_INPUT,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM,ItemType.BITS_NETWORKS,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM,ItemType.BITS_GROUPS,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 4: Light response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 4: Level response");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MIN,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_MAX,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO,ItemType.NP_PERC_ONLY,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S,ItemType.TIME_SEC,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 4: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_MIN_INFORM_INTERVAL_S,ItemType.TIME_SEC,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT,ItemType.NP_AMOUNT0_100,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED,ItemType.BOOLEAN_ITEM,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 4: Inform behaviour");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_HOPCOUNT,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        info[idx] = new ItemInfo();
        info[idx++].setHeaderTitle("Input 4: Response type");
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LIGHT_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);
        info[idx] = new ItemInfo();
        // This is the write to slot 144. It is the last one, and afterwards idx equals
        // info.length.
        info[idx++].setItem(DeviceConf.DEVICE_CONF_DIGITALIN4_LEVEL_TYPE,ItemType.NP_AMOUNT0_20,UserLevel.EXPERT);

        // Because the entry count matches the length, the returned array has no null slots. Each
        // call builds new objects, so a caller that changes the result does not affect later
        // calls.
        return info;
    }
}
