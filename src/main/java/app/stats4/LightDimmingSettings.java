/*
 * Builds a new 15-slot array of dimming settings in three header-led sections: base output, motion
 * detection and night-time dimming. Header text comes from the string resources of the active
 * context. Every item uses UserLevel.BASIC, and the items draw on config, status and info
 * parameters, not on configuration alone.
 */
package app.stats4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.param.ConfigParameter;
import app.device.param.InfoParameter;
import app.device.param.StatusParameter;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public class LightDimmingSettings {

    public static ItemInfo[] dimmingItems() {
        // Every index from 0 to 14 is assigned below, so an added entry needs a larger length.
        ItemInfo[] items = new ItemInfo[15];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.base_output));

        items[1] = new ItemInfo();
        items[1].setItem(ConfigParameter.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

        items[2] = new ItemInfo();
        items[2].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion_detection));

        items[3] = new ItemInfo();
        // The motion section holds two triples, each a switch, a delay in seconds and a
        // percentage: plain dimming in slots 3 to 5 and deep dimming in slots 6 to 8.
        items[3].setItem(ConfigParameter.CONF_DIGITALIN_USE_AS_PIR, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[4] = new ItemInfo();
        items[4].setItem(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[5] = new ItemInfo();
        items[5].setItem(ConfigParameter.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        items[6] = new ItemInfo();
        items[6].setItem(ConfigParameter.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[7] = new ItemInfo();
        items[7].setItem(ConfigParameter.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        items[8] = new ItemInfo();
        items[8].setItem(ConfigParameter.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);

        items[9] = new ItemInfo();
        items[9].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.night_time_dimming));

        items[10] = new ItemInfo();
        items[10].setItem(ConfigParameter.CONF_DYNADIM_USE, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        items[11] = new ItemInfo();
        // Slots 11 to 14 are all typed NO_VIEW_ITEM and mix one status value, one info value and
        // two config values. The max output power here is the same InfoParameter that the LED
        // board list types as INFO_NORMAL.
        items[11].setItem(StatusParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[12] = new ItemInfo();
        items[12].setItem(InfoParameter.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[13] = new ItemInfo();
        items[13].setItem(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        items[14] = new ItemInfo();
        items[14].setItem(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        return items;
    }
}
