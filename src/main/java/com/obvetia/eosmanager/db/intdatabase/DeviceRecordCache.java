/*
 * Wraps the device DAO. Lookups run at once on the caller's thread, while inserts, license flags
 * and identifier changes are queued as tasks on InternalDeviceDatabase.executor.
 */
package com.obvetia.eosmanager.db.intdatabase;

import java.util.List;

import app.database.LicenseRecord;
import app.database.LicenseRecordStore;
import device.type.DeviceModel;

/**
 * Updates run one at a time on InternalDeviceDatabase.executor, in the order they were queued.
 */
public class DeviceRecordCache {

    private LicenseRecordStore deviceDao;


    DeviceRecordCache() {
        // Takes the DAO once from the database singleton; every later call uses this field.
        deviceDao = InternalDeviceDatabase.getInstance().getDeviceDao();
    }


    // private internals
    private void insertIfAbsent(long serialNum, DeviceModel deviceModel) {
        // Checked again on the executor thread. If two inserts for one serial are queued, the
        // first writes and the second finds the record and does nothing.
        if (deviceDao.getRecord(serialNum) == null) {
            deviceDao.setType(serialNum, deviceModel);
        }
    }


    private void setLicenseConnected(long serialNum, boolean connected) {
        deviceDao.setActive(serialNum, connected);
    }


    private void updateIdentifier(long serialNum, String identifier) {
        deviceDao.setDetail(serialNum, identifier);
    }


    // public interface methods
    public void queueInsertIfAbsent(long serialNum, DeviceModel deviceModel) {
        // The lambda captures the arguments, and the call returns before the write happens.
        InternalDeviceDatabase.executor.execute(() -> this.insertIfAbsent(serialNum, deviceModel));
    }


    public List<LicenseRecord> getUnsyncedRecords() {
        return deviceDao.getUnsyncedRecords();
    }


    public List<LicenseRecord> getAllRecords() {
        return deviceDao.getAllRecords();
    }


    public LicenseRecord getRecord(long serial) { return deviceDao.getRecord(serial); }


    void queueLicenseUpdate(long serialNum, boolean connected) {
        InternalDeviceDatabase.executor.execute(() -> this.setLicenseConnected(serialNum, connected));
    }


    void queueIdentifierUpdate(long serialNum, String identifier) {
        InternalDeviceDatabase.executor.execute(() -> this.updateIdentifier(serialNum, identifier));
    }

}
