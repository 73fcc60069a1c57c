/*
 * Builds a fresh fourteen-entry ItemInfo array for an editable settings list. Four headers split
 * it into sections, and the other entries each bind a configuration key to an item type and a user
 * level. In DeviceSettingsAdapter the type picks the row kind: TIME_SEC entries get time rows, the
 * NP_ types get numeric value rows and BOOLEAN_ITEM entries get switch rows. All but the last
 * entry are built with setItemWithoutMax; the last one uses setItem, as the status lists do.
 */
package app.device.config4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import device.params.DeviceConfParam;

public class EosInputItems {
    public static ItemInfo[] buildItems() {
        // All fourteen slots are filled below. A slot left null makes
        // DeviceSettingsAdapter.getCount return 0, so the size and the indices must change
        // together.
        ItemInfo[] items = new ItemInfo[14];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");                                         // 0
        items[1] = new ItemInfo();
        items[1].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID,
                ItemType.NP_NETWORKID, UserLevel.ADVANCED);                     // 1
        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Input behaviour");                             // 2
        items[3] = new ItemInfo();
        items[3].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_STARTUP_DELAY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);                         // 3
        items[4] = new ItemInfo();
        items[4].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_SAMPLING_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);                         // 4
        items[5] = new ItemInfo();
        items[5].setHeaderTitle("Report behaviour");                            // 5

        items[6] = new ItemInfo();
        items[6].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_REPORT_LOWER_THAN_0PERC,
                ItemType.BOOLEAN_ITEM, UserLevel.BASIC);                         // 6
        items[7] = new ItemInfo();
        items[7].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_MIN_PERC_DIFFERCE_DIRECT_REPORT,
                ItemType.NP_PERC_ONLY, UserLevel.BASIC);                         // 7

        items[8] = new ItemInfo();
        // Three entries in a row share NP_AMOUNT0_20, so the adapter gives each the same kind of
        // numeric row, bound to its own index in the values array.
        items[8].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_RESPONSE_LEVEL_PERC_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);                         // 8
        items[9] = new ItemInfo();
        items[9].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_LEVEL_SETTO_PRIO,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);                         // 9
        items[10] = new ItemInfo();
        items[10].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_LEVEL_TYPE,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);                         // 10
        items[11] = new ItemInfo();
        items[11].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_LEVEL_VALIDITY_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);                         // 11
        items[12] = new ItemInfo();
        items[12].setHeaderTitle("External antenna");                             // 12
        items[13] = new ItemInfo();
        items[13].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);                         // 13
        return items;
    }
}
