/*
 * Keeps a single limits record in limitTable. insert turns the av list and the limit object into
 * JSON with Gson, stores the flag and counters as integers and upserts the row in a transaction.
 * getLimit reverses this mapping for the first row found, and deleteAll empties the table through
 * a shared compiled statement. insert writes an empty av list as NULL, and getLimit turns NULL or
 * empty text into null, so an empty list comes back as null rather than as an empty list.
 */
package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import app.data.db.converter.ApiInfoListConverter;
import app.data.db.converter.ApiInfoListType;
import app.data.db.converter.LimitConverter;
import app.data.db.converter.LimitType;

import com.google.gson.Gson;
import com.video.common.bean.LimitModel;
import com.video.common.db.entity.LimitModelV2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LimitDaoImpl implements LimitDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LimitModelV2> __insertionAdapterOfLimitModelV2;

  public final ApiInfoListConverter __avListConverter = new ApiInfoListConverter();

  public final LimitConverter __limitConverter = new LimitConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LimitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Prepared once for this DAO, and every call to insert reuses it.
    this.__insertionAdapterOfLimitModelV2 = new EntityInsertionAdapter<LimitModelV2>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL. The other six columns bind in the listed order, so
        // positions 2 to 7 in bind() must follow it.
        return "INSERT OR REPLACE INTO `limitTable` (`_id`,`av`,`limit`,`mv`,`abc`,`ip`,`news`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LimitModelV2 value) {
        stmt.bindLong(1, value._id);
        final String _tmp;
        // an empty list is stored as NULL
        if (value.av == null || value.av.isEmpty()) {
          _tmp = null;
        } else {
          // A new Gson is made on each call, and its output must parse back through
          // ApiInfoListType's type in getLimit.
          _tmp = new Gson().toJson(value.av);
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // A null limit becomes NULL; unlike av, it gets no empty check.
        if (value.limit == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = new Gson().toJson(value.limit);
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.mv);
        stmt.bindLong(5, value.abc);
        final int _tmp_2;
        // SQLite has no boolean type, so ip is stored as 1 or 0, and getLimit maps any non-zero
        // value back to true.
        _tmp_2 = value.ip ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.news);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM limitTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(LimitModelV2 data) {
    __db.assertNotSuspendingTransaction();
    // The checks come before beginTransaction, so a bad call fails without opening a transaction.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // __db.setTransactionSuccessful() is skipped when the adapter call throws, while
    // __db.endTransaction() runs either way.
    try {
      __insertionAdapterOfLimitModelV2.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public LimitModelV2 getLimit() {
    // There is no ORDER BY or LIMIT, so only the first row returned is mapped and any others are
    // ignored.
    final String _sql = "SELECT * FROM limitTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    LimitModelV2 _result;
    try {
      // All seven indexes are resolved before moveToFirst, so a missing column throws even when
      // the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAv = CursorUtil.getColumnIndexOrThrow(_cursor, "av");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
      final int _cursorIndexOfMv = CursorUtil.getColumnIndexOrThrow(_cursor, "mv");
      final int _cursorIndexOfAbc = CursorUtil.getColumnIndexOrThrow(_cursor, "abc");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "news");
      if(_cursor.moveToFirst()) {
        _result = new LimitModelV2();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAv)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAv);
        }
        // NULL and an empty string are treated alike. For example, an av saved as an empty list
        // was bound as NULL and comes back as null.
        if (TextUtils.isEmpty(_tmp)) {
          _result.av = null;
        } else {
          final Type _type = new ApiInfoListType().getType();
          _result.av = (ArrayList) new Gson().fromJson(_tmp, _type);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLimit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLimit);
        }
        if (TextUtils.isEmpty(_tmp_1)) {
          _result.limit = null;
        } else {
          final Type _type_1 = new LimitType().getType();
          // The parse result is cast to LimitModel. Malformed JSON makes Gson throw inside the
          // try, and finally still closes the cursor and releases the statement.
          _result.limit = (LimitModel) new Gson().fromJson(_tmp_1, _type_1);
        }
        _result.mv = _cursor.getInt(_cursorIndexOfMv);
        _result.abc = _cursor.getInt(_cursorIndexOfAbc);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIp);
        _result.ip = _tmp_2 != 0;
        _result.news = _cursor.getInt(_cursorIndexOfNews);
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
}
