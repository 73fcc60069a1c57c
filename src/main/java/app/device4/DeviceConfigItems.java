/*
 * Builds a fixed, ordered list of entries for the network-completeness check and two relay
 * outputs, each keyed by a DeviceConfig constant and paired with UserLevel.BASIC. buildItems
 * allocates 17 slots and fills each one with a new ItemInfo, either a header title or a key, type
 * and level triple. Each call returns new objects, so the caller owns the result.
 */
package app.device4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device7.DeviceConfig;

public class DeviceConfigItems {

    /**
     * The length and the indices must stay in step. The 17 slots hold 3 headers (at indices 0, 7
     * and 12) and 14 settings. Adding an entry means raising the length and renumbering every
     * later index. Otherwise a slot stays null, or the last write throws
     * ArrayIndexOutOfBoundsException.
     */
    static public ItemInfo []buildItems() {

        ItemInfo []items = new ItemInfo[17];

        // Each brace block wraps one assignment and declares nothing, so it has no run-time
        // effect. Only array position links a setting to the header before it.
        items[0] = new ItemInfo();
        {
            items[0].setHeaderTitle("Network completeness");
        }

        items[1] = new ItemInfo();
        {
            items[1].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }
        items[2] = new ItemInfo();
        {
            items[2].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        }
        items[3] = new ItemInfo();
        {
            items[3].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN, ItemType.TIME_MIN, UserLevel.BASIC);
        }
        items[4] = new ItemInfo();
        {
            items[4].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT, ItemType.NP_AMOUNT0_100, UserLevel.BASIC);
        }
        items[5] = new ItemInfo();
        {
            items[5].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_TO_USE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        }
        items[6] = new ItemInfo();
        {
            items[6].setItem(DeviceConfig.DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }

        items[7] = new ItemInfo();
        {
            items[7].setHeaderTitle("Output 0: Control");
        }

        // Indices 8 to 11 and 13 to 16 use the same four kinds in the same order: BOOLEAN_ITEM,
        // BITS_GROUPS, then two NP_AMOUNT0_20. The two blocks differ only in RELAY versus RELAY1
        // keys.
        items[8] = new ItemInfo();
        {
            items[8].setItem(DeviceConfig.DEVICE_CONF_RELAY_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }

        items[9] = new ItemInfo();
        {
            items[9].setItem(DeviceConfig.DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);
        }

        items[10] = new ItemInfo();
        {
            items[10].setItem(DeviceConfig.DEVICE_CONF_RELAY_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        }

        items[11] = new ItemInfo();
        {
            items[11].setItem(DeviceConfig.DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        }

        items[12] = new ItemInfo();
        {
            items[12].setHeaderTitle("Output 1: Control");
        }

        items[13] = new ItemInfo();
        {
            items[13].setItem(DeviceConfig.DEVICE_CONF_RELAY1_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        }

        items[14] = new ItemInfo();
        {
            items[14].setItem(DeviceConfig.DEVICE_CONF_RELAY1_USE_EXTERNAL_GROUPS, ItemType.BITS_GROUPS, UserLevel.BASIC);
        }

        items[15] = new ItemInfo();
        {
            items[15].setItem(DeviceConfig.DEVICE_CONF_RELAY1_SENSOR_SOURCE, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        }

        items[16] = new ItemInfo();
        {
            items[16].setItem(DeviceConfig.DEVICE_CONF_RELAY1_OUTPUT_STATE_ABOVE_THRESHOLD, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        }

        return items;
    }
}
