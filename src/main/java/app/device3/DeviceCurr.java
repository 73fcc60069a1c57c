/*
 * Lists the live readings of a device; each constant's id is its ordinal, and its length, label
 * and unit are read from parallel tables at that ordinal. The tables must keep eight entries in
 * declaration order, and every entry reports the DEVICE_CURR group with no icon.
 */
package app.device3;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceCurr implements DeviceParam {

    CURR_OUTPUT_POWER_PERC,
    CURR_TEMP_CELCIUS,
    CURR_TEST_MODE_USED,

    //ANALOG INPUTS
    CURR_VOUT_VOLTAGETIMES1000,

    //FALLBACK
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S,
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S,
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S,
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S,

    ;

    /**
     * Lengths by ordinal; for example, CURR_VOUT_VOLTAGETIMES1000 at ordinal 3 has length 2.
     */
    private final int[] sizes = new int[] { 1, 1, 1,
            2,
            2, 2, 2, 2};
    private final String[] descriptions = new String[] { "Current output percentage (incl. light-normalizer)",  "Current power-supply temperature",  "Test mode used" ,
            "Vout Voltage detected (x1000)",
            "Time since fallback shared",  "Time since fallback used", "Time since fallback", "Time since forced fallback"};
    /**
     * Units by ordinal: CURR_TEMP_CELCIUS at ordinal 1 shows ℃, and the four fallback timers at
     * ordinals 4 to 7 show s.
     */
    private final String[] units = new String[] { "%", "℃", "",
            "",
            "s", "s", "s", "s"};



    @Override
    public ParamGroup getGroup() { return ParamGroup.DEVICE_CURR; }
    @Override
    public String getUnit() {
        return units[ordinal()];
    }
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }
    /**
     * No reading has an icon.
     */
    @Override
    public int getIconRes() { return 0; }
    @Override
    public int getLength() { return sizes[ordinal()]; }
    @Override
    public int getId() { return this.ordinal(); }

}
