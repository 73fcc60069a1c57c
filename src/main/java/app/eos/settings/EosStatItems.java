/*
 * Builds the ordered list of statistics entries: one static method allocates a 46-slot array and
 * fills it with new ItemInfo objects. Each object is either a section header carrying only a
 * title, or an item tying an EosStat key to ItemType.STAT_NORMAL and UserLevel.BEVER. There are
 * two sections, a per-neighbour connectivity block followed by an authentication block. No state
 * is shared between calls, and each call returns a new array of new objects.
 */
package app.eos.settings;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;

/** EosStatItems - generic Design Components for Statistics in Code
 */
public class EosStatItems
{
    /**
     * Positions are fixed by literal indices, not a running counter. Inserting a row in the middle
     * therefore means shifting every later index and the array size together.
     */
    static public ItemInfo[] createStatItems()
    {
        // 46 = 1 header + 10 neighbours × 3 values + 1 header + 4 counters + 10 auth results, that
        // is 1 + 30 + 1 + 4 + 10. The last index written, 45, must stay equal to size − 1;
        // otherwise a write goes out of range and throws, or a trailing null slot is returned.
        ItemInfo[] statOverviewList = new ItemInfo[46];

        // Slot 0 holds only a title and carries no EosStat key, type or level.
        statOverviewList[ 0] = new ItemInfo();	// Connectivity
        statOverviewList[ 0].setHeaderTitle( "Connectivity" );
        statOverviewList[ 1] = new ItemInfo();
        // Neighbour n (0 to 9) occupies three consecutive slots starting at 1 + 3n, in the order
        // device ID, average RSSI, packets received. For example, neighbour 4 sits at 13, 14 and
        // 15, and neighbour 9 at 28, 29 and 30, which ends the block just before the next header.
        statOverviewList[ 1].setItem( EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 2] = new ItemInfo();
        statOverviewList[ 2].setItem( EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 3] = new ItemInfo();
        // All thirty neighbour items share the same STAT_NORMAL type and BEVER level; only the
        // EosStat key differs from row to row.
        statOverviewList[ 3].setItem( EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 4] = new ItemInfo();
        statOverviewList[ 4].setItem( EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 5] = new ItemInfo();
        statOverviewList[ 5].setItem( EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 6] = new ItemInfo();
        statOverviewList[ 6].setItem( EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 7] = new ItemInfo();
        statOverviewList[ 7].setItem( EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 8] = new ItemInfo();
        statOverviewList[ 8].setItem( EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[ 9] = new ItemInfo();
        statOverviewList[ 9].setItem( EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[10] = new ItemInfo();
        statOverviewList[10].setItem( EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[11] = new ItemInfo();
        statOverviewList[11].setItem( EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[12] = new ItemInfo();
        statOverviewList[12].setItem( EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[13] = new ItemInfo();
        statOverviewList[13].setItem( EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[14] = new ItemInfo();
        statOverviewList[14].setItem( EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[15] = new ItemInfo();
        statOverviewList[15].setItem( EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[16] = new ItemInfo();
        statOverviewList[16].setItem( EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[17] = new ItemInfo();
        statOverviewList[17].setItem( EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[18] = new ItemInfo();
        statOverviewList[18].setItem( EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[19] = new ItemInfo();
        statOverviewList[19].setItem( EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[20] = new ItemInfo();
        statOverviewList[20].setItem( EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[21] = new ItemInfo();
        statOverviewList[21].setItem( EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[22] = new ItemInfo();
        statOverviewList[22].setItem( EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[23] = new ItemInfo();
        statOverviewList[23].setItem( EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[24] = new ItemInfo();
        statOverviewList[24].setItem( EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[25] = new ItemInfo();
        statOverviewList[25].setItem( EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[26] = new ItemInfo();
        statOverviewList[26].setItem( EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[27] = new ItemInfo();
        statOverviewList[27].setItem( EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[28] = new ItemInfo();
        statOverviewList[28].setItem( EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID         , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[29] = new ItemInfo();
        statOverviewList[29].setItem( EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI          , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[30] = new ItemInfo();
        statOverviewList[30].setItem( EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER );

        // The second header sits at 31 because the ten neighbour triples fill slots 1 through 30.
        statOverviewList[31] = new ItemInfo();	// Authentication
        statOverviewList[31].setHeaderTitle( "Authentication" );
        statOverviewList[32] = new ItemInfo();
        // Four counters at 32 to 35 come before the numbered results: devices added, devices
        // removed, EOS_STAT_DEBUG_SEC_NR_AUTHORIZED and EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE.
        statOverviewList[32].setItem( EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED   , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[33] = new ItemInfo();
        statOverviewList[33].setItem( EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[34] = new ItemInfo();
        statOverviewList[34].setItem( EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED      , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[35] = new ItemInfo();
        statOverviewList[35].setItem( EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE     , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[36] = new ItemInfo();
        // Auth result k (0 to 9) is placed at 36 + k, so RESULT0 is at 36 and RESULT9 at 45, the
        // final slot of the 46-element array.
        statOverviewList[36].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[37] = new ItemInfo();
        statOverviewList[37].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[38] = new ItemInfo();
        statOverviewList[38].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[39] = new ItemInfo();
        statOverviewList[39].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[40] = new ItemInfo();
        statOverviewList[40].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[41] = new ItemInfo();
        statOverviewList[41].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[42] = new ItemInfo();
        statOverviewList[42].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[43] = new ItemInfo();
        statOverviewList[43].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        statOverviewList[44] = new ItemInfo();
        statOverviewList[44].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8       , ItemType.STAT_NORMAL, UserLevel.BEVER );
        // Type and level are the same for every item in this method, so swapping a key for another
        // EosStat constant needs no other change here.
        statOverviewList[45] = new ItemInfo();
        statOverviewList[45].setItem( EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9       , ItemType.STAT_NORMAL, UserLevel.BEVER );

        // Every slot from 0 to 45 is filled, so the returned array contains no null entries.
        return statOverviewList;
    }
}
