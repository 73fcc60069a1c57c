/*
 * Returns seven entries in three groups, "LIPS", "Motion detection" and "EOS", each header
 * followed by its ConfParam rows, all at UserLevel.ADVANCED. Every call builds a new array and new
 * ItemInfo objects, so no entry is shared between calls.
 */
package app.device.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.params2.ConfParam;

public class MotionMenuItems {
    public static ItemInfo[] buildItems() {
        // Indexes are literal and consecutive, so inserting a row means renumbering every later
        // slot and raising this length to match; a slot left unassigned stays null.
        ItemInfo[] menuItems = new ItemInfo[7];
        menuItems[0] = new ItemInfo();
        {
            menuItems[0].setHeaderTitle("LIPS");
        }
        menuItems[1] = new ItemInfo();
        {
            menuItems[1].setItem(ConfParam.CONF_STATUS_IND_USED,
                ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        }
        menuItems[2] = new ItemInfo();
        {
            menuItems[2].setHeaderTitle("Motion detection");
        }
        menuItems[3] = new ItemInfo();
        {
            menuItems[3].setItem(ConfParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
                ItemType.NP_AMOUNT0_20, UserLevel.ADVANCED);
        }
        menuItems[4] = new ItemInfo();
        {
            menuItems[4].setItem(ConfParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
                ItemType.TIME_SEC, UserLevel.ADVANCED);
        }
        menuItems[5] = new ItemInfo();
        {
            menuItems[5].setHeaderTitle("EOS");
        }
        menuItems[6] = new ItemInfo();
        {
            menuItems[6].setItem(ConfParam.CONF_DEVICE_NETWORK_ID,
                ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        }
        return menuItems;

    }
}
