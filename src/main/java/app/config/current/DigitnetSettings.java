/*
 * Builds the list of Digitnet settings for the configuration chart. It has an EOS group with the
 * network ID and a connection flag, then a price-writing group followed by send intervals and
 * brightness controls. createItems fills a freshly allocated array on each call. Each header title
 * is placed directly before the keyed items that follow it, so each group's rows sit in array
 * order after their header.
 */
package app.config.current;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device9.DeviceConfWriteKey;
import app.eos.fields.ObreRenKey;

/**
 * Every entry is UserLevel.ADVANCED, mixing ObreRenKey and DeviceConfWriteKey keys in one array.
 */
public class DigitnetSettings {

    public static ItemInfo[] createItems() {

        // Size 20 covers 2 headers and 18 keyed items. It must equal the highest index plus one,
        // since any slot left unassigned stays null.
        ItemInfo[] items = new ItemInfo[20];

        // EOS
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");
        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[2] = new ItemInfo();
        items[2].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);


        // Digitnet Writeprices
        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Digitnet Writeprices");
        // DEVICE_CONF_WRITEPRICES_NR_PRICES
        items[4] = new ItemInfo();
        // Index 4 holds the price count. The ten entries after it alternate a NP_DIGITNET_CHAR
        // slot with a BOOLEAN_ITEM dot flag for n = 1 to 5, so CHAR_n sits at index 3 + 2n and
        // DOT_n at 4 + 2n. For n = 3 that gives indices 9 and 10, matching the assignments below.
        items[4].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_NR_PRICES, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_CHAR_1
        items[5] = new ItemInfo();
        items[5].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_1, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_DOT_1
        items[6] = new ItemInfo();
        items[6].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_1, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_CHAR_2
        items[7] = new ItemInfo();
        items[7].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_2, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_DOT_2
        items[8] = new ItemInfo();
        items[8].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_2, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_CHAR_3
        items[9] = new ItemInfo();
        items[9].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_3, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_DOT_3
        items[10] = new ItemInfo();
        items[10].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_3, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_CHAR_4
        items[11] = new ItemInfo();
        items[11].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_4, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_DOT_4
        items[12] = new ItemInfo();
        items[12].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_4, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_CHAR_5
        items[13] = new ItemInfo();
        items[13].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_CHAR_5, ItemType.NP_DIGITNET_CHAR, UserLevel.ADVANCED);
        // DEVICE_CONF_WRITEPRICES_DOT_5
        items[14] = new ItemInfo();
        items[14].setItem(DeviceConfWriteKey.DEVICE_CONF_WRITEPRICES_DOT_5, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        // DEVICE_CONF_SEND_ADDRESSES_INTERVAL_S
        items[15] = new ItemInfo();
        // No header is inserted before the three interval rows, so in the array they follow the
        // last dot flag under the "Digitnet Writeprices" header. All three use TIME_SEC, which
        // matches the _S suffix of their keys.
        items[15].setItem(DeviceConfWriteKey.DEVICE_CONF_SEND_ADDRESSES_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        // DEVICE_CONF_SEND_PRICES_INTERVAL_S
        items[16] = new ItemInfo();
        items[16].setItem(DeviceConfWriteKey.DEVICE_CONF_SEND_PRICES_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        // DEVICE_CONF_SEND_BRIGHTNESS_INTERVAL_S
        items[17] = new ItemInfo();
        items[17].setItem(DeviceConfWriteKey.DEVICE_CONF_SEND_BRIGHTNESS_INTERVAL_S, ItemType.TIME_SEC, UserLevel.ADVANCED);
        // DEVICE_CONF_FORCE_BRIGHTNESS
        items[18] = new ItemInfo();
        items[18].setItem(DeviceConfWriteKey.DEVICE_CONF_FORCE_BRIGHTNESS, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        // DEVICE_CONF_BRIGHTNESS_PERC
        items[19] = new ItemInfo();
        // Brightness ends the list with a force flag followed by a value typed NP_PERC_ONLY. Index
        // 19 is the last slot the array length allows.
        items[19].setItem(DeviceConfWriteKey.DEVICE_CONF_BRIGHTNESS_PERC, ItemType.NP_PERC_ONLY, UserLevel.ADVANCED);

        return items;

    }

}
