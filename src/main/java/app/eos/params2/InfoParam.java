/*
 * Describes the read-only information fields of a device, such as identity, hardware, versions,
 * stored BLE devices and test data. Each of the 43 constants answers DeviceParam queries by
 * indexing the length and label tables with its ordinal, and its id is that ordinal. The group is
 * always EOS_INFO, while the unit and icon are always empty or 0. Any constant added or moved must
 * be matched at the same position in both tables.
 */
package app.eos.params2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum InfoParam implements DeviceParam {
    INFO_PRECONFIG_CONF_PERFORMED,
    INFO_PRECONFIG_INFO_PERFORMED,
    INFO_PRECONFIG_STAT_PERFORMED,

    INFO_DEVICE_UNIQUE_ID,
    INFO_DEVICE_TYPE,
    INFO_DEVICE_SERIAL_NR,
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_PIR_TYPE,
    INFO_ANTENNA_TYPE,
    INFO_LC_SERIAL_NR, // uint32
    // Version
    INFO_LC_APP_VERSION_MAYOR,
    INFO_LC_APP_VERSION_MINOR,
    INFO_LC_BL_VERSION_MAYOR,
    INFO_LC_BL_VERSION_MINOR,
    INFO_LC_SD_VERSION_MAYOR,
    INFO_LC_SD_VERSION_MINOR,

    // BLE Parameters of LC
    INFO_BLE_BEVER_COMPANY_CODE,
    INFO_BLE_SHARED_SECRET, // uint32
    /**
     * The ten stored-device slots are consecutive at ordinals 23 to 32, so slot n sits at ordinal
     * 23 + n.
     */
    INFO_BLE_STORED_DEVICE0, // uint32
    INFO_BLE_STORED_DEVICE1, // uint32
    INFO_BLE_STORED_DEVICE2, // uint32
    INFO_BLE_STORED_DEVICE3, // uint32
    INFO_BLE_STORED_DEVICE4, // uint32
    INFO_BLE_STORED_DEVICE5, // uint32
    INFO_BLE_STORED_DEVICE6, // uint32
    INFO_BLE_STORED_DEVICE7, // uint32
    INFO_BLE_STORED_DEVICE8, // uint32
    INFO_BLE_STORED_DEVICE9, // uint32
    INFO_BLE_DEVICE_WRITE_POINTER,
    INFO_BLE_FORCED_RESTART_AT_UPTIME, // uint32
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE, // uint32

    // Device specific info
    INFO_HW_UNIQUE_ID0, // uint32
    INFO_HW_UNIQUE_ID1, // uint32

    // Equipment specific info
    INFO_COMPANY_ID,

    // Test mode data
    INFO_TESTMODE_DATA0, // uint32
    INFO_TESTMODE_DATA1, // uint32
    INFO_TESTMODE_DATA2, // uint32
    INFO_TESTMODE_DATA3, // uint32
    ;

    /**
     * The uint32 markers on the constants line up with length 4 here. For example,
     * INFO_BLE_SHARED_SECRET is ordinal 22 and lengths[22] = 4, while
     * INFO_BLE_DEVICE_WRITE_POINTER at ordinal 33 gets 1. INFO_DEVICE_UNIQUE_ID and
     * INFO_DEVICE_SERIAL_NR are also 4 without a marker.
     */
    private final int[] lengths = {
            1, 1, 1, 4, 1, 4, 1, 1, 1, 1,
            1, 1, 1, 1, 4, 1, 1, 1, 1, 1,
            1, 2, 4, 4, 4, 4, 4, 4, 4, 4,
            4, 4, 4, 1, 4, 4, 4, 4, 1, 4,
            4, 4, 4
    };

    /**
     * Labels are not unique. The major and minor version entries share "Software version",
     * "Bootloader version" and "SoftDevice version", and "Serial number" appears at ordinals 5 and
     * 14. Entries must therefore be told apart by id, not by label.
     */
    private final String[] descriptions = {
            "Conf preconfig performed", "Info preconfig performed", "Stat preconfig performed", "Unique ID", "Type", "Serial number", "Maximum output power", "Number of LED's", "Type of optic", "Optic symmetry",
            "Color temperature", "LED type", "PIR type", "Antenna type", "Serial number", "Software version", "Software version", "Bootloader version", "Bootloader version", "SoftDevice version",
            "SoftDevice version", "Company code", "Shared EOS id", "Stored device 0", "Stored device 1", "Stored device 2", "Stored device 3", "Stored device 4", "Stored device 5", "Stored device 6",
            "Stored device 7", "Stored device 8", "Stored device 9", "Write pointer", "Forced reset at uptime", "Device identifier to authorize", "Device unique HW id 0", "Device unique HW id 1", "Company id", "Testmode data 0",
            "Testmode data 1", "Testmode data 2", "Testmode data 3"
    };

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
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // For example, INFO_COMPANY_ID gives 38.
        return ordinal();
    }
}
