/*
 * Builds the 17-row control settings menu as a fixed array of ItemInfo entries, with title-only
 * header rows between AmbienteConfigKey and CurrentParam items, every item at UserLevel.ADVANCED.
 * Unlike the cursor-based builders, each slot index is written out literally, so every row's
 * position is fixed in the source.
 */
package app.menu4;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.settings2.AmbienteConfigKey;
import app.settings2.CurrentParam;

public class ControlMenuItems {

    public static ItemInfo[] buildItems() {

        // Sized for slots 0 to 16. Inserting a row means renumbering every later literal index and
        // raising this length; otherwise a slot is overwritten or an
        // ArrayIndexOutOfBoundsException is thrown.
        ItemInfo[] items = new ItemInfo[17];


        //
        // output
        //
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("Output");

        items[1] = new ItemInfo();
        items[1].setItem(AmbienteConfigKey.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN,  UserLevel.ADVANCED);

        items[2] = new ItemInfo();
        items[2].setItem(AmbienteConfigKey.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS,  UserLevel.ADVANCED);
        items[3] = new ItemInfo();
        items[3].setItem(AmbienteConfigKey.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS,  UserLevel.ADVANCED);

        items[4] = new ItemInfo();
        items[4].setHeaderTitle("LIPS");

        items[5] = new ItemInfo();
        items[5].setItem(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[6] = new ItemInfo();
        items[6].setItem(AmbienteConfigKey.CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM,  UserLevel.ADVANCED);

        items[7] = new ItemInfo();
        items[7].setHeaderTitle("Light Detection");

        items[8] = new ItemInfo();
        // Both light-detection percentages use NP_PERC_WITH_W_DIM, a type no other row in this
        // menu uses.
        items[8].setItem(AmbienteConfigKey.CONF_PLB_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM,  UserLevel.ADVANCED);
        items[9] = new ItemInfo();
        items[9].setItem(AmbienteConfigKey.CONF_PLB_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM,  UserLevel.ADVANCED);

        items[10] = new ItemInfo();
        items[10].setHeaderTitle("Night-time dimming");

        items[11] = new ItemInfo();
        items[11].setItem(AmbienteConfigKey.CONF_DYNADIM_USE, ItemType.DYNADIM_CONFIG,  UserLevel.ADVANCED);


        items[12] = new ItemInfo();
        items[12].setHeaderTitle("EOS");

        items[13] = new ItemInfo();
        items[13].setItem(AmbienteConfigKey.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID,  UserLevel.ADVANCED);

        // The last three rows use ItemType.NO_VIEW_ITEM. The light normalizer flag therefore
        // appears twice: once at slot 5 as a BOOLEAN_ITEM and again here. The user max percentage
        // and the CurrentParam normalized value join it with the same type.
        items[14] = new ItemInfo();
        items[14].setItem(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM,  UserLevel.ADVANCED);

        items[15] = new ItemInfo();
        items[15].setItem(AmbienteConfigKey.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM,  UserLevel.ADVANCED);

        items[16] = new ItemInfo();
        items[16].setItem(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM,  UserLevel.ADVANCED);


        return items;
    }

}
