/*
 * Catalogues the info parameters of the EOS_INFO group: preconfiguration flags, identifiers and
 * serial numbers, hardware and optic traits, software versions, stored BLE device slots,
 * production-step results and hardware ids. Each constant's id is its ordinal, 0 to 52, and the
 * getters return the length, unit, label and icon value given to the constructor unchanged.
 * Several names also appear in ProductionInfoParam with different ids, and the group returned by
 * getGroup is what separates them.
 */
package app.settings2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum InfoParam implements DeviceParam {

    /**
     * The three preconfig flags take ids 0, 1 and 2. Every later id depends on how many constants
     * come before it, so a constant added here renumbers all 50 below.
     */
    INFO_PRECONFIG_CONF_PERFORMED                                                  (1,"", "Preconfig conf", 0),
    INFO_PRECONFIG_INFO_PERFORMED                                                  (1,"", "Preconfig info", 0),
    INFO_PRECONFIG_STAT_PERFORMED                                                  (1,"", "Preconfig stat", 0),
    INFO_DEVICE_UNIQUE_ID                                                          (4,"", "Unique identifier", 0),
    INFO_DEVICE_TYPE                                                               (1,"", "Type", 0),
    /**
     * The three "Serial number" labels, at ids 5, 6 and 15, are identical; only the constant tells
     * which unit the number belongs to.
     */
    INFO_DEVICE_SERIAL_NR                                                          (4,"", "Serial number", 0),
    INFO_PLB_SERIAL_NR                                                             (4,"", "Serial number", 0),
    INFO_MAX_OUTPUT_POWER_W                                                        (1,"W", "Maximum output power", 0),
    INFO_NR_LEDS                                                                   (1,"", "Number of LED's", 0),
    INFO_OPTIC_TYPE                                                                (1,"", "Type of optic", 0),
    INFO_OPTIC_SYMMETRY                                                            (1,"", "Symmetry", 0),
    INFO_COLOR_TEMP                                                                (1,"", "Color temperature", 0),
    INFO_LED_TYPE                                                                  (1,"", "LED type", 0),
    INFO_PIR_TYPE                                                                  (1,"", "PIR type", 0),
    INFO_ANTENNA_TYPE                                                              (1,"", "Antenna type", 0),
    INFO_AC_SERIAL_NR                                                              (4,"", "Serial number", 0),
    /**
     * Each version is split into a MAYOR and a MINOR constant of length 1 that share one label, so
     * a full version needs both ids, here 16 and 17.
     */
    INFO_AC_APP_VERSION_MAYOR                                                      (1,"", "Software version", 0),
    INFO_AC_APP_VERSION_MINOR                                                      (1,"", "Software version", 0),
    INFO_AC_BL_VERSION_MAYOR                                                       (1,"", "Bootloader version", 0),
    INFO_AC_BL_VERSION_MINOR                                                       (1,"", "Bootloader version", 0),
    INFO_AC_SD_VERSION_MAYOR                                                       (1,"", "Softdevice version", 0),
    INFO_AC_SD_VERSION_MINOR                                                       (1,"", "Softdevice version", 0),
    INFO_BLE_BEVER_COMPANY_CODE                                                    (2,"", "Company code", 0),
    INFO_BLE_SHARED_SECRET                                                         (4,"", "Shared secret", 0),
    /**
     * The ten stored-device slots run from id 24 for slot 0 to id 33 for slot 9, each with length
     * 4. INFO_BLE_DEVICE_WRITE_POINTER follows at id 34.
     */
    INFO_BLE_STORED_DEVICE0                                                        (4,"", "Stored device 0", 0),
    INFO_BLE_STORED_DEVICE1                                                        (4,"", "Stored device 1", 0),
    INFO_BLE_STORED_DEVICE2                                                        (4,"", "Stored device 2", 0),
    INFO_BLE_STORED_DEVICE3                                                        (4,"", "Stored device 3", 0),
    INFO_BLE_STORED_DEVICE4                                                        (4,"", "Stored device 4", 0),
    INFO_BLE_STORED_DEVICE5                                                        (4,"", "Stored device 5", 0),
    INFO_BLE_STORED_DEVICE6                                                        (4,"", "Stored device 6", 0),
    INFO_BLE_STORED_DEVICE7                                                        (4,"", "Stored device 7", 0),
    INFO_BLE_STORED_DEVICE8                                                        (4,"", "Stored device 8", 0),
    INFO_BLE_STORED_DEVICE9                                                        (4,"", "Stored device 9", 0),
    INFO_BLE_DEVICE_WRITE_POINTER                                                  (1,"", "Write pointer", 0),
    INFO_BLE_FORCED_RESTART_AT_UPTIME                                              (4,"", "Forced reset at uptime", 0),
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE                                                (4,"", "Device identifier to authorize", 0),
    /**
     * The step 4 and step 5 blocks mirror each other with a safety check and maximum and minimum
     * power in watts. In step 5 the date parts sit between the safety check and the power values,
     * at ids 41 to 45.
     */
    INFO_STEP4_PAT_SAFETY_CHECK                                                    (1,"", "Step 4 PAT safety check", 0),
    INFO_STEP4_FT_MAX_POWER                                                        (1,"W", "Step 4 FT Max power", 0),
    INFO_STEP4_FT_MIN_POWER                                                        (1,"W", "Step 4 FT Min power", 0),
    INFO_STEP5_PAT_SAFETY_CHECK                                                    (1,"", "Step 5 PAT safety check", 0),
    INFO_STEP5_MIN                                                                 (1,"", "Step 5 min", 0),
    INFO_STEP5_HOUR                                                                (1,"", "Step 5 hour", 0),
    /**
     * Only the day carries the label "Production date", while its neighbours use "Step 5" labels;
     * in ProductionInfoParam all five date parts share that label.
     */
    INFO_STEP5_DAY                                                                 (1,"", "Production date", 0),
    INFO_STEP5_MONTH                                                               (1,"", "Step 5 month", 0),
    INFO_STEP5_YEAR                                                                (1,"", "Step 5 year", 0),
    INFO_STEP5_FT_MAX_POWER                                                        (1,"W", "Step 5 FT Max power", 0),
    INFO_STEP5_FT_MIN_POWER                                                        (1,"W", "Step 5 FT Min power", 0),
    /**
     * The hardware id is held as two length-4 parts, ids 48 and 49.
     */
    INFO_HW_UNIQUE_ID0                                                             (4,"", "Device unique HW id 0", 0),
    INFO_HW_UNIQUE_ID1                                                             (4,"", "Device unique HW id 1", 0),
    INFO_COMPANY_ID                                                                (1,"", "Company id", 0),
    /**
     * The led-board version pair ends the list at ids 51 and 52, again split into MAYOR and MINOR
     * with one shared label.
     */
    INFO_PLB_SW_VERSION_MAYOR                                                               (1,"", "Led-board version", 0),
    INFO_PLB_SW_VERSION_MINOR                                                               (1,"", "Led-board version", 0)
    ;

    private final int length;
    private final String label;
    private final String unit;
    private final int iconRes;
    /**
     * Arguments are taken as length, unit, label, icon, so a constant written as (1,"W", ...) has
     * length 1 and unit "W".
     */
    InfoParam(int length, String unit, String label, int iconRes) {
        this.length = length;
        this.label = label;
        this.unit = unit;
        this.iconRes = iconRes;
    }

    @Override
    public int getId() {
        return this.ordinal();
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_INFO;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String getUnit() {
        return unit;
    }
}
