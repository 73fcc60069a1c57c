/*
 * Describes each live status value a device reports. Every constant uses its ordinal to look up
 * its byte length, display label and unit in parallel arrays, and reports the DEVICE_CURR group,
 * no icon and its ordinal as id. The constant order and the arrays must stay aligned.
 */
package app.device.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentStatus implements DeviceParam {
    CURR_OUTPUT_POWER_PERC,    			            //  uint8_t
    CURR_TEMP_CELCIUS,    					        //  uint8_t
    CURR_LIGHT_NORMALIZED_PERC,		                //  uint8_t
    CURR_TEST_MODE_USED,    				        //  uint8_t
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,  		//  uint16_t
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,   	    //  uint16_t
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,  			//  uint16_t
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S;     //  uint16_t

    /**
     * Holds the byte count for each constant and matches the uint8_t or uint16_t noted beside it.
     * For example, CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S has ordinal 4 and reads 2, and units[4]
     * gives "s".
     */
    private final int[] lengths = {1, 1, 1, 1, 2, 2, 2, 2};

    // Keep this in order
    private final String[] labels = {"Current output percentage (incl. light-normalizer)",
            "Current control-board temperature",
            "Current light-normalizer percentage",
            "Test mode used",
            "Time since fallback shared",
            "Time since fallback used",
            "Time since fallback",
            "Time since forced fallback"};

    private final String[] units = {"%", "℃", "%", "", "s", "s", "s", "s"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CURR;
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
        // The id is the ordinal, so inserting a constant shifts the id of every later one and the
        // array slot it reads.
        return ordinal();
    }
}
