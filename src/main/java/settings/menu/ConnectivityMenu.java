/*
 * Builds the fixed, ordered list of entries for a connectivity and authentication statistics
 * screen. The list is a header, then three statistics for each of ten neighbours, then a second
 * header, then four security counters and ten authentication results. Every entry is a fresh
 * ItemInfo that becomes either a header or a statistic item through one setter call, and every
 * statistic item uses ItemType.STAT_NORMAL and UserLevel.BEVER. The method keeps no state, so each
 * call returns a new array and one caller's changes never reach another call's result.
 */
package settings.menu;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;

public class ConnectivityMenu {
	/**
	 * Fills the array in display order with a single counter i. Each step stores a new ItemInfo at
	 * list[i], then configures it through list[i++], which indexes that same new entry and leaves
	 * i at the next free slot.
	 */
	public static ItemInfo[] buildItems() {
		int i = 0;
		// The length 46 must equal the number of entries written below: 1 header, 10 neighbours
		// times 3 statistics (30), 1 header, 4 counters and 10 results add up to 46, so i ends at
		// exactly 46. Adding an entry without raising the length throws
		// ArrayIndexOutOfBoundsException, and removing one leaves the last slot null.
		ItemInfo[] list = new ItemInfo[46];

		list[i] = new ItemInfo();
		list[i++].setHeaderTitle("Connectivity");
		
		// Neighbour n's device id, average RSSI and packet count sit at indexes 1+3n, 2+3n and
		// 3+3n, so neighbour 0 takes 1 to 3 and neighbour 9 takes 28 to 30.
		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
 
		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// The second header lands at index 31, right after neighbour 9's packet count, and the
		// entries after it fall under it only because of their position. SettingsMenu also uses
		// the title "Authentication", and nothing here links the two.
		list[i] = new ItemInfo();
		list[i++].setHeaderTitle("Authentication");
		
		list[i] = new ItemInfo();
		// The four security counters take indexes 32 to 35, ahead of the ten authentication
		// results.
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
				
		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
	
		// AUTH_RESULT0 through AUTH_RESULT9 fill indexes 36 to 45, and the last one leaves i at
		// 46, the array length.
		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[i] = new ItemInfo();
		list[i++].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// With the counts above, every one of the 46 slots holds an entry, so the returned array
		// has no null slots.
		return list;
	}
}
