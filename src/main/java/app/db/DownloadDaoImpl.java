/*
 * Maps DownloadEntity objects to and from rows of the downloadBean table through Room. The
 * constructor builds three statement adapters once, and insert, delete and update each run one of
 * them inside a database transaction that commits only if the adapter call returns normally. Every
 * read method follows the same path: it acquires a pooled RoomSQLiteQuery, binds its arguments,
 * runs it through DBUtil.query, looks up all seventeen column indices by name, and builds a fresh
 * entity per row. In each read the cursor is closed and the query released in a finally block. All
 * the read methods turn SQL NULL into Java null for the text columns and for category, and read
 * the other numeric columns without a null check.
 */
package app.db;

import android.database.Cursor;

import com.video.common.db.entity.DownloadEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDaoImpl implements DownloadDao {
    /**
     * The one database that all three adapters and every query method run against, so the
     * transactions opened by the write methods and the reads all go through this instance.
     */
    public final RoomDatabase database;
    /**
     * Writes all seventeen columns for one entity. Room compiles its statement from createQuery()
     * when it is first needed and reuses it on later inserts.
     */
    public final EntityInsertionAdapter<DownloadEntity> insertionAdapter;
    /**
     * Removes a row matched only by the entity's downloadUrl. Its bind() reads no other field.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadEntity> deletionAdapter;
    /**
     * Rewrites every column of the row whose downloadUrl equals the entity's own downloadUrl.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

    /**
     * Only builds the three adapters. No SQL is compiled or run here, so constructing the DAO has
     * no effect on the database until a method is called.
     */
    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        // With INSERT OR REPLACE, SQLite deletes a row that would break a uniqueness constraint
        // and then stores the new one, so inserting an entity that clashes with an existing row
        // overwrites that row instead of throwing.
        this.insertionAdapter = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // The seventeen column names here and the bind indices in bind() must stay in the
                // same order. Moving one without the other stores values in the wrong columns
                // without any error.
                return "INSERT OR REPLACE INTO `downloadBean` (`downloadUrl`,`state`,`percentDownloaded`,`bytesDownloaded`,`episodeName`,`videoName`,`contentLength`,`sourceWebUrl`,`videoId`,`albumImage`,`episodeIndex`,`category`,`image`,`playProgress`,`downloadHeight`,`dlVersion`,`filePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called for each entity being inserted. Every position from 1 to 17 is set on every
            // call, with bindNull standing in for absent values, so no slot is left without a
            // value for this entity.
            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                // Android's statement binding rejects a null String, so each nullable text field
                // is tested first and sent as SQL NULL when absent. The same pattern repeats for
                // every nullable column below.
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDownloadUrl());
                }
                // These numeric columns have no null branch. Their getter results are passed
                // straight to bindLong, and the read methods take them back with getInt or
                // getLong.
                stmt.bindLong(2, value.getState());
                // Stored through bindDouble but read back with cursor.getFloat in every query
                // method, so the value that comes back in an entity has float precision.
                stmt.bindDouble(3, value.getPercentDownloaded());
                stmt.bindLong(4, value.getBytesDownloaded());
                if (value.getEpisodeName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEpisodeName());
                }
                if (value.getVideoName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVideoName());
                }
                stmt.bindLong(7, value.getContentLength());
                if (value.getSourceWebUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSourceWebUrl());
                }
                stmt.bindLong(9, value.getVideoId());
                if (value.getAlbumImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAlbumImage());
                }
                stmt.bindLong(11, value.getEpisodeIndex());
                if (value.getCategory() == null) {
                    stmt.bindNull(12);
                } else {
                    // category is the one nullable numeric column. A null getter result becomes
                    // SQL NULL, and the read methods map NULL back to null through an isNull check
                    // instead of reading it as a number.
                    stmt.bindLong(12, value.getCategory());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImage());
                }
                stmt.bindLong(14, value.getPlayProgress());
                stmt.bindLong(15, value.getDownloadHeight());
                stmt.bindLong(16, value.getDlVersion());
                if (value.getFilePath() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFilePath());
                }
            }
        };
        // The delete touches only rows whose downloadUrl equals the entity's. If none match,
        // SQLite deletes nothing and raises no error. A null URL binds NULL, and since `= NULL` is
        // never true in SQL, such a delete also removes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `downloadBean` WHERE `downloadUrl` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDownloadUrl());
                }
            }
        };
        // UPDATE OR ABORT makes SQLite abort the statement when the new values break a constraint.
        // The error then propagates out of handle(), so update() skips setTransactionSuccessful
        // and the transaction rolls back.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `downloadBean` SET `downloadUrl` = ?,`state` = ?,`percentDownloaded` = ?,`bytesDownloaded` = ?,`episodeName` = ?,`videoName` = ?,`contentLength` = ?,`sourceWebUrl` = ?,`videoId` = ?,`albumImage` = ?,`episodeIndex` = ?,`category` = ?,`image` = ?,`playProgress` = ?,`downloadHeight` = ?,`dlVersion` = ?,`filePath` = ? WHERE `downloadUrl` = ?";
            }

            // Binds eighteen parameters: positions 1 to 17 are the new values in the SET order,
            // and position 18 is the key for the WHERE clause. Both position 1 and position 18
            // come from getDownloadUrl(), so this update cannot move a row to a new URL. An entity
            // carrying a URL that no row has simply matches nothing.
            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDownloadUrl());
                }
                stmt.bindLong(2, value.getState());
                stmt.bindDouble(3, value.getPercentDownloaded());
                stmt.bindLong(4, value.getBytesDownloaded());
                if (value.getEpisodeName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEpisodeName());
                }
                if (value.getVideoName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVideoName());
                }
                stmt.bindLong(7, value.getContentLength());
                if (value.getSourceWebUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSourceWebUrl());
                }
                stmt.bindLong(9, value.getVideoId());
                if (value.getAlbumImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAlbumImage());
                }
                stmt.bindLong(11, value.getEpisodeIndex());
                if (value.getCategory() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCategory());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImage());
                }
                stmt.bindLong(14, value.getPlayProgress());
                stmt.bindLong(15, value.getDownloadHeight());
                stmt.bindLong(16, value.getDlVersion());
                if (value.getFilePath() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFilePath());
                }
                // WHERE clause key
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDownloadUrl());
                }
            }
        };

    }

    @Override
    public void insert(DownloadEntity downloadEntity) {
        // Both assertions run before beginTransaction, so a call from the wrong thread or context
        // throws without leaving a transaction open. The read methods call only
        // assertNotSuspendingTransaction.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        // setTransactionSuccessful() runs only if insert() returns without throwing, while
        // endTransaction() in finally runs on every path. Keep the write and
        // setTransactionSuccessful() inside try and endTransaction() outside it.
        try {
            // insertionAdapter.insert acquires the shared statement, calls bind() above, executes
            // it and hands the statement back. Any exception from those steps escapes before
            // setTransactionSuccessful.
            this.insertionAdapter.insert(downloadEntity);
            this.database.setTransactionSuccessful();

        } finally {
            // Ending a transaction that was never marked successful rolls it back. A failed insert
            // therefore leaves the table exactly as it was before the call.
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(DownloadEntity downloadEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        // Same sequence as insert. setTransactionSuccessful() is reached only after the delete
        // adapter has finished, and endTransaction() always runs.
        try {
            // handle() returns how many rows were deleted, but the count is dropped here. A caller
            // cannot tell a delete that removed a row from one whose URL matched nothing.
            this.deletionAdapter.handle(downloadEntity);
            this.database.setTransactionSuccessful();

        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(DownloadEntity downloadEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        // Same sequence as insert. setTransactionSuccessful() is reached only after the update
        // adapter has finished, and endTransaction() always runs.
        try {
            // The row count from handle() is dropped here as well. An entity whose downloadUrl
            // matches no row completes normally and changes nothing.
            this.updateAdapter.handle(downloadEntity);
            this.database.setTransactionSuccessful();

        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public DownloadEntity getByUrl(String downloadUrl) {
        // Taken from Room's shared query pool with room for one argument. It goes back through
        // release() in the finally block below, after the cursor that used it is closed.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM downloadBean WHERE downloadUrl = ?", 1);

        // A null argument binds NULL. Because `downloadUrl = NULL` never matches in SQL, passing
        // null returns null, even if a row with a null URL exists.
        if (downloadUrl == null) {
            sql.bindNull(1);
        } else {
            sql.bindString(1, downloadUrl);
        }

        this.database.assertNotSuspendingTransaction();

        // Stays null unless moveToFirst finds a row. Callers get null, not an exception, for an
        // unknown URL.
        DownloadEntity result = null;

        // The false flag tells DBUtil not to make a copy of the cursor, and null means no
        // cancellation signal. The cursor returned here must be closed by this method.
        Cursor cursor = DBUtil.query(database, sql, false, null);
        try {
            // Indices are resolved by name, so the mapping does not depend on the order in which
            // SELECT * returns columns. A column missing from the table makes
            // getColumnIndexOrThrow throw here, and the finally block still runs.
            int idxDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int idxState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int idxPercentDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded");
            int idxBytesDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int idxEpisodeName = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName");
            int idxVideoName = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int idxContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int idxSourceWebUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl");
            int idxVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int idxAlbumImage = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage");
            int idxEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idxImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int idxPlayProgress = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress");
            int idxDownloadHeight = CursorUtil.getColumnIndexOrThrow(cursor, "downloadHeight");
            int idxDLVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion");
            int idxFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");

            // Only the first row is read. If several rows share the URL, the others are ignored,
            // and which one comes first is left to SQLite.
            if (cursor.moveToFirst()) {
                // The URL is the one value passed to the DownloadEntity constructor. Every other
                // field is filled in afterwards through setters.
                String downloadUrl1 = cursor.isNull(idxDownloadUrl) ? null : cursor.getString(idxDownloadUrl);
                result = new DownloadEntity(downloadUrl1);

                result.setState(cursor.getInt(idxState));
                result.setPercentDownloaded(cursor.getFloat(idxPercentDownloaded));
                result.setBytesDownloaded(cursor.getLong(idxBytesDownloaded));
                result.setEpisodeName(cursor.isNull(idxEpisodeName) ? null : cursor.getString(idxEpisodeName));
                result.setVideoName(cursor.isNull(idxVideoName) ? null : cursor.getString(idxVideoName));
                result.setContentLength(cursor.getLong(idxContentLength));
                result.setSourceWebUrl(cursor.isNull(idxSourceWebUrl) ? null : cursor.getString(idxSourceWebUrl));
                result.setVideoId(cursor.getInt(idxVideoId));
                result.setAlbumImage(cursor.isNull(idxAlbumImage) ? null : cursor.getString(idxAlbumImage));
                result.setEpisodeIndex(cursor.getInt(idxEpisodeIndex));
                // category is unboxed only when the column is not NULL. Otherwise setCategory
                // receives null, which matches how bind() stores a null category.
                result.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                result.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                result.setPlayProgress(cursor.getLong(idxPlayProgress));
                result.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                result.setDlVersion(cursor.getInt(idxDLVersion));
                result.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));
            }
        } finally {
            // The cursor is closed before its query goes back to the pool. Both steps run even
            // when a column lookup or getter throws, so an error cannot leak either one.
            cursor.close();
            sql.release();
        }

        return result;
    }

    @Override
    public List<DownloadEntity> getByUrlAndState(String sourceWebUrl, int videoId) {
        // Matches on sourceWebUrl and videoId together. State plays no part in which rows are
        // selected.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM downloadBean WHERE sourceWebUrl = ? AND videoId = ?", 2);

        sql.bindString(1, sourceWebUrl);
        // videoId is widened to long for binding. Both conditions must hold, so a row with the
        // same sourceWebUrl but a different videoId is left out.
        sql.bindLong(2, videoId);

        this.database.assertNotSuspendingTransaction();

        // Assigned inside the try block, so it only reaches the return when the whole cursor was
        // read without an exception.
        List<DownloadEntity> result;

        Cursor cursor = DBUtil.query(database, sql, false, null);
        try {
            int idxDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int idxState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int idxPercentDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded");
            int idxBytesDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int idxEpisodeName = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName");
            int idxVideoName = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int idxContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int idxSourceWebUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl");
            int idxVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int idxAlbumImage = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage");
            int idxEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idxImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int idxPlayProgress = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress");
            int idxDownloadHeight = CursorUtil.getColumnIndexOrThrow(cursor, "downloadHeight");
            int idxDLVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion");
            int idxFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");

            // Sized from getCount, so the list never has to grow. When nothing matches, the method
            // returns an empty list rather than null.
            result = new ArrayList<DownloadEntity>(cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext visits each row exactly
            // once, in the order SQLite returns them.
            while (cursor.moveToNext()) {
                // Each iteration builds its own entity. Changing one returned item does not affect
                // any other item or the stored row.
                final DownloadEntity item = new DownloadEntity(cursor.isNull(idxDownloadUrl) ? null : cursor.getString(idxDownloadUrl));

                item.setState(cursor.getInt(idxState));
                item.setPercentDownloaded(cursor.getFloat(idxPercentDownloaded));
                item.setBytesDownloaded(cursor.getLong(idxBytesDownloaded));
                item.setEpisodeName(cursor.isNull(idxEpisodeName) ? null : cursor.getString(idxEpisodeName));
                item.setVideoName(cursor.isNull(idxVideoName) ? null : cursor.getString(idxVideoName));
                item.setContentLength(cursor.getLong(idxContentLength));
                item.setSourceWebUrl(cursor.isNull(idxSourceWebUrl) ? null : cursor.getString(idxSourceWebUrl));
                item.setVideoId(cursor.getInt(idxVideoId));
                item.setAlbumImage(cursor.isNull(idxAlbumImage) ? null : cursor.getString(idxAlbumImage));
                item.setEpisodeIndex(cursor.getInt(idxEpisodeIndex));
                item.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                item.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                item.setPlayProgress(cursor.getLong(idxPlayProgress));
                item.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                item.setDlVersion(cursor.getInt(idxDLVersion));
                item.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));

                // Rows are appended in the order the cursor visits them, so the list order follows
                // the cursor's row order.
                result.add(item);
            }

        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }


    @Override
    public List<DownloadEntity> getAll() {
        // Keeps every row whose state is anything but 4. For rows in states 0, 2 and 4 it returns
        // the two rows in states 0 and 2. Together with getAllSorted, which keeps only state 4,
        // the two methods split the table with no row in both.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM downloadBean  WHERE state <> 4", 0);

        // This check runs before the query executes. Unlike the write methods, no transaction is
        // opened for a read.
        this.database.assertNotSuspendingTransaction();

        List<DownloadEntity> result;

        Cursor cursor = DBUtil.query(database, sql, false, null);
        try {
            int idxDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int idxState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int idxPercentDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded");
            int idxBytesDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int idxEpisodeName = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName");
            int idxVideoName = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int idxContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int idxSourceWebUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl");
            int idxVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int idxAlbumImage = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage");
            int idxEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idxImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int idxPlayProgress = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress");
            int idxDownloadHeight = CursorUtil.getColumnIndexOrThrow(cursor, "downloadHeight");
            int idxDLVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion");
            int idxFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");


            // An empty table, or one where every row has state 4, gives an empty list.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DownloadEntity item = new DownloadEntity(cursor.isNull(idxDownloadUrl) ? null : cursor.getString(idxDownloadUrl));

                item.setState(cursor.getInt(idxState));
                item.setPercentDownloaded(cursor.getFloat(idxPercentDownloaded));
                item.setBytesDownloaded(cursor.getLong(idxBytesDownloaded));
                item.setEpisodeName(cursor.isNull(idxEpisodeName) ? null : cursor.getString(idxEpisodeName));
                item.setVideoName(cursor.isNull(idxVideoName) ? null : cursor.getString(idxVideoName));
                item.setContentLength(cursor.getLong(idxContentLength));
                item.setSourceWebUrl(cursor.isNull(idxSourceWebUrl) ? null : cursor.getString(idxSourceWebUrl));
                item.setVideoId(cursor.getInt(idxVideoId));
                item.setAlbumImage(cursor.isNull(idxAlbumImage) ? null : cursor.getString(idxAlbumImage));
                item.setEpisodeIndex(cursor.getInt(idxEpisodeIndex));
                item.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                item.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                item.setPlayProgress(cursor.getLong(idxPlayProgress));
                item.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                item.setDlVersion(cursor.getInt(idxDLVersion));
                item.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));
                // Every column is set on the entity before it is added, so no item in the list is
                // half filled.
                result.add(item);
            }

        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }

    @Override
    public List<DownloadEntity> getByState(int video) {
        // The argument is compared with videoId, and the state is fixed at 4 in the SQL text. For
        // a video with rows in states 1 and 4, only the state-4 rows come back.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM downloadBean WHERE videoId = ? AND state=4", 1);

        // The int argument is widened to long because RoomSQLiteQuery binds integers only as long.
        sql.bindLong(1, video);

        this.database.assertNotSuspendingTransaction();

        List<DownloadEntity> result;

        Cursor cursor = DBUtil.query(database, sql, false, null);
        try {
            int idxDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int idxState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int idxPercentDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded");
            int idxBytesDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int idxEpisodeName = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName");
            int idxVideoName = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int idxContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int idxSourceWebUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl");
            int idxVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int idxAlbumImage = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage");
            int idxEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idxImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int idxPlayProgress = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress");
            int idxDownloadHeight = CursorUtil.getColumnIndexOrThrow(cursor, "downloadHeight");
            int idxDLVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion");
            int idxFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");


            // Sized from the number of matching rows, so a video with no state-4 rows yields an
            // empty list.
            result = new ArrayList<DownloadEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DownloadEntity item = new DownloadEntity(cursor.isNull(idxDownloadUrl) ? null : cursor.getString(idxDownloadUrl));

                item.setState(cursor.getInt(idxState));
                item.setPercentDownloaded(cursor.getFloat(idxPercentDownloaded));
                item.setBytesDownloaded(cursor.getLong(idxBytesDownloaded));
                item.setEpisodeName(cursor.isNull(idxEpisodeName) ? null : cursor.getString(idxEpisodeName));
                item.setVideoName(cursor.isNull(idxVideoName) ? null : cursor.getString(idxVideoName));
                item.setContentLength(cursor.getLong(idxContentLength));
                item.setSourceWebUrl(cursor.isNull(idxSourceWebUrl) ? null : cursor.getString(idxSourceWebUrl));
                item.setVideoId(cursor.getInt(idxVideoId));
                item.setAlbumImage(cursor.isNull(idxAlbumImage) ? null : cursor.getString(idxAlbumImage));
                item.setEpisodeIndex(cursor.getInt(idxEpisodeIndex));
                item.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                item.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                item.setPlayProgress(cursor.getLong(idxPlayProgress));
                item.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                item.setDlVersion(cursor.getInt(idxDLVersion));
                item.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));

                result.add(item);
            }

        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }


    @Override
    public List<DownloadEntity> getByStates(int... states) {
        // The IN list is built at run time because the number of placeholders depends on how many
        // states the caller passes.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("SELECT * FROM downloadBean WHERE state IN(");

        // With an empty array, appendPlaceholders adds nothing and the SQL ends in IN(). SQLite
        // treats an empty IN list as matching nothing, so the result is an empty list.
        int _inputSize = states.length;
        // one bind placeholder per requested state
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);

        stringBuilder.append(")");

        // For states {1, 2, 3} the text becomes SELECT * FROM downloadBean WHERE state IN(?,?,?),
        // and three arguments are bound below.
        String _sql = stringBuilder.toString();

        // Must equal the placeholder count, because acquire sizes the pooled query's binding slots
        // from this number.
        int _argCount = 0 + _inputSize;

        // Acquired only after the SQL text is complete, since the pooled query is keyed to a fixed
        // text and argument count.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(_sql, _argCount);

        // SQLite bind positions start at 1, so the nth state in the array fills the nth
        // placeholder. For {1, 2, 3}, position 1 gets 1, position 2 gets 2 and position 3 gets 3.
        int _argIndex = 1;
        // A state that appears twice in the array only repeats a value in the IN list. Each
        // matching row is still returned once.
        for (int state : states) {
            sql.bindLong(_argIndex, state);
            ++_argIndex;
        }

        this.database.assertNotSuspendingTransaction();


        List<DownloadEntity> result;

        // Unlike the other reads, this passes this.database explicitly, but it is the same field.
        Cursor cursor = DBUtil.query(this.database, sql, false, null);
        try {
            int idxDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int idxState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int idxPercentDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded");
            int idxBytesDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int idxEpisodeName = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName");
            int idxVideoName = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int idxContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int idxSourceWebUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl");
            int idxVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int idxAlbumImage = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage");
            int idxEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idxImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int idxPlayProgress = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress");
            int idxDownloadHeight = CursorUtil.getColumnIndexOrThrow(cursor, "downloadHeight");
            int idxDLVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion");
            int idxFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");

            // Rows in states not listed, or an empty varargs array, give back an empty list.
            result = new ArrayList<DownloadEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DownloadEntity item = new DownloadEntity(cursor.isNull(idxDownloadUrl) ? null : cursor.getString(idxDownloadUrl));

                item.setState(cursor.getInt(idxState));
                item.setPercentDownloaded(cursor.getFloat(idxPercentDownloaded));
                item.setBytesDownloaded(cursor.getLong(idxBytesDownloaded));
                item.setEpisodeName(cursor.isNull(idxEpisodeName) ? null : cursor.getString(idxEpisodeName));
                item.setVideoName(cursor.isNull(idxVideoName) ? null : cursor.getString(idxVideoName));
                item.setContentLength(cursor.getLong(idxContentLength));
                item.setSourceWebUrl(cursor.isNull(idxSourceWebUrl) ? null : cursor.getString(idxSourceWebUrl));
                item.setVideoId(cursor.getInt(idxVideoId));
                item.setAlbumImage(cursor.isNull(idxAlbumImage) ? null : cursor.getString(idxAlbumImage));
                item.setEpisodeIndex(cursor.getInt(idxEpisodeIndex));
                item.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                item.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                item.setPlayProgress(cursor.getLong(idxPlayProgress));
                item.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                item.setDlVersion(cursor.getInt(idxDLVersion));
                item.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));
                result.add(item);
            }

        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }


    @Override
    public List<DownloadEntity> getAllSorted() {
        // Selects only the rows in state 4, which are exactly the rows getAll leaves out.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM downloadBean  WHERE state = 4", 0);

        this.database.assertNotSuspendingTransaction();

        List<DownloadEntity> result;

        Cursor cursor = DBUtil.query(database, sql, false, null);
        try {
            int idxDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int idxState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int idxPercentDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "percentDownloaded");
            int idxBytesDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int idxEpisodeName = CursorUtil.getColumnIndexOrThrow(cursor, "episodeName");
            int idxVideoName = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
            int idxContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int idxSourceWebUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sourceWebUrl");
            int idxVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int idxAlbumImage = CursorUtil.getColumnIndexOrThrow(cursor, "albumImage");
            int idxEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex");
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idxImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int idxPlayProgress = CursorUtil.getColumnIndexOrThrow(cursor, "playProgress");
            int idxDownloadHeight = CursorUtil.getColumnIndexOrThrow(cursor, "downloadHeight");
            int idxDLVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dlVersion");
            int idxFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");


            // When no row is in state 4, the method returns an empty list.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DownloadEntity item = new DownloadEntity(cursor.isNull(idxDownloadUrl) ? null : cursor.getString(idxDownloadUrl));

                item.setState(cursor.getInt(idxState));
                item.setPercentDownloaded(cursor.getFloat(idxPercentDownloaded));
                item.setBytesDownloaded(cursor.getLong(idxBytesDownloaded));
                item.setEpisodeName(cursor.isNull(idxEpisodeName) ? null : cursor.getString(idxEpisodeName));
                item.setVideoName(cursor.isNull(idxVideoName) ? null : cursor.getString(idxVideoName));
                item.setContentLength(cursor.getLong(idxContentLength));
                item.setSourceWebUrl(cursor.isNull(idxSourceWebUrl) ? null : cursor.getString(idxSourceWebUrl));
                item.setVideoId(cursor.getInt(idxVideoId));
                item.setAlbumImage(cursor.isNull(idxAlbumImage) ? null : cursor.getString(idxAlbumImage));
                item.setEpisodeIndex(cursor.getInt(idxEpisodeIndex));
                item.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                item.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                item.setPlayProgress(cursor.getLong(idxPlayProgress));
                item.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                item.setDlVersion(cursor.getInt(idxDLVersion));
                item.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));
                result.add(item);
            }

        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }

    // Sum of contentLength over all rows whose state is not 4; null when there is none
    @Override
    public Long getLatestId() {
        // SUM over zero matching rows still yields one row, whose single value is NULL. For two
        // rows with contentLength 100 and 250, the value is 350.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT SUM(contentLength) FROM downloadBean WHERE state <> 4", 0);

        this.database.assertNotSuspendingTransaction();

        // Remains null when the sum is NULL, so callers get null rather than 0 when no row
        // qualifies.
        Long result = null;

        Cursor cursor = DBUtil.query(this.database, sql, false, null);
        try {
            // moveToFirst normally succeeds for an aggregate query. It is the isNull check that
            // separates a real total from the empty case.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    // The only column of the result is the aggregate, which is why it is read by
                    // position 0 instead of by name.
                    result = cursor.getLong(0);
                    // Returning from inside try still runs the finally block, so the cursor and
                    // the pooled query are released on this path as well.
                    return result;
                }
            }
        } finally {
            cursor.close();
            sql.release();
        }

        // Reached only when the sum was NULL or the cursor had no row. It returns the null set
        // above.
        return result;
    }

}
