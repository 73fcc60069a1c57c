/*
 * Builds a fresh 9-entry settings list in three header-led groups: fading, EOS and light
 * detection. Keys come from ConfigSetting and ObreRenKey, and every row uses UserLevel.ADVANCED.
 * The ItemType is chosen per value kind: speed, network id, boolean or percentage.
 */
package app.ui.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.led.params.ConfigSetting;

public class LightSettingsItems {
    public static ItemInfo[] buildItems() {
		// The size is the last index plus one (8 + 1 = 9). It must grow with any added row.
		ItemInfo[] i = new ItemInfo[9];
		i[0] = new ItemInfo();
		i[0].setHeaderTitle("Fading");
		i[1] = new ItemInfo();
		i[1].setItem(ConfigSetting.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
		i[2] = new ItemInfo();
		i[2].setItem(ConfigSetting.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
		
		i[3] = new ItemInfo();
		i[3].setHeaderTitle("EOS");
		i[4] = new ItemInfo();
		i[4].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
		i[5] = new ItemInfo();
		// This is the only row in the list that uses BOOLEAN_ITEM.
		i[5].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
		
		i[6] = new ItemInfo();
		i[6].setHeaderTitle("Light detection");
		i[7] = new ItemInfo();
		i[7].setItem(ConfigSetting.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
		i[8] = new ItemInfo();
		i[8].setItem(ConfigSetting.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
		return i;
    }

}
