/*
 * Builds the flat entry list for the configuration menu as a fresh 18-slot ItemInfo array. Five
 * header entries, set with setHeaderTitle, each precede the setting entries shown under them. Each
 * setting entry pairs one key, from ConfigParam or ObreRenKey, with an ItemType and
 * UserLevel.EXPERT through setItem. Nothing is cached or shared, so each call to buildItems
 * creates new objects that the caller can keep.
 */
package app.settings.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.rgb.params.ConfigParam;
import app.eos.fields.ObreRenKey;

public class ConfigMenu {

  /**
   * Returns the array with every slot from 0 to 17 filled. Indices are written by hand, so
   * inserting an entry means raising the size of 18 and shifting every later index. If that is not
   * done, a write past the end throws ArrayIndexOutOfBoundsException, or a slot that is never
   * written stays null.
   */
  public static ItemInfo[] buildItems() {
    final ItemInfo[] rgbConfigItems = new ItemInfo[18];

    /*******************************************************************************************
     * Base Output Power Level
     ******************************************************************************************/
    rgbConfigItems[0] = new ItemInfo();
    // The header at index 0 heads only index 1, because the next header at index 2 ends this
    // group. Grouping comes purely from position in the array.
    rgbConfigItems[0].setHeaderTitle("Base Output");
    rgbConfigItems[1] = new ItemInfo();
    rgbConfigItems[1].setItem(ConfigParam.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT,
        UserLevel.EXPERT);
    /*******************************************************************************************
     * Light detection
     ******************************************************************************************/
    rgbConfigItems[2] = new ItemInfo();
    rgbConfigItems[2].setHeaderTitle("Light detection");
    rgbConfigItems[3] = new ItemInfo();
    // The high and low lux ADC entries (3 and 4) share NP_LUX_ADC, and the matching dim
    // percentages (5 and 6) share NP_PERC_WITH_W_DIM. Both pairs keep high before low.
    rgbConfigItems[3].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,
        ItemType.NP_LUX_ADC,
        UserLevel.EXPERT);
    rgbConfigItems[4] = new ItemInfo();
    rgbConfigItems[4].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,
        ItemType.NP_LUX_ADC,
        UserLevel.EXPERT);
    rgbConfigItems[5] = new ItemInfo();
    rgbConfigItems[5].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
        ItemType.NP_PERC_WITH_W_DIM,
        UserLevel.EXPERT);
    rgbConfigItems[6] = new ItemInfo();
    rgbConfigItems[6].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
        ItemType.NP_PERC_WITH_W_DIM,
        UserLevel.EXPERT);

    /*******************************************************************************************
     * Device to device
     ******************************************************************************************/
    rgbConfigItems[7] = new ItemInfo();
    rgbConfigItems[7].setHeaderTitle("Device to device authorization");
    rgbConfigItems[8] = new ItemInfo();
    // ConfigParam and ObreRenKey keys share this one array, and the order here, not the key
    // source, decides where each entry shows.
    rgbConfigItems[8].setItem(ObreRenKey.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH,
        ItemType.BOOLEAN_ITEM,
        UserLevel.EXPERT);
    rgbConfigItems[9] = new ItemInfo();
    // The hop count uses NP_AMOUNT0_20, the same type as the PIR detection amount at index 11.
    rgbConfigItems[9].setItem(ObreRenKey.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS,
        ItemType.NP_AMOUNT0_20,
        UserLevel.EXPERT);

    /*******************************************************************************************
     * Local PIR behavior
     ******************************************************************************************/
    rgbConfigItems[10] = new ItemInfo();
    rgbConfigItems[10].setHeaderTitle("PIR behaviour");
    rgbConfigItems[11] = new ItemInfo();
    rgbConfigItems[11].setItem(ConfigParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
        ItemType.NP_AMOUNT0_20,
        UserLevel.EXPERT);
    rgbConfigItems[12] = new ItemInfo();
    rgbConfigItems[12].setItem(ConfigParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
        ItemType.TIME_SEC,
        UserLevel.EXPERT);

    /*******************************************************************************************
     * EOS
     ******************************************************************************************/
    rgbConfigItems[13] = new ItemInfo();
    rgbConfigItems[13].setHeaderTitle("EOS");
    rgbConfigItems[14] = new ItemInfo();
    // The three minute-valued keys at 14, 15 and 17 use TIME_MIN, while the flag at 16 uses
    // BOOLEAN_ITEM. Index 17 is the last of the 18 slots.
    rgbConfigItems[14].setItem(ObreRenKey.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
        ItemType.TIME_MIN,
        UserLevel.EXPERT);
    rgbConfigItems[15] = new ItemInfo();
    rgbConfigItems[15].setItem(ObreRenKey.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,
        ItemType.TIME_MIN,
        UserLevel.EXPERT);
    rgbConfigItems[16] = new ItemInfo();
    rgbConfigItems[16].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES,
        ItemType.BOOLEAN_ITEM,
        UserLevel.EXPERT);
    rgbConfigItems[17] = new ItemInfo();
    rgbConfigItems[17].setItem(ObreRenKey.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M,
        ItemType.TIME_MIN,
        UserLevel.EXPERT);

    return rgbConfigItems;
  }
}
