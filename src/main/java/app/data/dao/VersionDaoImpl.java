package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.common.db.entity.VersionEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for VersionEntity rows: upsert one entity, delete all rows, or read the row for a
 * type.
 */
@SuppressWarnings("unchecked")
public final class VersionDaoImpl implements VersionDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VersionEntity> __insertionAdapterOfVersionEntity;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    public VersionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVersionEntity = new EntityInsertionAdapter<VersionEntity>(__db) {
            @Override
            public String c() {
                // A row that conflicts with an existing key replaces it instead of failing.
                // Repeated inserts for the same key leave one row.
                return "INSERT OR REPLACE INTO `VersionEntity` (`type`,`version`) VALUES (?,?)";
            }

            @Override
            public void e(final SupportSQLiteStatement __statement, final VersionEntity value) {
                // Bind indexes are 1-based and follow the column list above: type first, then
                // version.
                __statement.i(1, value.type);
                __statement.i(2, value.version);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // Has no WHERE clause, so every stored version row is removed.
                final String _query = "DELETE FROM VersionEntity";
                return _query;
            }
        };
    }

    @Override
    public void insert(final VersionEntity entity) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfVersionEntity.f(entity);
            __db.n();
        } finally {
            // Runs even when the insert throws, so the begin/end calls stay paired.
            __db.f();
        }
    }

    @Override
    public void clear() {
        __db.b();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.a();
        __db.c();
        try {
            _stmt.K();
            __db.n();
        } finally {
            __db.f();
            // The shared statement is handed back only after the transaction has ended.
            __preparedStmtOfClear.d(_stmt);
        }
    }

    @Override
    public VersionEntity getVersion(final int type) {
        final String _sql = "SELECT * FROM VersionEntity WHERE type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
        int _argIndex = 1;
        _statement.i(_argIndex, type);
        __db.b();
        final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = h.b.k.m_2.d.A(_cursor, "type");
            final int _cursorIndexOfVersion = h.b.k.m_2.d.A(_cursor, "version");
            final VersionEntity _result;
            // Returns null when no row has this type. If several rows match, only the first is
            // read.
            if (_cursor.moveToFirst()) {
                _result = new VersionEntity();
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.version = _cursor.getLong(_cursorIndexOfVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on both the normal and exception
            // paths.
            _cursor.close();
            _statement.release();
        }
    }
}
