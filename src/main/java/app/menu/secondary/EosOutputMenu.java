/*
 * Builds a fresh 13-entry configuration menu at UserLevel.ADVANCED in three header-led groups: EOS
 * network settings, output timing, and the group titled "LIPS". Items mix ObreRenKey, ConfigParam
 * and CurrentParam keys. Each key is paired with an ItemType that names its kind of value, such as
 * TIME_MIN for the attended timeout or NP_SPEED_DS for the fade speeds.
 */
package app.menu.secondary;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import eos.device.param.ConfigParam;
import eos.device.param.CurrentParam;

public class EosOutputMenu 
{

    public static ItemInfo[] buildItems() 
    {
        // Indices run 0 to 12: slots 0 to 2 are the EOS group, 3 to 6 the output group and 7 to 12
        // the LIPS group, so the size is 13.
        ItemInfo outputItems[] = new ItemInfo[13];
        
        outputItems[0] = new ItemInfo();
        outputItems[0].setHeaderTitle("EOS");
        outputItems[1] = new ItemInfo();
        outputItems[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        outputItems[2] = new ItemInfo();
        outputItems[2].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        outputItems[3] = new ItemInfo();
        outputItems[3].setHeaderTitle("Output");
        outputItems[4] = new ItemInfo();
        outputItems[4].setItem(ConfigParam.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        outputItems[5] = new ItemInfo();
        outputItems[5].setItem(ConfigParam.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        outputItems[6] = new ItemInfo();
        outputItems[6].setItem(ConfigParam.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        outputItems[7] = new ItemInfo();
        outputItems[7].setHeaderTitle("LIPS");
        outputItems[8] = new ItemInfo();
        outputItems[8].setItem(ConfigParam.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        outputItems[9] = new ItemInfo();
        outputItems[9].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        outputItems[10] = new ItemInfo();
        // Slots 10 to 12 are typed NO_VIEW_ITEM, unlike the BOOLEAN_ITEM entries before them in
        // the same group.
        outputItems[10].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        outputItems[11] = new ItemInfo();
        outputItems[11].setItem(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        outputItems[12] = new ItemInfo();
        outputItems[12].setItem(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        return outputItems;
    }

    
}
