package com.obvetia.eosmanager.db.intdatabase;

import java.util.List;

import app.database.ReadoutDao;
import app.database.ReadoutRecord;

/**
 * Inserts and deletes share InternalDeviceDatabase.executor, a single thread, so they run in the
 * order they were queued.
 */
public class ReadoutWriter {

    private ReadoutDao readoutDao;

    ReadoutWriter() {
        readoutDao = InternalDeviceReadoutDatabase.getInstance().getReadoutDao();
    }


    // private internals
    private void insertReadout(ReadoutRecord record) {
        readoutDao.insert(record);
    }


    private void deleteReadout(ReadoutRecord record) {
        readoutDao.delete(record);
    }


    // public interface methods
    public void queueInsertReadout(ReadoutRecord rec) {
        InternalDeviceDatabase.executor.execute(() -> this.insertReadout(rec));
    }


    public void queueDeleteReadout(ReadoutRecord rec) {
        InternalDeviceDatabase.executor.execute(() -> this.deleteReadout(rec));
    }


    /**
     * Runs on the calling thread and does not wait for writes still queued.
     */
    public List<ReadoutRecord> getReadouts() {
        return readoutDao.getAll();
    }


}
