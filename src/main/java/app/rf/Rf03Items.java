/*
 * Builds a fixed, ordered list of ten rows for the RF03's advanced settings: four header rows,
 * each followed by the settings under it, all at the advanced user level.
 */
package app.rf;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.telemetry.RfConfigParam;
import app.eos.fields.ObreRenKey;

/**
 * Advanced settings list of the RF03: EOS network, antenna and the RF AT-mode settings. Built
 * anew on every call.
 */
public class Rf03Items {

    /**
     * i advances after each setter, so the array length must equal the row count, ten here. An
     * extra row overflows the array, and a missing one leaves a trailing null.
     */
    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[10];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS");
        items[i] = new ItemInfo();
        // This row alone goes through setItemWithoutMax; every other setting uses setItem.
        items[i++].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("External antenna");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_PA_USE_EXTERNAL_ANT, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("RF AT mode");
        items[i] = new ItemInfo();
        // The AT-mode and test keys come from RfConfigParam, while the rows above use ObreRenKey,
        // so one list mixes two key enums.
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RF_AT_CH, ItemType.NP_AMOUNT0_100, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RF_AT_ID, ItemType.NP_AMOUNT0_1000, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RF_AT_PL, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("RF test");
        items[i] = new ItemInfo();
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RESPONSE_TEST_RETRIES, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        return items;
    }
}
