package app.db;

import android.database.Cursor;

import com.video.common.db.entity.VersionEntity;

import app.download.callbacks.o_2;
import app.download.callbacks.v_2;
import app.download.callbacks.x_2;
import app.download.callbacks.y_2;
import androidx.room.util.CursorUtil;
import f1.c_2;
import h1.e_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one version number per type, and a type with no row reads back as null.
 */
public final class VersionDaoImpl implements VersionDao {
  public final v_2 __db;

  public final o_2<VersionEntity> __insertionAdapterOfVersionEntity;

  public final y_2 __preparedStmtOfDeleteAll;

  public VersionDaoImpl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionEntity = new o_2<VersionEntity>(__db) {
      @Override
      public String c() {
        // There is no nullif here, so a type of 0 is stored as 0, not NULL. A row that clashes on
        // a unique key is replaced.
        return "INSERT OR REPLACE INTO `VersionEntity` (`type`,`version`) VALUES (?,?)";
      }

      @Override
      public void e(e_2 stmt, VersionEntity value) {
        stmt.j(1, value.type);
        stmt.j(2, value.version);
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new y_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM VersionEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(VersionEntity data) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // __db.n() is skipped when the adapter call throws, while __db.j() runs either way.
      __insertionAdapterOfVersionEntity.f(data);
      __db.n();
    } finally {
      __db.j();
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
      // In finally after __db.j(), so it runs even when _stmt.M() throws.
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public VersionEntity getVersion(int type) {
    final String _sql = "SELECT * FROM VersionEntity WHERE type=?";
    final x_2 _statement = x_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.j(_argIndex, type);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    VersionEntity _result;
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Only the first matching row is used.
      if(_cursor.moveToFirst()) {
        _result = new VersionEntity();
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
