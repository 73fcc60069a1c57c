/*
 * Lists the info parameters as enum constants, each with a length value, display label and scale
 * value that the DeviceParam getters return as given. Ids are ordinals, so the list order fixes
 * them, and all keys here report ParamGroup.EOS_INFO with an empty unit.
 */
package app.settings6;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum InfoKey implements DeviceParam {

	/**
	 * Ordinal 0; the 43 constants run through ordinal 42 at INFO_COMPANY_ID.
	 */
	INFO_PRECONFIG_CONF_PERFORMED(1, "Conf preconfig performed", 0),
	INFO_PRECONFIG_INFO_PERFORMED(1, "Info preconfig performed", 0),
	INFO_PRECONFIG_STAT_PERFORMED(1, "Stat preconfig performed", 0),
	INFO_DEVICE_UNIQUE_ID(4, "Unique ID", 0),
	INFO_DEVICE_TYPE(1, "Type", 0),
	INFO_DEVICE_SERIAL_NR(4, "Serial number", 0),
	INFO_ANTENNA_TYPE(1, "Antenna type", 0),
	/**
	 * Shares the label "Serial number" with INFO_DEVICE_SERIAL_NR, so only the constant or its id
	 * separates them.
	 */
	INFO_AC_SERIAL_NR(4, "Serial number", 0),
	/**
	 * Major and minor parts are separate one-length keys carrying the same label.
	 */
	INFO_AC_APP_VERSION_MAYOR(1, "Software version", 0),
	INFO_AC_APP_VERSION_MINOR(1, "Software version", 0),
	INFO_AC_BL_VERSION_MAYOR(1, "Bootloader version", 0),
	INFO_AC_BL_VERSION_MINOR(1, "Bootloader version", 0),
	INFO_AC_SD_VERSION_MAYOR(1, "SoftDevice version", 0),
	INFO_AC_SD_VERSION_MINOR(1, "SoftDevice version", 0),
	INFO_BLE_BEVER_COMPANY_CODE(2, "Company code", 0),
	INFO_BLE_SHARED_SECRET(4, "Shared EOS id", 0),
	/**
	 * Ten stored-device slots with ids 16 to 25; slot n has id 16 + n, so slot 9 gives 25.
	 */
	INFO_BLE_STORED_DEVICE0(4, "Stored device 0", 0),
	INFO_BLE_STORED_DEVICE1(4, "Stored device 1", 0),
	INFO_BLE_STORED_DEVICE2(4, "Stored device 2", 0),
	INFO_BLE_STORED_DEVICE3(4, "Stored device 3", 0),
	INFO_BLE_STORED_DEVICE4(4, "Stored device 4", 0),
	INFO_BLE_STORED_DEVICE5(4, "Stored device 5", 0),
	INFO_BLE_STORED_DEVICE6(4, "Stored device 6", 0),
	INFO_BLE_STORED_DEVICE7(4, "Stored device 7", 0),
	INFO_BLE_STORED_DEVICE8(4, "Stored device 8", 0),
	INFO_BLE_STORED_DEVICE9(4, "Stored device 9", 0),
	INFO_BLE_DEVICE_WRITE_POINTER(1, "Write pointer", 0),
	INFO_BLE_FORCED_RESTART_AT_UPTIME(4, "Forced reset at uptime", 0),
	INFO_BLE_DEVICE_ID_TO_AUTHORIZE(4, "Device identifier to authorize", 0),
	INFO_STEP4_PAT_SAFETY_CHECK(1, "Step 4 PAT safety check", 0),
	INFO_STEP4_FT_MAX_POWER(1, "Step 4 FT Max power", 0),
	INFO_STEP4_FT_MIN_POWER(1, "Step 4 FT Min power", 0),
	INFO_STEP5_PAT_SAFETY_CHECK(1, "Step 5 PAT safety check", 0),
	INFO_STEP5_MIN(1, "Step 5 min", 0),
	INFO_STEP5_HOUR(1, "Step 5 hour", 0),
	/**
	 * Labelled as production date although the neighbouring step 5 fields use step labels.
	 */
	INFO_STEP5_DAY(1, "Production date", 0),
	INFO_STEP5_MONTH(1, "Step 5 month", 0),
	INFO_STEP5_YEAR(1, "Step 5 year", 0),
	INFO_STEP5_FT_MAX_POWER(1, "Step 5 FT Max power", 0),
	INFO_STEP5_FT_MIN_POWER(1, "Step 5 FT Min power", 0),
	INFO_HW_UNIQUE_ID0(4, "Device unique HW id 0", 0),
	INFO_HW_UNIQUE_ID1(4, "Device unique HW id 1", 0),
	INFO_COMPANY_ID(1, "Company id", 0);


	/**
	 * Length per constant, either 1 or 4 in this enum apart from INFO_BLE_BEVER_COMPANY_CODE at 2.
	 */
	private final int length;
	private final String description;
	private final int scale;

	InfoKey(int length, String description, int scale) {
		this.length = length;
		this.description = description;
		this.scale = scale;
	}

	@Override
	public ParamGroup getGroup() {
		return ParamGroup.EOS_INFO;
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
		// Id is the ordinal, for example INFO_DEVICE_UNIQUE_ID at position 3 returns 3.
		return ordinal();
	}
}
