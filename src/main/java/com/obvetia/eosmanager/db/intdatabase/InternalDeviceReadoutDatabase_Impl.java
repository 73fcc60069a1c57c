package com.obvetia.eosmanager.db.intdatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ReadoutDao;
import app.database.ReadoutDaoImpl;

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
 * The CREATE statement, the identity hash and the expected columns in g() must change together.
 */
public final class InternalDeviceReadoutDatabase_Impl extends InternalDeviceReadoutDatabase {
  private volatile ReadoutDao _readoutDao;

  @Override
  protected o_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "readout_table");
  }

  @Override
  protected SupportSQLiteOpenHelper h(f_2 configuration) {
    final l0_2 _openCallback = new l0_2(configuration, new l0_2.b_2(1) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite never reuses ids of deleted readouts. serial_number is
        // not unique, so one device can have many readouts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `readout_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_number` INTEGER NOT NULL, `item_type` TEXT, `enum_value` INTEGER NOT NULL, `value` INTEGER NOT NULL, `readout_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed to the l0_2 constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6e31236ec4e12cc1be6ecce269b2ba4')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Drops every stored readout, then hands the database to each registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `readout_table`");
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
        // The database is stored before u(_db) and the callbacks run.
        InternalDeviceReadoutDatabase_Impl.this.a = _db;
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
        // Expected shape: id is the primary key (position 1). serial_number, enum_value and value
        // are NOT NULL, while item_type and readout_time may hold null.
        final HashMap<String, d_2.a_2> _columnsReadoutTable = new HashMap<String, d_2.a_2>(6);
        _columnsReadoutTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsReadoutTable.put("serial_number", new d_2.a_2("serial_number", "INTEGER", true, 0, null, 1));
        _columnsReadoutTable.put("item_type", new d_2.a_2("item_type", "TEXT", false, 0, null, 1));
        _columnsReadoutTable.put("enum_value", new d_2.a_2("enum_value", "INTEGER", true, 0, null, 1));
        _columnsReadoutTable.put("value", new d_2.a_2("value", "INTEGER", true, 0, null, 1));
        _columnsReadoutTable.put("readout_time", new d_2.a_2("readout_time", "TEXT", false, 0, null, 1));
        final HashSet<d_2.c_2> _foreignKeysReadoutTable = new HashSet<d_2.c_2>(0);
        final HashSet<d_2.e_2> _indicesReadoutTable = new HashSet<d_2.e_2>(0);
        final d_2 _infoReadoutTable = new d_2("readout_table", _columnsReadoutTable, _foreignKeysReadoutTable, _indicesReadoutTable);
        final d_2 _existingReadoutTable = d_2.a(_db, "readout_table");
        // A mismatch with the on-disk table fails the open and reports both the expected and the
        // found descriptions.
        if (!_infoReadoutTable.equals(_existingReadoutTable)) {
          return new l0_2.c_2(false, "readout_table(com.obvetia.eosmanager.db.intdatabase.InternalDeviceReadout).\n"
                  + " Expected:\n" + _infoReadoutTable + "\n"
                  + " Found:\n" + _existingReadoutTable);
        }
        return new l0_2.c_2(true, null);
      }
    }, "b6e31236ec4e12cc1be6ecce269b2ba4", "e7cf9530571818f7f350c70c4c0d27a2");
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
    // Converters are keyed by the DAO interface but come from ReadoutDaoImpl.
    _typeConvertersMap.put(ReadoutDao.class, ReadoutDaoImpl.getTypeConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReadoutDao getReadoutDao() {
    // Lazy DAO creation with double-checked locking on this instance.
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
