/*
 * Builds the basic-level settings rows for the RGB LedSpot: an EOS header with the network
 * identifier, then a status indicator header with two on/off switches, returned as a new array on
 * every call.
 */
package app.illuxtron;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.config5.DeviceConfigKey;
import app.eos.fields.ObreRenKey;

/**
 * Basic settings list of the RGB LedSpot, in the layout of the PIR list NetworkStatusItems, on
 * this model's app.device.config5 keys. Built anew on every call.
 */
public class RgbLedSpotMenu {

    public static ItemInfo[] buildItems() {
        // Five slots for two headers and three settings; the size must change whenever a row is
        // added or removed.
        ItemInfo[] items = new ItemInfo[5];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("EOS");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Status indicator");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfigKey.CONF_RGB_ON_WITH_NO_MOTION, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        return items;
    }
}
