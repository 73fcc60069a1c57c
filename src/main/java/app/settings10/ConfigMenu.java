package app.settings10;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.led.params.ConfigSetting;

/**
 * Holds only the static builder for the expert configuration rows and keeps no state between
 * calls.
 */
public class ConfigMenu {
    /**
     * Builds a new array of new ItemInfo objects on every call, so a caller may change the rows it
     * gets without affecting rows handed to any other caller. Rows are written strictly by
     * position, header rows and item rows alike.
     */
    static public ItemInfo[] buildConfigItems() {
        // itemIndex is always the next free slot and moves only through the ++ on each setter
        // line.
        int itemIndex = 0;
        // The size is counted by hand and must match the rows written below: 13 headers + 65 items
        // = 78. Adding a row without raising it throws ArrayIndexOutOfBoundsException. Removing
        // one without lowering it leaves a null slot at the end of the array.
        ItemInfo itemInfos[] = new ItemInfo[78];
        //Startup behaviour
        itemInfos[itemIndex] = new ItemInfo();
        // Each row is two statements on the same index: the first stores a new ItemInfo, the
        // second configures it and only then moves itemIndex on. Moving the ++ to the first
        // statement would call the setter on the next slot, which is still null, and throw
        // NullPointerException.
        itemInfos[itemIndex++].setHeaderTitle("Startup behaviour");
        //Startup output setting
        itemInfos[itemIndex] = new ItemInfo();
        // Nothing links an item to the header before it except array order, so moving a line moves
        // the item under a different header. This is the only CP_RGB row in the menu.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STARTUP_OUTPUT_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        //Startup fade in speed
        itemInfos[itemIndex] = new ItemInfo();
        // Each ItemType matches the unit suffix of its key, and every row here keeps to this. _DS
        // keys take NP_SPEED_DS, _S and _SEC keys take TIME_SEC, and _M keys take TIME_MIN. A new
        // key should follow the same pairing.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        //Startup min time
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Coldstart min time
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Coldstart temperature
        itemInfos[itemIndex] = new ItemInfo();
        // Every _CELCIUS key in this menu uses NP_SIGNED_TEMP, here and in the temperature
        // section.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        //Coldstart fade in speed
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        //Test mode behaviour
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Test mode Behaviour");
        //Allow test min time relative to startup
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        //Test mode fade in speed
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        //Test mode fade out speed
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        //Internal PIR behaviour
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Internal PIR behaviour");
        //Motion priority
        itemInfos[itemIndex] = new ItemInfo();
        // NP_AMOUNT0_20 is shared by priorities, hop counts, sample counts and the broadcast
        // settings further down. Any change to how that type is handled reaches all of these rows
        // at once.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Min inform interval for motion
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Ble broadcast hopcount
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Time between informing groups about motion
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Time to inform after motion
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        //Internal DLS behaviour
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Internal DLS behaviour");
        //Sampling interval
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Nr samples to average for dls
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Behaviour between thresholds
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Min inform interval for dls changes
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Ble broadcast hopcount
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Internal dls validity
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        //Temperature Behaviour
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Temperature Behaviour");
        //Temperature used
        itemInfos[itemIndex] = new ItemInfo();
        // The LC and LL blocks mirror each other with the same five settings in the same order: a
        // used flag, start dim, stop, sampling interval, then samples to average. Each block's
        // on/off switch is a BOOLEAN_ITEM row.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        //Start dim this temperature lc
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        //Stop ll at this temperature lc
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        //Lc sampling interval
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Lc nr samples to average
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //LLTemp used
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        //Start dim this temperature ll
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        //Stop ll at this temperature ll
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        //Ll sampling interval
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        //Ll nr samples to average
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        //Sensor sharing
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Sensor sharing");
        //Motion external groups to use
        itemInfos[itemIndex] = new ItemInfo();
        // These keys come from ObreRenKey, while the last row of the section comes from
        // ConfigSetting. setItem accepts both key sources. Motion, light and level each get three
        // rows in one order: groups used, networks to inform, groups shared to. Group sets use
        // BITS_GROUPS and network sets use BITS_NETWORKS.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //Motion external networks to inform
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        //Motion external groups to inform
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //DLS external groups to use
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //DLS external networks to inform
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        //DLS external groups to inform
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //Level external groups to use
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //Level external networks to inform
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        //Level external groups to inform
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //Use max level with same priority
        itemInfos[itemIndex] = new ItemInfo();
        // This key comes from ConfigSetting, unlike the nine rows above it.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Misc
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Misc");
        //Device map id
        itemInfos[itemIndex] = new ItemInfo();
        // Map id and site id use NP_AMOUNT0_500. The stat broadcast target device id further down
        // uses NP_AMOUNT0_100, so the ids in this menu do not share one ItemType.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        //Site id
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        //Device part of groups
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        //Device coordinates x
        itemInfos[itemIndex] = new ItemInfo();
        // Both coordinates use NP_PERC_ONLY, so x and y are entered the same way.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        //Device coordinates y
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        //Time between stat backups in flash (h)
        itemInfos[itemIndex] = new ItemInfo();
        // The _H suffix pairs with NP_TIMEHOUR, following the same suffix rule as the keys above.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        //EOS BLE settings
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("EOS Registration");
        //Ble store devices
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        //Ble rssi recording
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //EOS BLE - broadcaster
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("EOS Broadcaster");
        //Ble advertisement interval 10ms
        itemInfos[itemIndex] = new ItemInfo();
        // The _10MS key pairs with NP_TIME10MS. The scanner's _MS keys use the separate type
        // NP_TIMEMS, each matching its own suffix.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        //Ble advertisement interval per packet
        itemInfos[itemIndex] = new ItemInfo();
        // The next seven broadcaster settings all use NP_AMOUNT0_20, including the power level.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Ble advertisement updates before own packet
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Ble broadcast power level
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Ble broadcast extra hopcount response
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Ble broadcast nr intervals for first response
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Ble broadcast nr intervals for last packet
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        //Ble broadcast nr intervals for last packet sensor info
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        //EOS BLE - scanner
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("EOS Scanner");
        //Ble scanner scan window
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        //Ble scanner interval
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        //EOS BLE power amplifier
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Power Amplifier");
        //External antenna
        itemInfos[itemIndex] = new ItemInfo();
        // Both power amplifier settings are plain switches.
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        //High idq for tx / low current for rx
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Authentication
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Authentication security");
        //Fixed challenge
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        //Statistical broadcaster
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setHeaderTitle("Stat broadcaster");
        //Broadcast stats
        itemInfos[itemIndex] = new ItemInfo();
        // The on/off switch comes first, followed by the interval, target device and hop count it
        // governs.
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        //Stat broadcast interval
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        //Stat broadcast target device
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        //Stat broadcast hopcount
        itemInfos[itemIndex] = new ItemInfo();
        itemInfos[itemIndex++].setItem(ConfigSetting.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);


        // All 78 slots hold a configured ItemInfo at this point, provided the size above still
        // matches the rows.
        return itemInfos;
    }
}
