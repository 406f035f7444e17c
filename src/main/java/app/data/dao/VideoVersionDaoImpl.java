/*
 * Keeps one version string per video id in the VideoVersionEntity table. Inserts replace
 * conflicting rows, and deletes remove one id or every row through prepared statements handed back
 * after __db.f(). Reads return either the first row for an id or the list of all stored ids. Both
 * reads close their cursor and release their statement in finally.
 */
package app.data.dao;

import android.database.Cursor;

import com.video.common.db.entity.VideoVersionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoVersionDaoImpl implements VideoVersionDao {
  public final h.u.j_2 __db;

  public final h.u.f_2<VideoVersionEntity> __insertionAdapterOfVideoVersionEntity;

  public final h.u.n_2 __preparedStmtOfDeleteByVideoId;

  public final h.u.n_2 __preparedStmtOfDeleteAll;

  public VideoVersionDaoImpl(h.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoVersionEntity = new h.u.f_2<VideoVersionEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE lets a newer version for the same id overwrite the stored one when
        // videoId is a unique or primary key.
        return "INSERT OR REPLACE INTO `VideoVersionEntity` (`videoId`,`version`) VALUES (?,?)";
      }

      @Override
      public void e(h.w.a.f_2 stmt, VideoVersionEntity value) {
        stmt.i(1, value.videoId);
        if (value.version == null) {
          stmt.m(2);
        } else {
          stmt.e(2, value.version);
        }
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByVideoId = new h.u.n_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM VideoVersionEntity WHERE videoId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new h.u.n_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM VideoVersionEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoVersionEntity model) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVideoVersionEntity.f(model);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteByVideoId(final long videoId) {
    // The id is bound before c(), and d(...) runs after f() in finally, so the statement is
    // returned even if the delete fails.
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
  public void deleteAll() {
    // Clears the whole table with no arguments; the same take, execute and hand back order as the
    // delete by id applies.
    __db.b();
    final h.w.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.K();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public VideoVersionEntity getByVideoId(final long videoId) {
    // Only the first row for the id is mapped; none gives null.
    final String _sql = "SELECT * FROM VideoVersionEntity WHERE videoId=?";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.i(_argIndex, videoId);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
      final int _cursorIndexOfVersion = h.b.k.m_2.d.A(_cursor, "version");
      final VideoVersionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VideoVersionEntity();
        _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        // A NULL version column leaves the field null.
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.version = null;
        } else {
          _result.version = _cursor.getString(_cursorIndexOfVersion);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllVideoIds() {
    // Only videoId is selected, so the loop below reads it at column index 0 with no name lookup.
    final String _sql = "SELECT videoId FROM VideoVersionEntity";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty table yields an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL videoId becomes a null element in the list instead of a default number, so
        // callers unboxing the elements must allow for it.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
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
