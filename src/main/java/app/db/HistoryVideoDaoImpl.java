/*
 * Persists HistoryVideoEntity rows in the history table through a Room database. Writes (insert,
 * delete, deleteByVideoId) each run inside a transaction that is marked successful only after the
 * statement returns, so a failure rolls back. Reads (findByVideoId, getAll) bind a pooled
 * RoomSQLiteQuery and copy each of the seven columns from the cursor into a new entity. The
 * constructor prepares the insert adapter, the delete adapter and a shared delete-by-id statement
 * once, and all methods share the one __db handle.
 */
package app.db;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import database.SharedSqlStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.common.db.entity.HistoryVideoEntity;

import java.util.ArrayList;
import java.util.List;

public final class HistoryVideoDaoImpl implements HistoryVideoDao {
    public final RoomDatabase __db;

    /**
     * INSERT OR REPLACE lets a record for an already stored key overwrite the existing row, so
     * inserting the same video again refreshes its progress, episode and other fields instead of
     * failing.
     */
    public final EntityInsertionAdapter<HistoryVideoEntity> __insertionAdapterOfHistoryVideoEntity;

    public final EntityDeletionOrUpdateAdapter<HistoryVideoEntity> __deletionAdapterOfHistoryVideoEntity;

    /**
     * Shared across calls to deleteByVideoId; its lock must be released after each use so later
     * calls can take the cached statement again.
     */
    public final SharedSqlStatement __preparedStmtOfDeleteByVideoId;

    public HistoryVideoDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryVideoEntity = new EntityInsertionAdapter<HistoryVideoEntity>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders in column order; bind fills slots 1 through 7 to match.
                return "INSERT OR REPLACE INTO `history` (`videoId`,`data`,`progress`,`episode`,`name`,`pic`,`sourceUrl`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HistoryVideoEntity entity) {
                // The four numeric fields are bound with bindLong and are never null; only name,
                // pic and sourceUrl can become SQL NULL.
                statement.bindLong(1, entity.videoId);
                statement.bindLong(2, entity.data);
                statement.bindLong(3, entity.progress);
                statement.bindLong(4, entity.episode);
                if (entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.name);
                }
                if (entity.pic == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.pic);
                }
                if (entity.sourceUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.sourceUrl);
                }
            }
        };
        this.__deletionAdapterOfHistoryVideoEntity = new EntityDeletionOrUpdateAdapter<HistoryVideoEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on videoId alone, so only the entity's id matters when deleting.
                return "DELETE FROM `history` WHERE `videoId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HistoryVideoEntity entity) {
                statement.bindLong(1, entity.videoId);
            }
        };
        this.__preparedStmtOfDeleteByVideoId = new SharedSqlStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history WHERE videoId=?";
                return _query;
            }
        };
    }

    @Override
    public HistoryVideoEntity findByVideoId(final long videoId) {
        final String _sql = "SELECT * FROM history WHERE videoId=?";
        // A pooled query with one bind argument; released back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoId);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name before reading; a missing column throws rather
            // than yielding -1.
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
            final HistoryVideoEntity _result;
            // Maps only the first matching row; no match returns null.
            if (_cursor.moveToFirst()) {
                _result = new HistoryVideoEntity();
                _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _result.data = _cursor.getLong(_cursorIndexOfData);
                _result.progress = _cursor.getLong(_cursorIndexOfProgress);
                // episode is read with getInt, while the other numeric columns use getLong.
                _result.episode = _cursor.getInt(_cursorIndexOfEpisode);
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
                // A NULL sourceUrl column becomes a null field, the same as name and pic.
                if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
                    _result.sourceUrl = null;
                } else {
                    _result.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByVideoId(final long videoId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens, so the finally
        // block must give it back on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVideoId.acquire();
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
            if (_stmt == __preparedStmtOfDeleteByVideoId.cachedStatement) {
                __preparedStmtOfDeleteByVideoId.lock.set(false);
            }
        }
    }

    @Override
    public List<HistoryVideoEntity> getAll() {
        // Most recent first by the data column: values 100, 300 and 200 return in the order 300,
        // 200, 100.
        final String _sql = "SELECT * FROM history ORDER BY data DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
            // Presized to the row count; an empty table gives an empty list rather than null.
            final List<HistoryVideoEntity> _result = new ArrayList<HistoryVideoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryVideoEntity _item;
                _item = new HistoryVideoEntity();
                _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                _item.data = _cursor.getLong(_cursorIndexOfData);
                _item.progress = _cursor.getLong(_cursorIndexOfProgress);
                _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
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
                if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
                    _item.sourceUrl = null;
                } else {
                    _item.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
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
    public void insert(final HistoryVideoEntity record) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The commit is marked only after the insert returns; an exception leads
            // endTransaction to roll back.
            __insertionAdapterOfHistoryVideoEntity.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final HistoryVideoEntity record) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle binds videoId and deletes; a record with no stored row deletes nothing and
            // the transaction still commits.
            __deletionAdapterOfHistoryVideoEntity.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
