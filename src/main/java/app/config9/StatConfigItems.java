/*
 * Returns a fresh 51-slot ItemInfo array of statistics entries in three titled sections, with
 * headers at slots 0, 31 and 46 and each entry placed after the header it belongs to. Of the 48
 * items, 44 take keys from EosStat and the last four take keys from StatKey, which comes from
 * another package. Every item uses ItemType.STAT_NORMAL and UserLevel.BEVER. Only slot order ties
 * an item to its section, so the order of assignments is the layout.
 */
package app.config9;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import eos.device.param.StatKey;
import app.eos.fields.EosStat;

/**
 * Holds no fields and has a single static member, so nothing is shared between calls.
 */
public class StatConfigItems {
    
    /**
     * Fills slots by literal index, so the length 51 must equal the highest index plus one. A slot
     * left unassigned stays null, and an index of 51 throws ArrayIndexOutOfBoundsException.
     * Inserting anywhere means renumbering every later slot: a new Connectivity entry after slot
     * 30 pushes the Authentication header to 32 and needs a length of 52.
     */
    public static ItemInfo[] createStatConfigItems() {
        // A new array and new entries are built on each call, so changes a caller makes to the
        // returned objects do not reach later calls.
        ItemInfo[] retval = new ItemInfo[51];

        // A header slot carries a title alone, without the key, type and level that an item
        // receives.
        retval[0] = new ItemInfo();
        retval[0].setHeaderTitle("Connectivity");

        // Slots 1 to 30 hold neighbours 0 to 9, three keys each, always in the order DEVICE_ID,
        // AVG_RSSI, NR_PACKETS_RECEIVED. Neighbour n therefore starts at slot 3n + 1; neighbour 4,
        // for example, fills slots 13, 14 and 15.
        retval[1] = new ItemInfo();
        retval[1].setItem(
            EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[2] = new ItemInfo();
        retval[2].setItem(
            EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[3] = new ItemInfo();
        retval[3].setItem(
            EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[4] = new ItemInfo();
        retval[4].setItem(
            EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[5] = new ItemInfo();
        retval[5].setItem(
            EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[6] = new ItemInfo();
        retval[6].setItem(
            EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[7] = new ItemInfo();
        retval[7].setItem(
            EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[8] = new ItemInfo();
        retval[8].setItem(
            EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[9] = new ItemInfo();
        retval[9].setItem(
            EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[10] = new ItemInfo();
        retval[10].setItem(
            EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[11] = new ItemInfo();
        retval[11].setItem(
            EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[12] = new ItemInfo();
        retval[12].setItem(
            EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[13] = new ItemInfo();
        retval[13].setItem(
            EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[14] = new ItemInfo();
        retval[14].setItem(
            EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[15] = new ItemInfo();
        retval[15].setItem(
            EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[16] = new ItemInfo();
        retval[16].setItem(
            EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[17] = new ItemInfo();
        retval[17].setItem(
            EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[18] = new ItemInfo();
        retval[18].setItem(
            EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[19] = new ItemInfo();
        retval[19].setItem(
            EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[20] = new ItemInfo();
        retval[20].setItem(
            EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[21] = new ItemInfo();
        retval[21].setItem(
            EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[22] = new ItemInfo();
        retval[22].setItem(
            EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[23] = new ItemInfo();
        retval[23].setItem(
            EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[24] = new ItemInfo();
        retval[24].setItem(
            EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[25] = new ItemInfo();
        retval[25].setItem(
            EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[26] = new ItemInfo();
        retval[26].setItem(
            EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[27] = new ItemInfo();
        retval[27].setItem(
            EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[28] = new ItemInfo();
        retval[28].setItem(
            EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[29] = new ItemInfo();
        retval[29].setItem(
            EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Neighbour 9 ends at slot 30, since 3 × 9 + 3 = 30, which puts the next header at 31.
        retval[30] = new ItemInfo();
        retval[30].setItem(
            EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[31] = new ItemInfo();
        retval[31].setHeaderTitle("Authentication");

        // Four counter keys fill slots 32 to 35 before the numbered results begin.
        retval[32] = new ItemInfo();
        retval[32].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[33] = new ItemInfo();
        retval[33].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[34] = new ItemInfo();
        retval[34].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[35] = new ItemInfo();
        retval[35].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        // AUTH_RESULT0 through AUTH_RESULT9 run consecutively, so AUTH_RESULTk sits at slot 36 +
        // k. AUTH_RESULT9 therefore lands at 45, which leaves 46 for the next header.
        retval[36] = new ItemInfo();
        retval[36].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[37] = new ItemInfo();
        retval[37].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[38] = new ItemInfo();
        retval[38].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[39] = new ItemInfo();
        retval[39].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[40] = new ItemInfo();
        retval[40].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[41] = new ItemInfo();
        retval[41].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[42] = new ItemInfo();
        retval[42].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[43] = new ItemInfo();
        retval[43].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[44] = new ItemInfo();
        retval[44].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[45] = new ItemInfo();
        retval[45].setItem(
            EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        retval[46] = new ItemInfo();
        // This header at slot 46 opens the last section, which is four items long.
        retval[46].setHeaderTitle("Debug stats");

        // The last four items switch key class from EosStat to StatKey but keep the same type and
        // level. Each pair puts the _TOTAL key before the _SINCE_STARTUP key, output first and
        // temperature second.
        retval[47] = new ItemInfo();
        retval[47].setItem(
            StatKey.STAT_SUM_OUTPUT_PERC_TOTAL,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[48] = new ItemInfo();
        retval[48].setItem(
            StatKey.STAT_SUM_OUTPUT_PERC_SINCE_STARTUP,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        retval[49] = new ItemInfo();
        retval[49].setItem(
            StatKey.STAT_SUM_TEMP_CELCIUS_TOTAL,
            ItemType.STAT_NORMAL, UserLevel.BEVER);

        // Slot 50 is the last index a length of 51 allows, so any entry after it needs the array
        // grown.
        retval[50] = new ItemInfo();
        retval[50].setItem(
            StatKey.STAT_SUM_TEMP_CELCIUS_SINCE_STARTUP,
            ItemType.STAT_NORMAL, UserLevel.BEVER);


        
        // ----------------------------------------------------------------

        // Finished creating
        return retval;
    }
}
