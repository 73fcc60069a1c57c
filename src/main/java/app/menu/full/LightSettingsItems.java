/*
 * Builds the six-entry settings menu with two headed sections: EOS, keyed by ObreRenKey, and light
 * detection, keyed by ConfigSetting. Every value entry requires UserLevel.ADVANCED.
 */
package app.menu.full;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.led.params.ConfigSetting;

public class LightSettingsItems {

    public static ItemInfo[] createItems() {
        // Entries are written at hard-coded indices, so inserting one means raising this length
        // and renumbering every later slot.
        ItemInfo[] items = new ItemInfo[6];


        // EOS
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");
        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[2] = new ItemInfo();
        items[2].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);


        // LIGHT DETECTION
        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Light detection");
        items[4] = new ItemInfo();
        items[4].setItem(ConfigSetting.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
        items[5] = new ItemInfo();
        items[5].setItem(ConfigSetting.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);


        return items;
    }


}
