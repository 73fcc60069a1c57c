/*
 * Describes two device configuration parameters in the DEVICE_CONF group, each one byte long. The
 * getters look up per-constant arrays with the constant's ordinal, which also serves as its id.
 */
package app.config;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceConf implements DeviceParam {
    
    DEVICE_CONF_LISTEN_TO_UART,
    DEVICE_CONF_FORWARD_OVER_UART
    ;
    
    /**
     * Entries pair with the constants only by position. Adding or reordering a constant needs a
     * matching entry in labels, byteSizes and flags.
     */
    private final String[] labels = {
                "Listen to UART"
              , "Forward over uart"
                                    };
    
    private final int[] byteSizes = {
                  1
                , 1
                                           };

    /**
     * getIconRes returns these values, which are 0 for both constants.
     */
    private final int[] flags = {
                  0
                , 0
                                        };
                            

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
        return flags[ordinal()];
    }

    @Override
    public int getLength() {
        return byteSizes[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }



}
