package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import app.data.db.converter.UnlockMoreDataConverter;
import app.data.db.converter.DebLockingMoreListType;

import com.google.gson.Gson;
import com.video.common.db.entity.UnlockMoreModel;

import app.download.callbacks.v_2;
import app.download.callbacks.x_2;
import app.download.callbacks.y_2;
import androidx.room.util.CursorUtil;
import f1.c_2;
import h1.e_2;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the first unlockMore row and clears the table. The data column is parsed as JSON text.
 */
public final class UnlockMoreDaoImpl implements UnlockMoreDao {
  public final v_2 __db;

  public final UnlockMoreDataConverter __unlockDataConverter = new UnlockMoreDataConverter();

  public final y_2 __preparedStmtOfDeleteAll;

  public UnlockMoreDaoImpl(v_2 __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new y_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM unlockMore";
        return _query;
      }
    };
  }

  @Override
  public UnlockMoreModel getUnlockMore() {
    final String _sql = "SELECT * FROM unlockMore";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    UnlockMoreModel _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Only the first row is used, and an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new UnlockMoreModel();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Both NULL and an empty string give null data, not an empty list.
        if (TextUtils.isEmpty(_tmp)) {
          _result.data = null;
        } else {
          final Type _type = new DebLockingMoreListType().getType();
          _result.data = (List) new Gson().fromJson(_tmp, _type);
        }
      } else {
        _result = null;
      }
    } finally {
      // Closed in finally so a Gson parse error does not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
    return _result;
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
      // In finally after __db.j(), so it also runs when _stmt.M() throws.
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }
}
