/*
 * Reads and writes favorite rows in the `favorite` table through SQL adapters that the constructor
 * builds once and each call reuses. Every write follows one shape: __db.b() and __db.c() are
 * called, the statement runs, __db.n() is called only if it returned normally, and __db.f() runs
 * in finally on every path. Reads build a statement, open a cursor over __db, copy columns into
 * FavoriteEntity objects, then close the cursor and release the statement in finally. getAll
 * orders rows by data from largest to smallest, while getByVideoId maps only the first matching
 * row or returns null.
 */
package app.data.dao;

import android.database.Cursor;

import com.video.common.db.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FavoriteDaoImpl implements FavoriteDao {
  /**
   * Every method and every adapter below goes through this one handle.
   */
  public final h.u.j_2 __db;

  public final h.u.f_2<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  /**
   * Shared by deleteEntity and deleteEntities; it matches on videoId alone, so the other fields of
   * the passed entity play no part in which row is removed.
   */
  public final h.u.e<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

  /**
   * Backs deleteByVideoId, which needs only an id and no whole entity.
   */
  public final h.u.n_2 __preparedStmtOfDeleteByVideoId;

  public FavoriteDaoImpl(h.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new h.u.f_2<FavoriteEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key instead of
        // failing, so inserting the same favorite again updates it.
        return "INSERT OR REPLACE INTO `favorite` (`videoId`,`data`,`name`,`pic`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(h.w.a.f_2 stmt, FavoriteEntity value) {
        stmt.i(1, value.videoId);
        stmt.i(2, value.data);
        if (value.name == null) {
          stmt.m(3);
        } else {
          stmt.e(3, value.name);
        }
        if (value.pic == null) {
          stmt.m(4);
        } else {
          stmt.e(4, value.pic);
        }
      }
    };
    this.__deletionAdapterOfFavoriteEntity = new h.u.e<FavoriteEntity>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `favorite` WHERE `videoId` = ?";
      }

      @Override
      public void e(h.w.a.f_2 stmt, FavoriteEntity value) {
        stmt.i(1, value.videoId);
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByVideoId = new h.u.n_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM favorite WHERE videoId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteEntity model) {
    // __db.n() is reached only when the adapter call returns normally, but __db.f() in finally
    // runs either way, so a throwing insert skips n() and still reaches f().
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfFavoriteEntity.f(model);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteEntity(final FavoriteEntity model) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfFavoriteEntity.f(model);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public int deleteEntities(final List<? extends FavoriteEntity> models) {
    __db.b();
    __db.c();
    try {
      int _total = 0;
      final h.u.e<FavoriteEntity> _adapter = __deletionAdapterOfFavoriteEntity;
      // One statement serves the whole list; each pass through e(...) rebinds slot 1 with the next
      // entity's videoId.
      final h.w.a.f_2 _stmt = _adapter.a();
      try {
        for (FavoriteEntity _entity : models) {
          _adapter.e(_stmt, _entity);
          _total += _stmt.K();
        }
      } finally {
        // The statement is handed back through d(...) even if binding or executing throws, before
        // the outer finally reaches __db.f().
        _adapter.d(_stmt);
      }
      __db.n();
      return _total;
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteByVideoId(final long videoId) {
    __db.b();
    // The statement is taken and bound before __db.c() and handed back through d(...) only after
    // __db.f(), so it is returned on success and on failure alike.
    final h.w.a.f_2 _stmt = __preparedStmtOfDeleteByVideoId.a();
    int _argIndex = 1;
    _stmt.i(_argIndex, videoId);
    __db.c();
    try {
      _stmt.K();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteByVideoId.d(_stmt);
    }
  }

  @Override
  public FavoriteEntity getByVideoId(final long videoId) {
    // Only the first matching row is mapped; with no match the result is null rather than an empty
    // entity.
    final String _sql = "SELECT * FROM favorite WHERE videoId=?";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.i(_argIndex, videoId);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, and every getter below reads by these
      // positions.
      final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
      final int _cursorIndexOfData = h.b.k.m_2.d.A(_cursor, "data");
      final int _cursorIndexOfName = h.b.k.m_2.d.A(_cursor, "name");
      final int _cursorIndexOfPic = h.b.k.m_2.d.A(_cursor, "pic");
      final FavoriteEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FavoriteEntity();
        _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.data = _cursor.getLong(_cursorIndexOfData);
        // name and pic may be NULL in the table and are copied as null; videoId and data are read
        // as longs with no null check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _result.pic = null;
        } else {
          _result.pic = _cursor.getString(_cursorIndexOfPic);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed in finally, so a failure while reading a column still closes the
      // cursor and releases the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteEntity> getAll() {
    // Sorted by data descending: stored values 100, 300, 200 come back as 300, 200, 100; an empty
    // table yields an empty list, never null.
    final String _sql = "SELECT * FROM favorite ORDER BY data DESC";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
      final int _cursorIndexOfData = h.b.k.m_2.d.A(_cursor, "data");
      final int _cursorIndexOfName = h.b.k.m_2.d.A(_cursor, "name");
      final int _cursorIndexOfPic = h.b.k.m_2.d.A(_cursor, "pic");
      // Presized to the cursor's row count, since the loop adds each row exactly once.
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item;
        _item = new FavoriteEntity();
        _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.data = _cursor.getLong(_cursorIndexOfData);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _item.pic = null;
        } else {
          _item.pic = _cursor.getString(_cursorIndexOfPic);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
