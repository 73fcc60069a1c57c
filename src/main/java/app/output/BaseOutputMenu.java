/*
 * Builds the ordered rows of a base output and motion dimming settings screen. The items mix keys
 * from three sources, DeviceConfigParam, CurrentStatus and DeviceInfo, so values of different
 * kinds share one list. Each call allocates a fresh array. Every entry is written with n++, so n
 * equals the length, 15, after the last write.
 */
package app.output;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params.CurrentStatus;
import app.device.params.DeviceConfigParam;
import app.device.params.DeviceInfo;

public class BaseOutputMenu {

    public static ItemInfo[] buildBaseOutputItems() {
        // The 15 slots are two headers, eight items carried as NO_VIEW_ITEM, and five visible
        // items.
        ItemInfo[] array = new ItemInfo[15];
        int n = 0;
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Base Output");
        // Base power parameters
        array[n] = new ItemInfo();
        // The power level uses NP_PERC_WITH_W_EXACT, while the two dim levels below use
        // NP_PERC_WITH_W_DIM.
        array[n++].setItem(DeviceConfigParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC);

        array[n] = new ItemInfo();
        // The min, max and allow-0% entries are the only items here at UserLevel.BEVER. All other
        // items use BASIC.
        array[n++].setItem(DeviceConfigParam.CONF_BASE_OUTPUT_MIN_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_BASE_OUTPUT_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_BASE_OUTPUT_ALLOW_0PERC, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        // Motion group
        array[n] = new ItemInfo();
        array[n++].setHeaderTitle("Motion detection");
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_MOTION_TIME_TO_DIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_MOTION_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_MOTION_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S, ItemType.TIME_SEC, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_MOTION_DEEPDIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        // This entry and the three after it come from different key sources but are all typed
        // NO_VIEW_ITEM.
        array[n++].setItem(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        array[n] = new ItemInfo();
        array[n++].setItem(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
        return array;
    }

}
