/*
 * Builds a list of configuration rows grouped under four headers, with every field at
 * UserLevel.EXPERT. Keys come from both DeviceConfWriteKey and ObreRenKey. Each key is paired with
 * an ItemType: BOOLEAN_ITEM, NP_AMOUNT0_20 or TIME_MIN. Each call returns a freshly filled array.
 */
package app.menu.statistics;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device9.DeviceConfWriteKey;
import app.eos.fields.ObreRenKey;

public class DisplayConfigItems {

    public static ItemInfo[] createItems() {
        int i;
        // There are 14 slots: 4 headers plus 10 fields. Adding a row means raising this count, or
        // the last store throws ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[14];

        // i is the next free slot; each store uses it and then increments it.
        i = 0;
        (items[i++] = new ItemInfo()).setHeaderTitle( "Display updating" );
        (items[i++] = new ItemInfo()).setItem( DeviceConfWriteKey.DEVICE_CONF_DIGITNET_TO_DIGITS_REQUEST_UPDATE_CONF, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( DeviceConfWriteKey.DEVICE_CONF_EXT_MOTION_RESPONSE, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( DeviceConfWriteKey.DEVICE_CONF_DIGIT_VOLTAGE_CONFIG, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Device to device authorization" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "Misc" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );

        (items[i++] = new ItemInfo()).setHeaderTitle( "EOS" );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT );
        (items[i++] = new ItemInfo()).setItem( ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT );
        // i is 14 here, matching the length.
        return items;
    }

}
