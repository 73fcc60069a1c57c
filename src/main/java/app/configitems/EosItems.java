/*
 * Builds a fixed array of 13 configuration entries. An EOS header holds the device network ID, and
 * a Bridge header holds the connection timeout, post timer and log thresholds, hop count, network
 * completeness interval, automatic suspend switch and tunnelling port. Every non-header entry is
 * registered through setItemWithoutMax at UserLevel.ADVANCED, unlike the setItem calls used for
 * the info and stat lists.
 */
package app.configitems;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device2.DeviceConf;
import app.eos.fields.ObreRenKey;

public class EosItems {

    public static ItemInfo[] buildEosItems() {
        // Size 13 must stay equal to the last index, 12, plus one whenever entries are added or
        // removed.
        ItemInfo itemInfo[] = new ItemInfo[13];
        itemInfo[0] = new ItemInfo();
        itemInfo[0].setHeaderTitle("EOS");
        itemInfo[1] = new ItemInfo();
        itemInfo[1].setItemWithoutMax(ObreRenKey.EOS_CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);


        itemInfo[2] = new ItemInfo();
        itemInfo[2].setHeaderTitle("Bridge");
        itemInfo[3] = new ItemInfo();

        // Timeout and interval keys here and at indices 4 and 10 use ItemType.TIME_SEC. The
        // automatic suspend flag at index 11 uses BOOLEAN_ITEM instead.
        itemInfo[3].setItemWithoutMax(DeviceConf.DEVICE_CONF_EOS_CONN_TIMEOUT, ItemType.TIME_SEC, UserLevel.ADVANCED);

        itemInfo[4] = new ItemInfo();
        itemInfo[4].setItemWithoutMax(DeviceConf.DEVICE_CONF_POST_TIMER_INTERVAL, ItemType.TIME_SEC, UserLevel.ADVANCED);


        itemInfo[5] = new ItemInfo();
        // The max and min limits for device logs and data logs share the NP_AMOUNT0_500 type,
        // while the hop count at index 9 uses NP_AMOUNT0_20.
        itemInfo[5].setItemWithoutMax(DeviceConf.DEVICE_CONF_POST_MAX_DEVICELOGS, ItemType.NP_AMOUNT0_500, UserLevel.ADVANCED);

        itemInfo[6] = new ItemInfo();
        itemInfo[6].setItemWithoutMax(DeviceConf.DEVICE_CONF_POST_MIN_DEVICELOGS, ItemType.NP_AMOUNT0_500, UserLevel.ADVANCED);

        itemInfo[7] = new ItemInfo();
        itemInfo[7].setItemWithoutMax(DeviceConf.DEVICE_CONF_POST_MAX_DATALOGS, ItemType.NP_AMOUNT0_500, UserLevel.ADVANCED);

        itemInfo[8] = new ItemInfo();
        itemInfo[8].setItemWithoutMax(DeviceConf.DEVICE_CONF_POST_MIN_DATALOGS, ItemType.NP_AMOUNT0_500, UserLevel.ADVANCED);

        itemInfo[9] = new ItemInfo();
        itemInfo[9].setItemWithoutMax(DeviceConf.DEVICE_CONF_EOS_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);

        itemInfo[10] = new ItemInfo();
        itemInfo[10].setItemWithoutMax(DeviceConf.DEVICE_CONF_NETWORK_COMPLETENESS_TIMER_INTERVAL, ItemType.TIME_SEC, UserLevel.ADVANCED);

        itemInfo[11] = new ItemInfo();
        itemInfo[11].setItemWithoutMax(DeviceConf.DEVICE_CONF_ENABLE_AUTOMATIC_SUSPEND, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);

        itemInfo[12] = new ItemInfo();
        itemInfo[12].setItemWithoutMax(DeviceConf.DEVICE_CONF_SSH_TUNNELING_PORT, ItemType.CURR_NORMAL, UserLevel.ADVANCED);

        return itemInfo;
    }



}
