/*
 * Builds a new 49-entry ItemInfo array of statistics, filled through one running index so
 * statement order equals array order. EosStat supplies the neighbour connectivity stats and the
 * authentication counters and results. StatParam supplies two light-level sums at the end. Three
 * header entries split these groups. Every entry is at UserLevel.BEVER. The EosStat entries use
 * STAT_NORMAL and the two StatParam sums use STAT_LUX.
 */
package app.settings11;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.rgb.params.StatParam;

public class StatsMenu {
    /**
     * Every call allocates fresh ItemInfo objects, so callers can modify the returned array
     * without affecting other callers or later calls.
     */
    public static ItemInfo[] getMenuItems(){
        // 49 is 3 headers plus 30 neighbour entries, 14 authentication entries and 2 light sums.
        // The index has to end exactly at 49. Adding a stat without raising this number throws
        // ArrayIndexOutOfBoundsException, and removing one leaves a trailing null.
        ItemInfo[] menuItems = new ItemInfo[49];

        // first fill the array with the menu items
        int item = 0;
        // The new ItemInfo is stored before the setter runs on it through item++. The setter acts
        // on the object just created, and the index advances only after that call.
        menuItems[item] = new ItemInfo();
        menuItems[item++].setHeaderTitle("Connectivity");
        menuItems[item] = new ItemInfo();
        // Neighbours 0 to 9 each get three consecutive entries in a fixed order: device ID,
        // average RSSI, packets received. Neighbour n therefore starts at index 1 + 3n; for
        // example, neighbour 4 starts at 1 + 12 = 13. Reordering one triple would break that
        // regular layout.
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL,UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        // This packets-received entry for neighbour 9 lands at index 30 (1 + 27 + 2), the last of
        // the 30 connectivity entries.
        menuItems[item++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        // The Authentication header is at index 31, directly after the connectivity block. No
        // header is written between individual neighbours.
        menuItems[item++].setHeaderTitle("Authentication");
        menuItems[item] = new ItemInfo();
        // The four counters for added, removed, authorized and UNAUTHORIZE take indices 32 to 35,
        // before the per-result entries.
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        // AUTH_RESULT0 to AUTH_RESULT9 follow as ten consecutive entries at indices 36 to 45, in
        // ascending suffix order.
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8,ItemType.STAT_NORMAL, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9,ItemType.STAT_NORMAL, UserLevel.BEVER);

        menuItems[item] = new ItemInfo();
        // The Debug stats header is at index 46, leaving exactly two slots for the entries after
        // it.
        menuItems[item++].setHeaderTitle("Debug stats");
        menuItems[item] = new ItemInfo();
        // From here the keys come from StatParam and the type switches to STAT_LUX. The two sums
        // fill indices 47 and 48, the last slots of the array.
        menuItems[item++].setItem(StatParam.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL,ItemType.STAT_LUX, UserLevel.BEVER);
        menuItems[item] = new ItemInfo();
        menuItems[item++].setItem(StatParam.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP,ItemType.STAT_LUX, UserLevel.BEVER);

        // return the items
        return menuItems;
    }

}
