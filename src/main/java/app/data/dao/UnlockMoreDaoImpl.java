/*
 * Reads and clears the unlockMore table; there is no insert here. getUnlockMore builds an
 * UnlockMoreModel from the first row, parsing its data column from JSON with Gson and the
 * DebLockingMoreListType type, or returns null when the table is empty. clear deletes every row
 * inside a transaction, using a shared statement that is acquired and released around it.
 */
package app.data.dao;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.converter.DebLockingMoreListType;
import app.data.db.converter.UnlockMoreDataConverter;
import com.google.gson.Gson;
import com.video.common.db.entity.UnlockMoreModel;

import java.lang.reflect.Type;
import java.util.List;

public final class UnlockMoreDaoImpl implements UnlockMoreDao {

    public final RoomDatabase database;
    /**
     * Shared DELETE statement; clear must release it after each use so it can be reused.
     */
    public final SharedSQLiteStatement deleteAdapter;
    public final UnlockMoreDataConverter dataConverter = new UnlockMoreDataConverter();

    public UnlockMoreDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM unlockMore";
            }
        };
    }

    @Override
    public UnlockMoreModel getUnlockMore() {
        final String _sql = "SELECT * FROM unlockMore";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");

            UnlockMoreModel _result = null;
            // Only the first row is read, and no ORDER BY decides which one when several exist; an
            // empty table returns null.
            if (cursor.moveToFirst()) {
                _result = new UnlockMoreModel();
                final Long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                _result._id = _tmpId;

                List _tmpData = null;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfData);
                }

                // NULL or zero-length text leaves data null; otherwise Gson parses the JSON into
                // the DebLockingMoreListType list.
                if (!TextUtils.isEmpty(_tmp)) {
                    final Type dataType = new DebLockingMoreListType().getType();
                    _tmpData = (List) new Gson().fromJson(_tmp, dataType);
                }
                _result.data = _tmpData;
            }
            return _result;
        } finally {
            // Runs whether or not parsing throws, closing the cursor and returning the pooled
            // query.
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before beginTransaction and released after endTransaction; a
        // failure in the delete rolls it back.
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
