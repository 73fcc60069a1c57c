/*
 * Describes the live status values of group EOS_CURR as enum constants, each answering the
 * DeviceParam queries from parallel sizes, labels and units tables indexed by its ordinal, which
 * also serves as its id. Each table holds 12 entries matching the 12 constants, and the entries
 * must stay in declaration order.
 */
package app.eos2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentStatus implements DeviceParam {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LUX_ADC_LOCAL,
    CURR_LL_TEMP_ADC,
    CURR_LC_TEMP_ADC,
    CURR_LIGHT_NORMALIZED_PERC,
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LLTEMP_AVAILABLE,
    CURR_LCTEMP_AVAILABLE;

    private final int sizes[] = {1, 2, 2, 2, 2, 1, 4, 4, 4, 1, 1, 1};
    private final String labels[] = {"Current output percentage (incl. light-normalizer)",
            "Time since last motion detection",
            "Current light level",
            "Current led-board temperature",
            "Current control-board temperature",
            "Current light-normalizer percentage",
            "Current security challenge to app",
            "Current device id authorized",
            "Current device id authorization time",
            "Test mode used",
            "Led-board temp sensor present",
            "Controller temp sensor present"
    };
    /**
     * Only the two percentages (ordinals 0 and 5) and the two temperatures (ordinals 3 and 4)
     * carry a unit; all other entries are empty.
     */
    private final String[] units = {"%", "", "", "℃", "℃", "%", "", "", "", ""   ,"", ""};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.EOS_CURR;
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    /**
     * No status value has an icon, so 0 is returned for every constant.
     */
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
        return ordinal();
    }
}
