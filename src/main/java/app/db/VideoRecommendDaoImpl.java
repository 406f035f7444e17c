/*
 * Stores recommendation payloads per genre through Room, with the data field saved as JSON by
 * CommonModelListConverter. insert replaces conflicting rows, deleteByGenreId removes a genre's
 * rows with a shared compiled statement, and getByGenreId rebuilds the first matching row. Each
 * write runs in a transaction of its own and is rejected on the main thread unless the database
 * allows it.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.download.callbacks.SharedStatement;
import app.data.db.converter.CommonModelListConverter;
import com.video.common.db.entity.VideoRecommendModel;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoRecommendDaoImpl implements VideoRecommendDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VideoRecommendModel> insertionAdapter;
    public final CommonModelListConverter jsonConverter = new CommonModelListConverter();
    public final SharedStatement deleteByGenreIdStatement;

    public VideoRecommendDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoRecommendModel>(database) {
            @Override
            public String createQuery() {
                // nullif binds an _id of 0 as NULL, so the database picks the key. OR REPLACE then
                // overwrites a row whose key conflicts.
                return "INSERT OR REPLACE INTO `videoRecommend` (`_id`,`genreId`,`data`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoRecommendModel entity) {
                stmt.bindLong(1, entity._id);
                stmt.bindLong(2, entity.genreId);
                // The outer instance's converter builds the JSON, and a null result is bound as
                // SQL NULL in column 3.
                String _tmp = VideoRecommendDaoImpl.this.jsonConverter.toJson(entity.data);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };

        // Allocated but never used
        new AtomicBoolean(false);
        this.deleteByGenreIdStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM videoRecommend WHERE genreId=?";
            }
        };
    }

    @Override
    public void insert(VideoRecommendModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // If binding or executing throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back.
            this.insertionAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row carrying this genre id; no matching row is not an error.
     */
    @Override
    public void deleteByGenreId(long genreId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByGenreIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, genreId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike: the transaction ends, then the lock is cleared
            // only if the cached statement was used.
            this.database.endTransaction();
            if (_stmt == this.deleteByGenreIdStatement.cachedStatement) {
                this.deleteByGenreIdStatement.lock.set(false);
            }
        }
    }

    @Override
    public VideoRecommendModel getByGenreId(long genreId) {
        String _sql = "SELECT * FROM videoRecommend WHERE genreId=?";
        // Pooled query with one argument, released in the finally block together with the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, genreId);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase _db = this.database;
        Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genreId");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            VideoRecommendModel _result;
            // If several rows share the genre id, only the first row the cursor returns is mapped;
            // no row gives null.
            if (_cursor.moveToFirst()) {
                VideoRecommendModel _tmpVideoRecommendEntity = new VideoRecommendModel();
                _tmpVideoRecommendEntity._id = _cursor.getLong(_cursorIndexOfId);
                _tmpVideoRecommendEntity.genreId = _cursor.getLong(_cursorIndexOfGenreId);
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                // A NULL data column is passed to fromJson as null.
                _tmpVideoRecommendEntity.data = jsonConverter.fromJson(_tmp);
                _result = _tmpVideoRecommendEntity;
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
