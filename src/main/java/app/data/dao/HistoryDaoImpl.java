/*
 * Persists history rows in the `history` table: videoId, data, progress and episode as numbers,
 * plus name, pic and sourceUrl as optional strings. Adapters and the prepared delete are built
 * once in the constructor against the shared __db and reused by every call. Writes run between
 * __db.c() and __db.n(), with __db.f() in finally so it is reached even when a statement throws.
 * Reads map cursor rows into HistoryVideoEntity objects; getAll sorts by data descending and
 * getByVideoId returns the first match or null. There is no batch delete here, only single-entity
 * and by-id deletes.
 */
package app.data.dao;

import android.database.Cursor;

import com.video.common.db.entity.HistoryVideoEntity;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDaoImpl implements HistoryDao {
  public final h.u.j_2 __db;

  /**
   * Used only by insert; its SQL and the order of its bound values come from the overrides below.
   */
  public final h.u.f_2<HistoryVideoEntity> __insertionAdapterOfHistoryVideoEntity;

  /**
   * Used only by deleteEntity; it removes by videoId whatever other fields the entity carries.
   */
  public final h.u.e<HistoryVideoEntity> __deletionAdapterOfHistoryVideoEntity;

  public final h.u.n_2 __preparedStmtOfDeleteByVideoId;

  public HistoryDaoImpl(h.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryVideoEntity = new h.u.f_2<HistoryVideoEntity>(__db) {
      @Override
      public String c() {
        // Seven columns, seven placeholders: a repeated insert that conflicts on a unique or
        // primary key replaces the stored row, which lets progress and episode be updated by
        // inserting again.
        return "INSERT OR REPLACE INTO `history` (`videoId`,`data`,`progress`,`episode`,`name`,`pic`,`sourceUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(h.w.a.f_2 stmt, HistoryVideoEntity value) {
        stmt.i(1, value.videoId);
        stmt.i(2, value.data);
        stmt.i(3, value.progress);
        stmt.i(4, value.episode);
        if (value.name == null) {
          stmt.m(5);
        } else {
          stmt.e(5, value.name);
        }
        if (value.pic == null) {
          stmt.m(6);
        } else {
          stmt.e(6, value.pic);
        }
        if (value.sourceUrl == null) {
          stmt.m(7);
        } else {
          stmt.e(7, value.sourceUrl);
        }
      }
    };
    this.__deletionAdapterOfHistoryVideoEntity = new h.u.e<HistoryVideoEntity>(__db) {
      @Override
      public String c() {
        // Backticked names here and the plain names in the prepared DELETE below refer to the same
        // table and column.
        return "DELETE FROM `history` WHERE `videoId` = ?";
      }

      @Override
      public void e(h.w.a.f_2 stmt, HistoryVideoEntity value) {
        stmt.i(1, value.videoId);
      }
    };
    this.__preparedStmtOfDeleteByVideoId = new h.u.n_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM history WHERE videoId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HistoryVideoEntity model) {
    // n() is skipped if the insert throws, while f() in finally is always reached.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfHistoryVideoEntity.f(model);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteEntity(final HistoryVideoEntity model) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfHistoryVideoEntity.f(model);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteByVideoId(final long videoId) {
    // The statement is obtained and bound before c(), then handed back through d(...) after f() in
    // finally, so it returns to its holder even when execution fails.
    __db.b();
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
  public HistoryVideoEntity getByVideoId(final long videoId) {
    // A single bound argument; the second parameter of a(...) is the placeholder count, 1 here and
    // 0 for getAll.
    final String _sql = "SELECT * FROM history WHERE videoId=?";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.i(_argIndex, videoId);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
      final int _cursorIndexOfData = h.b.k.m_2.d.A(_cursor, "data");
      // Indexes for all seven columns are resolved once before the cursor is positioned.
      final int _cursorIndexOfProgress = h.b.k.m_2.d.A(_cursor, "progress");
      final int _cursorIndexOfEpisode = h.b.k.m_2.d.A(_cursor, "episode");
      final int _cursorIndexOfName = h.b.k.m_2.d.A(_cursor, "name");
      final int _cursorIndexOfPic = h.b.k.m_2.d.A(_cursor, "pic");
      final int _cursorIndexOfSourceUrl = h.b.k.m_2.d.A(_cursor, "sourceUrl");
      final HistoryVideoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new HistoryVideoEntity();
        _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.data = _cursor.getLong(_cursorIndexOfData);
        // progress is read as a long and episode as an int, matching the numeric binds in the
        // insertion adapter; neither column is null-checked.
        _result.progress = _cursor.getLong(_cursorIndexOfProgress);
        _result.episode = _cursor.getInt(_cursorIndexOfEpisode);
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
        // Like name and pic, sourceUrl stays null when the column holds NULL.
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _result.sourceUrl = null;
        } else {
          _result.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        }
      } else {
        // No row for the id gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryVideoEntity> getAll() {
    // Highest data value first; with no rows the method returns an empty list rather than null.
    final String _sql = "SELECT * FROM history ORDER BY data DESC";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
      final int _cursorIndexOfData = h.b.k.m_2.d.A(_cursor, "data");
      final int _cursorIndexOfProgress = h.b.k.m_2.d.A(_cursor, "progress");
      final int _cursorIndexOfEpisode = h.b.k.m_2.d.A(_cursor, "episode");
      final int _cursorIndexOfName = h.b.k.m_2.d.A(_cursor, "name");
      final int _cursorIndexOfPic = h.b.k.m_2.d.A(_cursor, "pic");
      final int _cursorIndexOfSourceUrl = h.b.k.m_2.d.A(_cursor, "sourceUrl");
      // Sized from getCount() because each row becomes exactly one list element.
      final List<HistoryVideoEntity> _result = new ArrayList<HistoryVideoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryVideoEntity _item;
        _item = new HistoryVideoEntity();
        _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.data = _cursor.getLong(_cursorIndexOfData);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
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
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _item.sourceUrl = null;
        } else {
          _item.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, even if a getter throws
      // mid-loop.
      _cursor.close();
      _statement.release();
    }
  }
}
