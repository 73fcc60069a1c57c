/*
 * Describes the device information parameters in the same way as the configuration ones: the
 * ordinal is the id and indexes parallel arrays for length, label and unit. Every constant reports
 * ParamGroup.DEVICE_INFO and icon 0. The resource-based labels need
 * MainApplication.getActiveContext() when the enum is first initialized.
 */
package app.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public enum InfoParameter implements DeviceParam {
	INFO_PLB_SERIAL_NR,
	INFO_MAX_OUTPUT_POWER_W,
	INFO_NR_LEDS,
	INFO_OPTIC_TYPE,
	INFO_OPTIC_SYMMETRY,
	INFO_COLOR_TEMP,
	INFO_LED_TYPE,
	INFO_PIR_TYPE,
	INFO_STEP4_PAT_SAFETY_CHECK,
	INFO_STEP4_FT_MAX_POWER,
	INFO_STEP4_FT_MIN_POWER,
	INFO_STEP5_PAT_SAFETY_CHECK,
	INFO_STEP5_MIN,
	INFO_STEP5_HOUR,
	INFO_STEP5_DAY,
	INFO_STEP5_MONTH,
	INFO_STEP5_YEAR,
	INFO_STEP5_FT_MAX_POWER,
	INFO_STEP5_FT_MIN_POWER,
	INFO_PLB_SW_VERSION_MAYOR,
	INFO_PLB_SW_VERSION_MINOR;

	/**
	 * INFO_PLB_SERIAL_NR, ordinal 0, is the only entry of length 4; the other 20 constants have
	 * length 1.
	 */
	private final int[] byteLengths = {
			4,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1
	};
	/**
	 * INFO_STEP5_DAY uses the prod_date string, and both software version constants share the
	 * label Led-board version.
	 */
	private final String[] labels = {
			MainApplication.getActiveContext().getString(R.string.serial_number),
			MainApplication.getActiveContext().getString(R.string.max_output),
			MainApplication.getActiveContext().getString(R.string.nr_leds),
			MainApplication.getActiveContext().getString(R.string.type_optic),
			MainApplication.getActiveContext().getString(R.string.optic_symm),
			MainApplication.getActiveContext().getString(R.string.color_temp),
			MainApplication.getActiveContext().getString(R.string.led_type),
			MainApplication.getActiveContext().getString(R.string.pir_type),
			"Step 4 PAT safety check",
			"Step 4 FT Max power",
			"Step 4 FT Min power",
			"Step 5 PAT safety check",
			"Step 5 min",
			"Step 5 hour",
			MainApplication.getActiveContext().getString(R.string.prod_date),
			"Step 5 month",
			"Step 5 year",
			"Step 5 FT Max power",
			"Step 5 FT Min power",
			"Led-board version",
			"Led-board version"
	};
	/**
	 * Watts apply to ordinals 1, 9, 10, 17 and 18, which are the maximum output and the four FT
	 * power values; every other unit is empty.
	 */
	private final String[] units = {
			"",
			"W",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"W",
			"W",
			"",
			"",
			"",
			"",
			"",
			"",
			"W",
			"W",
			"",
			"",
	};

	@Override
	public ParamGroup getGroup() {
		return ParamGroup.DEVICE_INFO;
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
