/*
 * Builds the SQLite open helper for the device database and supplies its schema: one device_table
 * keyed by serial_number, plus a master table holding the schema hash. On each open, the
 * RoomOpenHelper delegate creates the tables on first run, checks the stored hash, and validates
 * device_table's columns against the expected shape. It then hands the open database to the
 * invalidation tracker and any registered callbacks. It also empties the table inside a
 * transaction and lazily creates one shared device DAO.
 */
package com.obvetia.eosmanager.db.intdatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.DeviceDaoImpl;
import app.database.LicenseRecordStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CREATE statement, the identity hash and the expected columns in onValidateSchema() describe
 * one schema and must change together.
 */
public final class InternalDeviceDatabase_Impl extends InternalDeviceDatabase {
    /**
     * Volatile so that the unlocked read in getDeviceDao() sees a DAO that another thread has
     * fully built.
     */
    private volatile LicenseRecordStore _deviceDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only device_table is watched; the empty maps mean there are no FTS shadow tables and no
        // views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "device_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets the schema version to 1. The two strings after the delegate are the
        // identity hash and a legacy hash, and a stored hash matching either one is accepted.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns and constraints here must match the expected shape built in
                // onValidateSchema(), or the open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`serial_number` INTEGER NOT NULL, `device_identifier` TEXT, `sw_version` TEXT, `device_api_id` TEXT, `has_connected_license` INTEGER NOT NULL, PRIMARY KEY(`serial_number`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must equal the first hash passed to the
                // RoomOpenHelper constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6778ec1b513958030427947b1c77e11c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only device_table is dropped; room_master_table stays, and the callbacks are
                // then told of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `device_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each registered callback is told in turn, in list order.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before internalInitInvalidationTracker(_db) and the callbacks
                // run, so both see it set.
                InternalDeviceDatabase_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration is applied and removes FTS content sync triggers from
                // the open database.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsDeviceTable = new HashMap<String, TableInfo.Column>(5);
                // The Column arguments are name, type, not-null, primary key position and default.
                // serial_number is INTEGER NOT NULL at position 1, matching PRIMARY
                // KEY(`serial_number`), while the text columns allow null and have position 0.
                _columnsDeviceTable.put("serial_number", new TableInfo.Column("serial_number", "INTEGER", true, 1, null, 1));
                _columnsDeviceTable.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("sw_version", new TableInfo.Column("sw_version", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("device_api_id", new TableInfo.Column("device_api_id", "TEXT", false, 0, null, 1));
                _columnsDeviceTable.put("has_connected_license", new TableInfo.Column("has_connected_license", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceTable = new TableInfo("device_table", _columnsDeviceTable, _foreignKeysDeviceTable, _indicesDeviceTable);
                // Reads the table's actual columns, foreign keys and indices from the file and
                // compares them with the expected shape. For example, a file where
                // has_connected_license allowed null would read notNull as false, differ from the
                // expected true, and fail with both shapes in the message.
                final TableInfo _existingDeviceTable = TableInfo.read(_db, "device_table");
                if (!_infoDeviceTable.equals(_existingDeviceTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_table(com.obvetia.eosmanager.db.intdatabase.InternalDevice).\n"
                            + " Expected:\n" + _infoDeviceTable + "\n"
                            + " Found:\n" + _existingDeviceTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6778ec1b513958030427947b1c77e11c", "d72789e4a49c9587a694c1f2d3ea3dbc");
        // The file name comes from configuration.name, which is device_database as passed to
        // Room.databaseBuilder, and the factory in the configuration creates the helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, which matches the empty spec set from getRequiredAutoMigrationSpecs().
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // The delete runs inside a transaction. If it throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the delete back.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `device_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converter classes the DAO needs, keyed by the DAO interface.
        _typeConvertersMap.put(LicenseRecordStore.class, DeviceDaoImpl.getTypeConverters());
        return _typeConvertersMap;
    }

    @Override
    public LicenseRecordStore getDeviceDao() {
        // This is the fast path, with no locking. The second null check inside the lock keeps two
        // threads from each building a DAO, so every caller shares one.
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
