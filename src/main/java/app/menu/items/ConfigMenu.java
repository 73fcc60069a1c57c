/*
 * Builds the fixed list of configuration entries as one flat array of ItemInfo slots. A slot given
 * a header title opens a group, and each slot after it binds a key to an ItemType and a UserLevel
 * until the next header. The static method allocates the array, puts a new ItemInfo in every slot,
 * configures the slots by hard-coded index and returns the array. Nothing is kept between calls,
 * so each call yields new objects.
 */
package app.menu.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceConf;
import app.eos.fields.ObreRenKey;

public class ConfigMenu
{
    public static ItemInfo[] buildConfigItems()
    {
        // The length must equal the highest index written below plus one: 8 headers and 24 items
        // fill slots 0 to 31, so 32. Writing index 32 without growing this throws
        // ArrayIndexOutOfBoundsException. Growing it without filling the extra slot leaves an
        // ItemInfo with neither a header title nor an item.
        ItemInfo[] configItems = new ItemInfo[32];
            // Every slot gets its own object before any setter runs, because a new array holds
            // only nulls and the indexed calls below would throw NullPointerException.
            for (int nr = 0; nr < configItems.length; nr++)
            {
                configItems[nr]=new ItemInfo();
            }

            // The bare braces after each header only group lines for reading and declare nothing,
            // so the grouping callers see comes solely from slot order.
            configItems[0].setHeaderTitle("Bridge");
            {
                // Keys from DeviceConf and ObreRenKey are mixed in this one array.
                configItems[1].setItem(DeviceConf.DEVICE_CONF_EOS_ITEM_REQUEST_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
                configItems[2].setItem(DeviceConf.DEVICE_CONF_WEBSERVER_PORT, ItemType.CURR_NORMAL, UserLevel.EXPERT);
            }

            configItems[3].setHeaderTitle("Misc");
            {
                // From here on every key comes from ObreRenKey, and all 24 item slots in this list
                // use UserLevel.EXPERT.
                configItems[4].setItem(ObreRenKey.EOS_CONF_SITE_ID, ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
                configItems[5].setItem(ObreRenKey.EOS_CONF_DEVICE_PART_OF_GROUPS, ItemType.BITS_GROUPS, UserLevel.EXPERT);
                configItems[6].setItem(ObreRenKey.EOS_CONF_DEVICE_MAP_ID, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
                configItems[7].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_X, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
                configItems[8].setItem(ObreRenKey.EOS_CONF_DEVICE_COORDINATES_Y, ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
                configItems[9].setItem(ObreRenKey.EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H, ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
            }

            configItems[10].setHeaderTitle("EOS Registration");
            {
                configItems[11].setItem(ObreRenKey.EOS_CONF_BLE_STORE_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
                configItems[12].setItem(ObreRenKey.EOS_CONF_BLE_RECORD_RSSI, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            }

            configItems[13].setHeaderTitle("EOS Broadcaster");
            {
                // The eight broadcaster settings fill consecutive slots 14 to 21, so inserting one
                // shifts every later index by one and needs a longer array.
                configItems[14].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, ItemType.NP_TIME10MS, UserLevel.EXPERT);
                configItems[15].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
                configItems[16].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
                configItems[17].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_POWER_LEVEL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
                configItems[18].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
                configItems[19].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
                configItems[20].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
                configItems[21].setItem(ObreRenKey.EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
            }

            configItems[22].setHeaderTitle("EOS Scanner");
            {
                configItems[23].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
                configItems[24].setItem(ObreRenKey.EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS, ItemType.NP_TIMEMS, UserLevel.EXPERT);
            }

            configItems[25].setHeaderTitle("Power Amplifier");
            {
                configItems[26].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
                configItems[27].setItem(ObreRenKey.EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            }

            configItems[28].setHeaderTitle("Authentication");
            {
                configItems[29].setItem(ObreRenKey.EOS_CONF_AUTH_FIXED_CHALLENGE, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            }

            configItems[30].setHeaderTitle("LIPS");
            {
                configItems[31].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
            }

            return configItems;
        }
    }
