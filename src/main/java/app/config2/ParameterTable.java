/*
 * Builds a flat, fixed-order table of 128 ItemInfo entries split into four runs. Each run opens
 * with a header entry made with setHeaderTitle, followed by entries made with setItem. The first
 * three runs bind DaliUartStat constants for device numbers 0 to 30 with ItemType.CURR_NORMAL. The
 * last run binds EosStat neighbour statistics for neighbours 0 to 9 with ItemType.STAT_NORMAL.
 * Every item entry gets UserLevel.BEVER, and one static call creates and returns the whole array,
 * so there is no shared state and no call order to respect.
 */
package app.config2;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import dali.DaliUartStat;

/**
 * Declares no fields or constructors of its own; the only member is the static builder below, so
 * callers reach the table through ParameterTable.buildTable() without needing an instance.
 */
public class ParameterTable {
	/**
	 * Returns a newly allocated array on each call, with every ItemInfo constructed fresh inside
	 * the call, so two calls never hand out the same entry objects. Entries are written at fixed
	 * indices rather than appended, so each one's position is part of the layout: headers at 0,
	 * 32, 64 and 97, items in the gaps between them. Every slot from 0 to 127 is assigned, so no
	 * element of the returned array is null.
	 */
	public static ItemInfo[] buildTable() {
		// The length 128 exactly matches the entries written: 1+31 in the first run, 1+31 in the
		// second, 1+1+31 in the third and 1+30 in the fourth, giving 32+32+33+31 = 128. Adding an
		// entry without raising this size makes the last assignment throw
		// ArrayIndexOutOfBoundsException, and raising it without filling the new slots leaves null
		// elements at the end.
		ItemInfo[] itemTable = new ItemInfo[128];

		// Index 0 is a header entry; setItem is never called on it, so it carries only the title
		// passed to setHeaderTitle and no stat constant, item type or user level from this method.
		itemTable[0] = new ItemInfo();
		itemTable[0].setHeaderTitle("DALI to EOS perc send");
		itemTable[1] = new ItemInfo();
		// Device numbers map to indices as index = 1 + device, so device 0 lands at 1 and device
		// 30 at 31, the last slot before the next header. The statements are written out one per
		// device rather than in a loop, so the index and the device suffix on each line have to be
		// kept in step by hand when editing.
		itemTable[1].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_0, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[2] = new ItemInfo();
		itemTable[2].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_1, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[3] = new ItemInfo();
		itemTable[3].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_2, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[4] = new ItemInfo();
		itemTable[4].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_3, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[5] = new ItemInfo();
		itemTable[5].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_4, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[6] = new ItemInfo();
		itemTable[6].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_5, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[7] = new ItemInfo();
		itemTable[7].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_6, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[8] = new ItemInfo();
		itemTable[8].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_7, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[9] = new ItemInfo();
		itemTable[9].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_8, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[10] = new ItemInfo();
		itemTable[10].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_9, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[11] = new ItemInfo();
		itemTable[11].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_10, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[12] = new ItemInfo();
		itemTable[12].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_11, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[13] = new ItemInfo();
		itemTable[13].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_12, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[14] = new ItemInfo();
		itemTable[14].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_13, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[15] = new ItemInfo();
		itemTable[15].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_14, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[16] = new ItemInfo();
		itemTable[16].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_15, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[17] = new ItemInfo();
		itemTable[17].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_16, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[18] = new ItemInfo();
		itemTable[18].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_17, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[19] = new ItemInfo();
		itemTable[19].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_18, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[20] = new ItemInfo();
		itemTable[20].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_19, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[21] = new ItemInfo();
		itemTable[21].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_20, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[22] = new ItemInfo();
		itemTable[22].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_21, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[23] = new ItemInfo();
		itemTable[23].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_22, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[24] = new ItemInfo();
		itemTable[24].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_23, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[25] = new ItemInfo();
		itemTable[25].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_24, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[26] = new ItemInfo();
		itemTable[26].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_25, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[27] = new ItemInfo();
		itemTable[27].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_26, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[28] = new ItemInfo();
		itemTable[28].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_27, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[29] = new ItemInfo();
		itemTable[29].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_28, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[30] = new ItemInfo();
		itemTable[30].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_29, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[31] = new ItemInfo();
		itemTable[31].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_SEND_DEVICE_30, ItemType.CURR_NORMAL, UserLevel.BEVER);

		// Second header at index 32, directly after the 31 device entries of the first run. Every
		// run starts at a hard-coded index, so inserting or removing an entry anywhere above
		// shifts nothing automatically and leaves later assignments overwriting or skipping slots.
		itemTable[32] = new ItemInfo();
		itemTable[32].setHeaderTitle("DALI to EOS perc target");
		itemTable[33] = new ItemInfo();
		// Same device numbering as the first run, shifted by 32: index = 33 + device, so device 0
		// sits at 33 and device 30 at 63. Every entry in this run uses ItemType.CURR_NORMAL like
		// the first run and differs only in the DaliUartStat constant it binds.
		itemTable[33].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_0, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[34] = new ItemInfo();
		itemTable[34].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_1, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[35] = new ItemInfo();
		itemTable[35].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_2, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[36] = new ItemInfo();
		itemTable[36].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_3, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[37] = new ItemInfo();
		itemTable[37].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_4, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[38] = new ItemInfo();
		itemTable[38].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_5, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[39] = new ItemInfo();
		itemTable[39].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_6, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[40] = new ItemInfo();
		itemTable[40].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_7, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[41] = new ItemInfo();
		itemTable[41].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_8, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[42] = new ItemInfo();
		itemTable[42].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_9, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[43] = new ItemInfo();
		itemTable[43].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_10, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[44] = new ItemInfo();
		itemTable[44].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_11, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[45] = new ItemInfo();
		itemTable[45].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_12, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[46] = new ItemInfo();
		itemTable[46].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_13, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[47] = new ItemInfo();
		itemTable[47].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_14, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[48] = new ItemInfo();
		itemTable[48].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_15, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[49] = new ItemInfo();
		itemTable[49].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_16, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[50] = new ItemInfo();
		itemTable[50].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_17, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[51] = new ItemInfo();
		itemTable[51].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_18, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[52] = new ItemInfo();
		itemTable[52].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_19, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[53] = new ItemInfo();
		itemTable[53].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_20, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[54] = new ItemInfo();
		itemTable[54].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_21, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[55] = new ItemInfo();
		itemTable[55].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_22, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[56] = new ItemInfo();
		itemTable[56].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_23, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[57] = new ItemInfo();
		itemTable[57].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_24, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[58] = new ItemInfo();
		itemTable[58].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_25, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[59] = new ItemInfo();
		itemTable[59].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_26, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[60] = new ItemInfo();
		itemTable[60].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_27, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[61] = new ItemInfo();
		itemTable[61].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_28, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[62] = new ItemInfo();
		itemTable[62].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_29, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[63] = new ItemInfo();
		itemTable[63].setItem(DaliUartStat.DEVICE_CURR_DALI_TO_EOS_PERC_TARGET_DEVICE_30, ItemType.CURR_NORMAL, UserLevel.BEVER);

		// Third header at index 64. This run holds one more entry than the two before it because
		// of the broadcast entry that follows, which is why the fourth header lands at 97 instead
		// of 96.
		itemTable[64] = new ItemInfo();
		itemTable[64].setHeaderTitle("DALI to EOS level send");
		itemTable[65] = new ItemInfo();
		// The broadcast constant takes the first slot after the header, ahead of the per-device
		// entries, so device numbering in this run starts one index later than in the earlier
		// runs.
		itemTable[65].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_SEND_BROADCAST, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[66] = new ItemInfo();
		// Per-device entries here follow index = 66 + device: device 0 at 66, device 15 at 81,
		// device 30 at 96.
		itemTable[66].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_0, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[67] = new ItemInfo();
		itemTable[67].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_1, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[68] = new ItemInfo();
		itemTable[68].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_2, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[69] = new ItemInfo();
		itemTable[69].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_3, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[70] = new ItemInfo();
		itemTable[70].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_4, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[71] = new ItemInfo();
		itemTable[71].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_5, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[72] = new ItemInfo();
		itemTable[72].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_6, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[73] = new ItemInfo();
		itemTable[73].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_7, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[74] = new ItemInfo();
		itemTable[74].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_8, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[75] = new ItemInfo();
		itemTable[75].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_9, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[76] = new ItemInfo();
		itemTable[76].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_10, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[77] = new ItemInfo();
		itemTable[77].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_11, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[78] = new ItemInfo();
		itemTable[78].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_12, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[79] = new ItemInfo();
		itemTable[79].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_13, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[80] = new ItemInfo();
		itemTable[80].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_14, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[81] = new ItemInfo();
		itemTable[81].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_15, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[82] = new ItemInfo();
		itemTable[82].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_16, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[83] = new ItemInfo();
		itemTable[83].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_17, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[84] = new ItemInfo();
		itemTable[84].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_18, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[85] = new ItemInfo();
		itemTable[85].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_19, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[86] = new ItemInfo();
		itemTable[86].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_20, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[87] = new ItemInfo();
		itemTable[87].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_21, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[88] = new ItemInfo();
		itemTable[88].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_22, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[89] = new ItemInfo();
		itemTable[89].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_23, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[90] = new ItemInfo();
		itemTable[90].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_24, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[91] = new ItemInfo();
		itemTable[91].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_25, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[92] = new ItemInfo();
		itemTable[92].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_26, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[93] = new ItemInfo();
		itemTable[93].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_27, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[94] = new ItemInfo();
		itemTable[94].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_28, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[95] = new ItemInfo();
		itemTable[95].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_29, ItemType.CURR_NORMAL, UserLevel.BEVER);
		itemTable[96] = new ItemInfo();
		// Device 30 at index 96 closes the third run; counting the broadcast entry, its items span
		// 65 to 96, 32 entries after its header.
		itemTable[96].setItem(DaliUartStat.DEVICE_CURR_EOS_TO_DALI_LEVEL_DEVICE_30, ItemType.CURR_NORMAL, UserLevel.BEVER);

		// Fourth and last header at index 97. The entries after it switch from DaliUartStat to
		// EosStat constants and from ItemType.CURR_NORMAL to ItemType.STAT_NORMAL, making this the
		// only run built from EosStat.
		itemTable[97] = new ItemInfo();
		itemTable[97].setHeaderTitle("Connectivity");
		itemTable[98] = new ItemInfo();
		// Each neighbour occupies three consecutive slots in the fixed order device id, average
		// RSSI, packets received, giving index = 98 + 3 × neighbour + field, where field is 0, 1
		// or 2. For example, neighbour 4's average RSSI is at 98 + 12 + 1 = 111. Reordering the
		// three statements within a group changes which index each statistic ends up at.
		itemTable[98].setItem(EosStat.EOS_STAT_NEIGHBOUR0_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[99] = new ItemInfo();
		itemTable[99].setItem(EosStat.EOS_STAT_NEIGHBOUR0_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER); 
		itemTable[100] = new ItemInfo();
		itemTable[100].setItem(EosStat.EOS_STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[101] = new ItemInfo();
		itemTable[101].setItem(EosStat.EOS_STAT_NEIGHBOUR1_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[102] = new ItemInfo();
		itemTable[102].setItem(EosStat.EOS_STAT_NEIGHBOUR1_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[103] = new ItemInfo();
		itemTable[103].setItem(EosStat.EOS_STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[104] = new ItemInfo();
		itemTable[104].setItem(EosStat.EOS_STAT_NEIGHBOUR2_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[105] = new ItemInfo();
		itemTable[105].setItem(EosStat.EOS_STAT_NEIGHBOUR2_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[106] = new ItemInfo();
		itemTable[106].setItem(EosStat.EOS_STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// Neighbour 3 starts at 98 + 3 × 3 = 107. The blank lines in this run only group the
		// statements visually and have no effect on the indices.
		itemTable[107] = new ItemInfo();
		itemTable[107].setItem(EosStat.EOS_STAT_NEIGHBOUR3_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[108] = new ItemInfo();
		itemTable[108].setItem(EosStat.EOS_STAT_NEIGHBOUR3_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[109] = new ItemInfo();
		itemTable[109].setItem(EosStat.EOS_STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[110] = new ItemInfo();
		itemTable[110].setItem(EosStat.EOS_STAT_NEIGHBOUR4_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[111] = new ItemInfo();
		itemTable[111].setItem(EosStat.EOS_STAT_NEIGHBOUR4_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[112] = new ItemInfo();
		itemTable[112].setItem(EosStat.EOS_STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// Neighbour 5 starts at 98 + 15 = 113, continuing the three-slot stride without a gap.
		itemTable[113] = new ItemInfo();
		itemTable[113].setItem(EosStat.EOS_STAT_NEIGHBOUR5_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[114] = new ItemInfo();
		itemTable[114].setItem(EosStat.EOS_STAT_NEIGHBOUR5_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[115] = new ItemInfo();
		itemTable[115].setItem(EosStat.EOS_STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[116] = new ItemInfo();
		itemTable[116].setItem(EosStat.EOS_STAT_NEIGHBOUR6_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[117] = new ItemInfo();
		itemTable[117].setItem(EosStat.EOS_STAT_NEIGHBOUR6_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[118] = new ItemInfo();
		itemTable[118].setItem(EosStat.EOS_STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// Neighbour 7 starts at 98 + 21 = 119 and neighbour 8 at 98 + 24 = 122, each taking the
		// same three fields in the same order.
		itemTable[119] = new ItemInfo();
		itemTable[119].setItem(EosStat.EOS_STAT_NEIGHBOUR7_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[120] = new ItemInfo();
		itemTable[120].setItem(EosStat.EOS_STAT_NEIGHBOUR7_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[121] = new ItemInfo();
		itemTable[121].setItem(EosStat.EOS_STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[122] = new ItemInfo();
		itemTable[122].setItem(EosStat.EOS_STAT_NEIGHBOUR8_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[123] = new ItemInfo();
		itemTable[123].setItem(EosStat.EOS_STAT_NEIGHBOUR8_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[124] = new ItemInfo();
		itemTable[124].setItem(EosStat.EOS_STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// Neighbour 9 is the last group: its device id is at 98 + 27 = 125 and its average RSSI at
		// 126.
		itemTable[125] = new ItemInfo();
		itemTable[125].setItem(EosStat.EOS_STAT_NEIGHBOUR9_DEVICE_ID, ItemType.STAT_NORMAL, UserLevel.BEVER);
		itemTable[126] = new ItemInfo();
		itemTable[126].setItem(EosStat.EOS_STAT_NEIGHBOUR9_AVG_RSSI, ItemType.STAT_NORMAL, UserLevel.BEVER);
		// Packets received for neighbour 9 lands at 98 + 27 + 2 = 127, the final index of the
		// 128-slot array. An eleventh neighbour group therefore needs the array size raised by
		// three before its statements are added.
		itemTable[127] = new ItemInfo();
		itemTable[127].setItem(EosStat.EOS_STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		// Returns the filled array itself, with no copy or wrapper made here. Any change a holder
		// makes to an element or entry is seen by every other holder of this same reference,
		// though not by arrays from other calls.
		return itemTable;
	}
}
