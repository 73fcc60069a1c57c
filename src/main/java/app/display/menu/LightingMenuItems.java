/*
 * Builds a fixed, ordered table of 17 ItemInfo entries for a lighting configuration menu. Header
 * entries titled "Base Output", "Motion detection" and "Light detection" are each followed by
 * their entries. Each call returns a freshly allocated array. All field entries are registered at
 * UserLevel.BASIC; most come from ConfigSetting, plus one CurrentState value and one InfoField
 * value at the end.
 */
package app.display.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.led.params.ConfigSetting;
import app.led.params.CurrentState;
import app.led.params.InfoField;

public class LightingMenuItems {
    public static ItemInfo[] buildItems() {
        // Size 17 matches indices 0 to 16, so the size and the entry list must change together.
        // Otherwise the build throws ArrayIndexOutOfBoundsException or returns a null slot.
        ItemInfo[] lightingMenuItems = new ItemInfo[17];
        lightingMenuItems[0] = new ItemInfo();
        lightingMenuItems[0].setHeaderTitle("Base Output");
        lightingMenuItems[1] = new ItemInfo();
        lightingMenuItems[1].setItem(ConfigSetting.CONF_POWER_LEVEL_SETTING, ItemType.CP_RGB, UserLevel.BASIC);

        lightingMenuItems[2] = new ItemInfo();
        lightingMenuItems[2].setHeaderTitle("Motion detection");
        lightingMenuItems[3] = new ItemInfo();
        // The motion entries repeat one pattern: a BOOLEAN_ITEM flag, a TIME_SEC delay, then a
        // CP_RGB level. Entries 3 to 5 cover dim and entries 6 to 8 cover deepdim.
        lightingMenuItems[3].setItem(ConfigSetting.CONF_MOTION_OWN_PIR_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        lightingMenuItems[4] = new ItemInfo();
        lightingMenuItems[4].setItem(ConfigSetting.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        lightingMenuItems[5] = new ItemInfo();
        lightingMenuItems[5].setItem(ConfigSetting.CONF_MOTION_DIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);

        lightingMenuItems[6] = new ItemInfo();
        lightingMenuItems[6].setItem(ConfigSetting.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        lightingMenuItems[7] = new ItemInfo();
        lightingMenuItems[7].setItem(ConfigSetting.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);

        lightingMenuItems[8] = new ItemInfo();
        lightingMenuItems[8].setItem(ConfigSetting.CONF_MOTION_DEEPDIM_SETTING, ItemType.CP_RGB, UserLevel.BASIC);

        lightingMenuItems[9] = new ItemInfo();
        lightingMenuItems[9].setHeaderTitle("Light detection");

        lightingMenuItems[10] = new ItemInfo();
        lightingMenuItems[10].setItem(ConfigSetting.CONF_LIGHT_OWN_DLS_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        lightingMenuItems[11] = new ItemInfo();
        // The high and low lux thresholds share the NP_LUX_ADC type, with the high value first.
        lightingMenuItems[11].setItem(ConfigSetting.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);

        lightingMenuItems[12] = new ItemInfo();
        lightingMenuItems[12].setItem(ConfigSetting.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.BASIC);

        lightingMenuItems[13] = new ItemInfo();
        // Entries 13 to 16 all use NO_VIEW_ITEM. This includes INFO_MAX_OUTPUT_POWER_W, which the
        // device info table lists with INFO_NORMAL. The type is set per table, so the same field
        // can carry a different type in each menu.
        lightingMenuItems[13].setItem(ConfigSetting.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        lightingMenuItems[14] = new ItemInfo();
        lightingMenuItems[14].setItem(ConfigSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        lightingMenuItems[15] = new ItemInfo();
        lightingMenuItems[15].setItem(CurrentState.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        lightingMenuItems[16] = new ItemInfo();
        lightingMenuItems[16].setItem(InfoField.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);

        return lightingMenuItems;
    }
}
