/*
 * Builds the statistics rows as one flat ItemInfo array of three titled sections: neighbour
 * connectivity, authentication counters and two debug rows. Each slot receives a fresh ItemInfo,
 * made into either a header with only a title or an item holding a statistic key, an ItemType and
 * a UserLevel. Nothing but array order ties a header to the item entries after it. Keys come from
 * the EosStat and StatParam static imports, and every item uses UserLevel.BEVER.
 */
package app.defaults;

import static app.eos.fields.EosStat.*;
import static app.rgb.params.StatParam.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class StatItems {

    /**
     * Stateless: each call allocates a new array of new ItemInfo objects, so returned rows are not
     * shared between calls.
     */
    public static ItemInfo[] buildStats() {

        // 49 is three headers plus 46 items: 30 neighbour rows, 14 authentication rows and 2 debug
        // rows. The size and every literal index must change together, since writing past index 48
        // throws ArrayIndexOutOfBoundsException and a slot left unfilled stays null.
        ItemInfo[] data = new ItemInfo[49];

        data[0] = new ItemInfo(); 		data[0].setHeaderTitle					("Connectivity");
        // Ten neighbours, numbered 0 to 9, each take three consecutive rows in the order device
        // ID, average RSSI, packets received. Neighbour n starts at index 1 + 3n, so neighbour 4
        // occupies 13 to 15 and neighbour 9 ends at 30.
        data[1] = new ItemInfo(); 		data[1].setItem							(EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[2] = new ItemInfo(); 		data[2].setItem							(EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[3] = new ItemInfo(); 		data[3].setItem							(EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[4] = new ItemInfo(); 		data[4].setItem							(EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[5] = new ItemInfo(); 		data[5].setItem							(EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[6] = new ItemInfo(); 		data[6].setItem							(EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[7] = new ItemInfo(); 		data[7].setItem							(EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[8] = new ItemInfo(); 		data[8].setItem							(EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[9] = new ItemInfo(); 		data[9].setItem							(EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[10] = new ItemInfo(); 		data[10].setItem							(EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[11] = new ItemInfo(); 		data[11].setItem							(EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[12] = new ItemInfo(); 		data[12].setItem							(EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[13] = new ItemInfo(); 		data[13].setItem							(EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[14] = new ItemInfo(); 		data[14].setItem							(EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[15] = new ItemInfo(); 		data[15].setItem							(EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[16] = new ItemInfo(); 		data[16].setItem							(EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[17] = new ItemInfo(); 		data[17].setItem							(EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[18] = new ItemInfo(); 		data[18].setItem							(EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[19] = new ItemInfo(); 		data[19].setItem							(EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[20] = new ItemInfo(); 		data[20].setItem							(EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[21] = new ItemInfo(); 		data[21].setItem							(EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[22] = new ItemInfo(); 		data[22].setItem							(EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[23] = new ItemInfo(); 		data[23].setItem							(EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[24] = new ItemInfo(); 		data[24].setItem							(EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[25] = new ItemInfo(); 		data[25].setItem							(EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[26] = new ItemInfo(); 		data[26].setItem							(EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[27] = new ItemInfo(); 		data[27].setItem							(EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[28] = new ItemInfo(); 		data[28].setItem							(EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[29] = new ItemInfo(); 		data[29].setItem							(EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[30] = new ItemInfo(); 		data[30].setItem							(EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // This header sits at 31 because the neighbour block fills 1 to 30. Adding an eleventh
        // neighbour would push it to 34 and grow the array to 52.
        data[31] = new ItemInfo(); 		data[31].setHeaderTitle					("Authentication");
        // Four counter rows come first, followed by the ten result rows.
        data[32] = new ItemInfo(); 		data[32].setItem							(EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[33] = new ItemInfo(); 		data[33].setItem							(EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[34] = new ItemInfo(); 		data[34].setItem							(EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[35] = new ItemInfo(); 		data[35].setItem							(EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
        // Result n sits at index 36 + n, so result 0 is at 36 and result 9 at 45, the last
        // authentication row.
        data[36] = new ItemInfo(); 		data[36].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[37] = new ItemInfo(); 		data[37].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[38] = new ItemInfo(); 		data[38].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[39] = new ItemInfo(); 		data[39].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[40] = new ItemInfo(); 		data[40].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[41] = new ItemInfo(); 		data[41].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[42] = new ItemInfo(); 		data[42].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[43] = new ItemInfo(); 		data[43].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[44] = new ItemInfo(); 		data[44].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
        data[45] = new ItemInfo(); 		data[45].setItem							(EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

        // This is the only section whose rows use STAT_LUX instead of STAT_NORMAL, and its two
        // keys are the only ones here without the EOS_STAT_ prefix.
        data[46] = new ItemInfo(); 		data[46].setHeaderTitle					("Debug stats");
        data[47] = new ItemInfo(); 		data[47].setItem							(STAT_SUM_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
        data[48] = new ItemInfo(); 		data[48].setItem							(STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);

        // Index 48, the final slot, is filled just above, so the array is returned with no null
        // entries.
        return data;
    }

}
