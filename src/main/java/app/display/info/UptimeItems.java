/*
 * Builds a new five-entry ItemInfo array on each call. It has an "Uptime" header with two
 * minute-based STAT_TIME_MIN counters, then a "Startups" header with one STAT_NORMAL count, all at
 * BEVER level.
 */
package app.display.info;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;

public class UptimeItems
{
	public static ItemInfo[] createItems()
	{
		ItemInfo[] items = new ItemInfo[5];
		items[0] = new  ItemInfo();
		items[0].setHeaderTitle("Uptime");
		items[1] = new ItemInfo();
		items[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, 		ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		items[2] = new ItemInfo();
		items[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, 		ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		items[3] = new  ItemInfo();
		items[3].setHeaderTitle("Startups");
		items[4] = new ItemInfo();
		items[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, 		ItemType.STAT_NORMAL, UserLevel.BEVER);
		return items;
	}
}
