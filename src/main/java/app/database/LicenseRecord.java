/*
 * Mutable holder with public fields for one license: key, name, detail, device model and active
 * flag.
 */
package app.database;

import device.type.DeviceModel;

/**
 * A single license record.
 */
public class LicenseRecord {
	public long key;
	public String name;
	public String detail;
	public DeviceModel type;
	public boolean active;
}
