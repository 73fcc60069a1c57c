/*
 * Builds a new 8-row array of light readings, with the header at index 0 and every item row at
 * UserLevel.BEVER.
 */
package app.menu.info;

import app.device.UserLevel;
import app.rgb.params.CurrentLocalParam;
import app.rgb.params.StatParam;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class LightMenu {

    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[8];

        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Light");

        items[1] = new ItemInfo();
        // One CURR_LUX row holds the current local reading. Six STAT_LUX rows follow: average,
        // minimum and maximum totals at indices 2 to 4, then the same three since startup at
        // indices 5 to 7.
        items[1].setItem(CurrentLocalParam.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);

        items[2] = new ItemInfo();
        items[2].setItem(StatParam.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[3] = new ItemInfo();
        items[3].setItem(StatParam.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[4] = new ItemInfo();
        items[4].setItem(StatParam.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);

        items[5] = new ItemInfo();
        items[5].setItem(StatParam.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        items[6] = new ItemInfo();
        items[6].setItem(StatParam.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        items[7] = new ItemInfo();
        items[7].setItem(StatParam.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        return items;
    }

}
