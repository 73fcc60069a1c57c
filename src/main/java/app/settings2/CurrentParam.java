/*
 * Lists the current-state parameters reported in the EOS_CURR group, such as output percentage,
 * light level, temperature and authorization values. Ids come from ordinal order, 0 to 11, so each
 * constant's position is part of its identity. The group keeps these ids apart from those of other
 * enums whose ids also start at 0.
 */
package app.settings2;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentParam implements DeviceParam {

    /**
     * Units are set per constant: "%" for percentages, "s" for seconds, and empty where no unit is
     * shown.
     */
    CURR_OUTPUT_POWER_PERC                                                      ( 1, "%", "Current output percentage (including light-normalizer)", 0),
    CURR_PLB_LUX                                                                ( 2, "", "Current light level", 0),
    CURR_PLB_TEMP_OVERHEATED                                                    ( 1, "", "Current temp overheated", 0),
    CURR_LIGHT_NORMALIZED_PERC                                                  ( 1, "%", "Current light-normalizer percentage", 0),
    CURR_SEC_CHALLENGE_TO_APP                                                   ( 4, "", "Current security challenge to app", 0),
    CURR_AUTHORIZED_DEVICE_ID                                                   ( 4, "", "Current device id authorized", 0),
    CURR_TIME_AUTHORIZED                                                        ( 4, "", "Current device id authorization time", 0),
    CURR_TEST_MODE_USED                                                            ( 1, "", "Test mode used", 0),
    CURR_TIME_SINCE_MOTION_S_DIGITALIN                                             ( 2, "s", "Time since last motion digital-in PIR", 0),
    CURR_DYNADIM_ONTIME_M                                                          ( 4, "", "Night-time dimming on-time", 0),
    CURR_DYNADIM_LAST_CALC_PERC                                                 ( 1, "%", "Last calculated percentage", 0),
    CURR_PLB_TEMP                                                                  ( 1,"\u2103", "Current led-board temperature", 0)
    ;

    private final int length;
    private final String label;
    private final String unit;
    private final int iconRes;

    CurrentParam(int length, String unit, String label, int iconRes) {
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
        return ParamGroup.EOS_CURR;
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
