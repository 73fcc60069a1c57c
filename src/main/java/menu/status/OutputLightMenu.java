/*
 * Builds the item list for an output and light settings menu at UserLevel.ADVANCED as one ItemInfo
 * array in display order. Its keys come from ObreRenKey, DeviceConfig and DeviceCurrent. Header
 * entries set only a title, and each other entry binds a field to an ItemType such as
 * BOOLEAN_ITEM, TIME_MIN or one of the NP_ types.
 */
package menu.status;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.device.params3.DeviceConfig;
import app.device.params3.DeviceCurrent;

public class OutputLightMenu {
    public static ItemInfo[] buildOutputLightItems() {
        // Sixteen slots hold four headers and twelve fields, filled exactly.
        ItemInfo[] item = new ItemInfo[16];
        int cnt = 0;

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("EOS");
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("Output");
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);

        item[cnt++] = new ItemInfo();
        item[cnt - 1].setHeaderTitle("LIPS");
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        item[cnt++] = new ItemInfo();
        // After the two DLS dim percentages, three entries use ItemType.NO_VIEW_ITEM. Among them
        // is CONF_LIGHT_NORMALIZER_USED, which the LIPS group above also lists as a BOOLEAN_ITEM.
        item[cnt - 1].setHeaderTitle("Light detection");
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        (item[cnt++] = new ItemInfo()).setItem(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);

        // With every slot filled, callers can walk the whole array without meeting null.
        return item;
    }
}
