/*
 * Describes the radio configuration settings of a device. Each constant reads its byte length and
 * label by ordinal, and reports the DEVICE_CONF group, an empty unit and its ordinal as id.
 */
package app.device.telemetry;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum RfConfigParam implements DeviceParam {
    DEVICE_CONF_RF_HOPS_TO_SEND,	      //uint8_t
    DEVICE_CONF_RF_ID,	                  //uint32_t
    DEVICE_CONF_RF_AT_CH,                 //uint8_t
    DEVICE_CONF_RF_AT_ID,	              //uint16_t
    DEVICE_CONF_RF_AT_PL,                 //uint8_t
    DEVICE_CONF_RESPONSE_TEST_RETRIES,    //uint8_t
    DEVICE_CONF_RADIO_SELECT;             //uint8_t, signals which hardware radio is used: 0=2.4ghz, 1=868mhz


    /**
     * DEVICE_CONF_RF_ID reads 4 for its uint32_t and DEVICE_CONF_RF_AT_ID reads 2 for its
     * uint16_t. The rest read 1.
     */
    private final int[] lengths =  {1,					4,					    1,					2,					1,					1,					        1};

    // Keep this in order
    private final String[] labels = {"Hops to send",
            "RF id",
            "AT CH",
            "AT ID",
            "AT PL",
            "Response test retries",
            "Radio select (0: 2.4GHz, 1: 868MHz)"};

    /**
     * All seven entries are 0, and getIconRes reads this array, so no radio setting shows an icon.
     */
    private final int[] defaults =  {0,					0,					0,					0,					0,					0,					0};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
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
        return defaults[ordinal()];
    }

    @Override
    public int getLength() {
        return lengths[ordinal()];
    }

    /**
     * Ids restart at 0 while DeviceConfigParam shares DEVICE_CONF, so group and id alone do not
     * separate the two enums.
     */
    @Override
    public int getId() {
        return ordinal();
    }

}
