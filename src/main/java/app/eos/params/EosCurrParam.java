/*
 * Lists the parameters of the current-value group. getId is the ordinal, length and label come
 * from parallel arrays indexed by it, and the unit is empty and the icon 0 for every constant.
 */
package app.eos.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum EosCurrParam implements DeviceParam {

    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LUX_ADC_LOCAL,
    CURR_LL_TEMP_ADC,
    CURR_LC_TEMP_ADC,
    CURR_LIGHT_NORMALIZED_PERC,
    /**
     * Ordinals 6, 7 and 8 each have length 4, the largest in the lengths array.
     */
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LLTEMP_AVAILABLE,
    /**
     * Ordinal 11, the last constant, reads index 11, so both arrays need 12 entries; lengths[11]
     * is 1.
     */
    CURR_LCTEMP_AVAILABLE;

    private final int[] lengths = {1, 2, 2, 2, 2, 1, 4, 4, 4, 1, 1, 1};
    private final String[] labels = {"Current output percentage (incl. light-normalizer)", "Time since last motion detection", "Current light level",
            "Current led-board temperature", "Current control-board temperature", "Current light-normalizer percentage",
            "Current security challenge to app", "Current device id authorized", "Current device id authorization time", "Test mode used",
            "Led-board temp sensor present", "Controller temp sensor present"};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CURR;
    }

    @Override
    public String getUnit() {
        return "";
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
        return ordinal();
    }
}
