/*
 * Stores one row per device in device_table through Room, keyed by serial_number, and maps each
 * row to a LicenseRecord: key, type, name, detail and active come from serial_number,
 * device_identifier, sw_version, device_api_id and has_connected_license. setType inserts a new
 * row with empty sw_version and device_api_id and a false flag. setDetail and setActive then
 * change device_api_id and has_connected_license of the row with that serial number. getAllRecords
 * returns only rows whose device_api_id is still the empty string, getUnsyncedRecords returns
 * every row, and getRecord returns one row by serial number. Device models are stored as their
 * constant names through the two private converters.
 */
package app.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;

import device.type.DeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceDaoImpl implements LicenseRecordStore {
  /**
   * Room database that owns the connection; every statement and query below runs against it and
   * its transactions.
   */
  private final RoomDatabase database;

  /**
   * Reused INSERT whose only bound values are serial number and model name; the other three
   * columns are fixed literals, so callers cannot choose them at insert time.
   */
  private final SharedSQLiteStatement insertDeviceStatement;

  private final SharedSQLiteStatement updateSwVersionStatement;

  /**
   * Reused UPDATE of device_api_id by serial number, acquired and released by setDetail.
   */
  private final SharedSQLiteStatement updateApiIdStatement;

  /**
   * Reused UPDATE of has_connected_license by serial number, acquired and released by setActive.
   */
  private final SharedSQLiteStatement updateLicenseStatement;

  /**
   * Builds each shared statement wrapper once; its SQL comes from createQuery when Room first
   * prepares the statement.
   */
  public DeviceDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertDeviceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two placeholders take serial number, then model name; sw_version and device_api_id
        // start as '' and has_connected_license as 0, which is exactly the state getAllRecords
        // selects on.
        final String _query = "INSERT INTO device_table (serial_number, device_identifier, sw_version, device_api_id, has_connected_license) VALUES (?, ? , '', '', 0)";
        return _query;
      }
    };
    this.updateSwVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_table SET sw_version = ? WHERE serial_number = ?";
        return _query;
      }
    };
    this.updateApiIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_table SET device_api_id = ? WHERE serial_number = ?";
        return _query;
      }
    };
    this.updateLicenseStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_table SET has_connected_license = ? WHERE serial_number = ?";
        return _query;
      }
    };
  }

  /**
   * Maps a model to its constant name for device_identifier, e.g. BEVER_RF03 to "BEVER_RF03"; null
   * maps to null, and every name written here must be matched exactly in stringToProductType or
   * stored rows can no longer be read.
   */
  private String productTypeToString(DeviceModel value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case UNKNOWN: return "UNKNOWN";
      case ALL: return "ALL";
      case BEVER_LUCI_FIRST_GEN: return "BEVER_LUCI_FIRST_GEN";
      case BEVER_AMBIENTE_FIRST_GEN: return "BEVER_AMBIENTE_FIRST_GEN";
      case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: return "BEVER_BRIDGE_SINGLEIN_FIRST_GEN";
      case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: return "BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN";
      case BEVER_ELENA_FIRST_GEN: return "BEVER_ELENA_FIRST_GEN";
      case BEVER_RGB_LUCI_FIRST_GEN: return "BEVER_RGB_LUCI_FIRST_GEN";
      case BEVER_LUCI_DEMO_SECOND_GEN: return "BEVER_LUCI_DEMO_SECOND_GEN";
      case BEVER_AMBIENTE_DEMO_SECOND_GEN: return "BEVER_AMBIENTE_DEMO_SECOND_GEN";
      case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN: return "BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN";
      case BEVER_LUCI_SECOND_GEN: return "BEVER_LUCI_SECOND_GEN";
      case BEVER_BRIDGE_DALI_SECOND_GEN: return "BEVER_BRIDGE_DALI_SECOND_GEN";
      case BEVER_BRIDGE_SINGLEIN_SECOND_GEN: return "BEVER_BRIDGE_SINGLEIN_SECOND_GEN";
      case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN: return "BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN";
      case BEVER_AMBIENTE_SECOND_GEN: return "BEVER_AMBIENTE_SECOND_GEN";
      case BEVER_ELENA_SECOND_GEN: return "BEVER_ELENA_SECOND_GEN";
      case BEVER_RGB_LUCI_SECOND_GEN: return "BEVER_RGB_LUCI_SECOND_GEN";
      case BEVER_DD20_SECOND_GEN: return "BEVER_DD20_SECOND_GEN";
      case BEVER_LUCI_HORTI_SECOND_GEN: return "BEVER_LUCI_HORTI_SECOND_GEN";
      case BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN: return "BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN";
      case BEVER_REPEATER_SECOND_GEN: return "BEVER_REPEATER_SECOND_GEN";
      case BEVER_AVIO_SECOND_GEN: return "BEVER_AVIO_SECOND_GEN";
      case BEVER_POWER_SUPPLY_SECOND_GEN: return "BEVER_POWER_SUPPLY_SECOND_GEN";
      case BEVER_EOS_PIR_SECOND_GEN: return "BEVER_EOS_PIR_SECOND_GEN";
      case BEVER_MODULE_SECOND_GEN: return "BEVER_MODULE_SECOND_GEN";
      case BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN: return "BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN";
      case BEVER_RGB_AMBIENTE_SECOND_GEN: return "BEVER_RGB_AMBIENTE_SECOND_GEN";
      case BEVER_FLO_SECOND_GEN: return "BEVER_FLO_SECOND_GEN";
      case BEVER_LON_SECOND_GEN: return "BEVER_LON_SECOND_GEN";
      case BEVER_RF03: return "BEVER_RF03";
      case BEVER_INMO: return "BEVER_INMO";
      case BEVER_BATTERY_PACK: return "BEVER_BATTERY_PACK";
      case BEVER_DIGITAL_INPUT_BRIDGE: return "BEVER_DIGITAL_INPUT_BRIDGE";
      case BEVER_DIGITAL_OUTPUT_BRIDGE: return "BEVER_DIGITAL_OUTPUT_BRIDGE";
      case BEVER_BTTK: return "BEVER_BTTK";
      case BEVER_LEAF_CONTROLBOX: return "BEVER_LEAF_CONTROLBOX";
      case BEVER_ICONTROL: return "BEVER_ICONTROL";
      case BRIDGE_IO: return "BRIDGE_IO";
      case LUCI_LC05: return "LUCI_LC05";
      case ILLUXTRON_RGBLEDSPOT_SECOND_GEN: return "ILLUXTRON_RGBLEDSPOT_SECOND_GEN";
      case ILLUXTRON_AVIORA_SECOND_GEN: return "ILLUXTRON_AVIORA_SECOND_GEN";
      case QAVIATION_Q20: return "QAVIATION_Q20";
      // Reached only by a model constant with no case above; a constant added to DeviceModel
      // without a case here makes setType throw for that model.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Inverse of productTypeToString: an exact, case-sensitive match on the constant name, with null
   * passed through as null.
   */
  private DeviceModel stringToProductType(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "UNKNOWN": return DeviceModel.UNKNOWN;
      case "ALL": return DeviceModel.ALL;
      case "BEVER_LUCI_FIRST_GEN": return DeviceModel.BEVER_LUCI_FIRST_GEN;
      case "BEVER_AMBIENTE_FIRST_GEN": return DeviceModel.BEVER_AMBIENTE_FIRST_GEN;
      case "BEVER_BRIDGE_SINGLEIN_FIRST_GEN": return DeviceModel.BEVER_BRIDGE_SINGLEIN_FIRST_GEN;
      case "BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN": return DeviceModel.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN;
      case "BEVER_ELENA_FIRST_GEN": return DeviceModel.BEVER_ELENA_FIRST_GEN;
      case "BEVER_RGB_LUCI_FIRST_GEN": return DeviceModel.BEVER_RGB_LUCI_FIRST_GEN;
      case "BEVER_LUCI_DEMO_SECOND_GEN": return DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN;
      case "BEVER_AMBIENTE_DEMO_SECOND_GEN": return DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN;
      case "BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN": return DeviceModel.BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN;
      case "BEVER_LUCI_SECOND_GEN": return DeviceModel.BEVER_LUCI_SECOND_GEN;
      case "BEVER_BRIDGE_DALI_SECOND_GEN": return DeviceModel.BEVER_BRIDGE_DALI_SECOND_GEN;
      case "BEVER_BRIDGE_SINGLEIN_SECOND_GEN": return DeviceModel.BEVER_BRIDGE_SINGLEIN_SECOND_GEN;
      case "BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN": return DeviceModel.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN;
      case "BEVER_AMBIENTE_SECOND_GEN": return DeviceModel.BEVER_AMBIENTE_SECOND_GEN;
      case "BEVER_ELENA_SECOND_GEN": return DeviceModel.BEVER_ELENA_SECOND_GEN;
      case "BEVER_RGB_LUCI_SECOND_GEN": return DeviceModel.BEVER_RGB_LUCI_SECOND_GEN;
      case "BEVER_DD20_SECOND_GEN": return DeviceModel.BEVER_DD20_SECOND_GEN;
      case "BEVER_LUCI_HORTI_SECOND_GEN": return DeviceModel.BEVER_LUCI_HORTI_SECOND_GEN;
      case "BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN": return DeviceModel.BEVER_EOSCONNECTED_BRIDGE_SECOND_GEN;
      case "BEVER_REPEATER_SECOND_GEN": return DeviceModel.BEVER_REPEATER_SECOND_GEN;
      case "BEVER_AVIO_SECOND_GEN": return DeviceModel.BEVER_AVIO_SECOND_GEN;
      case "BEVER_POWER_SUPPLY_SECOND_GEN": return DeviceModel.BEVER_POWER_SUPPLY_SECOND_GEN;
      case "BEVER_EOS_PIR_SECOND_GEN": return DeviceModel.BEVER_EOS_PIR_SECOND_GEN;
      case "BEVER_MODULE_SECOND_GEN": return DeviceModel.BEVER_MODULE_SECOND_GEN;
      case "BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN": return DeviceModel.BEVER_DIGITAL_INPUTS_GENERIC_SECOND_GEN;
      case "BEVER_RGB_AMBIENTE_SECOND_GEN": return DeviceModel.BEVER_RGB_AMBIENTE_SECOND_GEN;
      case "BEVER_FLO_SECOND_GEN": return DeviceModel.BEVER_FLO_SECOND_GEN;
      case "BEVER_LON_SECOND_GEN": return DeviceModel.BEVER_LON_SECOND_GEN;
      case "BEVER_RF03": return DeviceModel.BEVER_RF03;
      case "BEVER_INMO": return DeviceModel.BEVER_INMO;
      case "BEVER_BATTERY_PACK": return DeviceModel.BEVER_BATTERY_PACK;
      case "BEVER_DIGITAL_INPUT_BRIDGE": return DeviceModel.BEVER_DIGITAL_INPUT_BRIDGE;
      case "BEVER_DIGITAL_OUTPUT_BRIDGE": return DeviceModel.BEVER_DIGITAL_OUTPUT_BRIDGE;
      case "BEVER_BTTK": return DeviceModel.BEVER_BTTK;
      case "BEVER_LEAF_CONTROLBOX": return DeviceModel.BEVER_LEAF_CONTROLBOX;
      case "BEVER_ICONTROL": return DeviceModel.BEVER_ICONTROL;
      case "BRIDGE_IO": return DeviceModel.BRIDGE_IO;
      case "LUCI_LC05": return DeviceModel.LUCI_LC05;
      case "ILLUXTRON_RGBLEDSPOT_SECOND_GEN": return DeviceModel.ILLUXTRON_RGBLEDSPOT_SECOND_GEN;
      case "ILLUXTRON_AVIORA_SECOND_GEN": return DeviceModel.ILLUXTRON_AVIORA_SECOND_GEN;
      case "QAVIATION_Q20": return DeviceModel.QAVIATION_Q20;
      // Any other text, such as "bever_rf03", throws; during a read this aborts the whole list or
      // record, while the finally block still closes the cursor.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * No Room type converters are registered for this DAO; model conversion is done by the private
   * methods above instead.
   */
  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }

  /**
   * Sets has_connected_license on the row whose serial_number equals key; if no row matches, the
   * update changes nothing and raises no error.
   */
  @Override
  public void setActive(final long key, final boolean active) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // acquire hands out the cached statement, or a fresh one if that is already in use, so it must
    // be handed back by release in the finally block.
    final SupportSQLiteStatement _stmt = this.updateLicenseStatement.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below treat
    // any nonzero value as true.
    final int _tmp = active ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    this.database.beginTransaction();
    // The finally block runs endTransaction() and release(_stmt) even when the update throws;
    // setTransactionSuccessful() is reached only after a successful update.
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateLicenseStatement.release(_stmt);
    }
  }

  /**
   * Inserts a new device row for serial number key with model type, writing all five columns as
   * set by insertDeviceStatement; the row id returned by executeInsert is discarded.
   */
  @Override
  public void setType(final long key, final DeviceModel type) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.insertDeviceStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    _argIndex = 2;
    // A null model is bound as SQL NULL; reading that row back gives a null type, because
    // stringToProductType(null) returns null.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productTypeToString(type));
    }
    this.database.beginTransaction();
    try {
      _stmt.executeInsert();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.insertDeviceStatement.release(_stmt);
    }
  }

  /**
   * Returns every row whose device_api_id equals ''. A row fresh from setType qualifies; one given
   * any other value by setDetail does not, and neither does one set to null, because NULL = '' is
   * not true in SQL.
   */
  @Override
  public List<LicenseRecord> getAllRecords() {
    final String _sql = "SELECT * FROM device_table WHERE device_api_id = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // DBUtil.query runs the prepared query without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_identifier");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_version");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "device_api_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "has_connected_license");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<LicenseRecord> _result = new ArrayList<LicenseRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LicenseRecord _item;
        _item = new LicenseRecord();
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        _item.key = _tmpKey;
        final DeviceModel _tmpType;
        final String _tmp;
        // device_identifier has no isNull check: a NULL column reads as null, which the converter
        // passes through as a null type.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = stringToProductType(_tmp);
        _item.type = _tmpType;
        final String _tmpName;
        // sw_version and device_api_id keep SQL NULL as Java null, distinct from the '' written at
        // insert.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.detail = _tmpDetail;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero value, not only 1, becomes true; a NULL column reads as 0 and so becomes
        // false.
        _tmpActive = _tmp_1 != 0;
        _item.active = _tmpActive;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even when a converter throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes detail into device_api_id of the row with serial number key; once that value is
   * anything other than '', the row no longer appears in getAllRecords.
   */
  @Override
  public void setDetail(final long key, final String detail) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateApiIdStatement.acquire();
    int _argIndex = 1;
    if (detail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, detail);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, key);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateApiIdStatement.release(_stmt);
    }
  }

  /**
   * Returns all rows of device_table with no filter, each mapped the same way as in getAllRecords.
   */
  @Override
  public List<LicenseRecord> getUnsyncedRecords() {
    final String _sql = "SELECT * FROM device_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_identifier");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_version");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "device_api_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "has_connected_license");
      final List<LicenseRecord> _result = new ArrayList<LicenseRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LicenseRecord _item;
        _item = new LicenseRecord();
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        _item.key = _tmpKey;
        final DeviceModel _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = stringToProductType(_tmp);
        _item.type = _tmpType;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.detail = _tmpDetail;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _item.active = _tmpActive;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the row with serial_number equal to key; returns null when there is none.
   */
  @Override
  public LicenseRecord getRecord(final long key) {
    final String _sql = "SELECT * FROM device_table WHERE serial_number = ?";
    // The 1 is the number of bind arguments the query takes; it must match the count of
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_identifier");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sw_version");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "device_api_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "has_connected_license");
      final LicenseRecord _result;
      // Only the first row is mapped; any further rows with the same serial number are ignored.
      if (_cursor.moveToFirst()) {
        _result = new LicenseRecord();
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfKey);
        _result.key = _tmpKey;
        final DeviceModel _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = stringToProductType(_tmp);
        _result.type = _tmpType;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.detail = _tmpDetail;
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _result.active = _tmpActive;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
