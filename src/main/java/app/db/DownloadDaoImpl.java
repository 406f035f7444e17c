package app.db;

import android.database.Cursor;

import com.video.common.db.entity.DownloadEntity;
import app.download.callbacks.n_2;
import app.download.callbacks.o_2;
import app.download.callbacks.v_2;
import app.download.callbacks.x_2;
import androidx.room.util.CursorUtil;
import f1.c_2;
import androidx.room.util.StringUtil;
import h1.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes DownloadEntity rows in the downloadBean table. Every query maps all seventeen
 * columns, so a column added to the table needs a change in each adapter and each read loop.
 */
public final class DownloadDaoImpl implements DownloadDao {
    public final v_2 database;
    public final o_2<DownloadEntity> insertionAdapter;
    public final n_2<DownloadEntity> deletionAdapter;
    public final n_2<DownloadEntity> updateAdapter;

    /**
     * All three adapters are built on the same database instance passed in here, and the query
     * methods use it as well.
     */
    public DownloadDaoImpl(v_2 database) {
        this.database = database;
        // INSERT OR REPLACE makes a second insert that conflicts on a unique constraint replace
        // the stored row rather than fail. Inserting the same entity twice therefore leaves one
        // row.
        this.insertionAdapter = new o_2<DownloadEntity>(database) {
            @Override
            public String c() {
                // The seventeen column names here and the bind indices in e() must stay in the
                // same order. Moving one without the other stores values in the wrong columns
                // without any error.
                return "INSERT OR REPLACE INTO `downloadBean` (`downloadUrl`,`state`,`percentDownloaded`,`bytesDownloaded`,`episodeName`,`videoName`,`contentLength`,`sourceWebUrl`,`videoId`,`albumImage`,`episodeIndex`,`category`,`image`,`playProgress`,`downloadHeight`,`dlVersion`,`filePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e_2 stmt, DownloadEntity value) {
                // Text columns bind NULL when the getter returns null. The primitive-valued
                // columns are bound directly with no null branch.
                if (value.getDownloadUrl() == null) {
                    stmt.n(1);
                } else {
                    stmt.d(1, value.getDownloadUrl());
                }
                stmt.j(2, value.getState());
                stmt.i(3, value.getPercentDownloaded());
                stmt.j(4, value.getBytesDownloaded());
                if (value.getEpisodeName() == null) {
                    stmt.n(5);
                } else {
                    stmt.d(5, value.getEpisodeName());
                }
                if (value.getVideoName() == null) {
                    stmt.n(6);
                } else {
                    stmt.d(6, value.getVideoName());
                }
                stmt.j(7, value.getContentLength());
                if (value.getSourceWebUrl() == null) {
                    stmt.n(8);
                } else {
                    stmt.d(8, value.getSourceWebUrl());
                }
                stmt.j(9, value.getVideoId());
                if (value.getAlbumImage() == null) {
                    stmt.n(10);
                } else {
                    stmt.d(10, value.getAlbumImage());
                }
                stmt.j(11, value.getEpisodeIndex());
                // Category is the only numeric field with a null check. It is bound with the
                // integer setter, and a null category is stored as SQL NULL rather than a number.
                if (value.getCategory() == null) {
                    stmt.n(12);
                } else {
                    stmt.j(12, value.getCategory());
                }
                if (value.getImage() == null) {
                    stmt.n(13);
                } else {
                    stmt.d(13, value.getImage());
                }
                stmt.j(14, value.getPlayProgress());
                stmt.j(15, value.getDownloadHeight());
                stmt.j(16, value.getDlVersion());
                if (value.getFilePath() == null) {
                    stmt.n(17);
                } else {
                    stmt.d(17, value.getFilePath());
                }
            }
        };
        this.deletionAdapter = new n_2<DownloadEntity>(database) {
            @Override
            public String c() {
                return "DELETE FROM `downloadBean` WHERE `downloadUrl` = ?";
            }

            @Override
            public void e(e_2 stmt, DownloadEntity value) {
                // With a null URL the statement becomes `downloadUrl = NULL`, which is never true
                // in SQL, so nothing is deleted.
                if (value.getDownloadUrl() == null) {
                    stmt.n(1);
                } else {
                    stmt.d(1, value.getDownloadUrl());
                }
            }
        };
        this.updateAdapter = new n_2<DownloadEntity>(database) {
            @Override
            public String c() {
                // Eighteen placeholders: seventeen SET values in column order, then the WHERE key
                // as the eighteenth. OR ABORT means a constraint violation stops this statement
                // and undoes its changes.
                return "UPDATE OR ABORT `downloadBean` SET `downloadUrl` = ?,`state` = ?,`percentDownloaded` = ?,`bytesDownloaded` = ?,`episodeName` = ?,`videoName` = ?,`contentLength` = ?,`sourceWebUrl` = ?,`videoId` = ?,`albumImage` = ?,`episodeIndex` = ?,`category` = ?,`image` = ?,`playProgress` = ?,`downloadHeight` = ?,`dlVersion` = ?,`filePath` = ? WHERE `downloadUrl` = ?";
            }

            @Override
            public void e(e_2 stmt, DownloadEntity value) {
                if (value.getDownloadUrl() == null) {
                    stmt.n(1);
                } else {
                    stmt.d(1, value.getDownloadUrl());
                }
                stmt.j(2, value.getState());
                stmt.i(3, value.getPercentDownloaded());
                stmt.j(4, value.getBytesDownloaded());
                if (value.getEpisodeName() == null) {
                    stmt.n(5);
                } else {
                    stmt.d(5, value.getEpisodeName());
                }
                if (value.getVideoName() == null) {
                    stmt.n(6);
                } else {
                    stmt.d(6, value.getVideoName());
                }
                stmt.j(7, value.getContentLength());
                if (value.getSourceWebUrl() == null) {
                    stmt.n(8);
                } else {
                    stmt.d(8, value.getSourceWebUrl());
                }
                stmt.j(9, value.getVideoId());
                if (value.getAlbumImage() == null) {
                    stmt.n(10);
                } else {
                    stmt.d(10, value.getAlbumImage());
                }
                stmt.j(11, value.getEpisodeIndex());
                if (value.getCategory() == null) {
                    stmt.n(12);
                } else {
                    stmt.j(12, value.getCategory());
                }
                if (value.getImage() == null) {
                    stmt.n(13);
                } else {
                    stmt.d(13, value.getImage());
                }
                stmt.j(14, value.getPlayProgress());
                stmt.j(15, value.getDownloadHeight());
                stmt.j(16, value.getDlVersion());
                if (value.getFilePath() == null) {
                    stmt.n(17);
                } else {
                    stmt.d(17, value.getFilePath());
                }
                // WHERE clause key
                if (value.getDownloadUrl() == null) {
                    stmt.n(18);
                } else {
                    stmt.d(18, value.getDownloadUrl());
                }
            }
        };

    }

    @Override
    public void insert(DownloadEntity downloadEntity) {
        this.database.b();
        this.database.a();
        this.database.i();

        // n() runs only if f() returns without throwing, while j() in finally runs on every path.
        // Keep the write and n() inside try and j() outside it.
        try {
            this.insertionAdapter.f(downloadEntity);
            this.database.n();

        } finally {
            this.database.j();
        }

    }

    @Override
    public void delete(DownloadEntity downloadEntity) {
        this.database.b();
        this.database.a();
        this.database.i();

        // Same sequence as insert. n() is reached only after the delete adapter has finished, and
        // j() always runs.
        try {
            this.deletionAdapter.f(downloadEntity);
            this.database.n();

        } finally {
            this.database.j();
        }

    }

    @Override
    public void update(DownloadEntity downloadEntity) {
        this.database.b();
        this.database.a();
        this.database.i();

        // Same sequence as insert. n() is reached only after the update adapter has finished, and
        // j() always runs.
        try {
            this.updateAdapter.f(downloadEntity);
            this.database.n();

        } finally {
            this.database.j();
        }

    }

    @Override
    public DownloadEntity getByUrl(String downloadUrl) {
        final x_2 sql = x_2.a("SELECT * FROM downloadBean WHERE downloadUrl = ?", 1);

        // A null URL makes the comparison `downloadUrl = NULL`, which matches no row, so the
        // method returns null.
        if (downloadUrl == null) {
            sql.n(1);
        } else {
            sql.d(1, downloadUrl);
        }

        this.database.b();

        DownloadEntity result = null;

        Cursor cursor = c_2.b(database, sql, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. This keeps the
            // mapping correct whatever column order SELECT * returns.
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

            // Only the first matching row is read; any further rows with the same URL are ignored.
            // With no match the result stays null.
            if (cursor.moveToFirst()) {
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
                // The isNull check keeps a stored NULL category as null on the entity. The
                // primitive columns are read straight from the cursor with no such check.
                result.setCategory(cursor.isNull(idxCategory) ? null : cursor.getInt(idxCategory));
                result.setImage(cursor.isNull(idxImage) ? null : cursor.getString(idxImage));
                result.setPlayProgress(cursor.getLong(idxPlayProgress));
                result.setDownloadHeight(cursor.getInt(idxDownloadHeight));
                result.setDlVersion(cursor.getInt(idxDLVersion));
                result.setFilePath(cursor.isNull(idxFilePath) ? null : cursor.getString(idxFilePath));
            }
        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }

    @Override
    public List<DownloadEntity> getByUrlAndState(String sourceWebUrl, int videoId) {
        // Both conditions must hold. The first argument is bound as text and the second as an
        // integer.
        final x_2 sql = x_2.a("SELECT * FROM downloadBean WHERE sourceWebUrl = ? AND videoId = ?", 2);

        sql.d(1, sourceWebUrl);
        sql.j(2, videoId);

        this.database.b();

        List<DownloadEntity> result;

        Cursor cursor = c_2.b(database, sql, false, null);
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

            // The list is presized to the cursor's row count and filled by moveToNext, which
            // starts before the first row. An empty result gives an empty list, never null.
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
    public List<DownloadEntity> getAll() {
        // Rows with state 4 are left out here and are the only rows getAllSorted returns. A row
        // whose state is NULL matches neither query.
        final x_2 sql = x_2.a("SELECT * FROM downloadBean  WHERE state <> 4", 0);

        this.database.b();

        List<DownloadEntity> result;

        Cursor cursor = c_2.b(database, sql, false, null);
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

    @Override
    public List<DownloadEntity> getByState(int video) {
        // Despite the parameter name, the argument is matched against videoId, and only rows with
        // state 4 are returned.
        final x_2 sql = x_2.a("SELECT * FROM downloadBean WHERE videoId = ? AND state=4", 1);

        sql.j(1, video);

        this.database.b();

        List<DownloadEntity> result;

        Cursor cursor = c_2.b(database, sql, false, null);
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
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("SELECT * FROM downloadBean WHERE state IN(");

        // Each requested state gets one placeholder and one bound argument. For example, states
        // {1, 2, 3} give "IN(?,?,?)" with 3 bound at index 3.
        int _inputSize = states.length;
        // one bind placeholder per requested state
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);

        stringBuilder.append(")");

        String _sql = stringBuilder.toString();

        int _argCount = 0 + _inputSize;

        x_2 sql = x_2.a(_sql, _argCount);

        // Bind indices are 1-based, so the first state goes to index 1 and the last to
        // states.length.
        int _argIndex = 1;
        // Duplicate states are bound as separate arguments. They match the same rows, so the
        // result has no duplicate entities.
        for (int state : states) {
            sql.j(_argIndex, state);
            ++_argIndex;
        }

        this.database.b();


        List<DownloadEntity> result;

        Cursor cursor = c_2.b(this.database, sql, false, null);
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
        // No ORDER BY is given, so the row order is whatever the database yields.
        final x_2 sql = x_2.a("SELECT * FROM downloadBean  WHERE state = 4", 0);

        this.database.b();

        List<DownloadEntity> result;

        Cursor cursor = c_2.b(database, sql, false, null);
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
        // SUM over zero matching rows yields NULL rather than 0, which is why the result is only
        // filled when column 0 is not null. SQLite raises an error if the integer total overflows.
        final x_2 sql = x_2.a("SELECT SUM(contentLength) FROM downloadBean WHERE state <> 4", 0);

        this.database.b();

        Long result = null;

        Cursor cursor = c_2.b(this.database, sql, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = cursor.getLong(0);
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed and the query released on this path too.
                    return result;
                }
            }
        } finally {
            cursor.close();
            sql.release();
        }

        return result;
    }

}
