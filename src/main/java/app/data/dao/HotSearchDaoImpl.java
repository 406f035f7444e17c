/*
 * Keeps the hot-search model in hotSearchTable. insert writes its _id, plus its data list as JSON
 * produced by genresConverter, inside a transaction. getHotSearch rebuilds a HotSearchModel from
 * the first row, or returns null when the table is empty. clear deletes every row inside a
 * transaction. The data column is parsed back with Gson using the HotSearchItemListType type, and
 * NULL or zero-length text yields a null list.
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

import app.data.db.converter.HotSearchItemListConverter;
import app.data.db.converter.HotSearchItemListType;
import com.google.gson.Gson;
import com.video.common.db.entity.HotSearchModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class HotSearchDaoImpl implements HotSearchDao{
    public final RoomDatabase database;

    /**
     * Serialises HotSearchModel.data into the text bound to column 2 of the insert; a null result
     * is bound as NULL.
     */
    public final HotSearchItemListConverter genresConverter = new HotSearchItemListConverter();
    public final EntityInsertionAdapter<HotSearchModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public HotSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HotSearchModel>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound 0 into NULL, so _id 0 is written as NULL and _id 7 as 7. OR
                // REPLACE then deletes any existing row that clashes on a unique key before
                // writing.
                return "INSERT OR REPLACE INTO `hotSearchTable` (`_id`,`data`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HotSearchModel entity) {
                // _id is bound as a primitive long, so 0 is the value that nullif above turns into
                // NULL.
                statement.bindLong(1, entity._id);
                final String insertValue = genresConverter.toJson(entity.data);
                if (insertValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insertValue);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM hotSearchTable";
            }
        };
    }

    @Override
    public void insert(final HotSearchModel model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public HotSearchModel getHotSearch() {
        final String _sql = "SELECT * FROM hotSearchTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "data");

            HotSearchModel _result = null;
            // An empty table returns null; otherwise only the first row is read, and with no ORDER
            // BY SQLite picks which row that is.
            if(cursor.moveToFirst()) {
                _result = new HotSearchModel();
                _result._id = cursor.getLong(_cursorIndexOfId);
                ArrayList _tmpGenres = null;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfGenres)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfGenres);
                }
                // data stays null for a NULL or zero-length column; any other text is parsed by
                // Gson as the HotSearchItemListType list.
                if (!TextUtils.isEmpty(_tmp)) {
                    final Type dataType = new HotSearchItemListType().getType();
                    _tmpGenres = (ArrayList) new Gson().fromJson(_tmp, dataType);
                }
                _result.data = _tmpGenres;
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
        // The statement is acquired before the transaction and released after endTransaction so it
        // can be reused; an exception from the delete rolls it back.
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
