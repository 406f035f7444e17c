/*
 * Stores and reads rows of the favorite table through a Room database. The write paths (insert,
 * delete, deleteById, deleteAll) each open a transaction, run one prepared statement, mark success
 * and then end the transaction, so a thrown exception leaves the transaction unmarked and it is
 * rolled back. The read paths (getById, getAll) bind a pooled RoomSQLiteQuery, walk the cursor and
 * copy each column into a FavoriteEntity by hand. The constructor builds the insert adapter, the
 * delete adapter and the shared delete-by-id statement once, and every method works through the
 * single __db handle it was given.
 */
package app.db;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import database.DeletionAdapter;
import androidx.room.EntityInsertionAdapter;
import database.SharedSqlStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.common.db.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so an entity that conflicts with an existing row on a unique or
     * primary key overwrites that row instead of making the insert fail.
     */
    public final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

    public final DeletionAdapter<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

    /**
     * Compiled once and reused by every deleteById call; its lock flag marks whether the cached
     * statement is in use.
     */
    public final SharedSqlStatement __preparedStmtOfDeleteById;

    public FavoriteDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // The four placeholders follow the column list, and bind below fills them in that
                // order, 1 through 4.
                return "INSERT OR REPLACE INTO `favorite` (`videoId`,`data`,`name`,`pic`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FavoriteEntity entity) {
                statement.bindLong(1, entity.videoId);
                statement.bindLong(2, entity.data);
                // The nullable text columns get SQL NULL when the field is null; otherwise the
                // string is bound as is.
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.pic == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.pic);
                }
            }
        };
        this.__deletionAdapterOfFavoriteEntity = new DeletionAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the entity's videoId takes part in the match; name, pic and data are
                // ignored when deleting.
                return "DELETE FROM `favorite` WHERE `videoId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FavoriteEntity entity) {
                statement.bindLong(1, entity.videoId);
            }
        };
        // the instance is discarded
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteById = new SharedSqlStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorite WHERE videoId=?";
                return _query;
            }
        };
    }

    @Override
    public void deleteById(final long videoId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound with the id before the transaction opens, so
        // it must be handed back in the finally block whatever happens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, videoId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // free the shared statement for reuse
            if (_stmt == __preparedStmtOfDeleteById.cachedStatement) {
                __preparedStmtOfDeleteById.lock.set(false);
            }
        }
    }

    @Override
    public FavoriteEntity getById(final long videoId) {
        final String _sql = "SELECT * FROM favorite WHERE videoId=?";
        // Takes a pooled query object with room for one bind argument; it goes back to the pool in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoId);
        __db.assertNotSuspendingTransaction();
        // The false flag skips copying the cursor into memory, and null means the query runs
        // without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws instead of returning -1.
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final FavoriteEntity _result;
            // Only the first row is mapped. When no row matches the id the method returns null, so
            // callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new FavoriteEntity();
                _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _result.data = _cursor.getLong(_cursorIndexOfData);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _result.pic = null;
                } else {
                    _result.pic = _cursor.getString(_cursorIndexOfPic);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final FavoriteEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle binds the entity's videoId and runs the delete; a videoId with no row simply
            // deletes nothing and still commits.
            __deletionAdapterOfFavoriteEntity.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<FavoriteEntity> getAll() {
        // Newest first by the data column: rows whose data values are 100, 300 and 200 come back
        // in the order 300, 200, 100.
        final String _sql = "SELECT * FROM favorite ORDER BY data DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            // Sized to the cursor's row count up front; an empty table yields an empty list, never
            // null.
            final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavoriteEntity _item;
                _item = new FavoriteEntity();
                _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _item.data = _cursor.getLong(_cursorIndexOfData);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _item.pic = null;
                } else {
                    _item.pic = _cursor.getString(_cursorIndexOfPic);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final FavoriteEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            __insertionAdapterOfFavoriteEntity.insert(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll(final List<? extends FavoriteEntity> favoriteList) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __deletionAdapterOfFavoriteEntity.acquire();
            int _handled;
            try {
                final Iterator<? extends FavoriteEntity> _iterator = favoriteList.iterator();
                _handled = 0;
                while (_iterator.hasNext()) {
                    __deletionAdapterOfFavoriteEntity.bind(_stmt, _iterator.next());
                    _handled += _stmt.executeUpdateDelete();
                }
            } finally {
                // Released in the inner finally so the statement is returned even when an execute
                // throws; the outer finally then ends the transaction without success, rolling
                // back every delete made so far.
                __deletionAdapterOfFavoriteEntity.release(_stmt);
            }
            _total += _handled;
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }
}
