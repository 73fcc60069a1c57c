/*
 * Builds the expert configuration rows for a PIR device as one flat array. Section header rows are
 * interleaved with parameter rows, and each parameter row pairs a config key with an ItemType and
 * UserLevel.EXPERT. A single cursor writes the rows in sequence, so array position is display
 * order. The keys come from two statically imported parameter sets.
 */
package app.config8;

import static app.eos.fields.ObreRenKey.*;
import static eos.device.param.ConfigParam.*;

import app.chart.ItemInfo;
import app.chart.ItemType;
import app.device.UserLevel;

public class PirConfigItems {

	public static ItemInfo[] createConfigItems() {
		// 80 is exactly the number of rows appended below, 16 headers and 64 items. One extra row
		// without raising it throws ArrayIndexOutOfBoundsException on that line, and one row fewer
		// leaves a trailing null that callers would receive.
		ItemInfo [] items = new ItemInfo[80];
		
		// Shared write cursor for every statement below. Nothing checks it against the array
		// length; it ends at 80.
		int i=0;

		// In each statement a fresh ItemInfo is stored at slot i, and the same slot is then
		// configured through items[i++]. Because the increment happens after the index is read,
		// the row is never written one slot off.
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("PIR auto set");
		
		// The auto-set flag is shown as a boolean, while the detection count that goes with it
		// uses the NP_AMOUNT0_20 type shared by most count-like keys in this list.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_MOTION_EXTERNAL_MOTION_AUTO_SET_DONE,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_MOTION_EXTERNAL_MOTION_AUTO_SET_AFTER_DETECTIONS,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Internal output scaling");
		
		// The on/off switch comes before the maximum percentage it relates to, and that maximum
		// uses NP_PERC_ONLY.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_USE_INTERNAL_POWER_LEVEL_SCALING,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_INTERNAL_POWER_LEVEL_MAX_PERC,  ItemType.NP_PERC_ONLY, UserLevel.EXPERT);

		
	
		
		// **************** startup behaviour
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Startup behaviour");
		// The startup level uses NP_PERC_WITH_W_EXACT, unlike the plain percentages elsewhere.
		// Fade speeds use NP_SPEED_DS and minimum times use TIME_SEC. The ItemType given here is
		// the only display hint stored with each key.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STARTUP_OUTPUT_PERC,  ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STARTUP_NORMAL_FADE_IN_SPEED_DS,  ItemType.NP_SPEED_DS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STARTUP_MIN_TIME_S,  ItemType.TIME_SEC, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_COLDSTART_MIN_TIME_S,  ItemType.TIME_SEC, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_COLDSTART_TEMPERATURE_CELCIUS,  ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_COLDSTART_SPEED_DS,  ItemType.NP_SPEED_DS, UserLevel.EXPERT);
		
		// **************** test behaviour
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Test mode Behaviour");
		// This time is shown in minutes through TIME_MIN, while the two fade speeds that follow
		// reuse NP_SPEED_DS.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,  ItemType.TIME_MIN,  UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_TESTMODE_FADE_IN_SPEED_DS,  ItemType.NP_SPEED_DS,  UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_TESTMODE_FADE_OUT_SPEED_DS,  ItemType.NP_SPEED_DS,  UserLevel.EXPERT);

		// **************** Motion behaviour
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Motion behaviour");
		items[i] = new ItemInfo(); items[i++].setItem(CONF_MOTION_PRIORITY,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		// **************** Temperature behaviour
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Temperature Behaviour");
		// Both temperature thresholds use NP_SIGNED_TEMP, the same type as the cold-start
		// temperature.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_TEMP_START_DIM_CELCIUS,  ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_TEMP_STOP_LL_CELCIUS,  ItemType.NP_SIGNED_TEMP, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_TEMP_SAMPLING_INT_S,  ItemType.TIME_SEC, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_TEMP_NR_SAMPLING_FOR_AVG,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
	
		// *********** Sensor sharing
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Sensor sharing");
		// Motion, light and level each get the same three keys in the same order: groups used
		// (BITS_GROUPS), networks to inform (BITS_NETWORKS) and groups shared to (BITS_GROUPS).
		// Keep that triple when extending the section.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,  ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,  ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,  ItemType.BITS_NETWORKS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Internal PIR behaviour");
		// CONF_MOTION_PRIORITY is also listed under Motion behaviour, so the same key is shown in
		// two rows.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_MOTION_PRIORITY,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,  ItemType.TIME_SEC, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,  ItemType.TIME_SEC, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,  ItemType.TIME_SEC, UserLevel.EXPERT);

		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Misc");
		// Map and site IDs use NP_AMOUNT0_500. Group membership uses BITS_GROUPS, like the
		// sensor-sharing group keys.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_DEVICE_MAP_ID,  ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_SITE_ID,  ItemType.NP_AMOUNT0_500, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_DEVICE_PART_OF_GROUPS,  ItemType.BITS_GROUPS, UserLevel.EXPERT);
		// Both coordinates use NP_PERC_ONLY, the same type as the internal output scaling maximum.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_DEVICE_COORDINATES_X,  ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_DEVICE_COORDINATES_Y,  ItemType.NP_PERC_ONLY, UserLevel.EXPERT);
		// The backup interval is the only row here with NP_TIMEHOUR.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,  ItemType.NP_TIMEHOUR, UserLevel.EXPERT);
		
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("EOS Registration");
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_STORE_DEVICES,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_RECORD_RSSI,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		items[i] = new ItemInfo(); items[i++].setHeaderTitle("EOS Broadcaster");
		// Only the advertisement interval is typed NP_TIME10MS. The remaining broadcaster keys,
		// including the 10 ms offset, use NP_AMOUNT0_20.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,  ItemType.NP_TIME10MS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_POWER_LEVEL,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_BROADCAST_10MS_OFFSET,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

		items[i] = new ItemInfo(); items[i++].setHeaderTitle("EOS Scanner");
		// Scan window and scan interval share NP_TIMEMS, so both appear in the same unit.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS,  ItemType.NP_TIMEMS, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS,  ItemType.NP_TIMEMS, UserLevel.EXPERT);
		
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Power Amplifier");
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_PA_USE_EXTERNAL_ANT,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		
		// **************** LED board output behaviour
		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Led board output behaviour");
		// The two prescalers use NP_AMOUNT0_20, and the turnaround and DAC PWM bounds that follow
		// all use NP_PROMILLE.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_OUTPUT_PWM_PRESCALER,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_OUTPUT_DAC_PRESCALER,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_OUTPUT_TURNAROUND_PROMILLE,  ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_OUTPUT_DAC_LOW_PWM_VALUE,  ItemType.NP_PROMILLE, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_OUTPUT_DAC_HIGH_PWM_VALUE,  ItemType.NP_PROMILLE, UserLevel.EXPERT);

		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Authentication security");
		// This section holds a single boolean row.
		items[i] = new ItemInfo(); items[i++].setItem(EOS_CONF_AUTH_FIXED_CHALLENGE,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

		items[i] = new ItemInfo(); items[i++].setHeaderTitle("Stat broadcaster");
		// The enable flag comes first, followed by the interval (TIME_MIN), the target device ID
		// (NP_AMOUNT0_100) and the hop count.
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STAT_BROADCAST_USE,  ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STAT_BROADCAST_INTERVAL_M,  ItemType.TIME_MIN, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STAT_BROADCAST_TARGET_DEVICE_ID,  ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
		items[i] = new ItemInfo(); items[i++].setItem(CONF_STAT_BROADCAST_HOPS,  ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		
		// Each call builds new ItemInfo objects and a new array filled to its last slot.
		return items;
	}
}
