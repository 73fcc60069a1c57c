/*
 * Describes each field of the EOS info parameter group through the generic DeviceParam interface.
 * A field's id is its declaration position, and its byte length and display label are looked up by
 * that same position in two parallel arrays. Every field reports an empty unit, icon resource 0
 * and group ParamGroup.EOS_INFO.
 */
package app.eos.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum EosInfoField implements DeviceParam {
    INFO_PRECONFIG_CONF_PERFORMED, INFO_PRECONFIG_INFO_PERFORMED, INFO_PRECONFIG_STAT_PERFORMED, INFO_DEVICE_UNIQUE_ID, INFO_DEVICE_TYPE, INFO_DEVICE_SERIAL_NR, INFO_LL_SERIAL_NR, INFO_MAX_OUTPUT_POWER_W, INFO_NR_LEDS, INFO_OPTIC_TYPE, INFO_OPTIC_SYMMETRY, INFO_COLOR_TEMP, INFO_LED_TYPE, INFO_PIR_TYPE, INFO_ANTENNA_TYPE, INFO_LC_SERIAL_NR, INFO_LC_APP_VERSION_MAYOR, INFO_LC_APP_VERSION_MINOR, INFO_LC_BL_VERSION_MAYOR, INFO_LC_BL_VERSION_MINOR, INFO_LC_SD_VERSION_MAYOR, INFO_LC_SD_VERSION_MINOR, INFO_BLE_BEVER_COMPANY_CODE, INFO_BLE_SHARED_SECRET, INFO_BLE_STORED_DEVICE0, INFO_BLE_STORED_DEVICE1, INFO_BLE_STORED_DEVICE2, INFO_BLE_STORED_DEVICE3, INFO_BLE_STORED_DEVICE4, INFO_BLE_STORED_DEVICE5, INFO_BLE_STORED_DEVICE6, INFO_BLE_STORED_DEVICE7, INFO_BLE_STORED_DEVICE8, INFO_BLE_STORED_DEVICE9, INFO_BLE_DEVICE_WRITE_POINTER, INFO_BLE_FORCED_RESTART_AT_UPTIME, INFO_BLE_DEVICE_ID_TO_AUTHORIZE, INFO_STEP4_PAT_SAFETY_CHECK, INFO_STEP4_FT_MAX_POWER, INFO_STEP4_FT_MIN_POWER, INFO_STEP5_PAT_SAFETY_CHECK, INFO_STEP5_MIN, INFO_STEP5_HOUR, INFO_STEP5_DAY, INFO_STEP5_MONTH, INFO_STEP5_YEAR, INFO_STEP5_FT_MAX_POWER, INFO_STEP5_FT_MIN_POWER, INFO_HW_UNIQUE_ID0, INFO_HW_UNIQUE_ID1, INFO_COMPANY_ID;
    /**
     * Byte lengths indexed by ordinal, one per constant in declaration order (51 entries for 51
     * constants). Inserting or reordering a constant without editing this array and the labels
     * shifts every later length and label. Because this is an instance field, each constant holds
     * its own copy of the array.
     */
    private final int[] sizes = {1, 1, 1, 4, 1, 4, 4, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1, 1, 1, 1, 1, 1, 2, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 4, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 4, 1};
    /**
     * Labels indexed by ordinal, like the sizes. Several labels are shared; for example, three
     * fields read "Serial number", so a label alone does not identify a field.
     */
    private final String[] descriptions = {"Conf preconfig performed", "Info preconfig performed", "Stat preconfig performed", "Unique ID", "Type", "Serial number", "Serial number", "Maximum output power", "Number of LED's", "Type of optic", "Optic symmetry", "Color temperature", "LED type", "PIR type", "Antenna type", "Serial number", "Software version", "Software version", "Bootloader version", "Bootloader version", "SoftDevice version", "SoftDevice version", "Company code", "Shared EOS id", "Stored device 0", "Stored device 1", "Stored device 2", "Stored device 3", "Stored device 4", "Stored device 5", "Stored device 6", "Stored device 7", "Stored device 8", "Stored device 9", "Write pointer", "Forced reset at uptime", "Device identifier to authorize", "Step 4 PAT safety check", "Step 4 FT Max power", "Step 4 FT Min power", "Step 5 PAT safety check", "Step 5 min", "Step 5 hour", "Production date", "Step 5 month", "Step 5 year", "Step 5 FT Max power", "Step 5 FT Min power", "Device unique HW id 0", "Device unique HW id 1", "Company id"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_INFO;
    }

    @Override
    public int getId() {
        // Ids follow declaration order: INFO_DEVICE_UNIQUE_ID is 3 and INFO_COMPANY_ID is 50, so
        // moving a constant changes the id it reports.
        return this.ordinal();
    }

    @Override
    public int getLength() {
        // For example, INFO_BLE_BEVER_COMPANY_CODE has ordinal 22 and so length 2. The four-byte
        // fields include the unique id, the serial numbers and the stored device slots.
        return this.sizes[this.ordinal()];
    }

    @Override
    public String getLabel() {
        return this.descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getIconRes() {
        return 0;
    }
}
