/*
 * Persists the LimitModelV2 record in limitTable and reads it back. insert binds the av list and
 * the limit object as Gson JSON text, the mv, abc and news values as numbers, and ip as 1 or 0,
 * all under INSERT OR REPLACE inside a transaction. getLimit rebuilds a LimitModelV2 from the
 * first row, parsing the JSON with the ApiInfoListType and LimitType types and turning ip back
 * into a boolean; it returns null for an empty table. clear deletes every row inside a
 * transaction.
 */
package app.data.dao;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.converter.ApiInfoListConverter;
import app.data.db.converter.ApiInfoListType;
import app.data.db.converter.LimitConverter;
import app.data.db.converter.LimitType;
import com.google.gson.Gson;
import com.video.common.bean.LimitModel;
import com.video.common.db.entity.LimitModelV2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class LimitDaoImpl implements LimitDao {
    public final RoomDatabase database;

    public final ApiInfoListConverter avConverter = new ApiInfoListConverter();
    public final LimitConverter limitConverter = new LimitConverter();

    public final EntityInsertionAdapter<LimitModelV2> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public LimitDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LimitModelV2>(database) {
            @Override
            public String createQuery() {
                // `limit` is backtick-quoted because LIMIT is an SQL keyword. nullif turns an _id
                // of 0 into NULL, so 0 becomes NULL and 3 stays 3.
                return "INSERT OR REPLACE INTO `limitTable` (`_id`,`av`,`limit`,`mv`,`abc`,`ip`,`news`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LimitModelV2 entity) {
                // _id is bound as a plain long, so an entity whose _id is 0 reaches the table as
                // NULL.
                statement.bindLong(1, entity._id);

                final Collection apiInfoCollection = entity.av;
                // An empty list is stored as NULL
                final String insertValue;
                if (apiInfoCollection == null || apiInfoCollection.isEmpty()) {
                    insertValue = null;
                } else {
                    // Gson writes the collection as a JSON array; getLimit parses it back with the
                    // ApiInfoListType type.
                    insertValue = new Gson().toJson(apiInfoCollection);
                }
                if (insertValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insertValue);
                }

                final LimitModel limitModel = entity.limit;
                String limitValue = null;
                // A null limit becomes a NULL column, and getLimit reads that back as a null
                // limit.
                if (limitModel != null) {
                    limitValue = new Gson().toJson(limitModel);
                }
                if (limitValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, limitValue);
                }

                statement.bindLong(4, entity.mv);
                statement.bindLong(5, entity.abc);

                // SQLite has no boolean type, so ip is stored as 1 for true and 0 for false.
                final int ipValue = entity.ip ? 1 : 0;
                statement.bindLong(6, ipValue);
                statement.bindLong(7, entity.news);

            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM limitTable";
            }
        };
    }

    @Override
    public void insert(final LimitModelV2 limitModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(limitModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LimitModelV2 getLimit() {
        final String _sql = "SELECT * FROM limitTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfAv = CursorUtil.getColumnIndexOrThrow(cursor, "av");
            // The column is looked up by its plain name here; backticks are only needed inside SQL
            // text.
            final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(cursor, "limit");
            final int _cursorIndexOfMv = CursorUtil.getColumnIndexOrThrow(cursor, "mv");
            final int _cursorIndexOfAbc = CursorUtil.getColumnIndexOrThrow(cursor, "abc");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
            final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(cursor, "news");

            LimitModelV2 _result = null;
            // An empty table returns null; otherwise only the first row is read.
            if (cursor.moveToFirst()) {
                _result = new LimitModelV2();
                final Long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                _result._id =_tmpId;

                ArrayList _tmpApiInfos = null;
                final String _tmpAv;
                if (cursor.isNull(_cursorIndexOfAv)) {
                    _tmpAv = null;
                } else {
                    _tmpAv = cursor.getString(_cursorIndexOfAv);
                }
                // NULL or zero-length text leaves av null. For example, an av list saved empty is
                // written as NULL and comes back as null, not as an empty list.
                if (!TextUtils.isEmpty(_tmpAv)) {
                    final Type avType = new ApiInfoListType().getType();
                    _tmpApiInfos = (ArrayList) new Gson().fromJson(_tmpAv, avType);
                }
                _result.av = _tmpApiInfos;

                LimitModel _tmpLimitModel = null;
                final String _tmpLimit;
                if (cursor.isNull(_cursorIndexOfLimit)) {
                    _tmpLimit = null;
                } else {
                    _tmpLimit = cursor.getString(_cursorIndexOfLimit);
                }
                // Same rule for limit: NULL or zero-length text gives a null LimitModel, and
                // otherwise Gson parses the text as the LimitType type.
                if (!TextUtils.isEmpty(_tmpLimit)) {
                    final Type limitType = new LimitType().getType();
                    _tmpLimitModel = (LimitModel) new Gson().fromJson(_tmpLimit, limitType);
                }
                _result.limit = _tmpLimitModel;

                final int _tmpMvCount;
                _tmpMvCount = cursor.getInt(_cursorIndexOfMv);
                _result.mv = _tmpMvCount;
                final int _tmpAbcCount;
                _tmpAbcCount = cursor.getInt(_cursorIndexOfAbc);
                _result.abc = _tmpAbcCount;

                final boolean _tmpIp;
                final int _tmpIp2;
                _tmpIp2 = cursor.getInt(_cursorIndexOfIp);
                // Any non-zero value reads as true: 1 gives true and 0 gives false.
                _tmpIp = _tmpIp2 != 0;
                _result.ip = _tmpIp;
                final int _tmpNews;
                _tmpNews = cursor.getInt(_cursorIndexOfNews);
                _result.news = _tmpNews;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before beginTransaction and released after endTransaction so
        // the next clear can reuse it; a failure in the delete rolls it back.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }
}
