/*
 * Builds the five-entry EOS settings menu, with an EOS section and a status indicator section.
 * Every value entry requires UserLevel.BASIC.
 */
package app.menu.lite;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class EosSettingsItems {

    public static ItemInfo[] createItems() {
        ItemInfo[] items = new ItemInfo[5];

        // EOS
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");
        items[1] = new ItemInfo();
        // The same network ID key requires ADVANCED in LightSettingsItems but BASIC here.
        items[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);

        // Status indicator
        items[2] = new ItemInfo();
        items[2].setHeaderTitle("Status indicator");
        items[3] = new ItemInfo();
        items[3].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[4] = new ItemInfo();
        // This second status indicator switch is keyed from ConfigParam, unlike the ObreRenKey
        // entry above it.
        items[4].setItem(ConfigParam.CONF_RGB_ON_WITH_NO_MOTION, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        return items;
    }

}
