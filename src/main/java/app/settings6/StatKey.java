/*
 * Lists the statistics parameters as enum constants that carry a length value, a label and a scale
 * value, exposed through DeviceParam under ParamGroup.EOS_STAT with an empty unit. The id of each
 * key is its ordinal, so the 88 constants take ids 0 to 87 in the order written. Several families
 * repeat a fixed pattern: neighbour slots 0 to 9, paired overall and since-start-up buffer maxima,
 * and ten authorization results. Any insertion, removal or reordering shifts the ids of every
 * later constant.
 */
package app.settings6;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum StatKey implements DeviceParam {

	/**
	 * Ordinal 0; the first five keys all have length 4 and ids 0 to 4.
	 */
	STAT_TOTAL_UP_TIME_MIN(4, "Uptime", 0),
	STAT_NR_STARTUPS(4, "Start-ups", 0),
	STAT_TIME_SINCE_STARTUP_MIN(4, "Time since last start-up", 0),
	STAT_LAST_AUTHORIZED_DEVICE_ID(4, "Last authorized device identifier", 0),
	STAT_LAST_TIME_AUTHORIZED(4, "Last time device authorized", 0),
	/**
	 * Each neighbour slot is three consecutive keys, device id (length 4), average RSSI (length 1)
	 * and packet count (length 4), so neighbour k's device id sits at 5 + 3k, giving 11 for
	 * neighbour 2.
	 */
	STAT_NEIGHBOUR0_DEVICE_ID(4, "Neighbour 0 device id", 0),
	STAT_NEIGHBOUR0_AVG_RSSI(1, "Neighbour 0 average RSSI", 0),
	STAT_NEIGHBOUR0_NR_PACKETS_RECEIVED(4, "Neighbour 0 number of packets received", 0),
	STAT_NEIGHBOUR1_DEVICE_ID(4, "Neighbour 1 device id", 0),
	STAT_NEIGHBOUR1_AVG_RSSI(1, "Neighbour 1 average RSSI", 0),
	STAT_NEIGHBOUR1_NR_PACKETS_RECEIVED(4, "Neighbour 1 number of packets received", 0),
	STAT_NEIGHBOUR2_DEVICE_ID(4, "Neighbour 2 device id", 0),
	STAT_NEIGHBOUR2_AVG_RSSI(1, "Neighbour 2 average RSSI", 0),
	STAT_NEIGHBOUR2_NR_PACKETS_RECEIVED(4, "Neighbour 2 number of packets received", 0),
	STAT_NEIGHBOUR3_DEVICE_ID(4, "Neighbour 3 device id", 0),
	STAT_NEIGHBOUR3_AVG_RSSI(1, "Neighbour 3 average RSSI", 0),
	STAT_NEIGHBOUR3_NR_PACKETS_RECEIVED(4, "Neighbour 3 number of packets received", 0),
	STAT_NEIGHBOUR4_DEVICE_ID(4, "Neighbour 4 device id", 0),
	STAT_NEIGHBOUR4_AVG_RSSI(1, "Neighbour 4 average RSSI", 0),
	STAT_NEIGHBOUR4_NR_PACKETS_RECEIVED(4, "Neighbour 4 number of packets received", 0),
	STAT_NEIGHBOUR5_DEVICE_ID(4, "Neighbour 5 device id", 0),
	STAT_NEIGHBOUR5_AVG_RSSI(1, "Neighbour 5 average RSSI", 0),
	STAT_NEIGHBOUR5_NR_PACKETS_RECEIVED(4, "Neighbour 5 number of packets received", 0),
	STAT_NEIGHBOUR6_DEVICE_ID(4, "Neighbour 6 device id", 0),
	STAT_NEIGHBOUR6_AVG_RSSI(1, "Neighbour 6 average RSSI", 0),
	STAT_NEIGHBOUR6_NR_PACKETS_RECEIVED(4, "Neighbour 6 number of packets received", 0),
	STAT_NEIGHBOUR7_DEVICE_ID(4, "Neighbour 7 device id", 0),
	STAT_NEIGHBOUR7_AVG_RSSI(1, "Neighbour 7 average RSSI", 0),
	STAT_NEIGHBOUR7_NR_PACKETS_RECEIVED(4, "Neighbour 7 number of packets received", 0),
	STAT_NEIGHBOUR8_DEVICE_ID(4, "Neighbour 8 device id", 0),
	STAT_NEIGHBOUR8_AVG_RSSI(1, "Neighbour 8 average RSSI", 0),
	STAT_NEIGHBOUR8_NR_PACKETS_RECEIVED(4, "Neighbour 8 number of packets received", 0),
	STAT_NEIGHBOUR9_DEVICE_ID(4, "Neighbour 9 device id", 0),
	STAT_NEIGHBOUR9_AVG_RSSI(1, "Neighbour 9 average RSSI", 0),
	/**
	 * Last neighbour key, ordinal 34; the packet counters continue at 35.
	 */
	STAT_NEIGHBOUR9_NR_PACKETS_RECEIVED(4, "Neighbour 9 number of packets received", 0),
	STAT_BLE_PACKETS_HANDLED(4, "Packets handled", 0),
	STAT_BLE_PACKETS_FORWARDED(4, "Packets forwarded", 0),
	STAT_BLE_PACKETS_FORME(4, "Packets for me", 0),
	STAT_BLE_PACKETS_SEND(4, "Packets send", 0),
	STAT_BLE_PACKETS_NOTHANDLED_DUPLICATE(4, "Duplicate packets", 0),
	STAT_BLE_BROADCAST_STOPPED_FOR_FLASH(4, "Times stopped for flash", 0),
	/**
	 * Buffer maxima come in overall and since-start-up pairs, each with length 2, forward TX
	 * first, then TX, then RX.
	 */
	STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_OVERALL(2, "Maximum size of TX forward buffer overall", 0),
	STAT_BLE_MAX_FORWARD_TX_BUFFER_SIZE_STARTUP(2, "Maximum size of TX forward buffer since start-up", 0),
	STAT_BLE_MAX_TX_BUFFER_SIZE_OVERALL(2, "Maximum size of TX buffer overall", 0),
	STAT_BLE_MAX_TX_BUFFER_SIZE_STARTUP(2, "Maximum size of TX buffer since start-up", 0),
	STAT_BLE_MAX_RX_BUFFER_SIZE_OVERALL(2, "Maximum size of RX buffer overall", 0),
	STAT_BLE_MAX_RX_BUFFER_SIZE_STARTUP(2, "Maximum size of RX buffer since start-up", 0),
	/**
	 * Debug counters mostly use length 4, while line number, security counts and authorization
	 * results use 2.
	 */
	STAT_DEBUG_NR_HARDFAULTS(4, "Hard-faults", 0),
	STAT_DEBUG_NR_APP_ERRORS(4, "App errors", 0),
	STAT_DEBUG_NR_SD_ASSERTS(4, "SD asserts", 0),
	STAT_DEBUG_LAST_ERROR_CODE(4, "Last error code", 0),
	STAT_DEBUG_LAST_ERROR_LINE_NR(2, "Last error line number", 0),
	STAT_DEBUG_LAST_ERROR_FILE_NAME(4, "Last error file name", 0),
	STAT_DEBUG_NR_FLASH_CONF(4, "Conf flash", 0),
	STAT_DEBUG_NR_FLASH_INFO(4, "Info flash", 0),
	STAT_DEBUG_NR_FLASH_STAT_TIMED(4, "Stat timed flash", 0),
	STAT_DEBUG_NR_FLASH_STAT_SHUTDOWN(4, "Stat shutdown flash", 0),
	STAT_DEBUG_NR_FLASH_SENS(4, "Sens flash", 0),
	STAT_DEBUG_SEC_NR_DEVICES_ADDED(2, "Devices added", 0),
	STAT_DEBUG_SEC_NR_DEVICES_REMOVED(2, "Devices removed", 0),
	STAT_DEBUG_SEC_NR_AUTHORIZED(2, "Devices authorized", 0),
	STAT_DEBUG_SEC_NR_UNAUTHORIZE(2, "Devices unauthorized", 0),
	STAT_DEBUG_SEC_NR_SUPER_SECRET(2, "Super secrets", 0),
	/**
	 * Authorization results 0 to 9 take ids 63 to 72; result n has id 63 + n.
	 */
	STAT_DEBUG_SEC_AUTH_RESULT0(2, "Authorization result 0", 0),
	STAT_DEBUG_SEC_AUTH_RESULT1(2, "Authorization result 1", 0),
	STAT_DEBUG_SEC_AUTH_RESULT2(2, "Authorization result 2", 0),
	STAT_DEBUG_SEC_AUTH_RESULT3(2, "Authorization result 3", 0),
	STAT_DEBUG_SEC_AUTH_RESULT4(2, "Authorization result 4", 0),
	STAT_DEBUG_SEC_AUTH_RESULT5(2, "Authorization result 5", 0),
	STAT_DEBUG_SEC_AUTH_RESULT6(2, "Authorization result 6", 0),
	STAT_DEBUG_SEC_AUTH_RESULT7(2, "Authorization result 7", 0),
	STAT_DEBUG_SEC_AUTH_RESULT8(2, "Authorization result 8", 0),
	STAT_DEBUG_SEC_AUTH_RESULT9(2, "Authorization result 9", 0),
	STAT_DEBUG_SENS_NR_INTERNAL_SENSOR_UPDATES(4, "Internal sensor updates", 0),
	STAT_DEBUG_SENS_NR_EXTERNAL_SENSOR_UPDATES(4, "External sensor updates", 0),
	STAT_DEBUG_NR_POWER_MANAGER_UDPATES(4, "Power manager updates", 0),
	STAT_DEBUG_NR_OVERFLOW_PREVENTED_DATA_MANAGER(4, "Number of overflows prevented", 0),
	STAT_DEBUG_PACKET_FILTERING_NR_SENDERS(2, "Packet filter number of senders", 0),
	/**
	 * Hop-count buckets run 1, 2, 3, 4 and more than 4, all with length 4.
	 */
	STAT_BLE_PACKETS_NOT_DIRECT_1HOP(4, "Non-direct Non-duplicate packets handled (1hop)", 0),
	STAT_BLE_PACKETS_NOT_DIRECT_2HOP(4, "Non-direct Non-duplicate packets handled (2hop)", 0),
	STAT_BLE_PACKETS_NOT_DIRECT_3HOP(4, "Non-direct Non-duplicate packets handled (3hop)", 0),
	STAT_BLE_PACKETS_NOT_DIRECT_4HOP(4, "Non-direct Non-duplicate packets handled (4hop)", 0),
	STAT_BLE_PACKETS_NOT_DIRECT_MORE4HOP(4, "Non-direct Non-duplicate packets handled (>4hop)", 0),
	/**
	 * One of the few length-1 statistics outside the neighbour RSSI entries.
	 */
	STAT_NR_BOOTLOADER_TRIGGERS_SO_FAR(1, "Bootload triggers so far", 0),
	STAT_NR_PACKETS_WHILE_WRONG_DEVICE_ID_STORED(4, "Nr packets while incorrect HW id", 0),
	STAT_DEBUG_NR_DIGITALIN0_EXTERNAL_GROUPS_INFORMED(4, "External groups informed", 0),
	STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_TOTAL(4, "Events detected total", 0),
	/**
	 * Final constant, ordinal 87; appending keys after it keeps earlier ids stable.
	 */
	STAT_AMOUNT_DIGITALIN0_EVENTS_DETECTED_SINCE_STARTUP(4, "Events detected startup", 0);

	/**
	 * Length value per constant, returned by getLength as given.
	 */
	private final int length;
	private final String description;
	/**
	 * Every constant passes 0 here, so getIconRes returns 0 throughout.
	 */
	private final int scale;

	StatKey(int length, String description, int scale) {
		this.length = length;
		this.description = description;
		this.scale = scale;
	}

	@Override
	public ParamGroup getGroup() {
		// All statistics keys report the same group, which is what separates them from the other
		// key enums.
		return ParamGroup.EOS_STAT;
	}

	@Override
	public String getUnit() {
		return "";
	}

	@Override
	public String getLabel() {
		// Label text taken straight from the constant, for example "Neighbour 2 average RSSI".
		return description;
	}

	@Override
	public int getIconRes() {
		return scale;
	}

	@Override
	public int getLength() {
		// For STAT_NEIGHBOUR0_AVG_RSSI this returns 1, for STAT_NEIGHBOUR0_DEVICE_ID 4.
		return length;
	}

	@Override
	public int getId() {
		// Ordinal-based id, so STAT_NR_STARTUPS returns 1 and STAT_DEBUG_SEC_AUTH_RESULT0 returns
		// 63.
		return ordinal();
	}
}
