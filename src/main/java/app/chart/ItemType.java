package app.chart;

/**
 * The kind of row an ItemInfo stands for. setHeaderTitle sets HEADER_ITEM; the other kinds are
 * passed to setItem or setItemWithoutMax.
 */
public enum ItemType {
    HEADER_ITEM,  //list header row
    NO_VIEW_ITEM,
    BOOLEAN_ITEM, //boolean value
    NP_PERC_ONLY,
    NP_PERC_WITH_W_EXACT,
    NP_PERC_WITH_W_DIM,
    NP_PROMILLE,
    NP_LUX_ADC,
    NP_LUX_NOADC,
    //Temp:
    NP_TEMP_ADC,         //Temp
    NP_SIGNED_TEMP,      //Temp
    //Speed:
    NP_SPEED_DS,
    //Values:
    NP_AMOUNT0_20,       //Values
    NP_AMOUNT0_100,      //Values
    NP_AMOUNT0_500,      //Values
    NP_AMOUNT0_1000,     //Values
    //addresses:
    NP_NETWORKID,        //addresses
    //timings:
    NP_TIMEHOUR,     //timings
    NP_TIMEMS,       //timings
    NP_TIME10MS,     //timings
    NP_TIME100MS,    //timings
    //colors:
    NP_KELVIN,
    // digitnet
    NP_DIGITNET_CHAR,
    //Special Types:
    TIME_SEC,
    TIME_MIN,
    CP_RGB,
    //Bitfields:
    BITS_SENSORTYPES,
    BITS_NETWORKS,
    BITS_GROUPS,
    //Current:
    CURR_NORMAL,
    CURR_TIME_MIN,
    CURR_TIME_SEC,
    CURR_ADCTEMP,
    CURR_LUX,
    CURR_SIGNED_TEMP,
    CURR_UTC_UNIX_TIME,
    //Statistics:
    STAT_NORMAL,
    STAT_TIME_MIN,
    STAT_LUX,
    STAT_ADCTEMP,
    STAT_SIGNED_TEMP,
    //Info:
    INFO_NORMAL,
    INFO_DEVICETYPE,
    INFO_OPTICTYPE,
    INFO_COLORTEMP,
    INFO_LEDTYPE,
    INFO_PRODUCTION_DATE,
    INFO_VERSION_APP,
    INFO_VERSION_BL,
    INFO_VERSION_SD,
    INFO_VERSION_PLB,
    INFO_VERSION_DALI,
    INFO_VERSION_EOS_CONNECTED_BRIDGE,
    INFO_SYMMETRY,
    INFO_PIRTYPE,
    INFO_ANTENNATYPE,
    INFO_MAC_ADDRESS,
    //Dynadim:
    DYNADIM_CONFIG,
    //Modules:
    IP_ADDRESS,
}
