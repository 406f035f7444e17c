package app.db;

import android.database.Cursor;

import com.video.common.db.entity.SearchKeywords;

import app.download.callbacks.o_2;
import app.download.callbacks.v_2;
import app.download.callbacks.x_2;
import app.download.callbacks.y_2;
import f1.c_2;
import h1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps search keywords keyed by timestamp, with the oldest ones trimmed by count.
 */
public final class SearchKeywordsDaoImpl implements SearchKeywordsDao {
  public final v_2 __db;

  public final o_2<SearchKeywords> __insertionAdapterOfSearchKeywords;

  public final y_2 __preparedStmtOfDeleteOldest;

  public final y_2 __preparedStmtOfDeleteAll;

  public SearchKeywordsDaoImpl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKeywords = new o_2<SearchKeywords>(__db) {
      @Override
      public String c() {
        // nullif turns a timestamp of 0 into NULL. A row that clashes on a unique key is replaced.
        return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void e(e_2 stmt, SearchKeywords value) {
        stmt.j(1, value.getTimestamp());
        if (value.getKeywords() == null) {
          stmt.n(2);
        } else {
          stmt.d(2, value.getKeywords());
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteOldest = new y_2(__db) {
      @Override
      public String c() {
        // Deletes the deletedRows entries with the lowest timestamps, so 12 rows and deletedRows 2
        // leave the 10 newest. A negative LIMIT means no limit in SQLite, so a negative count
        // deletes every row.
        final String _query = "DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new y_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM searchKeywords";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchKeywords searchKeywords) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfSearchKeywords.f(searchKeywords);
      __db.n();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteOldest(int deletedRows) {
    __db.b();
    final e_2 _stmt = __preparedStmtOfDeleteOldest.a();
    int _argIndex = 1;
    // Bound before the transaction starts, at the only placeholder, index 1.
    _stmt.j(_argIndex, deletedRows);
    __db.a();
    __db.i();
    try {
      _stmt.M();
      __db.n();
    } finally {
      __db.j();
      // hand the shared statement back
      if (_stmt == __preparedStmtOfDeleteOldest.c) {
        __preparedStmtOfDeleteOldest.a.set(false);
      }
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final e_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.i();
    try {
      _stmt.M();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public Long getKeywordsCount() {
    final String _sql = "SELECT count(*) FROM searchKeywords";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    Long _result;
    try {
      // count(*) yields exactly one row, so the result is the row count, which is 0 for an empty
      // table.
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
    // Returns the newest rows first, at most size of them. A negative size returns all rows.
    final String _sql = "SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT ?";
    final x_2 _statement = x_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.j(_argIndex, size);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    List<String> _result;
    try {
      // The list is presized to the row count, and NULL keywords are kept as null entries.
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
