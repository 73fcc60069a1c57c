/*
 * Room-backed store for readout_table, mapping each column to the matching ReadoutRecord field.
 * Inserts go through an insertion adapter whose bind fills six placeholders from the record.
 * Deletes go through an adapter that matches on id alone, and getAll reads every row back. Each
 * write runs in its own transaction, and ParamGroup values are stored as their constant names by
 * the two private converters.
 */
package app.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.ParamGroup;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadoutDaoImpl implements ReadoutDao {
  private final RoomDatabase database;

  /**
   * Builds and binds the INSERT for one record; Room reuses its prepared statement across calls.
   */
  private final EntityInsertionAdapter<ReadoutRecord> insertionAdapter;

  /**
   * Deletes by id only; the other fields of the passed record are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ReadoutRecord> deletionAdapter;

  public ReadoutDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ReadoutRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an unsaved record does not claim id
        // 0; OR ABORT makes a constraint clash throw and undo that statement.
        final String _query = "INSERT OR ABORT INTO `readout_table` (`id`,`serial_number`,`item_type`,`enum_value`,`value`,`readout_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
        return _query;
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ReadoutRecord value) {
        // Placeholder order must match the column list above: id, serial_number, item_type,
        // enum_value, value, readout_time.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.serialNumber);
        final ParamGroup _tmp = value.itemType;
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          // A null itemType is stored as NULL and reads back as null in getAll.
          stmt.bindString(3, readoutTypeToString(_tmp));
        }
        stmt.bindLong(4, value.enumValue);
        stmt.bindLong(5, value.value);
        if (value.readoutTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.readoutTime);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReadoutRecord>(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `readout_table` WHERE `id` = ?";
        return _query;
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ReadoutRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * Stores a group as its constant name, e.g. DEVICE_STAT as "DEVICE_STAT"; the names must stay in
   * step with stringToReadoutType.
   */
  private String readoutTypeToString(ParamGroup value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EOS_CONF: return "EOS_CONF";
      case EOS_INFO: return "EOS_INFO";
      case EOS_STAT: return "EOS_STAT";
      case EOS_CURR: return "EOS_CURR";
      case DEVICE_CONF: return "DEVICE_CONF";
      case DEVICE_INFO: return "DEVICE_INFO";
      case DEVICE_STAT: return "DEVICE_STAT";
      case DEVICE_CURR: return "DEVICE_CURR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  private ParamGroup stringToReadoutType(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "EOS_CONF": return ParamGroup.EOS_CONF;
      case "EOS_INFO": return ParamGroup.EOS_INFO;
      case "EOS_STAT": return ParamGroup.EOS_STAT;
      case "EOS_CURR": return ParamGroup.EOS_CURR;
      case "DEVICE_CONF": return ParamGroup.DEVICE_CONF;
      case "DEVICE_INFO": return ParamGroup.DEVICE_INFO;
      case "DEVICE_STAT": return ParamGroup.DEVICE_STAT;
      case "DEVICE_CURR": return ParamGroup.DEVICE_CURR;
      // A stored item_type outside these eight names throws and ends getAll with no result.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * No Room type converters are registered; ParamGroup conversion uses the private methods above.
   */
  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes the row whose id equals readout.id; if no row matches, nothing is deleted and no error
   * is raised.
   */
  @Override
  public void delete(final ReadoutRecord readout) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // endTransaction() always runs in finally; setTransactionSuccessful() is reached only if the
    // delete returns without throwing.
    try {
      this.deletionAdapter.handle(readout);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<ReadoutRecord> getAll() {
    final String _sql = "SELECT * FROM readout_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor or a cancellation signal; the cursor and query are
    // released in finally even when conversion throws.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfEnumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "enum_value");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfReadoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readout_time");
      // Presized to the row count; an empty table gives an empty list.
      final List<ReadoutRecord> _result = new ArrayList<ReadoutRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReadoutRecord _item;
        _item = new ReadoutRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getLong(_cursorIndexOfSerialNumber);
        _item.serialNumber = _tmpSerialNumber;
        final ParamGroup _tmpItemType;
        final String _tmp;
        // A NULL item_type reads as null and converts to a null itemType.
        _tmp = _cursor.getString(_cursorIndexOfItemType);
        _tmpItemType = stringToReadoutType(_tmp);
        _item.itemType = _tmpItemType;
        final int _tmpEnumValue;
        _tmpEnumValue = _cursor.getInt(_cursorIndexOfEnumValue);
        _item.enumValue = _tmpEnumValue;
        final long _tmpValue;
        _tmpValue = _cursor.getLong(_cursorIndexOfValue);
        _item.value = _tmpValue;
        final String _tmpReadoutTime;
        if (_cursor.isNull(_cursorIndexOfReadoutTime)) {
          _tmpReadoutTime = null;
        } else {
          _tmpReadoutTime = _cursor.getString(_cursorIndexOfReadoutTime);
        }
        _item.readoutTime = _tmpReadoutTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts readout in its own transaction. The id the database assigns is not written back into
   * readout, so its id field keeps its old value, and deleting this same object afterwards matches
   * on that old value.
   */
  @Override
  public void insert(final ReadoutRecord readout) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // Same order as delete: setTransactionSuccessful() only after the insert succeeds,
    // endTransaction() always.
    try {
      this.insertionAdapter.insert(readout);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
