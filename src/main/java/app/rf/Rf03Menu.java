/*
 * Builds the four-row basic RF settings list for the RF03: one header and three settings, all at
 * the basic user level.
 */
package app.rf;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.telemetry.RfConfigParam;

/**
 * Basic settings list of the RF03: the radio in use, its RF id and the hops to send. Built anew
 * on every call.
 */
public class Rf03Menu {

    /**
     * The array length of four must match the rows written. i advances only after each setter, so
     * an extra row would overflow the array.
     */
    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[4];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("RF");
        items[i] = new ItemInfo();
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RADIO_SELECT, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RF_ID, ItemType.NP_AMOUNT0_1000, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(RfConfigParam.DEVICE_CONF_RF_HOPS_TO_SEND, ItemType.NP_AMOUNT0_20, UserLevel.BASIC);
        return items;
    }
}
