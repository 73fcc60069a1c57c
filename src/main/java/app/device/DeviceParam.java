/*
 * Common lookup contract for a device parameter: group, display text, icon, length and numeric id.
 */
package app.device;

public interface DeviceParam {

    public ParamGroup getGroup();
    public String getUnit();
    public String getLabel();
    public int getIconRes();
    public int getLength();
    public int getId();

}
