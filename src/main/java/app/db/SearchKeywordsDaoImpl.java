/*
 * Keeps a history of search keywords keyed by timestamp in searchKeywords. insert upserts one
 * entry in a transaction. getKeywordsCount and deleteOldest can be combined to trim the history,
 * by counting rows and then removing a given number of the oldest timestamps. deleteAll clears the
 * table, and getRecentKeywords returns keyword strings newest first. Write methods run inside
 * transactions and assert that they are off the main thread.
 */
package app.db;

import android.database.Cursor;

import com.video.common.db.entity.SearchKeywords;

import app.download.callbacks.y_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchKeywordsDaoImpl implements SearchKeywordsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchKeywords> __insertionAdapterOfSearchKeywords;

  public final y_2 __preparedStmtOfDeleteOldest;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchKeywordsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKeywords = new EntityInsertionAdapter<SearchKeywords>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a timestamp of 0 as NULL. REPLACE overwrites a row that conflicts on a
        // unique key instead of failing.
        return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeywords value) {
        stmt.bindLong(1, value.getTimestamp());
        // Null keywords are bound as SQL NULL, since bindString does not take null.
        if (value.getKeywords() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeywords());
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteOldest = new y_2(__db) {
      @Override
      public String c() {
        // The subquery picks the smallest timestamps. For example, with rows at 10, 20 and 30 and
        // deletedRows 2, the rows at 10 and 20 are deleted.
        final String _query = "DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchKeywords";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchKeywords searchKeywords) {
    // The thread and transaction checks run before beginTransaction, so a bad call fails before
    // anything is written.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchKeywords.insert(searchKeywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldest(int deletedRows) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.a();
    int _argIndex = 1;
    // Fills the subquery's LIMIT. A value of 0 deletes nothing, and a negative value, which SQLite
    // treats as no limit, deletes every row.
    _stmt.bindLong(_argIndex, deletedRows);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back
      if (_stmt == __preparedStmtOfDeleteOldest.c) {
        __preparedStmtOfDeleteOldest.a.set(false);
      }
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Long getKeywordsCount() {
    // count(*) always yields exactly one row, so the result is the row count, or 0 for an empty
    // table.
    final String _sql = "SELECT count(*) FROM searchKeywords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    Long _result;
    try {
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public List<String> getRecentKeywords(int size) {
    // Newest first by timestamp. For example, rows at 10, 20, 30 and 40 with size 3 give the
    // keywords of 40, 30 and 20.
    final String _sql = "SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    List<String> _result;
    try {
      // The list is sized from the cursor count, which is at most size rows. A NULL keyword is
      // added as a null entry, so the list can contain nulls.
      _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
