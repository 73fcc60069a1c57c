/*
 * Builds the sixteen-row advanced settings list for the first-generation RGB Luci, grouped under
 * four headers. Header titles are looked up from string resources through the active context on
 * every call, so they follow whatever context is active at that moment. The list ends with three
 * rows of the NO_VIEW_ITEM type.
 */
package app.rgb;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params.EosConfParam;
import app.eos.params.EosCurrParam;

/**
 * Advanced settings list of the first-generation RGB Luci, in the layout of the first-generation
 * Luci list ConfigMenu, on this model's app.eos.params keys. Built anew on every call.
 */
public class RgbLuciItems {

    /**
     * i advances only after each setter, so the length must equal the row count: four headers plus
     * twelve settings make sixteen.
     */
    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[16];
        int i = 0;
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.eos));
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.output));
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.lips));
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_detection));
        items[i] = new ItemInfo();
        // Both light detection thresholds use the CP_RGB item type rather than a numeric one.
        items[i++].setItem(EosConfParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_LOCAL_DLS_LOW_LUX_DIM_SETTING, ItemType.CP_RGB, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        // CONF_LIGHT_NORMALIZER_USED is already listed above as a BOOLEAN_ITEM. This second entry
        // with the same key uses NO_VIEW_ITEM.
        items[i++].setItem(EosConfParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        // The last row's key comes from EosCurrParam, not EosConfParam like the rest.
        items[i++].setItem(EosCurrParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        return items;
    }
}
