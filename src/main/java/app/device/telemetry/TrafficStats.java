/*
 * Describes device traffic and UART error counters. Each constant reads its byte length, label and
 * unit by ordinal from parallel arrays, and returns the DEVICE_STAT group, no icon and its ordinal
 * as id.
 */
package app.device.telemetry;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum TrafficStats implements DeviceParam {
    DEVICE_STAT_NR_OF_TIMES_IN_AT_MODE,                     //uint32_t
    DEVICE_STAT_NR_OF_BNET_PACKETS_SEND,                    //uint32_t
    DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED,                //uint32_t
    DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME,         //uint32_t
    DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME_DROPPED_AT, //uint32_t
    DEVICE_STAT_UART_COMM_ERROR,                            //uint32_t
    DEVICE_STAT_UART_FIFO_ERROR,                            //uint32_t
    DEVICE_STAT_UART_TX_EMPTY;        //uint32_t

    /**
     * Every counter is a uint32_t and reads 4 bytes, so the eight counters together take 32.
     */
    private final int[] lengths =  {4, 				    4,  					4,					    4,					    4,					4,					    4,                  4};

    // Keep this in order
    private final String[] labels = {"Number of times in AT",
            "Meshnet send",
            "Meshnet received",
            "Meshnet for me",
            "Meshnet for me dropped",
            "Uart comm error",
            "Uart fifo error",
            "Uart tx empty"};

    /**
     * The trailing comma is legal Java and adds no element, which leaves eight "x" units, one per
     * counter.
     */
    private final String[] units =  {"x", "x", "x", "x", "x", "x", "x", "x",};

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_STAT;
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
        // The id is the ordinal, so a new counter must go at the same index in all three arrays.
        return ordinal();
    }

}
