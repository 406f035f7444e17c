package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import app.data.db.converter.HotSearchItemListConverter;
import app.data.db.converter.HotSearchItemListType;

import com.google.gson.Gson;
import com.video.common.db.entity.HotSearchModel;

import app.download.callbacks.o_2;
import app.download.callbacks.v_2;
import app.download.callbacks.x_2;
import app.download.callbacks.y_2;
import androidx.room.util.CursorUtil;
import f1.c_2;
import h1.e_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes hotSearchTable, whose data column holds the list as a string. find() reads back
 * only the first row.
 */
public final class HotSearchDaoImpl implements HotSearchDao {
  public final v_2 __db;

  public final o_2<HotSearchModel> __insertionAdapterOfHotSearchModel;

  public final HotSearchItemListConverter __hotSearchListConverter = new HotSearchItemListConverter();

  public final y_2 __preparedStmtOfDeleteAll;

  public HotSearchDaoImpl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotSearchModel = new o_2<HotSearchModel>(__db) {
      @Override
      public String c() {
        // nullif turns an _id of 0 into NULL, so a model without an id is not written with the
        // literal key 0.
        return "INSERT OR REPLACE INTO `hotSearchTable` (`_id`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void e(e_2 stmt, HotSearchModel value) {
        stmt.j(1, value._id);
        final String _tmp;
        // A null result from the converter is bound as SQL NULL in column 2.
        _tmp = __hotSearchListConverter.toJson(value.data);
        if (_tmp == null) {
          stmt.n(2);
        } else {
          stmt.d(2, _tmp);
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new y_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM hotSearchTable";
        return _query;
      }
    };
  }
  @Override
  public void insert(HotSearchModel data) {
    __db.b();
    __db.a();
    __db.i();
    // __db.n() is reached only if the adapter call returns normally, while __db.j() runs in every
    // case.
    try {
      __insertionAdapterOfHotSearchModel.f(data);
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
      // Runs in finally after __db.j(), so it also happens when _stmt.M() throws.
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public HotSearchModel find() {
    final String _sql = "SELECT * FROM hotSearchTable";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    HotSearchModel _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Extra rows are ignored, and an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new HotSearchModel();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Both NULL and an empty string read back as null data, never as an empty list.
        if (TextUtils.isEmpty(_tmp)) {
          _result.data = null;
        } else {
          final Type _type = new HotSearchItemListType().getType();
          _result.data = (ArrayList) new Gson().fromJson(_tmp, _type);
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
}
