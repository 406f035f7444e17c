/*
 * Persists video detail records in videoDetailTable through Room. insert binds seventeen columns,
 * getVideoDetail maps one row back field by field, and getAllIds lists every stored id. Two shared
 * delete statements remove one row or all rows. Each write opens and closes its own transaction
 * and is rejected on the main thread unless the database allows it. Reads borrow pooled
 * RoomSQLiteQuery objects and close their cursor in every case. play_info is the one structured
 * field: it is written as JSON through PlayInfoListConverter and read back with Gson using
 * PlayInfoListType.
 */
package app.db;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.download.callbacks.SharedStatement;
import app.data.db.converter.PlayInfoListConverter;
import app.data.db.converter.PlayInfoListType;
import com.google.gson.Gson;
import com.video.common.db.entity.VideoDetailModel;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoDetailDaoImpl implements VideoDetailDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VideoDetailModel> insertionAdapter;
    /**
     * Used only on the write side, to turn play_info into JSON text for column 17.
     */
    public final PlayInfoListConverter playInfoConverter = new PlayInfoListConverter();
    /**
     * Shared compiled delete statements; after each use the lock flag is cleared when the
     * statement used is the cached instance.
     */
    public final SharedStatement deleteByIdStatement;
    public final SharedStatement deleteAllStatement;
    public VideoDetailDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoDetailModel>(database) {
            @Override
            public String createQuery() {
                // id has no nullif here, so the caller's id is stored as given and OR REPLACE
                // overwrites any row whose key conflicts. The seventeen placeholders match the
                // listed columns in order.
                return "INSERT OR REPLACE INTO `videoDetailTable` (`id`,`update_progress`,`director`,`eps`,`lockEps`,`description`,`pic`,`actor`,`score`,`subtitle`,`name`,`attributes`,`share_links`,`type_id`,`version`,`category`,`play_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Nullable strings are bound as SQL NULL when null. Numeric fields are bound directly,
            // with score widened to double by bindDouble.
            @Override
            public void bind(SupportSQLiteStatement stmt, VideoDetailModel entity) {
                stmt.bindLong(1, entity.id);
                if (entity.update_progress == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.update_progress);
                }
                if (entity.director == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.director);
                }
                stmt.bindLong(4, entity.eps);
                stmt.bindLong(5, entity.lockEps);
                if (entity.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.description);
                }
                if (entity.pic == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.pic);
                }
                if (entity.actor == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.actor);
                }
                stmt.bindDouble(9, entity.score);
                if (entity.subtitle == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.subtitle);
                }
                if (entity.name == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.name);
                }
                if (entity.attributes == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.attributes);
                }
                if (entity.share_links == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.share_links);
                }
                stmt.bindLong(14, entity.type_id);
                if (entity.version == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.version);
                }
                stmt.bindLong(16, entity.category);
                // A null JSON result from the converter leaves play_info as SQL NULL.
                final String tmp = playInfoConverter.toJson(entity.play_info);
                if (tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, tmp);
                }
            }
        };
        // Allocated but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteByIdStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM videoDetailTable WHERE id=?";
            }
        };
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM videoDetailTable";
            }
        };
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotMainThread();
        // Commit happens only if setTransactionSuccessful is reached, so any failure leaves the
        // table intact.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable t) {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
            throw t;
        }
        database.endTransaction();
        // The success path clears the lock only for the cached statement.
        if (_stmt == deleteAllStatement.cachedStatement) {
            deleteAllStatement.lock.set(false);
        }
    }

    /**
     * Removes the row with this id, if there is one; zero matches is not an error.
     */
    @Override
    public void delete(long videoId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        stmt.bindLong(1, videoId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Runs after both success and failure. Ending the transaction commits or rolls back,
            // and then the lock is cleared if the cached statement was used.
            database.endTransaction();
            if (stmt == this.deleteByIdStatement.cachedStatement) {
                this.deleteByIdStatement.lock.set(false);
            }
        }
    }

    @Override
    public void insert(VideoDetailModel model) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            insertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public VideoDetailModel getVideoDetail(long videoId) {
        final String sql = "SELECT * FROM videoDetailTable WHERE id=?";
        // Borrowed from Room's query pool with one bind argument; it is released in the finally
        // block after the cursor closes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, videoId);
        database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(database,statement,false, null);
        try {
            // Every column index is resolved by name up front, so a missing column throws before
            // any row is read.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int update_progress = CursorUtil.getColumnIndexOrThrow(cursor, "update_progress");
            final int director = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            final int eps = CursorUtil.getColumnIndexOrThrow(cursor, "eps");
            final int lockEps = CursorUtil.getColumnIndexOrThrow(cursor, "lockEps");
            final int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int pic = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
            final int actor = CursorUtil.getColumnIndexOrThrow(cursor, "actor");
            final int score = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            final int subtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int attributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final int share_links = CursorUtil.getColumnIndexOrThrow(cursor, "share_links");
            final int type_id = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
            final int version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int play_info = CursorUtil.getColumnIndexOrThrow(cursor, "play_info");
            final VideoDetailModel result;
            // Only the first row is used; an empty result returns null.
            if (cursor.moveToFirst()) {
                final VideoDetailModel tmp = new VideoDetailModel();
                tmp.id = cursor.getLong(id);
                if (cursor.isNull(update_progress)) {
                    tmp.update_progress = null;
                } else {
                    tmp.update_progress = cursor.getString(update_progress);
                }
                if (cursor.isNull(director)) {
                    tmp.director = null;
                } else {
                    tmp.director = cursor.getString(director);
                }
                // eps and lockEps were bound with bindLong but are read with getInt, so they
                // round-trip only while they fit in an int.
                tmp.eps = cursor.getInt(eps);
                tmp.lockEps = cursor.getInt(lockEps);
                if (cursor.isNull(description)) {
                    tmp.description = null;
                } else {
                    tmp.description = cursor.getString(description);
                }
                if (cursor.isNull(pic)) {
                    tmp.pic = null;
                } else {
                    tmp.pic = cursor.getString(pic);
                }
                if (cursor.isNull(actor)) {
                    tmp.actor = null;
                } else {
                    tmp.actor = cursor.getString(actor);
                }
                // score was written with bindDouble but is read with getFloat, so a stored 8.7
                // comes back as the nearest float rather than the exact double.
                tmp.score = cursor.getFloat(score);
                if (cursor.isNull(subtitle)) {
                    tmp.subtitle = null;
                } else {
                    tmp.subtitle = cursor.getString(subtitle);
                }
                if (cursor.isNull(name)) {
                    tmp.name = null;
                } else {
                    tmp.name = cursor.getString(name);
                }
                if (cursor.isNull(attributes)) {
                    tmp.attributes = null;
                } else {
                    tmp.attributes = cursor.getString(attributes);
                }
                if (cursor.isNull(share_links)) {
                    tmp.share_links = null;
                } else {
                    tmp.share_links = cursor.getString(share_links);
                }
                tmp.type_id = cursor.getInt(type_id);
                if (cursor.isNull(version)) {
                    tmp.version = null;
                } else {
                    tmp.version = cursor.getString(version);
                }
                tmp.category = cursor.getInt(category);
                final String _tmp;
                if (cursor.isNull(play_info)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(play_info);
                }
                ArrayList playInfo;
                // TextUtils.isEmpty is true for both a NULL column and an empty string, and either
                // one gives a null play_info list.
                if (TextUtils.isEmpty(_tmp)) {
                    playInfo = null;
                } else {
                    // Parsing uses a fresh Gson and the list type from PlayInfoListType, not
                    // playInfoConverter. The raw ArrayList cast accepts whatever element type that
                    // Type describes.
                    Type type = new PlayInfoListType().getType();
                    playInfo = (ArrayList) new Gson().fromJson(_tmp, type);
                }
                tmp.play_info = playInfo;
                result = tmp;
            } else {
                result = null;
            }
            // The finally block still runs after this return, closing the cursor and releasing the
            // query before the caller gets the result.
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<Long> getAllIds() {
        final String sql = "SELECT id FROM videoDetailTable";
        // The query has no bind arguments, so it is requested from the pool with a count of zero.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database,statement,false, null);
        try {
            // The list is presized to the row count, so an empty table gives an empty list.
            final List<Long> result = new ArrayList<Long>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Long item;
                // Column 0 is the only selected column; a NULL id would be added as a null
                // element.
                if (cursor.isNull(0)) {
                    item = null;
                } else {
                    item = cursor.getLong(0);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
