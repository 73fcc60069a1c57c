/*
 * Builds the fixed list of statistic rows as an ItemInfo array, in which header entries made with
 * setHeaderTitle split the rows into Connectivity, Authentication and Debug stats sections. The
 * single static method fills a fresh array slot by slot with a running index, so the array order
 * is exactly the order of the statements below. Most rows take EosStat keys with
 * ItemType.STAT_NORMAL, while the last two take StatParam keys with ItemType.STAT_LUX, and every
 * row uses UserLevel.BEVER. Each call makes a new array and new ItemInfo objects, and nothing is
 * kept between calls.
 */
package app.config.behaviour;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.rgb.params.StatParam;

/**
 * Has no fields or instance state and only groups the static builder, so it never needs to be
 * instantiated.
 */
public class StatTable {


    /**
     * Returns a fully filled 49-entry array: slot 0 is the Connectivity header, slots 1 to 30 the
     * neighbour rows, slot 31 the Authentication header, slots 32 to 45 its rows, slot 46 the
     * Debug stats header and slots 47 and 48 the light level rows.
     */
    public static ItemInfo[] buildStats(){
        // The length must equal the number of entries written below. One extra entry throws
        // ArrayIndexOutOfBoundsException at the extra slot, and one fewer leaves a null at the end
        // of the returned array. Here 3 headers, 30 neighbour rows, 14 authentication rows and 2
        // debug rows give 49.
        ItemInfo[] infoArray = new ItemInfo[49];

        // Cursor shared by every entry. It always points at the next empty slot and ends at 49.
        int i = 0;

        //Connectivity
        infoArray[i] = new ItemInfo();
        // Each entry takes two statements. The first stores a new ItemInfo at slot i, and the
        // second configures it and only then advances i with the post-increment. Moving the
        // increment into the first statement would call the setter on the next, still null slot
        // and throw NullPointerException.
        infoArray[i++].setHeaderTitle("Connectivity");

        infoArray[i] = new ItemInfo();
        // Each neighbour, numbered 0 to 9, takes three consecutive rows in the order device id,
        // average RSSI, packets received, so neighbour n starts at slot 1 + 3n. For example,
        // neighbour 4 starts at slot 13.
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);


        //Authentication
        infoArray[i] = new ItemInfo();
        // Authentication header at slot 31, right after the last neighbour row at slot 30.
        infoArray[i++].setHeaderTitle("Authentication");

        infoArray[i] = new ItemInfo();
        // Four counters for devices added, removed, authorized and unauthorized fill slots 32 to
        // 35, ahead of the numbered authentication results.
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);

        infoArray[i] = new ItemInfo();
        // Ten result rows numbered 0 to 9 fill slots 36 to 45, and result n lands in slot 36 + n.
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);


        //Debug stats
        infoArray[i] = new ItemInfo();
        infoArray[i++].setHeaderTitle("Debug stats");

        infoArray[i] = new ItemInfo();
        // Unlike every earlier row, these two take StatParam keys instead of EosStat keys and use
        // ItemType.STAT_LUX, so setItem accepts both key kinds. They occupy slots 47 and 48 under
        // the Debug stats header at slot 46.
        infoArray[i++].setItem(StatParam.STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        infoArray[i] = new ItemInfo();
        infoArray[i++].setItem(StatParam.STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        // At this point i equals 49, the array length, so no slot is left null.
        return infoArray;
    }

}
