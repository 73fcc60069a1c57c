/*
 * Builds the uptime menu as a 9-slot array at the BEVER user level, grouped under Uptime, Startups
 * and Motion headers. Counters come from EosStat and StatParam and use STAT ItemTypes. The time
 * since motion comes from CurrentLocalParam and uses CURR_TIME_SEC.
 */
package app.menu.system;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.rgb.params.CurrentLocalParam;
import app.rgb.params.StatParam;

public class UptimeMenu {
	public static ItemInfo[] createItems() {
		final ItemInfo[] cell = new ItemInfo[9];

		cell[0] = new ItemInfo();
		cell[0].setHeaderTitle("Uptime");

		cell[1] = new ItemInfo();
		// Both uptime entries use STAT_TIME_MIN, matching their minute-based keys, while the
		// motion time below is typed in seconds instead.
		cell[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

		cell[2] = new ItemInfo();
		cell[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);

		cell[3] = new ItemInfo();
		cell[3].setHeaderTitle("Startups");

		cell[4] = new ItemInfo();
		cell[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);

		cell[5] = new ItemInfo();
		cell[5].setHeaderTitle("Motion");

		cell[6] = new ItemInfo();
		cell[6].setItem(CurrentLocalParam.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);

		cell[7] = new ItemInfo();
		cell[7].setItem(StatParam.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);

		cell[8] = new ItemInfo();
		cell[8].setItem(StatParam.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);

		return cell;
	}
}
