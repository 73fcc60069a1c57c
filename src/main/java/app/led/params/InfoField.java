/*
 * Describes the device information fields as DeviceParams in the DEVICE_INFO group. Each field's
 * id is its ordinal, and its length and label are looked up by ordinal in parallel arrays. Every
 * field reports an empty unit and icon 0.
 */
package app.led.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum InfoField implements DeviceParam {        INFO_LL_SERIAL_NR,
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
    INFO_STEP5_FT_MIN_POWER;
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }

    @Override
    public String getUnit() {
        return "";
    }

    private final String[] units = new String[]{"", "W", "", "", "", "", "","","","W","W", "","","","","","","W","W"};
    @Override
    public int getIconRes() {
        return 0;
    }

    /**
     * Only INFO_LL_SERIAL_NR, at ordinal 0, has length 4; every later field reports length 1.
     */
    private final int[] sizes = new int[]  {4,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    @Override
    public int getLength() {
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        // Ids are ordinals, so inserting a field shifts the id of every field after it.
        return(ordinal());
    }

    private final String[] labels = new String[]{"Serial number","Maximum output power","Number of LED's","Type of optic","Optic symmetry","Color temperature","LED type","PIR type","Step 4 PAT safety check","Step 4 FT Max power","Step 4 FT Min power","Step 5 PAT safety check","Step 5 min","Step 5 hour","Production date","Step 5 month","Step 5 year","Step 5 FT Max power","Step 5 FT Min power"};

    @Override
    public String getLabel() {
        return labels[ordinal()];
    }
}
