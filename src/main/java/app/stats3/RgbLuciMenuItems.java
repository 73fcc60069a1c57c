/*
 * Builds the ordered row list for the basic settings screen of the RGB Luci. It fills a fixed
 * 17-slot array from top to bottom: three section headers, each followed by its parameter rows,
 * then four NO_VIEW_ITEM rows. Every row is for UserLevel.BASIC. The three output levels use
 * ItemType.CP_RGB, the colour row kind, instead of percentages.
 */
package app.stats3;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params.EosConfParam;
import app.eos.params.EosCurrParam;
import app.eos.params.EosInfoField;

/**
 * Basic settings list of the first-generation RGB Luci, in the layout of the first-generation
 * Luci list ConfigItemList, on this model's app.eos.params keys. Built anew on every call.
 */
public class RgbLuciMenuItems {

    public static ItemInfo[] buildItems() {
        // The size must equal the number of filled slots: 3 headers + 10 shown rows + 4
        // NO_VIEW_ITEM rows = 17. One more row without growing the size throws
        // ArrayIndexOutOfBoundsException, and one fewer leaves a trailing null.
        ItemInfo[] items = new ItemInfo[17];
        int i = 0;
        // Each slot is created and then filled through the same index. The i++ on the setter line
        // moves to the next slot only after the call, so each pair of lines must stay together.
        items[i] = new ItemInfo();
        // Header text is read from the active context each time the list is built, so it follows
        // that context's current resources.
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.base_output));
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_POWER_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.motion_detection));
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_MOTION_DIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_MOTION_DEEPDIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_detection));
        items[i] = new ItemInfo();
        // The light detection section holds the own-sensor switch and the high and low thresholds,
        // which are both shown with the NP_LUX_ADC kind.
        items[i++].setItem(EosConfParam.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);
        items[i] = new ItemInfo();
        // These four rows sit after the last header and use ItemType.NO_VIEW_ITEM, yet they still
        // take slots in the array and count toward its size.
        items[i++].setItem(EosConfParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosCurrParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        items[i] = new ItemInfo();
        items[i++].setItem(EosInfoField.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        return items;
    }
}
