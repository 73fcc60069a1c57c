/*
 * Lists the current-state parameters as enum constants with a length, label and scale value,
 * reported through DeviceParam under ParamGroup.EOS_CURR. Ids follow declaration order.
 */
package app.settings6;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentKey implements DeviceParam {

	/**
	 * Ordinal 0; the five constants take ids 0 to 4 in the order written.
	 */
	CURR_SEC_CHALLENGE_TO_APP(4, "Current security challenge to app", 0),
	CURR_AUTHORIZED_DEVICE_ID(4, "Current device id authorized", 0),
	CURR_TIME_AUTHORIZED(4, "Current device id authorization time", 0),
	CURR_TEST_MODE_USED(1, "Test mode used", 0),
	CURR_TIME_SINCE_EVENT_S_DIGITALIN0(2, "Time since digital in event", 0);

	private final int length;
	private final String description;
	/**
	 * Passed as 0 by each of the five constants and returned by getIconRes.
	 */
	private final int scale;

	CurrentKey(int length, String description, int scale) {
		this.length = length;
		this.description = description;
		this.scale = scale;
	}

	@Override
	public ParamGroup getGroup() {
		return ParamGroup.EOS_CURR;
	}

	@Override
	public String getUnit() {
		return "";
	}

	@Override
	public String getLabel() {
		return description;
	}

	@Override
	public int getIconRes() {
		return scale;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public int getId() {
		// Inserting a constant above CURR_TIME_SINCE_EVENT_S_DIGITALIN0 would move its id from 4
		// to 5.
		return ordinal();
	}
}
