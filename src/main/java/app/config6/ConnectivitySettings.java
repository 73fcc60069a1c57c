/*
 * Builds a fixed-order array of stat entries in three titled groups. The first group holds
 * per-neighbour readings for neighbours 0 through 9, the second holds authentication counters and
 * results, and the third holds debug stats. Each slot holds its own ItemInfo, which either carries
 * only a header title or binds one stat key to an ItemType and a UserLevel. The single static
 * method allocates a new array and new ItemInfo objects on every call.
 */
package app.config6;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.params.StatKey;
import app.eos.fields.EosStat;

public class ConnectivitySettings {


    /**
     * Writes slots strictly in source order, with x as the next free index. The size 51 equals the
     * entries written (4 headers, 30 neighbour stats, 14 authentication stats and 4 debug stats),
     * so x ends at 51 and no slot stays null. Adding an entry without raising the size throws
     * ArrayIndexOutOfBoundsException at the extra write. Removing one without lowering the size
     * leaves a trailing null slot that callers receive. Every stat entry here uses
     * ItemType.STAT_NORMAL and UserLevel.BEVER.
     */
    public static ItemInfo[] createConnectivityItems() {
        ItemInfo[] items = new ItemInfo[51];
        ItemInfo item;

        int x = 0;
        // A new ItemInfo is created for every slot because the array stores references. Reusing
        // one object would make all slots point to it, and every slot would show only the values
        // of the last setItem or setHeaderTitle call.
        item = new ItemInfo();
        // Header entries carry only a title, with no key, type or level. This one lands at index
        // 0, and the entries after it, up to the next header, form its group.
        item.setHeaderTitle("Connectivity");
        items[x++] = item;

        item = new ItemInfo();
        // Each neighbour adds three consecutive entries in the order device ID, average RSSI,
        // packets received, so neighbour n occupies indices 1+3n to 3+3n. For example, neighbour 0
        // takes 1 to 3 and neighbour 9 takes 28 to 30.
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        // After the 30 neighbour entries x is 31, so this header sits at index 31.
        item.setHeaderTitle("Authentication");
        items[x++] = item;

        item = new ItemInfo();
        // The counters for devices added, removed, authorized and the UNAUTHORIZE key take indices
        // 32 to 35.
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        // Authentication results 0 through 9 follow at indices 36 to 45, one entry per numbered
        // key in ascending order.
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        // This header sits at index 46. The entries under it use StatKey constants instead of
        // EosStat ones, passed to the same setItem call.
        item.setHeaderTitle("Debug stats");
        items[x++] = item;

        item = new ItemInfo();
        // The four debug entries fill indices 47 to 50, the last slot of the 51-element array
        // being 50. Each metric appears twice, once with its TOTAL key and once with its
        // SINCE_STARTUP key.
        item.setItem(StatKey.STAT_SUM_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(StatKey.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(StatKey.STAT_SUM_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;

        item = new ItemInfo();
        item.setItem(StatKey.STAT_SUM_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        items[x++] = item;


        // Nothing is sorted or filtered before returning, so callers get the entries in exactly
        // this order, and every index cited above shifts if an entry is added or removed earlier
        // in the method.
        return items;
    }

}
