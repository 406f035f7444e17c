/*
 * Keeps a list of hot-search items as a JSON string in hotSearchTable, with every operation going
 * through one RoomDatabase. insert turns the list into JSON through the converter and upserts the
 * row inside a transaction. deleteAll empties the table with a shared compiled statement. find
 * reads back the first row and parses its JSON with Gson. Writes assert that they are off the main
 * thread, while find only asserts that it is not inside a suspending transaction.
 */
package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import app.data.db.converter.HotSearchItemListConverter;
import app.data.db.converter.HotSearchItemListType;

import com.google.gson.Gson;
import com.video.common.db.entity.HotSearchModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HotSearchDaoImpl implements HotSearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HotSearchModel> __insertionAdapterOfHotSearchModel;

  public final HotSearchItemListConverter __hotSearchListConverter = new HotSearchItemListConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HotSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotSearchModel = new EntityInsertionAdapter<HotSearchModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so a model whose _id is 0 is inserted with no
        // explicit key. REPLACE overwrites a row that conflicts on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `hotSearchTable` (`_id`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotSearchModel value) {
        stmt.bindLong(1, value._id);
        final String _tmp;
        // A null result from the converter is bound as SQL NULL, since bindString does not accept
        // null.
        _tmp = __hotSearchListConverter.toJson(value.data);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hotSearchTable";
        return _query;
      }
    };
  }
  @Override
  public void insert(HotSearchModel data) {
    __db.assertNotSuspendingTransaction();
    // Both checks run before beginTransaction, so a call from the wrong thread fails before any
    // transaction opens.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // __db.setTransactionSuccessful() is reached only if the adapter call returns normally, while
    // __db.endTransaction() runs in every case.
    try {
      __insertionAdapterOfHotSearchModel.insert(data);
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
      // Runs in finally after __db.endTransaction(), so it also happens when
      // _stmt.executeUpdateDelete() throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public HotSearchModel find() {
    final String _sql = "SELECT * FROM hotSearchTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    HotSearchModel _result;
    try {
      // Column indexes are resolved before moveToFirst, so a schema that lacks _id or data throws
      // even on an empty table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      if(_cursor.moveToFirst()) {
        _result = new HotSearchModel();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // TextUtils.isEmpty covers both NULL and an empty string, so either one leaves data null
        // instead of reaching Gson.
        if (TextUtils.isEmpty(_tmp)) {
          _result.data = null;
        } else {
          final Type _type = new HotSearchItemListType().getType();
          // The parsed value is cast to a raw ArrayList, and it is read with a fresh Gson rather
          // than __hotSearchListConverter, so the stored JSON must parse with
          // HotSearchItemListType's type.
          _result.data = (ArrayList) new Gson().fromJson(_tmp, _type);
        }
      } else {
        // An empty table gives null, so callers must check before using the model.
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
