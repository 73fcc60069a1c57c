/*
 * Builds the ordered entry list for the configuration screen as a fixed array. Each slot holds
 * either a header, which gets a localized section title through setHeaderTitle, or an item, which
 * setItem binds to a parameter key, an ItemType and a UserLevel. buildItems creates a new array
 * and new ItemInfo objects on every call. Header titles are looked up through
 * MainApplication.getActiveContext() while the method runs, so they use that context's resources
 * at call time.
 */
package app.menu2;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos2.ConfigParam;
import app.eos2.CurrentStatus;

public class ConfigMenu
{
    public static ItemInfo[] buildItems()
    {
        // The size must equal the number of filled slots: 4 headers plus 12 items gives 16. A
        // smaller size throws ArrayIndexOutOfBoundsException at the first extra index, and a
        // larger one leaves null slots at the end.
        ItemInfo[] l_iiMenuItems = new ItemInfo[16];

        l_iiMenuItems[0] = new ItemInfo();
        l_iiMenuItems[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.eos));

        l_iiMenuItems[1] = new ItemInfo();
        l_iiMenuItems[1].setItem(ConfigParam.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        l_iiMenuItems[2] = new ItemInfo();
        l_iiMenuItems[2].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.output));

        l_iiMenuItems[3] = new ItemInfo();
        l_iiMenuItems[3].setItem(ConfigParam.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);

        l_iiMenuItems[4] = new ItemInfo();
        l_iiMenuItems[4].setItem(ConfigParam.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        l_iiMenuItems[5] = new ItemInfo();
        l_iiMenuItems[5].setItem(ConfigParam.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        l_iiMenuItems[6] = new ItemInfo();
        l_iiMenuItems[6].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.lips));

        l_iiMenuItems[7] = new ItemInfo();
        l_iiMenuItems[7].setItem(ConfigParam.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        l_iiMenuItems[8] = new ItemInfo();
        l_iiMenuItems[8].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        l_iiMenuItems[9] = new ItemInfo();
        l_iiMenuItems[9].setItem(ConfigParam.CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        l_iiMenuItems[10] = new ItemInfo();
        l_iiMenuItems[10].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_detection));

        l_iiMenuItems[11] = new ItemInfo();
        l_iiMenuItems[11].setItem(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        l_iiMenuItems[12] = new ItemInfo();
        l_iiMenuItems[12].setItem(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        l_iiMenuItems[13] = new ItemInfo();
        // CONF_LIGHT_NORMALIZER_USED is already registered at index 8 as a BOOLEAN_ITEM; this
        // second entry pairs the same key with NO_VIEW_ITEM.
        l_iiMenuItems[13].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        l_iiMenuItems[14] = new ItemInfo();
        l_iiMenuItems[14].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        l_iiMenuItems[15] = new ItemInfo();
        // setItem takes a CurrentStatus key here alongside the ConfigParam keys, so this list
        // mixes configuration parameters with a status value. StatsMenu registers the same key
        // with CURR_NORMAL.
        l_iiMenuItems[15].setItem(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        return l_iiMenuItems;
    }
}
