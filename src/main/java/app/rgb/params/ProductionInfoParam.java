/*
 * Declares the device's production-info parameters under the DEVICE_INFO group, with ids taken
 * from declaration order, so INFO_PIR_TYPE is 0 here even though InfoParam gives the same name a
 * different id.
 */
package app.rgb.params;

import app.device.DeviceParam;
import app.device.ParamGroup;

public enum ProductionInfoParam implements DeviceParam {

    INFO_PIR_TYPE(1, "", "Pir type", 0),
    /**
     * The five date parts share the label "Production date", so only the constant or its id, 1 for
     * minutes through 5 for year, tells them apart when shown.
     */
    INFO_STEP5_MIN(1, "", "Production date", 0),
    INFO_STEP5_HOUR(1, "", "Production date", 0),
    INFO_STEP5_DAY(1, "", "Production date", 0),
    INFO_STEP5_MONTH(1, "", "Production date", 0),
    INFO_STEP5_YEAR(1, "", "Production date", 0)
    ;

    private final int length;
    private final String label;
    private final String unit;
    private final int iconRes;

    ProductionInfoParam(int length, String unit, String label, int iconRes) {
        this.length = length;
        this.label = label;
        this.unit = unit;
        this.iconRes = iconRes;
    }

    @Override
    public int getId() {
        return this.ordinal();
    }

    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_INFO;
    }
    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String getUnit() {
        return unit;
    }
}
