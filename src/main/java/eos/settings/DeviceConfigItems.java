/*
 * Builds the fixed list of rows for a device configuration settings screen: three header rows,
 * each followed by the parameter rows shown under it. Each parameter row pairs a key with an item
 * type and the user level at which it appears. The array position sets the display order.
 */
package eos.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;

import app.device.UserLevel;

import app.device2.DeviceConf;

import app.eos.fields.ObreRenKey;

public class DeviceConfigItems {
    /**
     * Every entry is at EXPERT level. The result mixes DeviceConf keys with ObreRenKey keys.
     */
    public static ItemInfo[] getItems() {
        // The length must equal the number of rows written below. Adding a row without raising it
        // throws ArrayIndexOutOfBoundsException, and raising it without filling the new slot
        // leaves a null entry.
        ItemInfo[] items = new ItemInfo[21];
        items[0] = new ItemInfo();
        // Rows 1 to 12 form the Bridge group: the log queue limits, presence and data request
        // timing, the request queue settings and the discovery switch.
        items[0].setHeaderTitle("Bridge");
        items[1] = new ItemInfo();
        items[1].setItem(DeviceConf.DEVICE_CONF_QUEUE_MAX_DEVICELOGS, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[2] = new ItemInfo();
        items[2].setItem(DeviceConf.DEVICE_CONF_QUEUE_MAX_DATALOGS, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[3] = new ItemInfo();
        items[3].setItem(DeviceConf.DEVICE_CONF_PRESENCE_REQUEST_INTERVAL, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[4] = new ItemInfo();
        items[4].setItem(DeviceConf.DEVICE_CONF_PRESENCE_REQUEST_DISCOVERY_COUNTER, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[5] = new ItemInfo();
        items[5].setItem(DeviceConf.DEVICE_CONF_PRESENCE_REQUEST_RETRY_INTERVAL, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[6] = new ItemInfo();
        items[6].setItem(DeviceConf.DEVICE_CONF_PRESENCE_REQUEST_RETRY_ATTEMPTS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[7] = new ItemInfo();
        items[7].setItem(DeviceConf.DEVICE_CONF_DATA_REQUEST_INTERVAL, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[8] = new ItemInfo();
        items[8].setItem(DeviceConf.DEVICE_CONF_DATA_REQUEST_RETRY_INTERVAL, ItemType.TIME_SEC, UserLevel.EXPERT);
        items[9] = new ItemInfo();
        items[9].setItem(DeviceConf.DEVICE_CONF_DATA_REQUEST_RETRY_ATTEMPTS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[10] = new ItemInfo();
        // The request queue interval is the only row here that uses NP_TIMEMS; the other timing
        // rows use TIME_SEC.
        items[10].setItem(DeviceConf.DEVICE_CONF_REQUEST_QUEUE_INTERVAL, ItemType.NP_TIMEMS, UserLevel.EXPERT);
        items[11] = new ItemInfo();
        items[11].setItem(DeviceConf.DEVICE_CONF_REQUEST_QUEUE_MAX_REQUESTS, ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
        items[12] = new ItemInfo();
        items[12].setItem(DeviceConf.DEVICE_CONF_USE_DISCOVERY, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[13] = new ItemInfo();
        // Only two rows, 14 and 15, fall under this header before the next header at 16.
        items[13].setHeaderTitle("Operating mode");
        items[14] = new ItemInfo();
        items[14].setItem(DeviceConf.DEVICE_CONF_EOS_SNIFFER_MODE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
        items[15] = new ItemInfo();
        items[15].setItem(DeviceConf.DEVICE_CONF_FORCE_SUSPEND, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[16] = new ItemInfo();
        // The last group, rows 17 to 20, holds four settings: three use TIME_MIN and one is a
        // boolean.
        items[16].setHeaderTitle("EOS");
        items[17] = new ItemInfo();
        // From this index onward the keys come from ObreRenKey rather than DeviceConf.
        items[17].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[18] = new ItemInfo();
        items[18].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
        items[19] = new ItemInfo();
        items[19].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[20] = new ItemInfo();
        items[20].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
        return items;
    }
}
