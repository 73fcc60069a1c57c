package app.device.params3;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

/**
 * Live device values in ParamGroup.DEVICE_CURR. The id is the ordinal, and sizes, descriptions and
 * units are parallel arrays of 16 entries, so all four must change together.
 */
public enum DeviceCurrent implements DeviceParam {


    CURR_OUTPUT_POWER_PERC, //Current output percentage
    CURR_TIME_SINCE_MOTION_S_LOCAL, //Seconds since last local motion
    /**
     * Length 2, while the flag and temperature entries after it have length 1.
     */
    CURR_LUX_ADC_LOCAL, //Lux-ADC (-1 = not available)
    CURR_LLTEMP_AVAILABLE, //Whether the led-board temperature is available
    CURR_LLTEMP_CELCIUS, //DS18b20 temperature of device (in °C as int8)
    CURR_LCTEMP_CELCIUS, //LM75 temperature of device (in °C as int8)
    CURR_LIGHT_NORMALIZED_PERC, //Normalized light percentage, -1 when unavailable
    CURR_TEST_MODE_USED, //Test mode used
    CURR_TIME_SINCE_LAST_FALLBACK_SHARED_S, //Seconds since last fallback received (from shared groups)
    CURR_TIME_SINCE_LAST_FALLBACK_USED_S, //Seconds since last fallback used
    CURR_FALLBACK_TIME_SINCE_FALLBACK_S, //Seconds since device went to fallback
    CURR_FALLBACK_TIME_SINCE_FORCED_FALLBACK_S, //Seconds since device went to fallback due to forced fallback

    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED, //Scene index last received
    DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME, //Up-time at which the last scene was received

    DEVICE_CURR_VOLTAGE_DROPPED, //Whether the voltage is currently dropped
    DEVICE_CURR_VOLTAGE_DROPS_DETECTED, //Amount of voltage drops detected

    ;

    /**
     * Indexed by ordinal, e.g. DEVICE_CURR_SCENE_LAST_SCENE_RECEIVED_AT_UPTIME (ordinal 13) and
     * DEVICE_CURR_VOLTAGE_DROPS_DETECTED (ordinal 15) have length 4.
     */
    private final int sizes[] = {1,2,2,1,1,1,1,1,2,2,2,2,1,4,1,4};

    /**
     * Resolved at class initialization, so getActiveContext() must return a context by then. Four
     * readings share R.string.current as their label. The two temperatures also share a unit, so
     * only the id tells them apart.
     */
    private final String descriptions[] = new String[] {
            MainApplication.getActiveContext().getString(R.string.current_output),
            MainApplication.getActiveContext().getString(R.string.time_since_last_motion),
            MainApplication.getActiveContext().getString(R.string.current),
            MainApplication.getActiveContext().getString(R.string.led_board_temp_avail),
            MainApplication.getActiveContext().getString(R.string.current),
            MainApplication.getActiveContext().getString(R.string.current),
            MainApplication.getActiveContext().getString(R.string.current),
            "Test mode used",
            "Time since fallback shared",
            "Time since fallback used",
            "Time since fallback",
            "Time since forced fallback",

            "Scene last received",
            "Scene last received at up-time",

            "Voltage dropped",
            "Voltage drops detected",

    };

    private final String units[] = {"%","","","","\u2103","\u2103","%","","s","s","s","s","","m","",""};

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
        // Unlike DeviceConfig and DeviceInfo, there is no context check here. The label was fixed
        // at initialization.
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int getLength() {
        // Throws ArrayIndexOutOfBoundsException when the constant has no matching sizes entry.
        return sizes[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
