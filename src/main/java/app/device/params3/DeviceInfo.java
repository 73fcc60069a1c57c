/*
 * Describes the read-only device information fields (serial number, LED and optic data, step 4 and
 * step 5 test results) as DeviceParam entries in the DEVICE_INFO group. Each constant's id is its
 * ordinal, and its byte length, label and unit come from parallel arrays read by that same
 * ordinal. The constant order and all three arrays must therefore change together.
 */
package app.device.params3;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;
import log.Logger;

public enum DeviceInfo implements DeviceParam {

    INFO_LL_SERIAL_NR, //Serial number of le-light
    INFO_MAX_OUTPUT_POWER_W, //Maximum output power of this le-light type
    INFO_NR_LEDS, //Amount of LEDs

    INFO_OPTIC_TYPE, //Type of optic used
    INFO_OPTIC_SYMMETRY, //Symmetry of optic used
    INFO_COLOR_TEMP, //Color temperature
    INFO_LED_TYPE, //LED type used
    INFO_PIR_TYPE, //PIR type used

    INFO_STEP4_PAT_SAFETY_CHECK, //PAT Galvanic connection
    INFO_STEP4_FT_MAX_POWER, //Max power
    INFO_STEP4_FT_MIN_POWER, //Min power

    INFO_STEP5_PAT_SAFETY_CHECK, //PAT Galvanic connection
    INFO_STEP5_MIN, //Minutes
    INFO_STEP5_HOUR,
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER, //Max power
    INFO_STEP5_FT_MIN_POWER, //Min power

    ;

    /**
     * Byte length of each field, by ordinal: the serial number takes 4 and the other 18 fields
     * take 1 each.
     */
    private final int sizes[] = {4,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};

    /**
     * Built when each constant is created, so the localized strings are read from the active
     * context when the enum is initialized, not on each call.
     */
    private final String descriptions[] = new String[] {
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

    };

    /**
     * "W" marks the maximum output power and the four FT min and max power readings; every other
     * field has an empty unit.
     */
    private final String units[] = {"","W","","","","","","","","W","W","","","","","","","W","W"};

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
        // With no app context, this logs an error and returns "Unknown" instead of the stored
        // label.
        if (MainApplication.getAppContext() == null) {
            Logger.error("Wrong call of getItemDescription");
            return "Unknown";
        } else
            return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        // The id is the ordinal, so inserting a constant shifts every later id.
        return ordinal();
    }
}
