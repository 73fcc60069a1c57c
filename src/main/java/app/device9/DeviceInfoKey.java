/*
 * Names the two device info fields, board id and display id, in the DEVICE_INFO group. Label, unit
 * and length come from arrays indexed by ordinal; both fields have length 1 and an empty unit.
 */
package app.device9;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum DeviceInfoKey implements DeviceParam {
    DEVICE_INFO_BOARD_ID,
    DEVICE_INFO_DISPLAY_ID;

    private final int[] paramLengths = new int[]{
            1,
            1
    };

    private final String[] paramLabels = new String[]{
            "Board id",
            "Display id"
    };

    private final String[] paramUnits = new String[]{
            "",
            ""
    };

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }

    @Override
    public String getUnit() {
        return paramUnits[ordinal()];
    }

    @Override
    public String getLabel() {
        return paramLabels[ordinal()];
    }

    @Override
    public int getIconRes() {
        // Both fields use icon 0, so no array is kept for icons.
        return 0;
    }

    @Override
    public int getLength() {
        return paramLengths[ordinal()];
    }

    @Override
    public int getId() {
        // The id is the ordinal, so the board id is 0 and the display id is 1.
        return ordinal();
    }


}
