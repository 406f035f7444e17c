/*
 * Caches HomeTabAdapterModel rows in the recommendTab table, one per page and version. Insert
 * writes the datas and carousel lists as JSON through the converter fields and the notice through
 * a fresh Gson instance. findByPageAndVersion reads the first matching row back, decoding the same
 * columns with Gson and type tokens and filling the model through its setters. deleteAll and
 * deleteByPage each reuse their own shared statement inside a transaction that commits only when
 * the delete returns.
 */
package app.db;

import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import database.SharedSqlStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.db.converter.CarouselListConverter;
import app.data.db.converter.CarouselListType;
import app.data.db.converter.HomeAdapterItemListConverter;
import app.data.db.converter.HomeAdapterItemListType;
import app.data.db.converter.UnusedConverterHolder;
import app.data.db.converter.NoticeType;

import com.google.gson.Gson;
import com.video.common.bean.Notice;
import com.video.common.db.entity.HomeTabAdapterModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeTabDaoImpl implements HomeTabDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<HomeTabAdapterModel> __insertionAdapterOfHomeTabAdapterModel;

    // The datas and carousel converters run only when binding inserts; reads decode with new Gson
    // instances.
    public final HomeAdapterItemListConverter __datasConverter = new HomeAdapterItemListConverter();

    public final CarouselListConverter __carouselConverter = new CarouselListConverter();

    public final UnusedConverterHolder __noticeConverter = new UnusedConverterHolder();

    // Two separately cached statements, one for clearing the table and one for deleting a single
    // page, each with its own lock.
    public final SharedSqlStatement __preparedStmtOfDeleteAll;

    public final SharedSqlStatement __preparedStmtOfDeleteByPage;

    public HomeTabDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeTabAdapterModel = new EntityInsertionAdapter<HomeTabAdapterModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL. A new model with _id 0 therefore
                // inserts NULL into that column, while an _id such as 5 is written as 5 and, with
                // OR REPLACE, overwrites a conflicting row.
                return "INSERT OR REPLACE INTO `recommendTab` (`_id`,`datas`,`refreshs`,`carousel`,`notice`,`page`,`version`,`nextVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HomeTabAdapterModel entity) {
                // Bound as a plain long without a null check; the zero case is handled by nullif
                // in the SQL.
                statement.bindLong(1, entity.get_id());
                final String _tmp;
                _tmp = __datasConverter.toJson(entity.getDatas());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (entity.getRefreshs() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRefreshs());
                }
                final String _tmp_1;
                _tmp_1 = __carouselConverter.toJson(entity.getCarousel());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2;
                // The notice is serialized with Gson directly; a null notice stores NULL in column
                // 5.
                final Notice _notice = entity.getNotice();
                if (_notice != null) {
                    _tmp_2 = new Gson().toJson(_notice);
                } else {
                    _tmp_2 = null;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                // page, version and nextVersion are always bound as numbers and never as NULL.
                statement.bindLong(6, entity.getPage());
                statement.bindLong(7, entity.getVersion());
                statement.bindLong(8, entity.getNextVersion());
            }
        };
        // the instance is discarded
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSqlStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM recommendTab";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByPage = new SharedSqlStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM recommendTab WHERE page=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final HomeTabAdapterModel record) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHomeTabAdapterModel.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens; the catch below and the success path after it
        // each hand the statement back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable _e) {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            throw _e;
        }
        __db.endTransaction();
        // free the shared statement for reuse
        if (_stmt == __preparedStmtOfDeleteAll.cachedStatement) {
            __preparedStmtOfDeleteAll.lock.set(false);
        }
    }

    @Override
    public void deleteByPage(final int page) {
        __db.assertNotSuspendingTransaction();
        // The page number is bound before the transaction opens, and the finally block returns the
        // shared statement whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, page);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // free the shared statement for reuse
            if (_stmt == __preparedStmtOfDeleteByPage.cachedStatement) {
                __preparedStmtOfDeleteByPage.lock.set(false);
            }
        }
    }

    @Override
    public HomeTabAdapterModel findByPageAndVersion(final int page, final long version) {
        // The SQL lists version before page, so version is bound as argument 1 and page as
        // argument 2, the reverse of the parameter order.
        final String _sql = "SELECT * FROM recommendTab WHERE version=? AND page=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, version);
        _argIndex = 2;
        _statement.bindLong(_argIndex, page);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfDatas = CursorUtil.getColumnIndexOrThrow(_cursor, "datas");
            final int _cursorIndexOfRefreshs = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshs");
            final int _cursorIndexOfCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "carousel");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfNextVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "nextVersion");
            final HomeTabAdapterModel _result;
            // Only the first matching row is mapped; if several rows share a page and version, the
            // rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new HomeTabAdapterModel();
                _result.set_id(_cursor.getLong(_cursorIndexOfId));
                final ArrayList _tmpDatas;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDatas)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDatas);
                }
                // Null or empty JSON leaves datas null instead of an empty list.
                if (TextUtils.isEmpty(_tmp)) {
                    _tmpDatas = null;
                } else {
                    final Type _type = new HomeAdapterItemListType().getType();
                    _tmpDatas = (ArrayList) new Gson().fromJson(_tmp, _type);
                }
                _result.setDatas(_tmpDatas);
                final String _tmpRefreshs;
                if (_cursor.isNull(_cursorIndexOfRefreshs)) {
                    _tmpRefreshs = null;
                } else {
                    _tmpRefreshs = _cursor.getString(_cursorIndexOfRefreshs);
                }
                _result.setRefreshs(_tmpRefreshs);
                final ArrayList _tmpCarousel;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCarousel)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCarousel);
                }
                if (TextUtils.isEmpty(_tmp_1)) {
                    _tmpCarousel = null;
                } else {
                    final Type _type = new CarouselListType().getType();
                    _tmpCarousel = (ArrayList) new Gson().fromJson(_tmp_1, _type);
                }
                _result.setCarousel(_tmpCarousel);
                final Notice _tmpNotice;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfNotice)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfNotice);
                }
                // A notice column holding NULL or "" yields a null notice; otherwise Gson decodes
                // it using NoticeType's Type.
                if (TextUtils.isEmpty(_tmp_2)) {
                    _tmpNotice = null;
                } else {
                    final Type _type = new NoticeType().getType();
                    _tmpNotice = (Notice) new Gson().fromJson(_tmp_2, _type);
                }
                _result.setNotice(_tmpNotice);
                _result.setPage(_cursor.getInt(_cursorIndexOfPage));
                _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                _result.setNextVersion(_cursor.getLong(_cursorIndexOfNextVersion));
            } else {
                // null means no row is cached for that page and version.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if decoding JSON throws.
            _cursor.close();
            _statement.release();
        }
    }
}
