/*
 * Builds, on each call, a new 34-entry ItemInfo array of digital input settings, all keyed by
 * app.settings6 ConfigKey values at UserLevel.ADVANCED. Each group opens with a setHeaderTitle
 * entry and lists its setItem entries in array order. The item type follows the key's unit or
 * role. Percent keys use NP_PERC_ONLY and second-based durations use TIME_SEC. Priority, type and
 * count keys use NP_AMOUNT0_20, and flags use BOOLEAN_ITEM.
 */
package menu.secondary;

import app.device.UserLevel;
import app.settings6.ConfigKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class DigitalInputMenu {
    public static ItemInfo[] createItems() {
        // Six headers at 0, 4, 11, 19, 25 and 32 with 3, 6, 7, 5, 6 and 1 items total 34. Adding
        // an entry anywhere means raising this size and renumbering every later index.
        ItemInfo[] items = new ItemInfo[34];
        
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Digital input sensor (Light response)");
        items[1] = new ItemInfo();
        items[1].setItem(ConfigKey.CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[2] = new ItemInfo();
        // Light response has three entries: the wanted maximum percent, the type, and the validity
        // in seconds.
        items[2].setItem(ConfigKey.CONF_DIGITALIN0_LIGHT_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[3] = new ItemInfo();
        items[3].setItem(ConfigKey.CONF_DIGITALIN0_LIGHT_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        
        items[4] = new ItemInfo();
        items[4].setHeaderTitle("Digital input sensor (Level response)");
        items[5] = new ItemInfo();
        // This six-key layout (minimum, maximum and set-to percent, set-to priority, type,
        // validity) repeats in the continuous-end group below, with matching item types in the
        // same order.
        items[5].setItem(ConfigKey.CONF_DIGITALIN0_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[6] = new ItemInfo();
        items[6].setItem(ConfigKey.CONF_DIGITALIN0_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[7] = new ItemInfo();
        items[7].setItem(ConfigKey.CONF_DIGITALIN0_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[8] = new ItemInfo();
        items[8].setItem(ConfigKey.CONF_DIGITALIN0_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[9] = new ItemInfo();
        items[9].setItem(ConfigKey.CONF_DIGITALIN0_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[10] = new ItemInfo();
        items[10].setItem(ConfigKey.CONF_DIGITALIN0_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[11] = new ItemInfo();
        items[11].setHeaderTitle("Report end of continuous event");
        items[12] = new ItemInfo();
        // The boolean flag comes first in this group, ahead of the same six level keys used under
        // Level response.
        items[12].setItem(ConfigKey.CONF_HANDLE_END_OF_CONTINOUS_EVENT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[13] = new ItemInfo();
        items[13].setItem(ConfigKey.CONF_CONTINOUS_END_LEVEL_MIN_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[14] = new ItemInfo();
        items[14].setItem(ConfigKey.CONF_CONTINOUS_END_LEVEL_MAX_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[15] = new ItemInfo();
        items[15].setItem(ConfigKey.CONF_CONTINOUS_END_LEVEL_SETTO_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);
        items[16] = new ItemInfo();
        items[16].setItem(ConfigKey.CONF_CONTINOUS_END_LEVEL_SETTO_PRIO, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[17] = new ItemInfo();
        items[17].setItem(ConfigKey.CONF_CONTINOUS_END_LEVEL_TYPE, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[18] = new ItemInfo();
        items[18].setItem(ConfigKey.CONF_CONTINOUS_END_LEVEL_VALIDITY_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[19] = new ItemInfo();
        items[19].setHeaderTitle("Digital input sensor (Inform config)");
        items[20] = new ItemInfo();
        items[20].setItem(ConfigKey.CONF_DIGITALIN0_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.ADVANCED);
        items[21] = new ItemInfo();
        items[21].setItem(ConfigKey.CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[22] = new ItemInfo();
        items[22].setItem(ConfigKey.CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[23] = new ItemInfo();
        // This key ends in _SEC rather than _S but still uses TIME_SEC, like the other
        // second-based keys.
        items[23].setItem(ConfigKey.CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[24] = new ItemInfo();
        items[24].setItem(ConfigKey.CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S, ItemType.TIME_SEC, UserLevel.ADVANCED);

        items[25] = new ItemInfo();
        items[25].setHeaderTitle("Digital input sensor (Event behaviour)");
        items[26] = new ItemInfo();
        items[26].setItem(ConfigKey.CONF_DIGITALIN0_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        items[27] = new ItemInfo();
        items[27].setItem(ConfigKey.CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[28] = new ItemInfo();
        // Edge flags come in pairs, low-to-high with high-to-low and stays-high with stays-low,
        // each as a separate BOOLEAN_ITEM entry.
        items[28].setItem(ConfigKey.CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[29] = new ItemInfo();
        items[29].setItem(ConfigKey.CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[30] = new ItemInfo();
        items[30].setItem(ConfigKey.CONF_DIGITALIN0_STAYSHIGHWITHEVENT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[31] = new ItemInfo();
        items[31].setItem(ConfigKey.CONF_DIGITALIN0_STAYSLOWWITHEVENT,  ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[32] = new ItemInfo();
        // The "EOS" group comes last here, while ControlConfigMenu puts it first. It uses
        // ConfigKey.CONF_DEVICE_NETWORK_ID instead of ObreRenKey.
        items[32].setHeaderTitle("EOS");
        items[33] = new ItemInfo();
        items[33].setItem(ConfigKey.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        return items;
    }
}
