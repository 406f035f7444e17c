/*
 * Reads and clears the unlock-more record in the unlockMore table; there is no insert here.
 * getUnlockMore maps the first row to an UnlockMoreModel and parses its data column from JSON with
 * Gson, using the type from DebLockingMoreListType. deleteAll removes every row inside a
 * transaction, using a shared compiled statement.
 */
package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import app.data.db.converter.UnlockMoreDataConverter;
import app.data.db.converter.DebLockingMoreListType;

import com.google.gson.Gson;
import com.video.common.db.entity.UnlockMoreModel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UnlockMoreDaoImpl implements UnlockMoreDao {
  public final RoomDatabase __db;

  public final UnlockMoreDataConverter __unlockDataConverter = new UnlockMoreDataConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnlockMoreDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unlockMore";
        return _query;
      }
    };
  }

  @Override
  public UnlockMoreModel getUnlockMore() {
    // With no ORDER BY or LIMIT, only the first row returned is mapped.
    final String _sql = "SELECT * FROM unlockMore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    UnlockMoreModel _result;
    try {
      // Both indexes are resolved before moveToFirst, so a missing column throws even on an empty
      // table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      if(_cursor.moveToFirst()) {
        _result = new UnlockMoreModel();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // NULL and an empty string both leave data null instead of reaching Gson.
        if (TextUtils.isEmpty(_tmp)) {
          _result.data = null;
        } else {
          final Type _type = new DebLockingMoreListType().getType();
          // The parse result is cast to a raw List. Malformed JSON makes Gson throw, and finally
          // still releases the cursor and the statement.
          _result.data = (List) new Gson().fromJson(_tmp, _type);
        }
      } else {
        // An empty table returns null.
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction; the main-thread check that follows still runs before any
    // write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // In finally after __db.endTransaction(), so it also runs when _stmt.executeUpdateDelete()
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
