/*
 * Builds a five-slot array: an "EOS" header with the network id entry, then a "Status indicator"
 * header with two boolean entries. All three entries use setItem at the BASIC level, with keys
 * from ObreRenKey and, for the last one, ConfigParam.
 */
package app.menu.motion;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.ObreRenKey;
import app.rgb.params.ConfigParam;

public class NetworkStatusItems {
    public static ItemInfo[] buildItems(){
        ItemInfo[] items = new ItemInfo[5];
        items[0]=new ItemInfo();
        items[0].setHeaderTitle("EOS");
        items[1]=new ItemInfo();
        items[1].setItem(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.BASIC);

        items[2]=new ItemInfo();
        items[2].setHeaderTitle("Status indicator");
        items[3]=new ItemInfo();
        items[3].setItem(ObreRenKey.EOS_CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
        items[4]=new ItemInfo();
        items[4].setItem(ConfigParam.CONF_RGB_ON_WITH_NO_MOTION, ItemType.BOOLEAN_ITEM, UserLevel.BASIC);

        return items;
    }
}
