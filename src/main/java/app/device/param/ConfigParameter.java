/*
 * Describes each device configuration parameter as an enum constant whose position is its
 * identity: getId returns the ordinal, and getLength, getLabel and getIconRes look up that same
 * ordinal in three parallel arrays. Every constant reports ParamGroup.DEVICE_CONF and an empty
 * unit. Labels mix fixed English text with Android string resources read through
 * MainApplication.getActiveContext() while the enum is first initialized. An active context is
 * therefore needed before any constant is touched, and labels already built do not follow a later
 * language change.
 */
package app.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public enum ConfigParameter implements DeviceParam {
	/**
	 * Order matters throughout: the ordinal is both the id and the index into byteLengths, labels
	 * and iconIds, so this first constant is id 0 and inserting or moving a constant shifts the id
	 * of every constant after it.
	 */
	CONF_ALLOW_TEST_BEFORE_STARTUP_TIME_M,
	CONF_TESTMODE_FADE_IN_SPEED_DS,
	CONF_TESTMODE_FADE_OUT_SPEED_DS,
	CONF_POWER_LEVEL_PERC,
	CONF_FADE_IN_SPEED_DS,
	CONF_FADE_OUT_SPEED_DS,
	CONF_USE_INTERNAL_POWER_LEVEL_SCALING,
	CONF_INTERNAL_POWER_LEVEL_MAX_PERC,
	CONF_ATTENDED_TIMEOUT_MIN,
	CONF_MOTION_PRIORITY,
	/**
	 * Constants prefixed NOT_USED still hold their slot, so the ids and table rows after them stay
	 * put; removing this one would shift CONF_MOTION_TIME_TO_DIM_S from id 11 to id 10.
	 */
	NOT_USED_CONF_MOTION_EXTERNAL_GROUPS_USED,
	CONF_MOTION_TIME_TO_DIM_S,
	CONF_MOTION_DIM_PERC,
	CONF_MOTION_USE_DEEPDIM,
	CONF_MOTION_TIME_TO_DEEPDIM_S,
	CONF_MOTION_DEEPDIM_PERC,
	CONF_PLB_DLS_SAMPLING_INT_S,
	CONF_PLB_DLS_NETWORKS_TO_INFORM,
	NOT_USED_CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM,
	CONF_PLB_DLS_MIN_INFORM_INTERVAL_S,
	CONF_PLB_DLS_BLE_BROADCAST_HOPCOUNT,
	CONF_PLB_DLS_VALUE_VALIDITY_S,
	CONF_PLB_DLS_HIGH_LUX_VALUE,
	CONF_PLB_DLS_HIGH_LUX_DIM_PERC,
	CONF_PLB_DLS_LOW_LUX_VALUE,
	CONF_PLB_DLS_LOW_LUX_DIM_PERC,
	CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS,
	CONF_LIGHT_OWN_DLS_USED,
	NOT_USED_CONF_LIGHT_EXTERNAL_GROUPS_USED,
	CONF_PLB_TEMP_SAMPLING_INT_S,
	NOT_USED_CONF_EXT_LEVEL_SENSORS_GROUPS_USED,
	CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO,
	CONF_DIGITALIN_USE_AS_PIR,
	CONF_DIGITALIN_PIR_DETECTION_INTERVAL_S,
	CONF_DIGITALIN_PIR_DETECTION_AMOUNT_PIR,
	NOT_USED_CONF_DIGITALIN_PIR_NETWORKS_TO_INFORM,
	NOT_USED_CONF_DIGITALIN_PIR_EXTERNAL_GROUPS_TO_INFORM,
	CONF_DIGITALIN_PIR_MIN_INFORM_INTERVAL_S,
	CONF_DIGITALIN_PIR_BLE_BROADCAST_HOPCOUNT,
	CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
	CONF_DIGITALIN_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
	CONF_FLICKER_ON_SELECT_PERC,
	CONF_FLICKER_ON_TIME_100MS,
	CONF_FLICKER_OFF_TIME_100MS,
	CONF_FLICKER_TIME_100MS,
	CONF_LIGHT_NORMALIZER_USED,
	CONF_LIGHT_NORMALIZER_USER_MAX_PERC,
	CONF_EXT_LEVEL_SAME_PRIO_BEHAVIOUR,
	CONF_DYNADIM_VALID_ONTIME_MIN_M,
	CONF_DYNADIM_VALID_ONTIME_MAX_M,
	CONF_DYNADIM_MAX_TIME_BETWEEN_ONTIMES_M,
	CONF_DYNADIM_PERIOD0_LENGTH_MIN,
	CONF_DYNADIM_PERIOD0_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD1_LENGTH_MIN,
	CONF_DYNADIM_PERIOD1_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD2_LENGTH_MIN,
	CONF_DYNADIM_PERIOD2_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD3_LENGTH_MIN,
	CONF_DYNADIM_PERIOD3_OUTPUT_PERC,
	CONF_DYNADIM_PERIOD4_OUTPUT_PERC,
	CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN,
	CONF_DYNADIM_USE,
	CONF_DYNADIM_PERC_TYPE,
	CONF_DYNADIM_OUTPUT_TYPE,
	CONF_DYNADIM_OUTPUT_SETTO_PRIO,
	CONF_FALLBACK_SEND_KEEP_ALIVE,
	CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S,
	CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM,
	CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS,
	CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS,
	CONF_FALLBACK_USE,
	CONF_FALLBACK_TIME_UNTIL_FALLBACK_M,
	CONF_FALLBACK_EXT_GROUPS_USED,
	CONF_FALLBACK_TYPE,
	CONF_FALLBACK_VALUE,
	CONF_FALLBACK_OVERRULE_TEMP,
	CONF_FALLBACK_BOOT_IN_FALLBACK,
	CONF_USE_FORCED_FALLBACK_PERC,
	CONF_KEEP_ALIVE_OVERRULE_FALLBACK,
	CONF_VDROP_FALLBACK_INFORM,
	CONF_VDROP_FALLBACK_START_AFTER_TIME_S,
	CONF_VDROP_FALLBACK_NETWORK_TO_INFORM,
	CONF_VDROP_FALLBACK_GROUPS_TO_INFORM,
	CONF_VDROP_FALLBACK_PRIO,
	CONF_VDROP_FALLBACK_TYPE,
	CONF_VDROP_FALLBACK_VALUE,
	CONF_VDROP_FALLBACK_LENGTH_MIN,
	CONF_STAT_BROADCAST_USE,
	CONF_STAT_BROADCAST_INTERVAL_M,
	CONF_STAT_BROADCAST_TARGET_DEVICE_ID,
	CONF_STAT_BROADCAST_HOPS,
	CONF_EXT_LEVEL_ALWAYS_USE_LATEST,
	CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE,
	/**
	 * Last constant, id 93; the enum has 94 constants, which is the number of entries each array
	 * below must hold.
	 */
	CONF_FALLBACK_TIME_WINDOW_S;


	/**
	 * Length for each constant, read by getLength at index ordinal(); every value is 1, 2 or 4.
	 * Rows hold ten entries, so row r, column c (both from 0) belongs to ordinal 10r+c:
	 * CONF_MOTION_TIME_TO_DIM_S is ordinal 11, second row second column, giving 2, and
	 * NOT_USED_CONF_MOTION_EXTERNAL_GROUPS_USED at ordinal 10 gives 4. A missing entry makes
	 * getLength throw ArrayIndexOutOfBoundsException for the trailing constants.
	 */
	private final int[] byteLengths = {
			1,2,2,1,2,2,1,1,2,1,
			4,2,1,1,2,1,2,4,4,1,
			1,2,2,1,2,1,1,1,4,2,
			4,1,1,1,1,4,4,1,1,1,
			2,1,1,1,2,1,1,1,2,2,
			2,2,1,2,1,2,1,2,1,1,
			2,1,1,1,1,1,2,4,4,1,
			1,2,4,1,1,1,1,1,1,1,
			2,1,4,1,1,1,2,1,2,4,
			1,1,1,2
	};
	/**
	 * Display text per ordinal. As an instance field this array, like the other two, is built for
	 * every constant, so the getString calls here run once per constant during enum
	 * initialization. Some entries embed value codes in the text, such as 0, 1 and 2 for the DLS
	 * behaviour between thresholds. Several texts repeat (Minimum inform interval, Broadcast
	 * hop-count), so the constant, not the label, tells parameters apart.
	 */
	private final String[] labels = {
			"Time to test",
			"Fade-in speed",
			"Fade-out speed",
			MainApplication.getActiveContext().getString(R.string.output_percentage),
			MainApplication.getActiveContext().getString(R.string.fade_in_speed),
			MainApplication.getActiveContext().getString(R.string.fade_out_speed),
			"Use internal power scaling",
			"Internal power scaling max percentage",
			MainApplication.getActiveContext().getString(R.string.attended_timeout),
			"Motion detection priority",
			"Use external groups",
			MainApplication.getActiveContext().getString(R.string.time_to_dim),
			MainApplication.getActiveContext().getString(R.string.dim_saving),
			MainApplication.getActiveContext().getString(R.string.use_deep_dim),
			MainApplication.getActiveContext().getString(R.string.time_to_deepdim),
			MainApplication.getActiveContext().getString(R.string.deep_dim_saving),
			"DLS sampling interval",
			"Network to inform",
			"Groups to inform",
			"Minimum inform interval",
			"Broadcast hop-count",
			"Validity",
			MainApplication.getActiveContext().getString(R.string.dls_off_above),
			MainApplication.getActiveContext().getString(R.string.dls_off_saving),
			MainApplication.getActiveContext().getString(R.string.dls_on_below),
			MainApplication.getActiveContext().getString(R.string.dls_on_saving),
			"Behaviour between thresholds (0: linear, 1: hysteresis, 2: No DLS)",
			MainApplication.getActiveContext().getString(R.string.use_own_dls),
			"External groups used",
			"Led-board temp sampling interval",
			"Use external groups",
			"Use max with same priority sensors",
			MainApplication.getActiveContext().getString(R.string.use_own_pir),
			"Detection interval",
			"PIRs before motion",
			"Networks to inform",
			"External groups to inform",
			"Minimum inform interval",
			"Broadcast hop-count",
			"Minimum time between informing external groups",
			"Time to inform groups after motion",
			"Max flicker percentage",
			"On-time flicker",
			"Off-time flicker",
			"Total time flicker",
			MainApplication.getActiveContext().getString(R.string.light_norm),
			"Light-normalizer maximum percentage",
			"Level sensor same prio behaviour (1: min, 2: max, else min/max)",
			"Minimum on-time",
			"Maximum on-time",
			"Maximum difference on-time",
			"Period 0 length",
			"Period 0 output percentage",
			"Period 1 length",
			"Period 1 output percentage",
			"Period 2 length",
			"Period 2 output percentage",
			"Period 3 length",
			"Period 3 output percentage",
			"Period 4 output percentage",
			"Midpoint shift",
			"Use "+ MainApplication.getActiveContext().getString(R.string.night_time_dimming),
			"Percentage type (1: absolute, else: relative)",
			"Output type (1: min, 2: setto, 3: max)",
			"Setto priority (if used)",
			"Continuous presence reporting",
			"Report interval",
			"External networks to report",
			"Groups to report",
			"Number of hops",
			"Use emergency fallback",
			"Time until fallback",
			"External group reports used",
			"Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
			"Fallback value",
			"Ignore overheat protection in fallback",
			"Boot in fallback",
			"Use externally forced fallback approach",
			"Presence report overrules forced fallback",
			"Inform fallback on power down",
			"Start fallback after",
			"Network to inform (0: Own, 31: All)",
			"Groups to inform",
			"Priority",
			"Fallback value type (0: Absolute, 1: Dimming, 2: Watt)",
			"Fallback value",
			"Fallback length",
			"Use stat broadcast",
			"Stat broadcast interval",
			"Stat broadcast target",
			"Broadcast number of hops",
			"Use latest external level (ignore priority)",
			"Number of forced fallbacks before response",
			"Forced fallback window"
	};
	/**
	 * Drawable resource per ordinal, with 0 wherever no drawable is assigned;
	 * CONF_POWER_LEVEL_PERC at ordinal 3 maps to R.drawable.output_icon, while ordinal 0 maps to
	 * 0.
	 */
	private final int[] iconIds = {
			0,
			0,
			0,
			R.drawable.output_icon,
			R.drawable.fadein_icon,
			R.drawable.fadeout_icon,
			0,
			0,
			R.drawable.attended_timout_icon,
			0,
			0,
			R.drawable.time_dim_icon,
			R.drawable.dim_perc_icon,
			R.drawable.deepdimming_icon,
			R.drawable.timetodeepdim_icon,
			R.drawable.deepdim_perc_icon,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			R.drawable.external_level_sensors_icon,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			R.drawable.normalizer_icon,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			R.drawable.dynadimming_icon,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0

	};

	@Override
	public ParamGroup getGroup() {
		return ParamGroup.DEVICE_CONF;
	}

	@Override
	public String getUnit() {
		return "";
	}

	@Override
	public String getLabel() {
		// getLabel, getIconRes and getLength all index by ordinal(), so the order of every array
		// must match the declaration order exactly.
		return labels[ordinal()];
	}

	@Override
	public int getIconRes() {
		return iconIds[ordinal()];
	}

	@Override
	public int getLength() {
		return byteLengths[ordinal()];
	}

	@Override
	public int getId() {
		// The id is the declaration position, so it changes when constants are reordered even if
		// the name stays the same.
		return this.ordinal();
	}
}
