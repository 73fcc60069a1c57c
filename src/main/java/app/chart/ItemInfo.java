package app.chart;

import app.device.DeviceParam;
import app.device.ParamGroup;
import app.device.UserLevel;

/**
 * One row of a settings list: either a header or a device parameter.
 */
public class ItemInfo {
    private int value = 0; //item value
    private int max = 0;
    private DeviceParam item; //item reference, or null
    private String title = "Not set"; //title text
    private String subtitle = "";     //subtitle text, may be empty
    private ItemType type = null; //item type
    private UserLevel brand = UserLevel.BEVER; //brand item belongs to

    public int getMax() {
        return this.max;
    }

    public DeviceParam getItem() {
        return this.item;
    }

    /**
     * 0 when no item is set, otherwise the parameter's id.
     */
    public int getCount() {
        if (item == null) {
            return 0;
        }
        return item.getId();
    }

    public int getValue() {
        return this.value;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * null when no item is set, as for header rows.
     */
    public ParamGroup getGroup() {
        if (item == null) {
            return null;
        }
        return item.getGroup();
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public UserLevel getBrand() {
        return this.brand;
    }

    public ItemType getType() {
        return this.type;
    }

    /**
     * Turns the row into a header; item, value, max and subtitle keep their previous values.
     * Returns this row.
     */
    public ItemInfo setHeaderTitle(String newTitle) {
        this.title = newTitle;
        this.type = ItemType.HEADER_ITEM;
        return this;
    }

    /**
     * item must not be null. max is taken from getIconRes. Returns this row.
     */
    public ItemInfo setItem(DeviceParam item, ItemType type, UserLevel brand) {
        this.item = item;
        this.value = item.getLength();
        this.max = item.getIconRes();
        this.title = item.getLabel();
        this.subtitle = item.getUnit();
        this.type = type;
        this.brand = brand;
        return this;
    }

    /**
     * Same as setItem, but max is reset to 0.
     */
    public void setItemWithoutMax(DeviceParam item, ItemType type, UserLevel brand) {
        this.item = item;
        this.value = item.getLength();
        this.max = 0;
        this.title = item.getLabel();
        this.subtitle = item.getUnit();
        this.type = type;
        this.brand = brand;
    }
}
