/*
 * Builds an ordered ItemInfo array of 83 entries for statistics, grouped under seven title-only
 * headers. Each header is followed by entries that bind an EosStat or EosCurrentValue constant to
 * an ItemType and UserLevel.BEVER. The single static method fills each slot by fixed index and
 * returns the array, allocating a new array and new ItemInfo objects on every call, so the
 * returned order is the index order written here.
 */
package app.menu.eos;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

public class StatsTable {

	/**
	 * Every data entry uses UserLevel.BEVER, and every EosStat entry uses ItemType.STAT_NORMAL.
	 * Only the two EosCurrentValue entries at indexes 1 and 2 take CURR_TIME_MIN and CURR_NORMAL,
	 * so the first section is the only one mixing both constant classes.
	 */
	public static ItemInfo[] buildStatItems(){
		// Length 83 is the last index, 82, plus one: seven headers at 0, 5, 36, 49, 56, 63 and 67,
		// plus seventy-six data entries. Inserting an entry means shifting every later index by
		// hand and raising the length, or the final assignments throw
		// ArrayIndexOutOfBoundsException. A length larger than the entries written leaves null
		// slots at the end of the returned array.
		ItemInfo[] statsItems = new ItemInfo[83];
		
		
		// Each current value here has a stored statistic of matching name two slots later: index 1
		// pairs with 3 for the authorized time, and index 2 pairs with 4 for the authorized device
		// ID.
		statsItems[0] = new ItemInfo();
		statsItems[0].setHeaderTitle("Authentication");
		statsItems[1] = new ItemInfo();
		statsItems[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		statsItems[2] = new ItemInfo();
		statsItems[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		statsItems[3] = new ItemInfo();
		statsItems[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[4] = new ItemInfo();
		statsItems[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		// Neighbour slots 0 to 9 take three entries each, in the order device ID, average RSSI,
		// packets received, filling indexes 6 to 35. Slot n starts at 6 + 3n, so neighbour 4
		// occupies 18, 19 and 20, and neighbour 9 ends at 6 + 27 + 2 = 35. Changing the entries
		// per neighbour moves every later section.
		statsItems[5] = new ItemInfo();
		statsItems[5].setHeaderTitle("Connectivity");
		statsItems[6] = new ItemInfo();
		statsItems[6].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[7] = new ItemInfo();
		statsItems[7].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[8] = new ItemInfo();
		statsItems[8].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[9] = new ItemInfo();
		statsItems[9].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[10] = new ItemInfo();
		statsItems[10].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[11] = new ItemInfo();
		statsItems[11].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[12] = new ItemInfo();
		statsItems[12].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[13] = new ItemInfo();
		statsItems[13].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[14] = new ItemInfo();
		statsItems[14].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[15] = new ItemInfo();
		statsItems[15].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[16] = new ItemInfo();
		statsItems[16].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[17] = new ItemInfo();
		statsItems[17].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[18] = new ItemInfo();
		statsItems[18].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[19] = new ItemInfo();
		statsItems[19].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[20] = new ItemInfo();
		statsItems[20].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[21] = new ItemInfo();
		statsItems[21].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[22] = new ItemInfo();
		statsItems[22].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[23] = new ItemInfo();
		statsItems[23].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[24] = new ItemInfo();
		statsItems[24].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[25] = new ItemInfo();
		statsItems[25].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[26] = new ItemInfo();
		statsItems[26].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[27] = new ItemInfo();
		statsItems[27].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[28] = new ItemInfo();
		statsItems[28].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[29] = new ItemInfo();
		statsItems[29].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[30] = new ItemInfo();
		statsItems[30].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[31] = new ItemInfo();
		statsItems[31].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[32] = new ItemInfo();
		statsItems[32].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[33] = new ItemInfo();
		statsItems[33].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[34] = new ItemInfo();
		statsItems[34].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[35] = new ItemInfo();
		statsItems[35].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		// Twelve counters follow this header at indexes 37 to 48, ending with the
		// wrong-stored-device-ID count just before the buffers header at 49.
		statsItems[36] = new ItemInfo();
		statsItems[36].setHeaderTitle("EOS Packet handling");
		statsItems[37] = new ItemInfo();
		statsItems[37].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[38] = new ItemInfo();
		statsItems[38].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[39] = new ItemInfo();
		statsItems[39].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[40] = new ItemInfo();
		statsItems[40].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[41] = new ItemInfo();
		statsItems[41].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[42] = new ItemInfo();
		statsItems[42].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[43] = new ItemInfo();
		// The NOT_DIRECT counters step through 1, 2, 3 and 4 hops at indexes 43 to 46, and index
		// 47 holds the MORE4HOP counter. A further explicit hop entry would need its own index
		// ahead of 47.
		statsItems[43].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[44] = new ItemInfo();
		statsItems[44].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[45] = new ItemInfo();
		statsItems[45].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[46] = new ItemInfo();
		statsItems[46].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[47] = new ItemInfo();
		statsItems[47].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[48] = new ItemInfo();
		statsItems[48].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		statsItems[49] = new ItemInfo();
		statsItems[49].setHeaderTitle("EOS Buffers");
		// Each buffer kind (forward TX, TX and RX) appears as an OVERALL entry followed by a
		// STARTUP entry, giving three pairs at 50-51, 52-53 and 54-55.
		statsItems[50] = new ItemInfo();
		statsItems[50].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[51] = new ItemInfo();
		statsItems[51].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[52] = new ItemInfo();
		statsItems[52].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[53] = new ItemInfo();
		statsItems[53].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[54] = new ItemInfo();
		statsItems[54].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[55] = new ItemInfo();
		statsItems[55].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		statsItems[56] = new ItemInfo();
		statsItems[56].setHeaderTitle("Errors");
		statsItems[57] = new ItemInfo();
		// Three counters sit at 57 to 59, followed at 60 to 62 by the last error code, line number
		// and file name, all through the same STAT_NORMAL type.
		statsItems[57].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[58] = new ItemInfo();
		statsItems[58].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[59] = new ItemInfo();
		statsItems[59].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[60] = new ItemInfo();
		statsItems[60].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[61] = new ItemInfo();
		statsItems[61].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[62] = new ItemInfo();
		statsItems[62].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		statsItems[63] = new ItemInfo();
		statsItems[63].setHeaderTitle("Flash");
		statsItems[64] = new ItemInfo();
		// Three entries, 64 to 66, one per device conf, info and stat constant, fill this section
		// before the next header.
		statsItems[64].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[65] = new ItemInfo();
		statsItems[65].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[66] = new ItemInfo();
		statsItems[66].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		statsItems[67] = new ItemInfo();
		// This header reuses the title of index 0, so the array holds two sections with the same
		// title. The entries under this one come from EosStat only, unlike the first section.
		statsItems[67].setHeaderTitle("Authentication");
		statsItems[68] = new ItemInfo();
		statsItems[68].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_ADDED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[69] = new ItemInfo();
		statsItems[69].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_DEVICES_REMOVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[70] = new ItemInfo();
		statsItems[70].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_AUTHORIZED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[71] = new ItemInfo();
		statsItems[71].setItem(EosStat.EOS_STAT_DEBUG_SEC_NR_UNAUTHORIZE, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[72] = new ItemInfo();
		// The ten auth result entries run from RESULT0 at 72 to RESULT9 at 81, so result n sits at
		// 72 + n; for example, result 5 is at 77.
		statsItems[72].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT0, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[73] = new ItemInfo();
		statsItems[73].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT1, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[74] = new ItemInfo();
		statsItems[74].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT2, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[75] = new ItemInfo();
		statsItems[75].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT3, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[76] = new ItemInfo();
		statsItems[76].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT4, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[77] = new ItemInfo();
		statsItems[77].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT5, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[78] = new ItemInfo();
		statsItems[78].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT6, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[79] = new ItemInfo();
		statsItems[79].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT7, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[80] = new ItemInfo();
		statsItems[80].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT8, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[81] = new ItemInfo();
		statsItems[81].setItem(EosStat.EOS_STAT_DEBUG_SEC_AUTH_RESULT9, ItemType.STAT_NORMAL, UserLevel.BEVER);
		statsItems[82] = new ItemInfo();
		// The packet filtering sender count at index 82 is the last write. It falls under the
		// second Authentication header because no header follows it, and it must stay the final
		// index for the length of 83 to hold.
		statsItems[82].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		return statsItems;
	}
}
