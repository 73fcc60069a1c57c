/*
 * Builds the ordered row list for the basic settings of the second-generation Luci in a fixed
 * 13-slot array. It holds two section headers with their rows, then four NO_VIEW_ITEM rows, all
 * for UserLevel.BASIC. Unlike the RGB list, it has no light detection section. Its output levels
 * are percentages: NP_PERC_WITH_W_EXACT for the base level and NP_PERC_WITH_W_DIM for the dim and
 * deep-dim levels.
 */
package app.stats5;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params3.DeviceConfig;
import app.device.params3.DeviceCurrent;
import app.device.params3.DeviceInfo;

/**
 * Basic settings list of the second-generation Luci, in the layout of the second-generation
 * Ambiente list LightDimmingSettings, on this model's app.device.params3 keys. Built anew on
 * every call.
 */
public class LuciMenuItems {

    public static ItemInfo[] buildItems() {
        // The size is 2 headers + 7 shown rows + 4 NO_VIEW_ITEM rows = 13. Adding a row means
        // growing this size, or the fill throws ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[13];
        int i = 0;
        // Each item is created and then set through the same index, and i++ moves on only after
        // the setter call.
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.base_output));
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion_detection));
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        // The NO_VIEW_ITEM rows come in a different order from the RGB list: the current
        // normalised level and the maximum power come first. The array order is the row order.
        items[i++].setItem(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        return items;
    }
}
