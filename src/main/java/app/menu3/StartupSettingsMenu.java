/*
 * Builds the 78-slot ordered list of rows keyed by ConfigSetting or ObreRenKey constants, split by
 * 13 headers into sections from startup behaviour through stat broadcasting. Each row carries
 * UserLevel.EXPERT and an ItemType that, in this method, follows the key's suffix: _S and _SEC get
 * TIME_SEC, _M gets TIME_MIN, _DS gets NP_SPEED_DS and _CELCIUS gets NP_SIGNED_TEMP. Slots are
 * filled as in the other builders. A fresh ItemInfo is stored, then configured through the
 * post-incremented index. Each call returns a new array.
 */
package app.menu3;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.led.params.ConfigSetting;

/**
 * Has no fields; the static builder is the whole class.
 */
public class StartupSettingsMenu
{
    /**
     * Returns exactly 78 entries, 13 headers and 65 setting rows, with every slot written.
     */
    public static ItemInfo[] buildItems()
    {
        ItemInfo[] menuItems;
        
        // 78 equals the header and row count below, and itemIdx reaches exactly 78 at the return.
        // A new row needs this raised, or its new ItemInfo() store throws
        // ArrayIndexOutOfBoundsException. Removing a row without lowering it leaves index 77 null.
        menuItems = new ItemInfo[78];
        int itemIdx = 0;

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Startup behaviour");
        
        menuItems[itemIdx] = new ItemInfo();
        // Index 1, and the only row typed ItemType.CP_RGB in this list.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STARTUP_OUTPUT_SETTING, ItemType.CP_RGB, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        // Each key with a _DS suffix in this method, here and in the test mode section, is paired
        // with NP_SPEED_DS.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        // Each key ending in _S or _SEC in this method gets TIME_SEC, whichever section it sits
        // in.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STARTUP_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_COLDSTART_MIN_TIME_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        // _CELCIUS keys here and in both temperature groups use NP_SIGNED_TEMP.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_COLDSTART_TEMPERATURE_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_COLDSTART_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        
        menuItems[itemIdx] = new ItemInfo();
        // Index 7; the test mode rows follow at 8 to 10.
        menuItems[itemIdx++].setHeaderTitle("Test mode Behaviour");
        
        menuItems[itemIdx] = new ItemInfo();
        // A _M suffix pairs with TIME_MIN, as does CONF_STAT_BROADCAST_INTERVAL_M near the end.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_TESTMODE_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_TESTMODE_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        // Index 11; the five PIR rows occupy 12 to 16.
        menuItems[itemIdx++].setHeaderTitle("Internal PIR behaviour");
        
        menuItems[itemIdx] = new ItemInfo();
        // NP_AMOUNT0_20 is shared by 15 rows of different kinds, from this priority to hop and
        // sample counts. That makes it the type used most often in this method.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_MOTION_PRIORITY, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S, ItemType.TIME_SEC, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        // Index 17; the six DLS rows occupy 18 to 23.
        menuItems[itemIdx++].setHeaderTitle("Internal DLS behaviour");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_DLS_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LOCAL_DLS_VALUE_VALIDITY_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setHeaderTitle("Temperature Behaviour");

        // The LC and LL groups use the same five-key shape in the same order: a BOOLEAN_ITEM use
        // flag, start-dim and stop temperatures, sampling interval and sample count. LC fills 25
        // to 29 and LL fills 30 to 34, both under the single header at 24.
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LCTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LCTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LCTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LCTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LCTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LLTEMP_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LLTEMP_START_DIM_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LLTEMP_STOP_LL_CELCIUS, ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LLTEMP_SAMPLING_INT_S, ItemType.TIME_SEC, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_LLTEMP_NR_SAMPLING_FOR_AVG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        
        menuItems[itemIdx] = new ItemInfo();
        // Index 35.
        menuItems[itemIdx++].setHeaderTitle("Sensor sharing");
        
        menuItems[itemIdx] = new ItemInfo();
        // Motion, light and level each get three rows in the same order: groups used and shared-to
        // groups as BITS_GROUPS, with networks to inform as BITS_NETWORKS between them. Motion
        // fills 36 to 38, light 39 to 41 and level 42 to 44, and the ConfigSetting row below
        // follows at 45.
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);

        
        menuItems[itemIdx] = new ItemInfo();
        // This ConfigSetting key falls under the Sensor sharing header, after the ObreRenKey
        // entries. setItem accepts keys from both ConfigSetting and ObreRenKey, so sections may
        // mix them.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        
        menuItems[itemIdx] = new ItemInfo();
        // Index 46; the six misc rows occupy 47 to 52.
        menuItems[itemIdx++].setHeaderTitle("Misc");

        menuItems[itemIdx] = new ItemInfo();
        // Map id and site id are the only NP_AMOUNT0_500 rows. The two coordinate keys use
        // NP_PERC_ONLY, and the key ending in _H uses NP_TIMEHOUR.
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        // The one BITS_GROUPS row outside the sensor sharing section.
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        // Index 53; the two BOOLEAN_ITEM rows sit at 54 and 55.
        menuItems[itemIdx++].setHeaderTitle("EOS Registration");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI  , ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        // Index 56; the eight broadcaster rows occupy 57 to 64. Only the first, whose key ends in
        // _10MS, uses NP_TIME10MS, and the other seven use NP_AMOUNT0_20.
        menuItems[itemIdx++].setHeaderTitle("EOS Broadcaster");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        // Index 65; the window and interval rows at 66 and 67 both use NP_TIMEMS, in line with
        // their _MS suffix.
        menuItems[itemIdx++].setHeaderTitle("EOS Scanner");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        // Index 68; both rows at 69 and 70 are BOOLEAN_ITEM.
        menuItems[itemIdx++].setHeaderTitle("Power Amplifier");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        
        menuItems[itemIdx] = new ItemInfo();
        // Index 71, a section holding a single BOOLEAN_ITEM row at 72.
        menuItems[itemIdx++].setHeaderTitle("Authentication security");

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        

        menuItems[itemIdx] = new ItemInfo();
        // Index 73; the last four slots, 74 to 77, hold the stat broadcast rows, so the final
        // setter leaves itemIdx at 78, the array length.
        menuItems[itemIdx++].setHeaderTitle("Stat broadcaster");
        
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STAT_BROADCAST_USE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STAT_BROADCAST_INTERVAL_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        // The only row typed NP_AMOUNT0_100 in this method.
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
        menuItems[itemIdx] = new ItemInfo();
        menuItems[itemIdx++].setItem(ConfigSetting.CONF_STAT_BROADCAST_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

        // All 78 slots have been written, so the returned array holds no null entries.
        return menuItems;        
    }    
}
