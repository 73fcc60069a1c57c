/*
 * Builds the five statistic rows for the uptime view: an Uptime header with two minute counters,
 * then a Startups header with the startup count, all at UserLevel.BEVER.
 */
package app.dali;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;

public class UptimeStatItems {

	public static ItemInfo[] buildStatItems() {
		int i = 0;
		// Sized to exactly five rows, so the cursor ends equal to items.length.
		ItemInfo[] items = new ItemInfo[5];

		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Uptime");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		items[i] = new ItemInfo();
		items[i++].setHeaderTitle("Startups");
		items[i] = new ItemInfo();
		items[i++].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		return items;
	}

}
