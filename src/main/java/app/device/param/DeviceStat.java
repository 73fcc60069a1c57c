/*
 * Describes 80 device statistics of the DEVICE_STAT group, each with a label, a unit (%, W, x or
 * none) and a byte length of 1, 2 or 4. getUnit, getLabel and getLength index parallel arrays with
 * ordinal(), and getId returns ordinal() itself, so a constant's position fixes all four values at
 * once. The arrays are instance fields, so each constant builds its own copy while the enum class
 * initializes. The localized labels are therefore resolved once, at that moment, through
 * MainApplication.getActiveContext(). getGroup and getIconRes return the same value for every
 * constant.
 */
package app.device.param;

import app.device.DeviceParam;
import app.device.ParamGroup;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

public enum DeviceStat implements DeviceParam {
    
    STAT_AVERAGE_OUTPUT_PERC_TOTAL,
    STAT_MIN_OUTPUT_PERC_TOTAL,
    STAT_MAX_OUTPUT_PERC_TOTAL,
    STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MIN_OUTPUT_PERC_SINCE_STARTUP,
    STAT_MAX_OUTPUT_PERC_SINCE_STARTUP,
    STAT_AVERAGE_OUTPUT_KWH_TOTAL,
    STAT_AVERAGE_OUTPUT_KWH_SINCE_STARTUP,
    STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL,
    STAT_MIN_LIGHT_LEVEL_LUX_TOTAL,
    STAT_MAX_LIGHT_LEVEL_LUX_TOTAL,
    STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP,
    STAT_MIN_LIGHT_LEVEL_LUX_SINCE_STARTUP,
    STAT_MAX_LIGHT_LEVEL_LUX_SINCE_STARTUP,
    /**
     * Ordinal 14 gives unit "x", length 4 and label "Number of times overheated". It is the last
     * of the first 15 statistics with individually written labels.
     */
    STAT_PLBTEMP_OVERHEATED_TIMES, 
    /**
     * The next 50 constants, ordinals 15 to 64, all get an empty label, an empty unit and a 4-byte
     * length. They are two sets of 12 OUTPUT_PERC bands followed by two sets of 13 LIGHT ... LUX
     * bands.
     */
    STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN,
    STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN,
    STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN,
    /**
     * This set has 13 constants, one more than each OUTPUT_PERC set. The blank-line groups in the
     * arrays below come in twelves and do not line up with these sets, so entries belong to
     * constants by counted position only.
     */
    STAT_LIGHT_HIGHER5000LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_2500_5000LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_1000_2500LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_750_1000LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_500_750LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_400_500LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_350_400LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_300_350LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_250_300LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_200_250LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_150_200LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_100_150LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_0_100LUX_TOTAL_TIME_MIN,
    STAT_LIGHT_HIGHER5000LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_2500_5000LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_1000_2500LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_750_1000LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_500_750LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_400_500LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_350_400LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_300_350LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_250_300LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_200_250LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_150_200LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_100_150LUX_SINCE_STARTUP_MIN,
    STAT_LIGHT_0_100LUX_SINCE_STARTUP_MIN,
    /**
     * From here, ordinals 65 to 79 carry their own labels again, and all of them have an empty
     * unit.
     */
    STAT_DEBUG_NR_PLB_DLS_READINGS,
    STAT_DEBUG_NR_PLB_DLS_READINGS_FAILED,
    STAT_DEBUG_NR_PLB_DLS_EXTERNAL_GROUPS_INFORMED,
    STAT_DEBUG_NR_PLBTEMP_READINGS_FAILED, 
    STAT_DEBUG_NR_PLBTEMP_READINGS_OVERHEATED, 
    STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,
    STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
    STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
    STAT_DYNADIM_ONTIME0_MIN,
    STAT_DYNADIM_ONTIME1_MIN,
    STAT_DYNADIM_ONTIME2_MIN,
    /**
     * Ordinal 76 is the only 1-byte entry after the first six: getLength returns byteSizes[76] =
     * 1, and getLabel returns "Write ptr".
     */
    STAT_DYNADIM_ONTIME_WRITE_PTR,
    STAT_DYNADIM_LAST_CALCULATED_AVG_ONTIME,
    STAT_SUM_OUTPUT_PERC_TOTAL,
    STAT_SUM_OUTPUT_PERC_SINCE_STARTUP
    ;
    
    
    /**
     * Indexed by ordinal(), so the array must hold exactly one entry per constant, 80 here. A
     * missing or extra entry shifts every later label onto the wrong statistic, and a shorter
     * array makes getLabel throw ArrayIndexOutOfBoundsException for the trailing constants.
     * Entries built from R.string are localized with the context active when the enum first loads.
     * For example, ordinal 0 becomes the avg string, a space and the overall string. The other
     * entries are fixed English text.
     */
    private final String[] labels = {
                MainApplication.getActiveContext().getString(R.string.avg) + " " + MainApplication.getActiveContext().getString(R.string.overall)
              , MainApplication.getActiveContext().getString(R.string.min) + " " + MainApplication.getActiveContext().getString(R.string.overall)
              , MainApplication.getActiveContext().getString(R.string.max) + " " + MainApplication.getActiveContext().getString(R.string.overall)
              , MainApplication.getActiveContext().getString(R.string.avg) + " " + MainApplication.getActiveContext().getString(R.string.since_startup)
              , MainApplication.getActiveContext().getString(R.string.min) + " " + MainApplication.getActiveContext().getString(R.string.since_startup)
              , MainApplication.getActiveContext().getString(R.string.max) + " " + MainApplication.getActiveContext().getString(R.string.since_startup)
              , "Average power consumption overall"
              , "Average power consumption since last start-up"
              , MainApplication.getActiveContext().getString(R.string.avg) + " " + MainApplication.getActiveContext().getString(R.string.overall)
              , MainApplication.getActiveContext().getString(R.string.min) + " " + MainApplication.getActiveContext().getString(R.string.overall)
              , MainApplication.getActiveContext().getString(R.string.max) + " " + MainApplication.getActiveContext().getString(R.string.overall)
              , MainApplication.getActiveContext().getString(R.string.avg) + " " + MainApplication.getActiveContext().getString(R.string.since_startup)
              , MainApplication.getActiveContext().getString(R.string.min) + " " + MainApplication.getActiveContext().getString(R.string.since_startup)
              , MainApplication.getActiveContext().getString(R.string.max) + " " + MainApplication.getActiveContext().getString(R.string.since_startup)
              , "Number of times overheated"
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              
              , "DLS readings"
              , "DLS readings failed"
              , "DLS external groups informed"
              
              , "Temp readings failed"
              , "Temp readings overheated"
              
              , "External groups informed by digital in"
              
              , MainApplication.getActiveContext().getString(R.string.pir_overall)
              , MainApplication.getActiveContext().getString(R.string.pir_detect_startup)
              
              , "On-time 0"
              , "On-time 1"
              , "On-time 2"
              , "Write ptr"
              , "Last calculated on-time average"
              , "Sum output perc total"
              , "Sum output perc startup"
                                              };

    /**
     * Parallel to labels, with the same 80 positions. Ordinals 0 to 5 give "%", 6 and 7 give "W"
     * and 14 gives "x"; every other ordinal gives an empty unit, which getUnit returns as is.
     */
    private final String[] units = {
                "%"
              , "%"
              , "%"
              , "%"
              , "%"
              , "%"
              , "W"
              , "W"
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , "x"
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              
              , ""
              , ""
              
              , ""
              , ""
              , ""
              
              , ""
              , ""
              
              , ""
              
              , ""
              , ""
              
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
              , ""
                                           };
    
    /**
     * Byte length per statistic as returned by getLength, one entry per ordinal. The trailing
     * comments repeat the unit at the same position. Sizes are 1 for ordinals 0 to 5, 4 for 6 and
     * 7, 2 for 8 to 13, and 4 from 14 to 72. Ordinals 73 to 79 then get 2, 2, 2, 1, 2, 4, 4.
     */
    private final int[] byteSizes = {
                1   // "%"
              , 1   // "%"
              , 1   // "%"
              , 1   // "%"
              , 1   // "%"
              , 1   // "%"
              , 4   // "W"
              , 4   // "W"
              , 2   // ""
              , 2   // ""
              , 2   // ""
              , 2   // ""
              , 2   // ""
              , 2   // ""
              , 4   // "x"
              
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              
              , 4   // ""
              
              , 4   // ""
              , 4   // ""
              
              , 2   // ""
              , 2   // ""
              , 2   // ""
              , 1   // ""
              , 2   // ""
              , 4   // ""
              , 4   // ""
                                            };
    

    @Override
    public ParamGroup getGroup() {
        // Every statistic reports DEVICE_STAT, in contrast to the DEVICE_CONF group of DeviceConf.
        return ParamGroup.DEVICE_STAT;
    }

    @Override
    public String getUnit() {
        // Returns the unit string stored at this ordinal, which is empty for 74 of the 80
        // constants.
        return units[ordinal()];
    }

    @Override
    public String getLabel() {
        // Returns the string fixed at class initialization, so a later change of locale or context
        // does not alter it. 50 of the 80 constants return an empty string.
        return labels[ordinal()];
    }

    @Override
    public int getIconRes() {
        // The value is the same 0 for every statistic, since this enum has no per-constant flags
        // array.
        return 0;
    }

    @Override
    public int getLength() {
        // For example, STAT_AVERAGE_OUTPUT_KWH_TOTAL, at ordinal 6, returns 4. The result depends
        // only on the position in byteSizes.
        return byteSizes[ordinal()];
    }

    @Override
    public int getId() {
        // The id is the declaration position. Inserting a constant anywhere but the end renumbers
        // every later id, along with its label, unit and length.
        return ordinal();
    }



}
