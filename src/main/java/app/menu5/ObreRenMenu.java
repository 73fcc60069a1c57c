/*
 * Builds the configuration entries for one settings screen as a fresh ItemInfo array from the
 * static buildItems method. Headers take localized titles from the active context. Items pair an
 * ObreRenKey, DeviceConfig or DeviceCurrent key with the ItemType that selects how it is
 * presented, and every entry requires UserLevel.ADVANCED.
 */
package app.menu5;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.device.params3.DeviceConfig;
import app.device.params3.DeviceCurrent;

public class ObreRenMenu {
    public static ItemInfo[] buildItems() {
        // Size 16 covers indices 0 to 15. Keep it equal to the number of slots filled, or the
        // method throws on an index past the end or returns null slots.
        ItemInfo[] ret = new ItemInfo[16];

        ret[0] = new ItemInfo();
        ret[0].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.eos));

        ret[1] = new ItemInfo();
        ret[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);

        ret[2] = new ItemInfo();
        ret[2].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        ret[3] = new ItemInfo();
        ret[3].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.output));

        ret[4] = new ItemInfo();
        // The output group mixes a timeout typed TIME_MIN with two fade speeds that share
        // NP_SPEED_DS.
        ret[4].setItem(DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);

        ret[5] = new ItemInfo();
        ret[5].setItem(DeviceConfig.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        ret[6] = new ItemInfo();
        ret[6].setItem(DeviceConfig.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        ret[7] = new ItemInfo();
        ret[7].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.lips));

        ret[8] = new ItemInfo();
        ret[8].setItem(DeviceConfig.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        ret[9] = new ItemInfo();
        ret[9].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        ret[10] = new ItemInfo();
        ret[10].setHeaderTitle(MainApplication.getActiveContext().getString(R.string.light_detection));

        ret[11] = new ItemInfo();
        ret[11].setItem(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        ret[12] = new ItemInfo();
        ret[12].setItem(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);

        // items that don't get shown
        ret[13] = new ItemInfo();
        // CONF_LIGHT_NORMALIZER_USED appears twice in the array, at slot 9 as a BOOLEAN_ITEM and
        // here as NO_VIEW_ITEM, so code walking the array meets that key in both forms.
        ret[13].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        ret[14] = new ItemInfo();
        ret[14].setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        ret[15] = new ItemInfo();
        ret[15].setItem(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        return ret;
    }
}
