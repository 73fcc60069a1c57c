/*
 * Builds, on each call, a fresh fixed-length array of new ItemInfo entries for the control
 * configuration menu. A header entry set with setHeaderTitle opens each group. It is followed by
 * item entries set with setItem, each pairing a key with an ItemType and a UserLevel, all ADVANCED
 * here.
 */
package menu.primary;

import app.device.UserLevel;
import app.device.params.DeviceConfigParam;
import app.device.params.CurrentStatus;
import app.eos.fields.ObreRenKey;
import app.chart.ItemInfo;
import app.chart.ItemType;

public class ControlConfigMenu {
    public static ItemInfo[] createItems(){
        // The length must equal the last index plus one. Headers at 0, 3 and 7 with 2, 3 and 5
        // items give 13, so adding an entry means raising this size, or the store throws
        // ArrayIndexOutOfBoundsException.
        ItemInfo[] items = new ItemInfo[13];
        
        items[0] = new ItemInfo();
        items[0].setHeaderTitle("EOS");
        items[1] = new ItemInfo();
        items[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[2] = new ItemInfo();
        items[2].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        items[3] = new ItemInfo();
        items[3].setHeaderTitle("Output");
        items[4] = new ItemInfo();
        // Key suffixes match the chosen types: the _MIN timeout uses TIME_MIN and the _DS fade
        // speeds use NP_SPEED_DS.
        items[4].setItem(DeviceConfigParam.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        items[5] = new ItemInfo();
        items[5].setItem(DeviceConfigParam.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[6] = new ItemInfo();
        items[6].setItem(DeviceConfigParam.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        
        items[7] = new ItemInfo();
        items[7].setHeaderTitle("LIPS");
        items[8] = new ItemInfo();
        items[8].setItem(DeviceConfigParam.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[9] = new ItemInfo();
        items[9].setItem(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[10] = new ItemInfo();
        items[10].setItem(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        items[11] = new ItemInfo();
        items[11].setItem(DeviceConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        items[12] = new ItemInfo();
        items[12].setItem(CurrentStatus.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        return items;
    }
}
