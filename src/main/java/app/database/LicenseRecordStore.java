/*
 * Reads license records as a list or by key, and updates a record's device type, detail or active
 * flag by its key.
 */
package app.database;

import java.util.List;

import device.type.DeviceModel;

/**
 * Interface exposing records of available licenses.
 */
public interface LicenseRecordStore {
	List<LicenseRecord> getAllRecords();
	List<LicenseRecord>getUnsyncedRecords();
	LicenseRecord getRecord(long key);
	void setType(long key, DeviceModel type);
	void setDetail(long key, String details);
	void setActive(long key, boolean active);
}
