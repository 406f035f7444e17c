/*
 * Tracks a version string per video id in the VideoVersionEntity table through Room. Inserts
 * replace conflicting rows, single and bulk deletes reuse shared compiled statements, getByVideoId
 * maps the first matching row, and getAllVideoIds lists every stored video id. Each write opens
 * and closes its own transaction and is rejected on the main thread unless the database allows it.
 * Reads borrow pooled queries and close their cursors in finally blocks.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.download.callbacks.SharedStatement;
import com.video.common.db.entity.VideoVersionEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoVersionDaoImpl implements VideoVersionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VideoVersionEntity> insertionAdapter;
    /**
     * Shared compiled delete statements; after each use the lock flag is cleared when the
     * statement used is the cached one.
     */
    public final SharedStatement deleteByVideoIdStatement;
    public final SharedStatement deleteAllStatement;

    public VideoVersionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoVersionEntity>(database) {
            @Override
            public String createQuery() {
                // videoId is bound as given, with no nullif, so OR REPLACE overwrites a row whose
                // key conflicts with it.
                return "INSERT OR REPLACE INTO `VideoVersionEntity` (`videoId`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoVersionEntity entity) {
                stmt.bindLong(1, entity.videoId);
                // A null version is stored as SQL NULL.
                if (entity.version == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.version);
                }

            }
        };

        // Allocated but never used
        new AtomicBoolean(false);
        this.deleteByVideoIdStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM VideoVersionEntity WHERE videoId=?";
            }
        };
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM VideoVersionEntity";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Blocking call: Room rejects it inside a suspending transaction here and on the main
        // thread just below.
        this.database.assertNotSuspendingTransaction();

        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
            throw t;
        }
        // Success path: the delete commits here, and then the lock is cleared only for the cached
        // statement.
        this.database.endTransaction();
        if (_stmt == this.deleteAllStatement.cachedStatement) {
            this.deleteAllStatement.lock.set(false);
        }
    }

    @Override
    public void deleteByVideoId(long videoId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByVideoIdStatement.acquire();
        // The id is bound before the transaction opens; a video id with no row deletes nothing.
        _stmt.bindLong(1, videoId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both paths, committing only after setTransactionSuccessful,
            // then clears the cached statement's lock.
            this.database.endTransaction();
            if (_stmt == this.deleteByVideoIdStatement.cachedStatement) {
                this.deleteByVideoIdStatement.lock.set(false);
            }
        }
    }

    @Override
    public void insert(VideoVersionEntity videoVersionEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Any exception from the adapter skips setTransactionSuccessful, so endTransaction
            // rolls back.
            this.insertionAdapter.insert(videoVersionEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public VideoVersionEntity getByVideoId(long videoId) {
        String _sql = "SELECT * FROM VideoVersionEntity WHERE videoId=?";
        // Pooled one-argument query, released in the finally block after the cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, videoId);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase _db = this.database;
        Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            VideoVersionEntity _result;
            // Only the first row is read; no match returns null.
            if (_cursor.moveToFirst()) {
                _result = new VideoVersionEntity();
                _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
                // A NULL version column comes back as a null string.
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _result.version = null;
                } else {
                    _result.version = _cursor.getString(_cursorIndexOfVersion);
                }
            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getAllVideoIds() {
        String _sql = "SELECT videoId FROM VideoVersionEntity";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        List<Long> _result;
        try {
            // Sized from the cursor's row count, so an empty table yields an empty list.
            _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                Long _item;
                // Column 0 is videoId, the only selected column; a NULL value becomes a null
                // element.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }

                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
