/*
 * Stores one version number per integer type in the VersionEntity table. insert upserts a type and
 * version pair in a transaction, getVersion looks up a row by type, and deleteAll empties the
 * table through a shared compiled statement.
 */
package app.db;

import android.database.Cursor;

import com.video.common.db.entity.VersionEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VersionDaoImpl implements VersionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VersionEntity> __insertionAdapterOfVersionEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VersionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionEntity = new EntityInsertionAdapter<VersionEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other DAOs here, there is no nullif, so a type of 0 is stored as 0 and
        // getVersion(0) can find it.
        return "INSERT OR REPLACE INTO `VersionEntity` (`type`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionEntity value) {
        // The binding order follows the column list: type at 1, version at 2.
        stmt.bindLong(1, value.type);
        stmt.bindLong(2, value.version);
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VersionEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(VersionEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // __db.setTransactionSuccessful() is skipped when the adapter call throws, while
      // __db.endTransaction() runs either way.
      __insertionAdapterOfVersionEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins, and the main-thread check
    // that follows still comes before any write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // In finally after __db.endTransaction(), so it runs even when _stmt.executeUpdateDelete()
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public VersionEntity getVersion(int type) {
    // type is the only bound parameter. For example, getVersion(2) returns the first row whose
    // type is 2, or null if there is none.
    final String _sql = "SELECT * FROM VersionEntity WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    VersionEntity _result;
    try {
      // Indexes are resolved before moveToFirst, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      if(_cursor.moveToFirst()) {
        _result = new VersionEntity();
        // version is read with getLong, so its full 64-bit value is kept; type comes back through
        // getInt.
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
