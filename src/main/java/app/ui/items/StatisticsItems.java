/*
 * Builds a fresh 45-entry statistics list in eight header-led groups, from uptime to the light
 * normalizer. Keys come from EosStat, StatField and CurrentState. A group usually opens with a
 * live CurrentState value that uses a CURR_ type. It then lists StatField figures with STAT_
 * types: average, minimum and maximum over the total lifetime, followed by the same three since
 * startup. Every row uses UserLevel.BEVER. Because indices are hard-coded, inserting a row shifts
 * every later index and the array size.
 */
package app.ui.items;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;
import app.eos.fields.EosStat;
import app.led.params.CurrentState;
import device.info.StatField;

public class StatisticsItems {
	public static ItemInfo[] buildItems() {
		// The size is the last index plus one (44 + 1 = 45). Headers sit at 0, 3, 6, 14, 18, 26,
		// 35 and 43.
		ItemInfo[] i = new ItemInfo[45];
		
    	i[0] = new ItemInfo();
		i[0].setHeaderTitle("Uptime");
    	i[1] = new ItemInfo();
		// Both uptime rows use STAT_TIME_MIN, which matches the minute-valued keys.
		i[1].setItem(EosStat.EOS_STAT_TOTAL_UP_TIME_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		i[2] = new ItemInfo();
		i[2].setItem(EosStat.EOS_STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
		
		i[3] = new ItemInfo();
		i[3].setHeaderTitle("Startups");
    	i[4] = new ItemInfo();
		i[4].setItem(EosStat.EOS_STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[5] = new ItemInfo();
		// The group mixes keys from EosStat and StatField; each key keeps its own source.
		i[5].setItem(StatField.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		i[6] = new ItemInfo();
		i[6].setHeaderTitle("Power");
    	i[7] = new ItemInfo();
		// The live output power row is followed by six StatField rows (8 to 13): average, min and
		// max for the total, then average, min and max since startup.
		i[7].setItem(CurrentState.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
		i[8] = new ItemInfo();
		i[8].setItem(StatField.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[9] = new ItemInfo();
		i[9].setItem(StatField.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[10] = new ItemInfo();
		i[10].setItem(StatField.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[11] = new ItemInfo();
		i[11].setItem(StatField.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[12] = new ItemInfo();
		i[12].setItem(StatField.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[13] = new ItemInfo();
		i[13].setItem(StatField.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		i[14] = new ItemInfo();
		i[14].setHeaderTitle("Motion");
    	i[15] = new ItemInfo();
		// The time since motion is a live value typed CURR_TIME_SEC. The two PIR counts after it
		// are plain STAT_NORMAL numbers, total then since startup.
		i[15].setItem(CurrentState.CURR_TIME_SINCE_MOTION_S_LOCAL, ItemType.CURR_TIME_SEC, UserLevel.BEVER);
		i[16] = new ItemInfo();
		i[16].setItem(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
		i[17] = new ItemInfo();
		i[17].setItem(StatField.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
		
		
		i[18] = new ItemInfo();
		i[18].setHeaderTitle("Light");
    	i[19] = new ItemInfo();
		// The keys here are named as ADC readings, but the rows use the CURR_LUX and STAT_LUX
		// types. The type is passed separately from the key, so the two can differ.
		i[19].setItem(CurrentState.CURR_LUX_ADC_LOCAL, ItemType.CURR_LUX, UserLevel.BEVER);
    	i[20] = new ItemInfo();
		i[20].setItem(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		i[21] = new ItemInfo();
		i[21].setItem(StatField.STAT_MIN_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		i[22] = new ItemInfo();
		i[22].setItem(StatField.STAT_MAX_LIGHT_LEVEL_ADC_TOTAL, ItemType.STAT_LUX, UserLevel.BEVER);
		i[23] = new ItemInfo();
		i[23].setItem(StatField.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		i[24] = new ItemInfo();
		i[24].setItem(StatField.STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		i[25] = new ItemInfo();
		i[25].setItem(StatField.STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP, ItemType.STAT_LUX, UserLevel.BEVER);
		
		i[26] = new ItemInfo();
		i[26].setHeaderTitle("LED Board Temperature");
    	i[27] = new ItemInfo();
		// The LED board group starts with an availability row (CURR_NORMAL) before the
		// temperature. This makes it eight entries long (26 to 34), against seven for the
		// controller group.
		i[27].setItem(CurrentState.CURR_LLTEMP_AVAILABLE, ItemType.CURR_NORMAL, UserLevel.BEVER);
    	i[28] = new ItemInfo();
		// Temperatures use the SIGNED_TEMP types, live (CURR_) and then statistics (STAT_), in the
		// same average/min/max order as the power group.
		i[28].setItem(CurrentState.CURR_LLTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
		i[29] = new ItemInfo();
		i[29].setItem(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[30] = new ItemInfo();
		i[30].setItem(StatField.STAT_MIN_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[31] = new ItemInfo();
		i[31].setItem(StatField.STAT_MAX_LLTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[32] = new ItemInfo();
		i[32].setItem(StatField.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[33] = new ItemInfo();
		i[33].setItem(StatField.STAT_MIN_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[34] = new ItemInfo();
		i[34].setItem(StatField.STAT_MAX_LLTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		i[35] = new ItemInfo();
		i[35].setHeaderTitle("Controller Temperature");
    	i[36] = new ItemInfo();
		// The controller temperature group has no availability row, so its live value comes
		// straight after the header.
		i[36].setItem(CurrentState.CURR_LCTEMP_CELCIUS, ItemType.CURR_SIGNED_TEMP, UserLevel.BEVER);
		i[37] = new ItemInfo();
		i[37].setItem(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[38] = new ItemInfo();
		i[38].setItem(StatField.STAT_MIN_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[39] = new ItemInfo();
		i[39].setItem(StatField.STAT_MAX_LCTEMP_CELCIUS_TOTAL, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[40] = new ItemInfo();
		i[40].setItem(StatField.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[41] = new ItemInfo();
		i[41].setItem(StatField.STAT_MIN_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		i[42] = new ItemInfo();
		i[42].setItem(StatField.STAT_MAX_LCTEMP_CELCIUS_SINCE_STARTUP, ItemType.STAT_SIGNED_TEMP, UserLevel.BEVER);
		
		i[43] = new ItemInfo();
		i[43].setHeaderTitle("Light Normalizer");
    	i[44] = new ItemInfo();
		// The last group holds a single live row, at index 44, the final slot of the array.
		i[44].setItem(CurrentState.CURR_LIGHT_NORMALIZED_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);

    	return i;
	}

}
