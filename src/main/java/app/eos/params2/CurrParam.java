/*
 * Describes the current values a device reports, using the same ordinal lookup as the
 * configuration enum. Each of the 8 constants reads its length and label from parallel tables at
 * its declaration position, and its id is that position.
 */
package app.eos.params2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrParam implements DeviceParam {
    CURR_OUTPUT_POWER_PERC,
    CURR_TIME_SINCE_MOTION_S_LOCAL,
    CURR_LC_TEMP_ADC,
    CURR_SEC_CHALLENGE_TO_APP,
    CURR_AUTHORIZED_DEVICE_ID,
    CURR_TIME_AUTHORIZED,
    CURR_TEST_MODE_USED,
    CURR_LCTEMP_AVAILABLE,
    ;

    /**
     * CURR_SEC_CHALLENGE_TO_APP is ordinal 3 and gets length 4; the three authorization and
     * challenge entries are the only ones wider than 2.
     */
    private final int[] lengths = {
            1, 2, 2, 4, 4, 4, 1, 1
    };

    private final String[] descriptions = {
            "Current output percentage (incl. light-normalizer)", "Time since last motion detection", "Current control-board temperature", "Current security challenge to app", "Current device id authorized", "Current device id authorization time", "Test mode used", "Controller temp sensor present"
    };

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
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        // This enum has no icon table, so every constant returns 0.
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
