/*
 * Builds a fresh eight-entry ItemInfo array for a read-only light status list: a header, one
 * CURR_LUX reading, then two groups of three STAT_LUX statistics. DeviceSettingsAdapter shows both
 * types as InfoItemHolder rows, which are not handed the values array.
 */
package app.device.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.rgb.params.CurrentLocalParam;
import app.rgb.params.StatParam;

public class LightStatusItems {
    public static ItemInfo[] buildItems() {
        // All eight slots are filled and none is NO_VIEW_ITEM, so the adapter shows eight rows in
        // array order.
        ItemInfo[] items = new ItemInfo[8];
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Light");                                         // 0

        items[1] = new ItemInfo();
        items[1].setItem(CurrentLocalParam.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER); // 1

        items[2] = new ItemInfo();
        items[2].setItem(StatParam.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER); // 2
        items[3] = new ItemInfo();
        items[3].setItem(StatParam.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER); // 3
        items[4] = new ItemInfo();
        items[4].setItem(StatParam.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER); // 4

        items[5] = new ItemInfo();
        items[5].setItem(StatParam.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER); // 5
        items[6] = new ItemInfo();
        items[6].setItem(StatParam.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER); // 6
        items[7] = new ItemInfo();
        items[7].setItem(StatParam.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER); // 7

        return items;
    }
}
