/*
 * Builds the ordered list of rows for a statistics view as a fixed 84-slot array of ItemInfo
 * objects. There are 12 header rows and 72 value rows, and each header is followed by the value
 * rows of its section. Each value row pairs one field constant with an ItemType and a UserLevel.
 * Fields from EosStat get STAT_NORMAL, while fields from EosCurrentValue and CurrentTrafficStatus
 * get a CURR_ type. Every value row uses UserLevel.BEVER. The position of a row in the array is
 * its position in the view.
 */
package app.stats;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device.telemetry.CurrentTrafficStatus;
import app.eos.fields.EosCurrentValue;
import app.eos.fields.EosStat;

/**
 * Has no state and only one static builder, so each call assembles its rows from scratch.
 */
public class StatTable {

	// Rows of the statistics view: header entries followed by the values shown under them.
	public static ItemInfo[] buildRows() {
		// The size must equal the highest index used plus one (83 + 1 = 84). Adding a row without
		// raising it throws ArrayIndexOutOfBoundsException. Raising it without filling the new
		// slots leaves null entries at the end, which a caller reading every element would meet.
		ItemInfo list[] = new ItemInfo[84];
		
		// A header row only gets a title through setHeaderTitle and is never given a field. Each
		// row is built and filled on its own line, and its index appears twice on that line. When
		// rows are renumbered, both occurrences must change together.
		list[0] = new ItemInfo(); list[0].setHeaderTitle("Authentication");
		// This is the only row given CURR_TIME_MIN. The rows in the Sensor Sharing section use
		// CURR_TIME_SEC instead, so the time type is chosen per field rather than per section.
		list[1] = new ItemInfo(); list[1].setItem(EosCurrentValue.EOS_CURR_TIME_AUTHORIZED, ItemType.CURR_TIME_MIN, UserLevel.BEVER);
		list[2] = new ItemInfo(); list[2].setItem(EosCurrentValue.EOS_CURR_AUTHORIZED_DEVICE_ID, ItemType.CURR_NORMAL, UserLevel.BEVER);
		// Value rows for EosStat constants use STAT_NORMAL, and this pairing holds for every
		// EosStat row below. A new EosStat row should follow it unless a different display is
		// wanted.
		list[3] = new ItemInfo(); list[3].setItem(EosStat.EOS_STAT_LAST_TIME_AUTHORIZED  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[4] = new ItemInfo(); list[4].setItem(EosStat.EOS_STAT_LAST_AUTHORIZED_DEVICE_ID  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		
		// Inserting a row shifts every later index by one. For example, a new row placed at 5
		// pushes this header to 6 and the last row to 84, so the size must become 85.
		list[5] = new ItemInfo(); list[5].setHeaderTitle("EOS Packet handling");
		list[6] = new ItemInfo(); list[6].setItem(EosStat.EOS_STAT_BLE_PACKETS_HANDLED  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[7] = new ItemInfo(); list[7].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORWARDED  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[8] = new ItemInfo(); list[8].setItem(EosStat.EOS_STAT_BLE_PACKETS_FORME  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[9] = new ItemInfo(); list[9].setItem(EosStat.EOS_STAT_BLE_PACKETS_SEND  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[10] = new ItemInfo(); list[10].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		// This section holds four rows, one fewer than the plain packet section above. The
		// extended packet section has no counterpart to the duplicate-packet row at index 10.
		list[11] = new ItemInfo(); list[11].setHeaderTitle("EOS Extended Packet handling");
		list[12] = new ItemInfo(); list[12].setItem(EosStat.EOS_STAT_BLE_EXTENDED_PACKETS_HANDLED  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[13] = new ItemInfo(); list[13].setItem(EosStat.EOS_STAT_BLE_EXTENDED_PACKETS_FORME  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[14] = new ItemInfo(); list[14].setItem(EosStat.EOS_STAT_BLE_EXTENDED_PACKETS_FORWARDED  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[15] = new ItemInfo(); list[15].setItem(EosStat.EOS_STAT_BLE_EXTENDED_PACKETS_SEND  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		list[16] = new ItemInfo(); list[16].setHeaderTitle("EOS Packet handling extra");
		// This is the first section whose rows come from CurrentTrafficStatus rather than an EOS
		// field class. Its rows are marked CURR_NORMAL, the same type used for EosCurrentValue
		// rows.
		list[17] = new ItemInfo(); list[17].setItem(EosStat.EOS_STAT_BLE_BROADCAST_STOPPED_FOR_FLASH   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[18] = new ItemInfo(); list[18].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_1HOP   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[19] = new ItemInfo(); list[19].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_2HOP   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		// No header comes before this row, so the two UART byte counters stay under the "UART
		// input analysis" header together with the three packet counters above. The section holds
		// five rows in all.
		list[20] = new ItemInfo(); list[20].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_3HOP   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[21] = new ItemInfo(); list[21].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_4HOP   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[22] = new ItemInfo(); list[22].setItem(EosStat.EOS_STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[23] = new ItemInfo(); list[23].setItem(EosStat.EOS_STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		list[24] = new ItemInfo(); list[24].setHeaderTitle("EOS Buffers");
		list[25] = new ItemInfo(); list[25].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[26] = new ItemInfo(); list[26].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[27] = new ItemInfo(); list[27].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[28] = new ItemInfo(); list[28].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[29] = new ItemInfo(); list[29].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		// The section alternates between time rows marked CURR_TIME_SEC and value rows marked
		// CURR_NORMAL. Motion has only time rows, at 53 and 54. Light and level each have a
		// time/value pair for "shared" and another for "used", which gives ten rows from 53 to 62.
		list[30] = new ItemInfo(); list[30].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP  , ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		list[31] = new ItemInfo(); list[31].setHeaderTitle("EOS Extended Buffers");
		list[32] = new ItemInfo(); list[32].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_EXTENDED_SIZE_OVERALL , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[33] = new ItemInfo(); list[33].setItem(EosStat.EOS_STAT_BLE_MAX_TX_BUFFER_EXTENDED_SIZE_STARTUP , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[34] = new ItemInfo(); list[34].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_EXTENDED_SIZE_OVERALL , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[35] = new ItemInfo(); list[35].setItem(EosStat.EOS_STAT_BLE_MAX_FORWARD_TX_BUFFER_EXTENDED_SIZE_STARTUP , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[36] = new ItemInfo(); list[36].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_EXTENDED_SIZE_OVERALL , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[37] = new ItemInfo(); list[37].setItem(EosStat.EOS_STAT_BLE_MAX_RX_BUFFER_EXTENDED_SIZE_STARTUP , ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		list[38] = new ItemInfo(); list[38].setHeaderTitle("UART input analysis");
		// At 14 rows, this is the largest section. It has two failure counters, then six rows for
		// the data blocks flashed, then six rows for the blocks reset to defaults. The last two
		// groups list the same six blocks in the same order.
		list[39] = new ItemInfo(); list[39].setItem(CurrentTrafficStatus.DEVICE_CURR_NR_OF_BNET_PACKETS_BLOCKED_RFID_NOTSET , ItemType.CURR_NORMAL, UserLevel.BEVER);
		list[40] = new ItemInfo(); list[40].setItem(CurrentTrafficStatus.DEVICE_CURR_NR_OF_BNET_PACKETS_HANDLED_AS_WIRE, ItemType.CURR_NORMAL, UserLevel.BEVER);
		list[41] = new ItemInfo(); list[41].setItem(CurrentTrafficStatus.DEVICE_CURR_NR_OF_BNET_PACKETS_HANDLED_AS_FORWARD, ItemType.CURR_NORMAL, UserLevel.BEVER);

		list[42] = new ItemInfo(); list[42].setItem(CurrentTrafficStatus.DEVICE_CURR_NR_OF_UART_BYTES_IN_AT_MODE   , ItemType.CURR_NORMAL, UserLevel.BEVER);
		list[43] = new ItemInfo(); list[43].setItem(CurrentTrafficStatus.DEVICE_CURR_NR_OF_UART_BYTES_IN_BNET_MODE  , ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		list[44] = new ItemInfo(); list[44].setHeaderTitle("Errors");
		list[45] = new ItemInfo(); list[45].setItem(EosStat.EOS_STAT_DEBUG_NR_HARDFAULTS   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[46] = new ItemInfo(); list[46].setItem(EosStat.EOS_STAT_DEBUG_NR_APP_ERRORS   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[47] = new ItemInfo(); list[47].setItem(EosStat.EOS_STAT_DEBUG_NR_SD_ASSERTS   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[48] = new ItemInfo(); list[48].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_CODE   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[49] = new ItemInfo(); list[49].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_LINE_NR   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[50] = new ItemInfo(); list[50].setItem(EosStat.EOS_STAT_DEBUG_LAST_ERROR_FILE_NAME   , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[51] = new ItemInfo(); list[51].setItem(EosStat.EOS_STAT_DEBUG_PACKET_FILTERING_NR_SENDERS   , ItemType.STAT_NORMAL, UserLevel.BEVER);

		list[52] = new ItemInfo(); list[52].setHeaderTitle("Sensor Sharing");
		list[53] = new ItemInfo(); list[53].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S   , ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		// This is the last header, and its single row at 83 fills the final slot in the array. A
		// row appended after it needs index 84 and an array size of 85.
		list[54] = new ItemInfo(); list[54].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S   , ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		list[55] = new ItemInfo(); list[55].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S   , ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		list[56] = new ItemInfo(); list[56].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_SHARED   , ItemType.CURR_NORMAL, UserLevel.BEVER);
		list[57] = new ItemInfo(); list[57].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S   , ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		list[58] = new ItemInfo(); list[58].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LIGHT_USED   , ItemType.CURR_NORMAL, UserLevel.BEVER);
		list[59] = new ItemInfo(); list[59].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S   , ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		list[60] = new ItemInfo(); list[60].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_SHARED   , ItemType.CURR_NORMAL, UserLevel.BEVER);
		list[61] = new ItemInfo(); list[61].setItem(EosCurrentValue.EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S   , ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		list[62] = new ItemInfo(); list[62].setItem(EosCurrentValue.EOS_CURR_VALUE_LAST_LEVEL_USED   , ItemType.CURR_NORMAL, UserLevel.BEVER);
		
		list[63] = new ItemInfo(); list[63].setHeaderTitle("Flash");
		list[64] = new ItemInfo(); list[64].setItem(EosStat.EOS_STAT_DATA_ERASE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[65] = new ItemInfo(); list[65].setItem(EosStat.EOS_STAT_DATA_STORE_FAILED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[66] = new ItemInfo(); list[66].setItem(EosStat.EOS_STAT_DATA_EOSCONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[67] = new ItemInfo(); list[67].setItem(EosStat.EOS_STAT_DATA_EOSINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[68] = new ItemInfo(); list[68].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[69] = new ItemInfo(); list[69].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[70] = new ItemInfo(); list[70].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[71] = new ItemInfo(); list[71].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_FLASHED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[72] = new ItemInfo(); list[72].setItem(EosStat.EOS_STAT_DATA_EOSCONF_TO_DEFAULT , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[73] = new ItemInfo(); list[73].setItem(EosStat.EOS_STAT_DATA_EOSINFO_TO_DEFAULT , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[74] = new ItemInfo(); list[74].setItem(EosStat.EOS_STAT_DATA_EOSSTAT_TO_DEFAULT , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[75] = new ItemInfo(); list[75].setItem(EosStat.EOS_STAT_DATA_DEVICECONF_TO_DEFAULT , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[76] = new ItemInfo(); list[76].setItem(EosStat.EOS_STAT_DATA_DEVICEINFO_TO_DEFAULT , ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[77] = new ItemInfo(); list[77].setItem(EosStat.EOS_STAT_DATA_DEVICESTAT_TO_DEFAULT , ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		list[78] = new ItemInfo(); list[78].setHeaderTitle("Sensor administration");
		list[79] = new ItemInfo(); list[79].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_MOTION_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[80] = new ItemInfo(); list[80].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LIGHT_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		list[81] = new ItemInfo(); list[81].setItem(EosStat.EOS_STAT_SENSOR_ADM_EXT_LEVEL_USED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		list[82] = new ItemInfo(); list[82].setHeaderTitle("EOS Ble Service");
		list[83] = new ItemInfo(); list[83].setItem(EosStat.EOS_STAT_BLE_SERVICE_FALSE_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		// Every call returns a new array with new ItemInfo objects. A caller can reorder or change
		// the result without affecting the rows that any other call returns.
		return list;
	}
}
