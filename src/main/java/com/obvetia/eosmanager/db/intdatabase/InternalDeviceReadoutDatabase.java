/*
 * Lazily builds one process-wide database file named readout_database to hold readouts, and
 * exposes its readout DAO.
 */
package com.obvetia.eosmanager.db.intdatabase;

import com.obvetia.eosmanager.MainApplication;

import app.database.ReadoutDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class InternalDeviceReadoutDatabase extends RoomDatabase {

    static final ExecutorService executor = Executors.newFixedThreadPool(4);

    // singleton
    static volatile InternalDeviceReadoutDatabase INSTANCE;
    public static InternalDeviceReadoutDatabase getInstance() {
        // The unlocked check skips locking once the database exists, and the check inside the lock
        // stops two threads from each building one. allowMainThreadQueries lets synchronous reads
        // such as ReadoutWriter.getReadouts run on the UI thread.
        if (INSTANCE == null) {
            synchronized (InternalDeviceReadoutDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(MainApplication.getAppContext(),
                            InternalDeviceReadoutDatabase.class, "readout_database")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }


    public abstract ReadoutDao getReadoutDao();

}
