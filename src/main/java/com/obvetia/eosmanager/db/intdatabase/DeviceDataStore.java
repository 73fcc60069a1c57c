/*
 * Stores devices and readouts through two helpers: device calls go to a DeviceRecordCache and
 * readout calls go to a ReadoutWriter. Writes are queued on a background executor, while reads run
 * at once on the caller's thread. Device writes and publishing are skipped unless MainApplication
 * reports a valid license, and the active flag stops new devices and readouts from being queued.
 * Publishing reads records from the cache and hands them to the login manager. close() shuts down
 * both database singletons.
 */
package com.obvetia.eosmanager.db.intdatabase;

import com.obvetia.eosmanager.MainApplication;

import app.database.LicenseRecord;
import app.database.ReadoutRecord;
import device.type.DeviceModel;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataStore {

    private DeviceRecordCache cache;
    private ReadoutWriter readoutWriter;
    /**
     * Cleared when the app closes, so devices and readouts that still arrive are not stored.
     */
    private boolean active = true;

    public DeviceDataStore() {
        cache = new DeviceRecordCache();
        readoutWriter = new ReadoutWriter();
    }


    /**
     * Returns true when a record was queued for insertion, and also returns true without doing
     * anything when there is no valid license. Returns false when inactive or when the serial
     * already has a record. The insert runs later, so a second call made before it is written may
     * queue again; DeviceRecordCache checks again before writing.
     */
    public boolean addRecord(long serialNum, DeviceModel deviceModel) {

        if (!active) {
            return false;
        }

        if (!MainApplication.hasValidLicense()) {
            return true;
        }

        boolean added = false;
        if (cache.getRecord(serialNum) == null) {
            cache.queueInsertIfAbsent(serialNum, deviceModel);
            added = true;
        }

        return added;
    }


    public void addReadout(ReadoutRecord op) {
        if (!active) {
            return;
        }
        readoutWriter.queueInsertReadout(op);
    }


    public List<ReadoutRecord> getReadouts() {
        return readoutWriter.getReadouts();
    }


    public LicenseRecord getRecord(long serialNum) {
        return cache.getRecord(serialNum);
    }


    public void removeReadout(ReadoutRecord op) {
        readoutWriter.queueDeleteReadout(op);
    }


    public void updateIdentifier(long serialNum, String identifier) {

        if (!MainApplication.hasValidLicense()) {
            return;
        }

        cache.queueIdentifierUpdate(serialNum, identifier);
    }


    public void setLicenseConnected(long serialNum) {

        if (!MainApplication.hasValidLicense()) {
            return;
        }

        cache.queueLicenseUpdate(serialNum, true);

    }


    public void publishRecords(boolean unsyncedOnly) {

        if (!MainApplication.hasValidLicense()) {
            return;
        }

        List<LicenseRecord> recs = new ArrayList<>();
        // With unsyncedOnly set, the DAO's unsynced query picks the subset; otherwise every stored
        // record is published.
        if (unsyncedOnly) {
            recs = cache.getUnsyncedRecords();
        }
        else {
            recs = cache.getAllRecords();
        }

        MainApplication.getLoginManager().publish(recs);
    }


    public void publishEmpty() {

        if (!MainApplication.hasValidLicense()) {
            return;
        }

        MainApplication.getLoginManager().publishEmpty();

    }


    public void publishRecord(long serialNum) {
        List<LicenseRecord> devices = new ArrayList<>();

        LicenseRecord rec = cache.getRecord(serialNum);
        // A missing record and the two listed demo models are logged, and nothing is published for
        // them.
        if ((rec == null) || (rec.type == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN) || (rec.type == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN)) {
            Logger.warn("Should never happen...");
            return;
        }

        devices.add(rec);

        MainApplication.getLoginManager().publish(devices);
    }


    public void setActive(boolean value) {
        active = value;
    }


    /**
     * Closes both databases. The next store (MainApplication.attachMainActivity) opens them again.
     */
    public void close() {
        InternalDeviceDatabase.getInstance().close();
        InternalDeviceReadoutDatabase.getInstance().close();
        InternalDeviceDatabase.INSTANCE = null;
        InternalDeviceReadoutDatabase.INSTANCE = null;
    }

}
