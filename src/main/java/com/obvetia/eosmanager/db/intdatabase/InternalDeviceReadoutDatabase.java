package com.obvetia.eosmanager.db.intdatabase;

import com.obvetia.eosmanager.MainApplication;

import app.database.ReadoutDao;

import app.serial.i0_2;
import app.serial.j0_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton database holding readout_table, stored under "readout_database".
 */
public abstract class InternalDeviceReadoutDatabase extends j0_2 {

    static final ExecutorService executor = Executors.newFixedThreadPool(4);

    // singleton
    private static volatile InternalDeviceReadoutDatabase INSTANCE;
    public static InternalDeviceReadoutDatabase getInstance() {
        // Same double-checked locking as InternalDeviceDatabase: volatile INSTANCE plus an inner
        // null check under the class lock.
        if (INSTANCE == null) {
            synchronized (InternalDeviceReadoutDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = i0_2.a(MainApplication.getAppContext(),
                            InternalDeviceReadoutDatabase.class, "readout_database")
                            .a().b();
                }
            }
        }
        return INSTANCE;
    }


    public abstract ReadoutDao getReadoutDao();

}
