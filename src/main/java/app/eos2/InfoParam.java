/*
 * Lists the information fields of group EOS_INFO as enum constants and answers the DeviceParam
 * queries for each from parallel sizes, labels and units tables indexed by ordinal, with the
 * ordinal doubling as the id. Each table holds 51 entries, one per constant in declaration order,
 * so positions must stay aligned when a field is added or moved. No icon is ever returned, and
 * only five entries have a unit, all in watts.
 */
package app.eos2;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

/**
 * As in ConfigParam, the tables are instance fields, so every constant builds its own copy during
 * class initialisation. The labels fetched through MainApplication.getActiveContext() keep the
 * language active at that moment.
 */
public enum InfoParam implements DeviceParam {
    INFO_PRECONFIG_CONF_PERFORMED,
    INFO_PRECONFIG_INFO_PERFORMED,
    INFO_PRECONFIG_STAT_PERFORMED,
    INFO_DEVICE_UNIQUE_ID,
    INFO_DEVICE_TYPE,
    INFO_DEVICE_SERIAL_NR,
    INFO_LL_SERIAL_NR,
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_PIR_TYPE,
    INFO_ANTENNA_TYPE,
    INFO_LC_SERIAL_NR,
    INFO_LC_APP_VERSION_MAYOR,
    INFO_LC_APP_VERSION_MINOR,
    INFO_LC_BL_VERSION_MAYOR,
    INFO_LC_BL_VERSION_MINOR,
    INFO_LC_SD_VERSION_MAYOR,
    INFO_LC_SD_VERSION_MINOR,
    /**
     * Ordinal 22 and the only 2-byte field. It is followed by the 4-byte secret at 23, ten 4-byte
     * stored-device slots at ordinals 24 to 33 and a 1-byte write pointer at 34.
     */
    INFO_BLE_BEVER_COMPANY_CODE,
    INFO_BLE_SHARED_SECRET,
    INFO_BLE_STORED_DEVICE0,
    INFO_BLE_STORED_DEVICE1,
    INFO_BLE_STORED_DEVICE2,
    INFO_BLE_STORED_DEVICE3,
    INFO_BLE_STORED_DEVICE4,
    INFO_BLE_STORED_DEVICE5,
    INFO_BLE_STORED_DEVICE6,
    INFO_BLE_STORED_DEVICE7,
    INFO_BLE_STORED_DEVICE8,
    INFO_BLE_STORED_DEVICE9,
    INFO_BLE_DEVICE_WRITE_POINTER,
    INFO_BLE_FORCED_RESTART_AT_UPTIME,
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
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
    INFO_HW_UNIQUE_ID0,
    INFO_HW_UNIQUE_ID1,
    INFO_COMPANY_ID,
    /**
     * The semicolon on its own line after a trailing comma is legal Java. A constant added above
     * it needs entries at the same position in sizes, labels and units, or every later ordinal
     * reads the wrong rows.
     */
    ;

    /**
     * Width in bytes per field, grouped by line. For example, INFO_DEVICE_UNIQUE_ID (ordinal 3)
     * takes 4 bytes, and each of the eleven step-4 and step-5 fields at ordinals 37 to 47 takes 1.
     */
    private final int[] sizes = {1, 1, 1,
            4, 1, 4,
            4, 1, 1, 1, 1, 1, 1,
            1,
            1,
            4, 1, 1, 1, 1, 1, 1,
            2, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 4, 4,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            4, 4,
            1};
    /**
     * Labels are not unique. The three serial numbers at ordinals 5, 6 and 15 share one string,
     * and each MAYOR/MINOR version pair shares one, so the label alone cannot tell these fields
     * apart.
     */
    private final String labels[] = {"Conf preconfig performed",
            "Info preconfig performed",
            "Stat preconfig performed",
            MainApplication.getActiveContext().getString(R.string.unique_id),
            MainApplication.getActiveContext().getString(R.string.type),
            MainApplication.getActiveContext().getString(R.string.serial_number),
            MainApplication.getActiveContext().getString(R.string.serial_number),
            MainApplication.getActiveContext().getString(R.string.max_output),
            MainApplication.getActiveContext().getString(R.string.nr_leds),
            MainApplication.getActiveContext().getString(R.string.type_optic),
            MainApplication.getActiveContext().getString(R.string.optic_symm),
            MainApplication.getActiveContext().getString(R.string.color_temp),
            MainApplication.getActiveContext().getString(R.string.led_type),
            MainApplication.getActiveContext().getString(R.string.pir_type),
            MainApplication.getActiveContext().getString(R.string.ant_type),
            MainApplication.getActiveContext().getString(R.string.serial_number),
            MainApplication.getActiveContext().getString(R.string.app_version),
            MainApplication.getActiveContext().getString(R.string.app_version),
            MainApplication.getActiveContext().getString(R.string.boot_version),
            MainApplication.getActiveContext().getString(R.string.boot_version),
            MainApplication.getActiveContext().getString(R.string.sd_version),
            MainApplication.getActiveContext().getString(R.string.sd_version),
            "Company code",
            "Shared EOS id",
            "Stored device 0",
            "Stored device 1",
            "Stored device 2",
            "Stored device 3",
            "Stored device 4",
            "Stored device 5",
            "Stored device 6",
            "Stored device 7",
            "Stored device 8",
            "Stored device 9",
            "Write pointer",
            "Forced reset at uptime",
            "Device identifier to authorize",
            "Step 4 PAT safety check",
            "Step 4 FT Max power",
            "Step 4 FT Min power",
            "Step 5 PAT safety check",
            "Step 5 min",
            "Step 5 hour",
            "Production date",
            "Step 5 month",
            "Step 5 year",
            "Step 5 FT Max power",
            "Step 5 FT Min power",
            "Device unique HW id 0",
            "Device unique HW id 1",
            "Company id"
    };
    /**
     * Watts appear at ordinal 7 (INFO_MAX_OUTPUT_POWER_W) and at ordinals 38, 39, 46 and 47, the
     * step-4 and step-5 FT power fields; every other entry is empty.
     */
    private final String[] units = {"", "", "", "", "", "", "",
            "W",
            "", "", "", "", "", "", "",
            "",
            "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "W", "W", "", "", "", "", "", "", "W", "W",
            "", "",
            ""};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_INFO;
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    @Override
    public int getIconRes() {
        // No information field has an icon, so 0 is returned for every constant.
        return 0;
    }

    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
