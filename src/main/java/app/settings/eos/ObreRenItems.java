/*
 * Builds the 14 rows of the EOS settings view: four headers with titles from string resources and
 * seven visible ADVANCED rows, followed by three NO_VIEW_ITEM rows with no header after them. Keys
 * come from ObreRenKey, ConfigParameter and StatusParameter.
 */
package app.settings.eos;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.device.UserLevel;
import app.device.param.ConfigParameter;
import app.device.param.StatusParameter;
import app.eos.fields.ObreRenKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class ObreRenItems {

    public static ItemInfo[] createItems() {
        // The size is 4 headers + 7 visible rows + 3 hidden rows = 14.
        ItemInfo[] items = new ItemInfo[14];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.eos));
        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[2] = new ItemInfo();
        items[2].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.output));
        items[4] = new ItemInfo();
        // The output section pairs the attended timeout, as TIME_MIN, with the fade-in and
        // fade-out speeds, both as NP_SPEED_DS.
        items[4].setItem(ConfigParameter.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        items[5] = new ItemInfo();
        items[5].setItem(ConfigParameter.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[6] = new ItemInfo();
        items[6].setItem(ConfigParameter.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        items[7] = new ItemInfo();
        items[7].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.lips));
        items[8] = new ItemInfo();
        items[8].setItem(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[9] = new ItemInfo();
        items[9].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.night_time_dimming));
        items[10] = new ItemInfo();
        // CONF_DYNADIM_USE is the only row with the DYNADIM_CONFIG type.
        items[10].setItem(ConfigParameter.CONF_DYNADIM_USE, ItemType.DYNADIM_CONFIG, UserLevel.ADVANCED);

        items[11] = new ItemInfo();
        // CONF_LIGHT_NORMALIZER_USED appears twice: as a visible boolean at index 8 and again here
        // with NO_VIEW_ITEM, so the same key is listed once in each form.
        items[11].setItem(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED); //not visible
        items[12] = new ItemInfo();
        items[12].setItem(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED); //not visible
        items[13] = new ItemInfo();
        items[13].setItem(StatusParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED); //not visible

        return items;
    }
}
