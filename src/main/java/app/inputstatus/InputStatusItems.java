/*
 * Builds a new, fixed-length array of 24 chart items for input statistics, laid out as six groups
 * of four slots. Each group is a header entry followed by three DeviceStatistic items: enabled,
 * disabled and potential informs. Five groups cover the inputs and the last one covers the neutral
 * state. Every statistic entry uses ItemType.STAT_NORMAL and UserLevel.BEVER. Grouping comes only
 * from array position, so the order of entries matters.
 */
package app.inputstatus;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.device5.DeviceStatistic;

public class InputStatusItems
{
	/**
	 * Each call allocates a new array and new ItemInfo objects. The length of 24 must equal the
	 * highest index plus one: an extra slot without a larger array throws
	 * ArrayIndexOutOfBoundsException, and a larger array leaves null slots at the end.
	 */
	public static ItemInfo[] buildItems(){
		ItemInfo[] items = new ItemInfo[24];

		items[0] = new ItemInfo();
		// Header titles count from one while the statistic constants count from zero, so "Input 1"
		// pairs with the INPUT0 constants. Group k (0 to 4) has its header at index 4k: for
		// example, "Input 3" sits at 8, with the INPUT2 items at 9 to 11.
		items[0].setHeaderTitle("Input 1");

		items[1] = new ItemInfo();
		items[1].setItem(DeviceStatistic.DEVICE_STAT_INPUT0_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[2] = new ItemInfo();
		items[2].setItem(DeviceStatistic.DEVICE_STAT_INPUT0_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[3] = new ItemInfo();
		items[3].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT0, ItemType.STAT_NORMAL, UserLevel.BEVER);


		items[4] = new ItemInfo();
		items[4].setHeaderTitle("Input 2");

		items[5] = new ItemInfo();
		items[5].setItem(DeviceStatistic.DEVICE_STAT_INPUT1_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[6] = new ItemInfo();
		items[6].setItem(DeviceStatistic.DEVICE_STAT_INPUT1_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[7] = new ItemInfo();
		items[7].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT1, ItemType.STAT_NORMAL, UserLevel.BEVER);


		items[8] = new ItemInfo();
		items[8].setHeaderTitle("Input 3");

		items[9] = new ItemInfo();
		items[9].setItem(DeviceStatistic.DEVICE_STAT_INPUT2_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[10] = new ItemInfo();
		items[10].setItem(DeviceStatistic.DEVICE_STAT_INPUT2_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[11] = new ItemInfo();
		items[11].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT2, ItemType.STAT_NORMAL, UserLevel.BEVER);


		items[12] = new ItemInfo();
		items[12].setHeaderTitle("Input 4");

		items[13] = new ItemInfo();
		items[13].setItem(DeviceStatistic.DEVICE_STAT_INPUT3_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[14] = new ItemInfo();
		items[14].setItem(DeviceStatistic.DEVICE_STAT_INPUT3_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[15] = new ItemInfo();
		items[15].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT3, ItemType.STAT_NORMAL, UserLevel.BEVER);


		items[16] = new ItemInfo();
		items[16].setHeaderTitle("Input 5");

		items[17] = new ItemInfo();
		items[17].setItem(DeviceStatistic.DEVICE_STAT_INPUT4_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[18] = new ItemInfo();
		items[18].setItem(DeviceStatistic.DEVICE_STAT_INPUT4_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[19] = new ItemInfo();
		items[19].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_INPUT4, ItemType.STAT_NORMAL, UserLevel.BEVER);


		items[20] = new ItemInfo();
		// The neutral group keeps the same four-slot stride, with its header at 20 and its
		// statistics at 21 to 23, which fills the array exactly.
		items[20].setHeaderTitle("Neutral");

		items[21] = new ItemInfo();
		items[21].setItem(DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_ENABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[22] = new ItemInfo();
		items[22].setItem(DeviceStatistic.DEVICE_STAT_NEUTRALSTATE_DISABLED, ItemType.STAT_NORMAL, UserLevel.BEVER);

		items[23] = new ItemInfo();
		items[23].setItem(DeviceStatistic.DEVICE_STAT_NR_POTENTIAL_INFORMS_NEUTRAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

		return items;
	}

}
