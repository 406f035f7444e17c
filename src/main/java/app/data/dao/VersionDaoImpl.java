/*
 * Stores and reads version numbers keyed by an integer type in the VersionEntity table through
 * Room. The constructor builds two reusable statements on the shared database: an insert adapter
 * that upserts a row, and a shared statement that deletes every row. insert and clear each run
 * their write inside a transaction that commits only if the statement completes. getVersion runs a
 * single-row lookup and maps the columns by hand. Every method first calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.common.db.entity.VersionEntity;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class VersionDaoImpl implements VersionDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VersionEntity> __insertionAdapterOfVersionEntity;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    public VersionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The bind order matches the column list, with type in the first placeholder and version
        // in the second. OR REPLACE means an insert that conflicts with an existing row overwrites
        // it instead of failing.
        this.__insertionAdapterOfVersionEntity = new EntityInsertionAdapter<VersionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VersionEntity` (`type`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement __statement, final VersionEntity value) {
                __statement.bindLong(1, value.type);
                __statement.bindLong(2, value.version);
            }
        };
        new AtomicBoolean(false);
        // SharedSQLiteStatement hands out one compiled statement that is reused across calls, so
        // every acquire must be paired with a release.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VersionEntity";
                return _query;
            }
        };
    }

    @Override
    public void insert(final VersionEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVersionEntity.insert(entity);
            // Marking success before endTransaction is what commits the write; if insert throws,
            // the finally block ends the transaction unmarked and the write rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public VersionEntity getVersion(final int type) {
        final String _sql = "SELECT * FROM VersionEntity WHERE type=?";
        // Takes a pooled query with one bind slot; release in the finally block returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final VersionEntity _result;
            // Only the first matching row is read. If no row matches, the method returns null, so
            // getVersion(3) with no row of type 3 gives null and callers must handle it.
            if (_cursor.moveToFirst()) {
                _result = new VersionEntity();
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.version = _cursor.getLong(_cursorIndexOfVersion);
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
