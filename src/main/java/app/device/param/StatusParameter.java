/*
 * Describes the status parameters that report ParamGroup.DEVICE_CURR: as in the other parameter
 * enums, the ordinal is the id and indexes parallel arrays for length, label and unit, and the
 * icon is always 0.
 */
package app.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public enum StatusParameter implements DeviceParam {
	CURR_OUTPUT_POWER_PERC,
	CURR_PLB_LUX,
	CURR_PLB_TEMP_OVERHEATED,
	CURR_LIGHT_NORMALIZED_PERC,
	CURR_SEC_CHALLENGE_TO_APP,
	CURR_TEST_MODE_USED,
	CURR_TIME_SINCE_MOTION_S_DIGITALIN,
	CURR_DYNADIM_ONTIME_M,
	CURR_DYNADIM_LAST_CALC_PERC,
	CURR_PLB_TEMP;

	/**
	 * Length 4 belongs to CURR_SEC_CHALLENGE_TO_APP and CURR_DYNADIM_ONTIME_M, length 2 to
	 * CURR_PLB_LUX and the digital-in motion timer, and the rest have length 1.
	 */
	private final int[] byteLengths = {
			1,2,1,1,4,1,2,4,1,1
	};
	private final String[] labels = {
			MainApplication.getActiveContext().getString(R.string.current_output),
			MainApplication.getActiveContext().getString(R.string.current),
			"Current temp overheated",
			MainApplication.getActiveContext().getString(R.string.current),
			"Current security challenge to app",
			"Test mode used",
			"Time since last motion digital-in PIR",
			"Night-time dimming on-time",
			"Last calculated percentage",
			MainApplication.getActiveContext().getString(R.string.current)
	};
	/**
	 * Three constants share the R.string.current label, so only the unit separates them: % for the
	 * normalized light level, ℃ for the led-board temperature and empty for lux.
	 */
	private final String[] units = {
			"%",
			"",
			"",
			"%",
			"",
			"",
			"s",
			"",
			"%",
			"℃"
	};

	@Override
	public ParamGroup getGroup() {
		return ParamGroup.DEVICE_CURR;
	}

	@Override
	public String getUnit() {
		return units[ordinal()];
	}

	@Override
	public String getLabel() {
		return labels[ordinal()];
	}

	@Override
	public int getIconRes() {
		return 0;
	}

	@Override
	public int getLength() {
		return byteLengths[ordinal()];
	}

	@Override
	public int getId() {
		return this.ordinal();
	}
}
