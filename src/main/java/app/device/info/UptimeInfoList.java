/*
 * Builds a five-entry list with two header rows, uptime and startups. Under uptime come two
 * StatKey minute counters typed STAT_TIME_MIN, and under startups comes the startup count, all at
 * UserLevel.BEVER.
 */
package app.device.info;

import app.device.UserLevel;
import app.inputs.StatKey;

import app.chart.ItemInfo;
import app.chart.ItemType;

public class UptimeInfoList
{
	public static ItemInfo[] buildItems()
	{
		ItemInfo[] ii = new ItemInfo[5];
		
		ii[0] = new ItemInfo();
		ii[0].setHeaderTitle("Uptime");
		
		ii[1] = new ItemInfo();
		ii[1].setItem(StatKey.STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		ii[2] = new ItemInfo();
		ii[2].setItem(StatKey.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		ii[3] = new ItemInfo();
		ii[3].setHeaderTitle("Startups");
		
		ii[4] = new ItemInfo();
		ii[4].setItem(StatKey.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		return ii;
	}
}
