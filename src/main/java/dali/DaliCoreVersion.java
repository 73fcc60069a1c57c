/*
 * Describes the two parts of the DALI core version as DEVICE_INFO DeviceParams, with ordinal ids,
 * an empty unit and no icon. Both parts share one label, so only getId separates MAJOR from MINOR.
 */
package dali;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DaliCoreVersion implements DeviceParam {
    DEVICE_INFO_DALI_CORE_VERSION_MAJOR,
    DEVICE_INFO_DALI_CORE_VERSION_MINOR;
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }

    @Override
    public String getUnit() {
        return "";
    }

    private final String[] descriptions ={ "Dali core version","Dali core version" };

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public int getIconRes() {
        return(0);
    }
    /**
     * These are the lengths getLength returns, 1 for both parts.
     */
    private final int[] versions={1,1};

    @Override
    public int getLength() {
        return versions[ordinal()];
    }

    @Override
    public int getId() {
        return ordinal();
    }
}
