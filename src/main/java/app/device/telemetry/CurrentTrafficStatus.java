/*
 * Describes live traffic counters a device reports. Each constant reads its byte length, label and
 * empty unit from parallel arrays by ordinal, and returns the DEVICE_CURR group, no icon and its
 * ordinal as id.
 */
package app.device.telemetry;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum CurrentTrafficStatus implements DeviceParam {
    DEVICE_CURR_IN_AT_MODE,                                     //uint8_t
    DEVICE_CURR_TEST_MODE_USED,                                 //uint8_t
    DEVICE_CURR_NR_OF_BNET_PACKETS_BLOCKED_RFID_NOTSET,         //uint32_t
    DEVICE_CURR_NR_OF_BNET_PACKETS_HANDLED_AS_WIRE,             //uint32_t
    DEVICE_CURR_NR_OF_BNET_PACKETS_HANDLED_AS_FORWARD,          //uint32_t
    DEVICE_CURR_NR_OF_UART_BYTES_IN_AT_MODE,                    //uint32_t
    DEVICE_CURR_NR_OF_UART_BYTES_IN_BNET_MODE;                  //uint32_t

    /**
     * The two uint8_t flags read 1 and the five uint32_t counters read 4, for 22 bytes in total.
     */
    private final int[] lengths =  {1, 				    1,  					4,					    4,					    4,					4,					    4};

    // Keep this in order
    private final String[] labels = {"In AT mode",
            "In test mode",
            "Packet blocked RFid not set",
            "UART packets wire",
            "UART packets forward",
            "UART bytes in AT mode",
            "UART bytes in BNET mode"};

    private final String[] units =  {"", "", "", "", "", "", ""};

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
        // CurrentStatus also reports DEVICE_CURR with ids starting at 0, so group and id together
        // do not tell its constants apart from these.
        return ordinal();
    }
}
