/*
 * Stores AdGroup objects in the adContent table through Room and rebuilds them on read. The
 * insertion adapter binds each AdGroup field to a column and writes the ads list as JSON. The read
 * methods map the same columns back and hand that JSON to AdContentConverter. Column names differ
 * from field names: adType holds priority, adRule retryCount, countDown requestCount, interval
 * loadedCount, adInfo the ads list and plan index. Every method checks first that it is off the
 * main thread, so callers must run it in the background. SQLite ignores case in table names, so
 * adContent and AdContent name the same table.
 */
package ad.cache;

import android.database.Cursor;

import app.ad.model.AdGroup;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdDaoImpl implements AdDao {

    /**
     * Database that owns the transactions and connections every method here uses.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds one INSERT OR REPLACE per AdGroup, so a row that conflicts with an existing
     * key replaces it instead of failing.
     */
    public final EntityInsertionAdapter<AdGroup> __insertionAdapterOfAdGroup;
    public final AdContentConverter __adContentConverter = new AdContentConverter();

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AdDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdGroup = new EntityInsertionAdapter<AdGroup>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order fixes the bind indices in bind(): index 6 is adInfo and 7
                // is plan.
                return "INSERT OR REPLACE INTO `adContent` (`adId`,`adType`,`adRule`,`countDown`,`interval`,`adInfo`,`plan`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdGroup value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, (long)value.priority);
                stmt.bindLong(3, (long)value.retryCount);
                stmt.bindLong(4, (long)value.requestCount);
                stmt.bindLong(5, (long)value.loadedCount);
                final String _tmp;
                // 空列表按 NULL 存储
                if (value.ads != null && !value.ads.isEmpty()) {
                    _tmp = new Gson().toJson(value.ads);
                } else {
                    _tmp = null;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                stmt.bindLong(7, (long)value.index);
            }
        };
        new AtomicBoolean(false);
        // Reusable DELETE statement; each acquire must be paired with a release so the shared
        // statement can be handed out again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AdContent";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<AdGroup> list) {
        // Room raises an error here on the main thread unless the database allows main-thread
        // queries.
        __db.assertNotMainThread();
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdGroup.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<AdGroup> getAll() {
        final String _sql = "SELECT * FROM AdContent";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        // No transaction wraps this read; the cursor and the pooled query are freed in finally
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is absent, for example plan in a database that
            // Migration1To2 has not yet upgraded.
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
            final int _cursorIndexOfAdRule = CursorUtil.getColumnIndexOrThrow(_cursor, "adRule");
            final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _cursorIndexOfAdInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "adInfo");
            final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<AdGroup> _result = new ArrayList<AdGroup>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AdGroup _item;
                _item = new AdGroup();
                _item.id = _cursor.getLong(_cursorIndexOfAdId);
                _item.priority = _cursor.getInt(_cursorIndexOfAdType);
                _item.retryCount = _cursor.getInt(_cursorIndexOfAdRule);
                _item.requestCount = _cursor.getInt(_cursorIndexOfCountDown);
                _item.loadedCount = _cursor.getInt(_cursorIndexOfInterval);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdInfo);
                }
                // A NULL adInfo column gives null ads; any non-empty string is parsed by Gson.
                _item.ads = __adContentConverter.toAdInfoList(_tmp);
                _item.index = _cursor.getInt(_cursorIndexOfPlan);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AdGroup getById(final long id) {
        // The id is bound to the single placeholder at index 1.
        final String _sql = "SELECT * FROM AdContent WHERE adId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
            final int _cursorIndexOfAdRule = CursorUtil.getColumnIndexOrThrow(_cursor, "adRule");
            final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _cursorIndexOfAdInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "adInfo");
            final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
            final AdGroup _result;
            // Only the first matching row is read; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new AdGroup();
                _result.id = _cursor.getLong(_cursorIndexOfAdId);
                _result.priority = _cursor.getInt(_cursorIndexOfAdType);
                _result.retryCount = _cursor.getInt(_cursorIndexOfAdRule);
                _result.requestCount = _cursor.getInt(_cursorIndexOfCountDown);
                _result.loadedCount = _cursor.getInt(_cursorIndexOfInterval);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdInfo);
                }
                _result.ads = __adContentConverter.toAdInfoList(_tmp);
                _result.index = _cursor.getInt(_cursorIndexOfPlan);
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
