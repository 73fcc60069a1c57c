/*
 * Describes device information fields as DeviceParam entries in the DEVICE_INFO group, each with a
 * byte length, a display label and a unit string. The label and unit come straight from the
 * constructor arguments, the icon resource is always 0, and the id is the constant's ordinal, so
 * each constant's position in the list is its identity.
 */
package device.info;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceInfo implements DeviceParam {
    /**
     * The serial number is the only field with length 4; every other field has length 1.
     */
    INFO_LL_SERIAL_NR (4,"Serial number",""),
    INFO_MAX_OUTPUT_POWER_W(1,"Maximum output power","W"),
    INFO_NR_LEDS(1,"Number of LED's",""),
    INFO_OPTIC_TYPE(1,"Type of optic",""),
    INFO_OPTIC_SYMMETRY(1,"Optic symmetry",""),
    INFO_COLOR_TEMP(1,"Color temperature",""),
    INFO_LED_TYPE(1,"LED type",""),
    INFO_PIR_TYPE(1,"PIR type",""),
    INFO_STEP4_PAT_SAFETY_CHECK(1,"Step 4 PAT safety check",""),
    INFO_STEP4_FT_MAX_POWER(1,"Step 4 FT Max power","W"),
    INFO_STEP4_FT_MIN_POWER(1,"Step 4 FT Min power","W"),
    INFO_STEP5_PAT_SAFETY_CHECK(1,"Step 5 PAT safety check",""),
    INFO_STEP5_MIN(1,"Step 5 min",""),
    INFO_STEP5_HOUR(1,"Step 5 hour",""),
    INFO_STEP5_DAY(1,"Production date",""),
    INFO_STEP5_MONTH(1,"Step 5 month",""),
    INFO_STEP5_YEAR(1,"Step 5 year",""),
    INFO_STEP5_FT_MAX_POWER(1,"Step 5 FT Max power","W"),
    INFO_STEP5_FT_MIN_POWER(1,"Step 5 FT Min power","W");




    private final int length;
    private final String descriptionDetails;
    private final String unitText;
    DeviceInfo(int length, String desc, String unit) {
        this.length = length;
        this.descriptionDetails = desc;
        this.unitText = unit;
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }

    @Override
    public String getUnit() {
        return unitText;
    }

    @Override
    public String getLabel() {
        return descriptionDetails;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        return length;
    }

    /**
     * Inserting or reordering constants changes the id of every constant after that point.
     */
    @Override
    public int getId() {
        return ordinal();
    }
}
