/*
 * Builds a fresh eight-entry light menu: one header, the current local lux value typed CURR_LUX,
 * then six StatParam light-level statistics typed STAT_LUX, all at UserLevel.BEVER.
 */
package app.menu.primary;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.rgb.params.CurrentLocalParam;
import app.rgb.params.StatParam;

public class LightMenu
{
    public static ItemInfo[] buildItems()
    {
        // Slots 2 to 4 hold average, minimum and maximum over the total, and slots 5 to 7 repeat
        // the same three for the period since startup. Adding a statistic means growing this size
        // to the new last index plus one.
        ItemInfo menuLight[] = new ItemInfo[8];
        menuLight[0] = new ItemInfo();
        menuLight[0].setHeaderTitle("Light");
        menuLight[1] = new ItemInfo();
        menuLight[1].setItem(CurrentLocalParam.CURR_LUX_ADC_LOCAL, app.chart.ItemType.CURR_LUX, UserLevel.BEVER);
        menuLight[2] = new ItemInfo();
        menuLight[2].setItem(StatParam.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, app.chart.ItemType.STAT_LUX, UserLevel.BEVER);
        menuLight[3] = new ItemInfo();
        menuLight[3].setItem(StatParam.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, app.chart.ItemType.STAT_LUX, UserLevel.BEVER);
        menuLight[4] = new ItemInfo();
        menuLight[4].setItem(StatParam.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, app.chart.ItemType.STAT_LUX, UserLevel.BEVER);
        menuLight[5] = new ItemInfo();
        menuLight[5].setItem(StatParam.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, app.chart.ItemType.STAT_LUX, UserLevel.BEVER);
        menuLight[6] = new ItemInfo();
        menuLight[6].setItem(StatParam.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, app.chart.ItemType.STAT_LUX, UserLevel.BEVER);
        menuLight[7] = new ItemInfo();
        menuLight[7].setItem(StatParam.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, app.chart.ItemType.STAT_LUX, UserLevel.BEVER);
        return menuLight;
    }


}
