/*
 * Lists the configuration parameters of the configuration group as enum constants, each carrying a
 * length value, a display label and a scale value that the DeviceParam accessors below hand back
 * unchanged. The identifier of a parameter is its position in this list, so getId and the
 * declaration order are tied together. Every constant reports ParamGroup.EOS_CONF and an empty
 * unit, which separates these keys from the other enums that implement the same interface.
 */
package app.settings6;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum ConfigKey implements DeviceParam {
	/**
	 * Constructor arguments are in the order length, label, scale; this first constant gets id 0,
	 * and each line below adds one, so CONF_DIGITALIN0_NETWORKS_TO_INFORM five lines down gets id
	 * 4.
	 */
	CONF_DIGITALIN0_USE(1, "Use digital input for sensor", 0),
	CONF_DIGITALIN0_DETECTION_INTERVAL_S(1, "Event interval",0),
	CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS(1, "Triggers before event",0),
	/**
	 * The label itself spells out how the stored number is read, so a change to those codes also
	 * needs this text changed.
	 */
	CONF_DIGITALIN0_RESPONSE_TYPE(1, "Response type (1: Motion, 2: Light, else: Level)",0),
	/**
	 * One of the few constants here with length 4; most configuration keys use 1 or 2.
	 */
	CONF_DIGITALIN0_NETWORKS_TO_INFORM(4, "Networks to inform",0),
	CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM(4, "Groups to inform",0),
	CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval",0),
	CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count",0),
	CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC(1, "Minimum time between informing groups",0),
	CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S(2, "Time to inform after event",0),
	CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION(1, "Pin low to high voltage is trigger", 0),
	CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION(1, "Pin high to low voltage is trigger", 0),
	CONF_DIGITALIN0_STAYSHIGHWITHEVENT(1, "Stays high with detection",0),
	CONF_DIGITALIN0_STAYSLOWWITHEVENT(1, "Stays low with detection",0),
	CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX(1, "Percentage",0),
	CONF_DIGITALIN0_LIGHT_TYPE(1, "Type (1: relative, else absolute)",0),
	CONF_DIGITALIN0_LIGHT_VALIDITY_S(2, "Validity",0),
	CONF_DIGITALIN0_LEVEL_MIN_PERC(1, "Minimum percentage",0),
	CONF_DIGITALIN0_LEVEL_MAX_PERC(1, "Maximum percentage",0),
	CONF_DIGITALIN0_LEVEL_SETTO_PERC(1, "Set to percentage",0),
	CONF_DIGITALIN0_LEVEL_SETTO_PRIO(1, "Set to priority",0),
	CONF_DIGITALIN0_LEVEL_TYPE(1, "Type (1: relative, else absolute)",0),
	CONF_DIGITALIN0_LEVEL_VALIDITY_S(2, "Validity",0),
	CONF_STATUS_IND_USED(1, "Use status indicator", 0),
	CONF_DEVICE_NETWORK_ID(1, "Device network identifier", 0),
	CONF_DEVICE_PART_OF_GROUPS(4, "Device part of groups", 0),
	CONF_DEVICE_MAP_ID(2, "Device map identifier", 0),
	CONF_DEVICE_COORDINATES_X(1, "Device map x-coordinate", 0),
	CONF_DEVICE_COORDINATES_Y(1, "Device map y-coordinate", 0),
	CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H(1, "Time between statistics backups in flash", 0),
	CONF_BLE_FIRST_START_CONFIG_TIME_MIN(2, "First start configuration time", 0),
	CONF_BLE_FORCED_RESTART_WITHIN_MIN(1, "Time for forced restart", 0),
	CONF_BLE_STORE_DEVICES(1, "Store devices", 0),
	CONF_BLE_RECORD_RSSI(1, "Record RSSI", 0),
	CONF_BLE_SECRET_HANDSHAKE(2, "Used secret handshake", 0),
	CONF_BLE_HARDCODED_SECRET_USED_BEFORE(1, "", 0),
	CONF_BLE_USE_CONNECTABLE_PACKETS(1, "Use connectable packets", 0),
	CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS(1, "Broadcast advertisement interval", 0),
	CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET(1, "Number of intervals per packet", 0),
	CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET(1, "Minimum number of packets before own packet", 0),
	CONF_BLE_BROADCAST_POWER_LEVEL(1, "Broadcast power level (2:-20dBm, 7:0dBm)", 0),
	CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE(1, "Broadcast extra hops in response", 0),
	/**
	 * Removing or moving this constant would change the id of every constant after it, because ids
	 * come from ordinal(); it sits at ordinal 42.
	 */
	NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS(1, "Broadcast hops for own packets", 0),
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE(1, "Number of intervals for first response", 0),
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET(1, "Number of intervals for last packet", 0),
	CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO(1, "Number of intervals for last sensor info packet", 0),
	CONF_BLE_SCANNER_SCAN_WINDOW_MS(1, "Scan window length", 0),
	CONF_BLE_SCANNER_SCAN_INTERVAL_MS(1, "Scan interval", 0),
	CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS(1, "First window time-out", 0),
	CONF_PA_USE_EXTERNAL_ANT(1, "Use external antenna", 0),
	CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX(1, "Use High IDQ TX, Low current RX", 0),
	CONF_USE_RESTART_BOOTLOADER_TRIGGER(1, "Use bootload trigger", 0),
	CONF_NR_TRIGGERS_BEFORE_BOOTLOAD(1, "Number of triggers before bootload", 0),
	CONF_MAX_TIME_BEFORE_TRIGGER_S(1, "Max time before trigger", 0),
	CONF_HANDLE_END_OF_CONTINOUS_EVENT(1, "Send packet on end of continuous event", 0),
	CONF_CONTINOUS_END_LEVEL_MIN_PERC(1, "Minimum percentage", 0),
	CONF_CONTINOUS_END_LEVEL_MAX_PERC(1, "Maximum percentage", 0),
	CONF_CONTINOUS_END_LEVEL_SETTO_PERC(1, "Set to percentage", 0),
	CONF_CONTINOUS_END_LEVEL_SETTO_PRIO(1, "Set to priority", 0),
	CONF_CONTINOUS_END_LEVEL_TYPE(1, "Type (1: relative, else absolute)", 0),
	/**
	 * Last constant, ordinal 60; a new key appended after it gets 61 and leaves all existing ids
	 * unchanged.
	 */
	CONF_CONTINOUS_END_LEVEL_VALIDITY_S(2, "Validity", 0);

	/**
	 * Length value given per constant; getLength returns it without change.
	 */
	private final int length;
	private final String description;
	/**
	 * Scale value given per constant; every constant in this enum passes 0.
	 */
	private final int scale;

	ConfigKey(int length, String description, int scale) {
		this.length = length;
		this.description = description;
		this.scale = scale;
	}

	@Override
	public ParamGroup getGroup() {
		// Fixed for the whole enum, so the group alone tells configuration keys apart from info,
		// stat and current keys.
		return ParamGroup.EOS_CONF;
	}

	@Override
	public String getUnit() {
		// No constant carries unit text, so every key returns the same empty string.
		return "";
	}

	@Override
	public String getLabel() {
		// Labels are not unique, for example several constants share "Validity" or "Minimum
		// percentage", so the label cannot serve as a key.
		return description;
	}

	@Override
	public int getIconRes() {
		// Returns the scale field, which is 0 for every constant listed above.
		return scale;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public int getId() {
		// Id comes from declaration order: CONF_DIGITALIN0_USE gives 0,
		// CONF_DIGITALIN0_NETWORKS_TO_INFORM gives 4.
		return ordinal();
	}
}
