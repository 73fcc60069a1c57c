/*
 * Describes the information values a device reports. Each constant finds its byte length, label
 * and unit by ordinal in parallel arrays, and reports the DEVICE_INFO group, no icon and its
 * ordinal as id. All 19 constants are one byte wide except the serial number at ordinal 0.
 */
package app.device.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceInfo implements DeviceParam {
    INFO_LL_SERIAL_NR,                          //  uint32_t
    INFO_MAX_OUTPUT_POWER_W,                    //  uint8_t, in Watt
    INFO_NR_LEDS,                               //  uint8_t
    INFO_OPTIC_TYPE,                    		//  uint8_t
    INFO_OPTIC_SYMMETRY,                        //  uint8_t
    INFO_COLOR_TEMP,                            //  uint8_t
    INFO_LED_TYPE,                              //  uint8_t
    INFO_PIR_TYPE,                              //  uint8_t
    INFO_STEP4_PAT_SAFETY_CHECK,        		//  uint8_t
    INFO_STEP4_FT_MAX_POWER,            		//  uint8_t
    INFO_STEP4_FT_MIN_POWER,            		//  uint8_t
    INFO_STEP5_PAT_SAFETY_CHECK,        		//  uint8_t
    INFO_STEP5_MIN,                     		// 	uint8_t
    INFO_STEP5_HOUR,                    		// 	uint8_t
    INFO_STEP5_DAY,                          // 	uint8_t
    INFO_STEP5_MONTH,                   		// 	uint8_t
    INFO_STEP5_YEAR,                            //  uint8_t
    INFO_STEP5_FT_MAX_POWER,            		//  uint8_t
    INFO_STEP5_FT_MIN_POWER;                    //  uint8_t


    /**
     * INFO_LL_SERIAL_NR at ordinal 0 reads 4 for its uint32_t, and the other 18 entries read 1.
     * The widths therefore sum to 22 bytes.
     */
    private final int[] lengths = {4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    // Keep this in order
    private final String[] labels = {"Serial number",
            "Maximum output power",
            "Number of LED's",
            "Type of optic",
            "Optic symmetry",
            "Color temperature",
            "LED type",
            "PIR type",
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
            "Step 5 FT Min power"};

    /**
     * Only ordinals 1, 9, 10, 17 and 18 carry "W", which covers the maximum output power and the
     * four step power values. Every other entry is empty, so those values display with no unit.
     */
    private final String[] units = {"", "W", "", "", "", "", "", "", "", "W", "W", "", "", "", "", "", "", "W", "W"};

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
        return lengths[ordinal()];
    }

    @Override
    public int getId() {
        // The id is the ordinal, so the label, length and unit arrays must be reordered together
        // with the constants.
        return ordinal();
    }
}
