package com.obvetia.eosmanager.db.intdatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.DeviceDaoImpl;
import app.database.LicenseRecordStore;

import app.serial.f_2;
import app.serial.l0_2;
import app.serial.o_2;

import l0.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CREATE statement, the identity hash and the expected columns in g() describe one schema and
 * must change together.
 */
public final class InternalDeviceDatabase_Impl extends InternalDeviceDatabase {
    private volatile LicenseRecordStore _deviceDao;

    @Override
    protected o_2 g() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new o_2(this, shadowTablesMap, viewTables, "device_table");
    }

    @Override
    protected SupportSQLiteOpenHelper h(f_2 configuration) {
        final l0_2 _openCallback = new l0_2(configuration, new l0_2.b_2(1) {
            @Override
            public void a(SupportSQLiteDatabase _db) {
                // Columns and constraints here must match the expected shape built in g(), or the
                // open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`serial_number` INTEGER NOT NULL, `device_identifier` TEXT, `sw_version` TEXT, `device_api_id` TEXT, `has_connected_license` INTEGER NOT NULL, PRIMARY KEY(`serial_number`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must equal the first hash passed to the
                // l0_2 constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6778ec1b513958030427947b1c77e11c')");
            }

            @Override
            public void b(SupportSQLiteDatabase _db) {
                // Drops every stored device record, then hands the database to each registered
                // callback.
                _db.execSQL("DROP TABLE IF EXISTS `device_table`");
                if (h_4 != null) {
                    for (int _i = 0, _size = h_4.size(); _i < _size; _i++) {
                        h_4.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                if (h_4 != null) {
                    for (int _i = 0, _size = h_4.size(); _i < _size; _i++) {
                        h_4.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase _db) {
                // The database is stored before u(_db) and the callbacks run, so both see it set.
                InternalDeviceDatabase_Impl.this.a = _db;
                u(_db);
                if (h_4 != null) {
                    for (int _i = 0, _size = h_4.size(); _i < _size; _i++) {
                        h_4.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase _db) {
            }

            @Override
            public void f(SupportSQLiteDatabase _db) {
                l0.b_2.a(_db);
            }

            @Override
            public l0_2.c_2 g(SupportSQLiteDatabase _db) {
                // Expected shape: serial_number is the only primary key column (position 1) and
                // NOT NULL, as is has_connected_license. The TEXT columns may hold null.
                final HashMap<String, d_2.a_2> _columnsDeviceTable = new HashMap<String, d_2.a_2>(5);
                _columnsDeviceTable.put("serial_number", new d_2.a_2("serial_number", "INTEGER", true, 1, null, 1));
                _columnsDeviceTable.put("device_identifier", new d_2.a_2("device_identifier", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("sw_version", new d_2.a_2("sw_version", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("device_api_id", new d_2.a_2("device_api_id", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("has_connected_license", new d_2.a_2("has_connected_license", "INTEGER", true, 0, null, 1));
                final HashSet<d_2.c_2> _foreignKeysDeviceTable = new HashSet<d_2.c_2>(0);
                final HashSet<d_2.e_2> _indicesDeviceTable = new HashSet<d_2.e_2>(0);
                final d_2 _infoDeviceTable = new d_2("device_table", _columnsDeviceTable, _foreignKeysDeviceTable, _indicesDeviceTable);
                final d_2 _existingDeviceTable = d_2.a(_db, "device_table");
                // Any difference from the on-disk table fails the open, and the message carries
                // both the expected and the found descriptions.
                if (!_infoDeviceTable.equals(_existingDeviceTable)) {
                    return new l0_2.c_2(false, "device_table(com.obvetia.eosmanager.db.intdatabase.InternalDevice).\n"
                            + " Expected:\n" + _infoDeviceTable + "\n"
                            + " Found:\n" + _existingDeviceTable);
                }
                return new l0_2.c_2(true, null);
            }
        }, "6778ec1b513958030427947b1c77e11c", "d72789e4a49c9587a694c1f2d3ea3dbc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.a).name(configuration.b).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.c.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<k0.a_2> j(
            final Map<Class<Object>, Object> autoMigrationSpecs) {
        // No auto-migrations, which matches the empty spec set from o().
        return Arrays.asList();
    }

    @Override
    public Set<Class<Object>> o() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Converters are keyed by the DAO interface but come from DeviceDaoImpl.
        _typeConvertersMap.put(LicenseRecordStore.class, DeviceDaoImpl.getTypeConverters());
        return _typeConvertersMap;
    }

    @Override
    public LicenseRecordStore getDeviceDao() {
        // Lazy DAO creation with double-checked locking on this instance. The volatile field makes
        // the unlocked read see a fully built DAO.
        if (_deviceDao != null) {
            return _deviceDao;
        } else {
            synchronized(this) {
                if(_deviceDao == null) {
                    _deviceDao = new DeviceDaoImpl(this);
                }
                return _deviceDao;
            }
        }
    }
}
