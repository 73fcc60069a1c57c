package com.obvetia.eosmanager.db.intdatabase;

import com.obvetia.eosmanager.MainApplication;

import app.database.LicenseRecordStore;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton database holding device_table. Its single-thread executor also runs the device and
 * readout writes queued by other classes in this package, in the order they were queued.
 */
public abstract class InternalDeviceDatabase extends RoomDatabase {

    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    // singleton
    static volatile InternalDeviceDatabase INSTANCE;
    public static InternalDeviceDatabase getInstance() {
        // Double-checked locking. The volatile INSTANCE lets later calls skip the lock, and the
        // inner null check stops two racing threads from each building an instance.
        if (INSTANCE == null) {
            synchronized (InternalDeviceDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(MainApplication.getAppContext(),
                            InternalDeviceDatabase.class, "device_database")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }


    public abstract LicenseRecordStore getDeviceDao();

}
