/*
 * Caches home-tab models in the `recommendTab` table, turning their list and notice fields into
 * strings on write and back into objects on read. The insertion adapter serialises datas and
 * carousel through the two converter fields and the notice through a fresh i.g.e.k_2 instance.
 * Reads parse each stored string with a new i.g.e.k_2 instance, using the Type objects from
 * HomeAdapterItemListType, CarouselListType and NoticeType. Deletes run prepared statements for
 * every row or for one page and hand the statement back after __db.f(). A lookup must match both
 * version and page and returns the first such row or null.
 */
package app.data.dao;

import android.database.Cursor;
import android.text.TextUtils;

import app.data.db.converter.CarouselListConverter;
import app.data.db.converter.CarouselListType;
import app.data.db.converter.HomeAdapterItemListConverter;
import app.data.db.converter.HomeAdapterItemListType;
import app.data.db.converter.NoticeType;
import app.data.db.converter.UnusedConverterHolder;
import com.video.common.bean.Notice;
import com.video.common.db.entity.HomeTabAdapterModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeTabDaoImpl implements HomeTabDao {
  /**
   * Turns the datas list into the string stored in the datas column; reads do not go through it.
   */
  public final HomeAdapterItemListConverter datasConverter = new HomeAdapterItemListConverter();

  /**
   * Turns the carousel list into the string stored in the carousel column.
   */
  public final CarouselListConverter carouselConverter = new CarouselListConverter();

  public final UnusedConverterHolder noticeConverter = new UnusedConverterHolder();

  public final h.u.j_2 __db;

  public final h.u.f_2<HomeTabAdapterModel> __insertionAdapterOfHomeTabAdapterModel;

  public final h.u.n_2 __preparedStmtOfDeleteAll;

  public final h.u.n_2 __preparedStmtOfDeleteByPage;

  public HomeTabDaoImpl(h.u.j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeTabAdapterModel = new h.u.f_2<HomeTabAdapterModel>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) turns a bound _id of 0 into NULL, so a model whose id is still 0 writes no
        // literal 0 key; INSERT OR REPLACE overwrites any row it conflicts with on a unique or
        // primary key.
        return "INSERT OR REPLACE INTO `recommendTab` (`_id`,`datas`,`refreshs`,`carousel`,`notice`,`page`,`version`,`nextVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void e(h.w.a.f_2 stmt, HomeTabAdapterModel value) {
        stmt.i(1, value.get_id());
        final String _tmp;
        _tmp = datasConverter.toJson(value.getDatas());
        // When the converter returns null the column is sent to m(2) instead of e(2, ...); the
        // carousel column below follows the same rule.
        if (_tmp == null) {
          stmt.m(2);
        } else {
          stmt.e(2, _tmp);
        }
        if (value.getRefreshs() == null) {
          stmt.m(3);
        } else {
          stmt.e(3, value.getRefreshs());
        }
        final String _tmp_1;
        _tmp_1 = carouselConverter.toJson(value.getCarousel());
        if (_tmp_1 == null) {
          stmt.m(4);
        } else {
          stmt.e(4, _tmp_1);
        }
        final Notice _notice = value.getNotice();
        final String _tmp_2;
        // A missing notice skips serialisation and goes to m(5), so nothing is written for it.
        if (_notice != null) {
          _tmp_2 = new i.g.e.k_2().i(_notice);
        } else {
          _tmp_2 = null;
        }
        if (_tmp_2 == null) {
          stmt.m(5);
        } else {
          stmt.e(5, _tmp_2);
        }
        // page, version and nextVersion are bound without null checks, as numbers.
        stmt.i(6, value.getPage());
        stmt.i(7, value.getVersion());
        stmt.i(8, value.getNextVersion());
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new h.u.n_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM recommendTab";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPage = new h.u.n_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM recommendTab WHERE page=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HomeTabAdapterModel model) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfHomeTabAdapterModel.f(model);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // No argument to bind, so the statement runs directly, and d(...) after f() in finally returns
    // it on success or failure.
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
  public void deleteByPage(final int page) {
    __db.b();
    final h.w.a.f_2 _stmt = __preparedStmtOfDeleteByPage.a();
    int _argIndex = 1;
    _stmt.i(_argIndex, page);
    __db.c();
    try {
      _stmt.K();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteByPage.d(_stmt);
    }
  }

  @Override
  public HomeTabAdapterModel getByPageAndVersion(final int page, final long version) {
    // version is the first placeholder and page the second, so the binds below go in that order,
    // not in the order of the parameters.
    final String _sql = "SELECT * FROM recommendTab WHERE version=? AND page=?";
    final h.u.l_2 _statement = h.u.l_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.i(_argIndex, version);
    _argIndex = 2;
    _statement.i(_argIndex, page);
    __db.b();
    final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = h.b.k.m_2.d.A(_cursor, "_id");
      final int _cursorIndexOfDatas = h.b.k.m_2.d.A(_cursor, "datas");
      final int _cursorIndexOfRefreshs = h.b.k.m_2.d.A(_cursor, "refreshs");
      final int _cursorIndexOfCarousel = h.b.k.m_2.d.A(_cursor, "carousel");
      final int _cursorIndexOfNotice = h.b.k.m_2.d.A(_cursor, "notice");
      final int _cursorIndexOfPage = h.b.k.m_2.d.A(_cursor, "page");
      final int _cursorIndexOfVersion = h.b.k.m_2.d.A(_cursor, "version");
      final int _cursorIndexOfNextVersion = h.b.k.m_2.d.A(_cursor, "nextVersion");
      final HomeTabAdapterModel _result;
      // Only the first row matching both version and page is mapped; with none the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new HomeTabAdapterModel();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOf_id);
        _result.set_id(_tmp);
        final ArrayList _tmp_1;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDatas)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDatas);
        }
        // An empty string is treated like NULL, so either leaves datas null instead of parsing an
        // empty list.
        if (TextUtils.isEmpty(_tmp_2)) {
          _tmp_1 = null;
        } else {
          // The Type from HomeAdapterItemListType tells the parser which list element type to
          // build; the result is cast to a raw ArrayList.
          final Type _datasType = new HomeAdapterItemListType().getType();
          _tmp_1 = (ArrayList) new i.g.e.k_2().e(_tmp_2, _datasType);
        }
        _result.setDatas(_tmp_1);
        final String _tmp_3;
        // refreshs is stored as plain text and copied back without any parsing.
        if (_cursor.isNull(_cursorIndexOfRefreshs)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRefreshs);
        }
        _result.setRefreshs(_tmp_3);
        final ArrayList _tmp_4;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCarousel)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCarousel);
        }
        // Same rule as datas: NULL or an empty string yields a null carousel.
        if (TextUtils.isEmpty(_tmp_5)) {
          _tmp_4 = null;
        } else {
          final Type _carouselType = new CarouselListType().getType();
          _tmp_4 = (ArrayList) new i.g.e.k_2().e(_tmp_5, _carouselType);
        }
        _result.setCarousel(_tmp_4);
        final Notice _tmp_6;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfNotice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfNotice);
        }
        // A NULL or empty notice column gives a null Notice; otherwise the text is parsed with the
        // NoticeType Type and cast to Notice.
        if (TextUtils.isEmpty(_tmp_7)) {
          _tmp_6 = null;
        } else {
          final Type _noticeType = new NoticeType().getType();
          _tmp_6 = (Notice) new i.g.e.k_2().e(_tmp_7, _noticeType);
        }
        _result.setNotice(_tmp_6);
        final int _tmp_8;
        // The numeric columns are read back without null checks, matching their unconditional
        // binds on write.
        _tmp_8 = _cursor.getInt(_cursorIndexOfPage);
        _result.setPage(_tmp_8);
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmp_9);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfNextVersion);
        _result.setNextVersion(_tmp_10);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed in finally, even if a parse step throws.
      _cursor.close();
      _statement.release();
    }
  }
}
