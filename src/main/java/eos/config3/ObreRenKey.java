/*
 * Lists device configuration parameters as enum constants, each exposed through DeviceParam. A
 * constant's ordinal is its id and also the index into three parallel arrays that give its value
 * length, label and icon resource. Every constant reports the same group and an empty unit.
 * Because every lookup is positional, the constant order and all three arrays must change
 * together. Inserting, removing or reordering a constant shifts every later id and misaligns its
 * data.
 */
package eos.config3;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.R;

public enum ObreRenKey implements DeviceParam {
	CONF_POWER_LEVEL_PERC,

	CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
	CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
	CONF_LOCAL_PIR_NETWORKS_TO_INFORM,
	CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM,
	CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S,
	CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT,
	CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC,
	CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S,
	CONF_MOTION_OWN_PIR_USED,
	CONF_MOTION_TIME_TO_DIM_S,
	CONF_MOTION_DIM_PERC,
	CONF_LCTEMPSENSOR_TYPE,
	CONF_LOCAL_TEMP_OWN_LCTEMP_USED,
	CONF_LOCAL_TEMP_SAMPLING_INT_S,
	CONF_LOCAL_TEMP_NR_SAMPLING_FOR_AVG,
	CONF_LOCAL_TEMP_START_DIM_ADC,
	CONF_LOCAL_TEMP_STOP_LL_ADC,
	CONF_STATUS_IND_USED,
	CONF_DEVICE_NETWORK_ID,
	CONF_DEVICE_PART_OF_GROUPS,
	CONF_DEVICE_MAP_ID,
	CONF_DEVICE_COORDINATES_X,
	CONF_DEVICE_COORDINATES_Y,
	CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
	CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
	CONF_BLE_FORCED_RESTART_WITHIN_MIN,
	CONF_BLE_STORE_DEVICES,
	CONF_BLE_RECORD_RSSI,
	CONF_BLE_SECRET_HANDSHAKE,
	CONF_BLE_HARDCODED_SECRET_USED_BEFORE,


	//BLE advertising and scanning settings
	CONF_BLE_USE_CONNECTABLE_PACKETS,
	CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
	CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
	CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
	CONF_BLE_BROADCAST_POWER_LEVEL,
	CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
	/**
	 * This constant still takes a position, so keeping it holds the ordinals of all later
	 * constants steady.
	 */
	NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
	CONF_BLE_SCANNER_SCAN_WINDOW_MS,
	CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
	CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,

	//Power amplifier
	CONF_PA_USE_EXTERNAL_ANT,
	CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX;

	/**
	 * Value length per constant, indexed by ordinal and read by getLength. For example,
	 * CONF_LOCAL_PIR_NETWORKS_TO_INFORM is ordinal 3 and gets 4, while CONF_DEVICE_MAP_ID is
	 * ordinal 21 and gets 2.
	 */
	private final int[] valueSizes = {1, 1, 1, 4, 4, 1, 1, 1, 2, 1, 2, 1, 1, 1, 2, 1, 2, 2, 1, 1, 4, 2, 1, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

	/**
	 * Labels in constant order. The power level entry is split across two string literals that are
	 * joined into one element, so it still counts as a single label.
	 */
	private final String[] descriptions =
			{"Output percentage", "PIR detection interval", "PIRs before motion", "PIR networks to inform",
					"PIR external groups to inform", "PIR minimum inform interval", "PIR broadcast hop-count",
					"Minimum time between informing external groups", "Time to inform groups after motion",
					"Use PIR", "Time to dim", "Dim saving", "LC temp sensor type",
					"Use Elena controller temp detection", "temp sampling interval",
					"temp number of samples for averaging", "temp start dimming", "temp stop",
					"Use status indicator", "Device network identifier", "Device part of groups",
					"Device map identifier", "Device map x-coordinate", "Device map y-coordinate",
					"Time between statistics backups in flash", "First start configuration time",
					"Time for forced restart", "Store devices", "Record RSSI", "Used secret handshake",
					"Hardcoded secret used before", "Use connectable packets",
					"Broadcast advertisement interval", "Number of intervals per packet",
					"Minimum number of packets before own packet", "Broadcast power level (2:-20dBm, "
					+ "7:0dBm)", "Broadcast extra hops in response", "Broadcast hops for own packets",
					"Number of intervals for first response", "Number of intervals for last packet",
					"Number of intervals for last sensor info packet", "Scan window length",
					"Scan interval", "First window time-out", "PA Use external antenna",
					"PA Use High IDQ TX, Low current RX"};

	/**
	 * A 0 entry means the constant has no drawable, and getIconRes returns 0 for it. For example,
	 * ordinal 19, CONF_DEVICE_NETWORK_ID, gets network_identifier_icon, while ordinal 20 gets 0.
	 */
	private final int[] iconResIds = {R.drawable.output_icon, R.drawable.pir_detection_interval_icon,
			R.drawable.pir_before_motion_icon, 0, 0, 0, 0, 0, 0, R.drawable.motion_icon,
			R.drawable.time_dim_icon, R.drawable.dim_perc_icon, 0, 0, 0, 0,
			R.drawable.temp_dim_icon, R.drawable.temp_stop_icon, R.drawable.status_indicator_icon,
			R.drawable.network_identifier_icon, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	@Override
	public ParamGroup getGroup() {
		// Every constant belongs to the same parameter group.
		return ParamGroup.EOS_CONF;
	}

	@Override
	public String getUnit() {
		// Every constant reports an empty unit string.
		return "";
	}

	@Override
	public String getLabel() {
		// Labels are looked up by ordinal, so ordinal 0, CONF_POWER_LEVEL_PERC, reads "Output
		// percentage".
		return descriptions[this.ordinal()];
	}

	@Override
	public int getIconRes() {
		return iconResIds[this.ordinal()];
	}

	@Override
	public int getLength() {
		// Ordinal 20, CONF_DEVICE_PART_OF_GROUPS, returns 4.
		return valueSizes[this.ordinal()];
	}

	@Override
	public int getId() {
		// The id is the ordinal, so CONF_DEVICE_NETWORK_ID reports 19, and any reordering changes
		// the ids stored or sent elsewhere.
		return this.ordinal();
	}
}
