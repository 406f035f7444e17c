/*
 * Saves and loads HomeModel rows in the homeTab table. On write, the genre and analysis lists are
 * turned into JSON text by the two converter fields and bound as strings. On read, find parses
 * those columns back with Gson and type tokens, rebuilds the model through its six-argument
 * constructor, and uses only the first row of an unfiltered select. Writes run in a transaction
 * that is marked successful only after the statement completes, and deleteAll reuses one shared
 * statement.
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
import app.data.db.converter.SourceUrlListConverter;
import app.data.db.converter.SourceUrlListType;
import app.data.db.converter.GenreListConverter;
import app.data.db.converter.GenreListType;

import com.google.gson.Gson;
import com.video.common.db.entity.HomeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDaoImpl implements HomeDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<HomeModel> __insertionAdapterOfHomeModel;

    // Both converters are used only while binding inserts; find decodes with fresh Gson instances
    // instead.
    public final GenreListConverter __genresConverter = new GenreListConverter();

    public final SourceUrlListConverter __analysisConverter = new SourceUrlListConverter();

    public final SharedSqlStatement __preparedStmtOfDeleteAll;

    public HomeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeModel = new EntityInsertionAdapter<HomeModel>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders in column order; bind fills slots 1 through 6.
                return "INSERT OR REPLACE INTO `homeTab` (`_id`,`aoe`,`isOpenCheckIn`,`genres`,`analysis`,`shareUrl`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HomeModel entity) {
                // _id is nullable here: a null id is bound as SQL NULL, otherwise its long value.
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.get_id());
                }
                if (entity.getAoe() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAoe());
                }
                // isOpenCheckIn is bound as an integer and read back with getInt.
                statement.bindLong(3, entity.isOpenCheckIn());
                final String _tmp;
                // The converter's JSON text is stored; a null result from the converter stores
                // NULL in the genres column.
                _tmp = __genresConverter.toJson(entity.getGenres());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __analysisConverter.toJson(entity.getAnalysis());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (entity.getShareUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getShareUrl());
                }
            }
        };
        // the instance is discarded
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSqlStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM homeTab";
                return _query;
            }
        };
    }

    @Override
    public void insert(final HomeModel record) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHomeModel.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens, so both the failure and
        // success paths below must return it.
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
        // Reached only when the delete succeeded: the transaction commits and the shared
        // statement's lock is freed afterwards.
        __db.endTransaction();
        // free the shared statement for reuse
        if (_stmt == __preparedStmtOfDeleteAll.cachedStatement) {
            __preparedStmtOfDeleteAll.lock.set(false);
        }
    }

    @Override
    public HomeModel find() {
        // No WHERE or ORDER BY; only the first row the cursor returns is used, and an empty table
        // gives null.
        final String _sql = "SELECT * FROM homeTab";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfAoe = CursorUtil.getColumnIndexOrThrow(_cursor, "aoe");
            final int _cursorIndexOfIsOpenCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenCheckIn");
            final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
            final HomeModel _result;
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpAoe;
                if (_cursor.isNull(_cursorIndexOfAoe)) {
                    _tmpAoe = null;
                } else {
                    _tmpAoe = _cursor.getString(_cursorIndexOfAoe);
                }
                final int _tmpIsOpenCheckIn;
                _tmpIsOpenCheckIn = _cursor.getInt(_cursorIndexOfIsOpenCheckIn);
                final ArrayList _tmpGenres;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfGenres)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfGenres);
                }
                // Both null and empty text map to a null list, not an empty one: a stored ""
                // yields genres of null.
                if (TextUtils.isEmpty(_tmp)) {
                    _tmpGenres = null;
                } else {
                    final Type _type = new GenreListType().getType();
                    // The Type from GenreListType tells Gson the element type of the list; the
                    // result is cast to a raw ArrayList.
                    _tmpGenres = (ArrayList) new Gson().fromJson(_tmp, _type);
                }
                final ArrayList _tmpAnalysis;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAnalysis);
                }
                if (TextUtils.isEmpty(_tmp_1)) {
                    _tmpAnalysis = null;
                } else {
                    final Type _type = new SourceUrlListType().getType();
                    _tmpAnalysis = (ArrayList) new Gson().fromJson(_tmp_1, _type);
                }
                final String _tmpShareUrl;
                if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                    _tmpShareUrl = null;
                } else {
                    _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                }
                // Arguments are passed in the constructor's order: id, aoe, check-in flag, genres,
                // analysis and share URL.
                _result = new HomeModel(_tmpId,_tmpAoe,_tmpIsOpenCheckIn,_tmpGenres,_tmpAnalysis,_tmpShareUrl);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
