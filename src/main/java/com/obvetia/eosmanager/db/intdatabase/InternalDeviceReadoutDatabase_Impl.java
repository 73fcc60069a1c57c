/*
 * Opens the readout database file and defines its one table, readout_table. Each row gets an
 * auto-incremented id and carries a serial number, item type, enum value, value and readout time.
 * On each open, the delegate creates the tables on first run, the stored identity hash is
 * compared, the table's real shape is checked against the expected columns, and the open
 * connection goes to the invalidation tracker and callbacks. The class also supplies a single
 * lazily made ReadoutDao and a transactional wipe of all readouts.
 */
package com.obvetia.eosmanager.db.intdatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ReadoutDao;
import app.database.ReadoutDaoImpl;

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
 * The CREATE statement, the identity hash and the expected columns in onValidateSchema() must
 * change together.
 */
public final class InternalDeviceReadoutDatabase_Impl extends InternalDeviceReadoutDatabase {
  /**
   * Volatile so that the unlocked read in getReadoutDao() sees a DAO that another thread has fully
   * built.
   */
  private volatile ReadoutDao _readoutDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only readout_table is watched; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "readout_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version to 1. The two strings after the delegate are the
    // identity hash and a legacy hash, and a stored hash matching either one is accepted.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite hand out ids above any id ever used, so ids of deleted
        // readouts are not reused. serial_number, enum_value and value must be non-null, while
        // item_type and readout_time may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `readout_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_number` INTEGER NOT NULL, `item_type` TEXT, `enum_value` INTEGER NOT NULL, `value` INTEGER NOT NULL, `readout_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed to the RoomOpenHelper constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6e31236ec4e12cc1be6ecce269b2ba4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only readout_table is dropped; room_master_table stays, and the callbacks then learn of
        // the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `readout_table`");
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
        // run.
        InternalDeviceReadoutDatabase_Impl.this.mDatabase = _db;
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
        // Runs before any migration is applied and removes FTS content sync triggers from the open
        // database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsReadoutTable = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type, not-null, primary key position and default. id is
        // INTEGER NOT NULL and the only key column, at position 1, and every other column has
        // position 0.
        _columnsReadoutTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReadoutTable.put("serial_number", new TableInfo.Column("serial_number", "INTEGER", true, 0, null, 1));
        _columnsReadoutTable.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0, null, 1));
        _columnsReadoutTable.put("enum_value", new TableInfo.Column("enum_value", "INTEGER", true, 0, null, 1));
        _columnsReadoutTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsReadoutTable.put("readout_time", new TableInfo.Column("readout_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadoutTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadoutTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadoutTable = new TableInfo("readout_table", _columnsReadoutTable, _foreignKeysReadoutTable, _indicesReadoutTable);
        // Reads the real columns, foreign keys and indices of readout_table and compares them with
        // the expected shape. For example, a file whose readout_time were declared NOT NULL would
        // read notNull as true, differ from the expected false, and fail validation with both
        // shapes printed.
        final TableInfo _existingReadoutTable = TableInfo.read(_db, "readout_table");
        if (!_infoReadoutTable.equals(_existingReadoutTable)) {
          return new RoomOpenHelper.ValidationResult(false, "readout_table(com.obvetia.eosmanager.db.intdatabase.InternalDeviceReadout).\n"
                  + " Expected:\n" + _infoReadoutTable + "\n"
                  + " Found:\n" + _existingReadoutTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6e31236ec4e12cc1be6ecce269b2ba4", "e7cf9530571818f7f350c70c4c0d27a2");
    // The file name comes from configuration.name, which is readout_database as passed to
    // Room.databaseBuilder, and the configured factory creates the helper.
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
    // The delete runs in a transaction. If it throws, setTransactionSuccessful is never reached
    // and endTransaction rolls the delete back.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `readout_table`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Lists the converter classes ReadoutDaoImpl declares, keyed by the ReadoutDao interface.
    _typeConvertersMap.put(ReadoutDao.class, ReadoutDaoImpl.getTypeConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReadoutDao getReadoutDao() {
    // This is the fast path, with no locking. The second check inside the lock stops two threads
    // from each creating a DAO, so every caller gets the same instance.
    if (_readoutDao != null) {
      return _readoutDao;
    } else {
      synchronized(this) {
        if(_readoutDao == null) {
          _readoutDao = new ReadoutDaoImpl(this);
        }
        return _readoutDao;
      }
    }
  }
}
