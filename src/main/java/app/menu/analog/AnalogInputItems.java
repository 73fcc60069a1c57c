/*
 * Builds a fixed ten-slot array for analog input settings: two header titles, each followed by the
 * entries it introduces. Every non-header slot binds a DeviceConfParam key to an ItemType and the
 * BASIC user level through setItemWithoutMax. The caller receives the slots in index order.
 */
package app.menu.analog;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import device.params.DeviceConfParam;

public class AnalogInputItems {
    public static ItemInfo[] buildItems(){
        // The length must equal the number of filled slots: adding an entry without resizing
        // throws ArrayIndexOutOfBoundsException, and oversizing leaves trailing null slots.
        ItemInfo[] items = new ItemInfo[10];
        items[0]=new ItemInfo();
        items[0].setHeaderTitle("Input behaviour");
        items[1]=new ItemInfo();
        items[1].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_USE_ANALOGIN, ItemType.BOOLEAN_ITEM, UserLevel.BASIC );
        items[2]=new ItemInfo();
        items[2].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_USE_ANALOGIN_AS_DIGITALIN, ItemType.BOOLEAN_ITEM, UserLevel.BASIC );
        items[3]=new ItemInfo();
        // Slots 3 and 4 share the NP_AMOUNT0_1000 type, so a type change for one usually means
        // checking the other.
        items[3].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_INPUT_10MV_0PERC, ItemType.NP_AMOUNT0_1000, UserLevel.BASIC );
        items[4]=new ItemInfo();
        items[4].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_INPUT_10MV_100PERC, ItemType.NP_AMOUNT0_1000, UserLevel.BASIC );
        items[5]=new ItemInfo();
        items[5].setHeaderTitle("Report behaviour");
        items[6]=new ItemInfo();
        items[6].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM, ItemType.BITS_GROUPS, UserLevel.BASIC );
        items[7]=new ItemInfo();
        items[7].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_NETWORKS_TO_INFORM, ItemType.BITS_NETWORKS, UserLevel.BASIC );
        items[8]=new ItemInfo();
        items[8].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_REPORT_INTERVAL_S, ItemType.TIME_SEC, UserLevel.BASIC );
        items[9]=new ItemInfo();
        items[9].setItemWithoutMax(DeviceConfParam.DEVICE_CONF_ANALOGIN_REPORT_HOPCOUNT, ItemType.NP_AMOUNT0_20, UserLevel.BASIC );

        return items;
    }

}
