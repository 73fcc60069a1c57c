/*
 * Builds a fixed, ordered settings list for the power supply: two header rows, each followed by
 * the setting rows under it, all at the advanced user level.
 */
package app.psu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device3.DeviceConf;
import app.eos.fields.ObreRenKey;

/**
 * Advanced settings list of the power supply, in the layout of the module list EosOutputMenu, on
 * this model's app.device3 keys. Built anew on every call.
 */
public class PowerSupplyItems {

    /**
     * Each slot is created and then configured, and i advances only after the setter. The array
     * size must therefore equal the row count: seven here, two headers plus five settings. One
     * more row without growing the array throws ArrayIndexOutOfBoundsException, and one fewer
     * leaves a null at the end.
     */
    public static ItemInfo[] buildItems() {
        ItemInfo[] items = new ItemInfo[7];
        int i = 0;
        items[i] = new ItemInfo();
        // Header titles here are fixed strings, not string resources.
        items[i++].setHeaderTitle("EOS");
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(ObreRenKey.NOT_USED_EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setHeaderTitle("Output");
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        items[i] = new ItemInfo();
        items[i++].setItem(DeviceConf.DEVICE_CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        return items;
    }
}
