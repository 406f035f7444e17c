/*
 * Stores and reads the home-tab model in the homeTab table through Room's low-level helpers.
 * insert writes one HomeModel with INSERT OR REPLACE inside a transaction. get reads the first row
 * back into a new HomeModel, or returns null when the table is empty. deleteAll empties the table
 * inside a transaction. The genres and analysis lists are kept as JSON text: the two converter
 * fields produce it on write, while get parses it with Gson using the GenreListType and
 * SourceUrlListType types.
 */
package app.data.dao;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.converter.GenreListConverter;
import app.data.db.converter.GenreListType;
import app.data.db.converter.SourceUrlListConverter;
import app.data.db.converter.SourceUrlListType;
import com.google.gson.Gson;
import com.video.common.db.entity.HomeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class HomeDaoImpl implements HomeDao {
    /**
     * Shared by the insertion adapter, the delete statement and the queries; every transaction
     * below begins and ends on it.
     */
    public final RoomDatabase database;

    /**
     * Produces the text bound to column 4 from the model's genres; a null result is bound as NULL.
     */
    public final GenreListConverter genresConverter = new GenreListConverter();
    /**
     * Produces the text bound to column 5 from the model's analysis list; a null result is bound
     * as NULL.
     */
    public final SourceUrlListConverter analysisConverter = new SourceUrlListConverter();
    /**
     * Holds the INSERT OR REPLACE statement and binds a HomeModel's six values to it in the column
     * order of the query.
     */
    public final EntityInsertionAdapter<HomeModel> insertionAdapter;
    /**
     * Reusable DELETE FROM homeTab statement; deleteAll acquires it and must release it afterwards
     * so the next call can reuse it.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public HomeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HomeModel>(database) {
            @Override
            public String createQuery() {
                // If the new row clashes with an existing one on a unique or primary key, OR
                // REPLACE makes SQLite delete the old row first instead of failing.
                return "INSERT OR REPLACE INTO `homeTab` (`_id`,`aoe`,`isOpenCheckIn`,`genres`,`analysis`,`shareUrl`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HomeModel entity) {
                // Placeholders are 1-based and follow the column list above. A null _id is bound
                // as NULL, because unboxing a null Long for bindLong would throw.
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.get_id());
                }

                if (entity.getAoe() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAoe());
                }

                // There is no null check because isOpenCheckIn is bound as a number; get reads it
                // back with getInt.
                statement.bindLong(3, entity.isOpenCheckIn());

                final String insertValue = genresConverter.toJson(entity.getGenres());
                if (insertValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, insertValue);
                }

                final String insertValue2 = analysisConverter.toJson(entity.getAnalysis());
                if (insertValue2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, insertValue2);
                }

                if (entity.getShareUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getShareUrl());
                }

            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM homeTab";
            }
        };
    }

    @Override
    public void insert(final HomeModel homeModel) {
        // This is Room's check that the blocking call is not made inside a suspending transaction;
        // get and deleteAll begin with the same check.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(homeModel);
            // Without this call endTransaction rolls back, so an exception from insert leaves the
            // table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public HomeModel get() {
        final String _sql = "SELECT * FROM homeTab";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied, and null means no cancellation signal; the
        // pooled RoomSQLiteQuery must be released in finally.
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All column lookups run before any row is read, so a missing column throws even when
            // the table is empty.
            final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(cursor, "aoe");
            final int _cursorIndexOfOpenCheckIn = CursorUtil.getColumnIndexOrThrow(cursor, "isOpenCheckIn");
            final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(cursor, "analysis");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl");

            final HomeModel _result;
            // Only the first row is read. With no ORDER BY, SQLite decides which row comes first
            // when there are several; an empty table gives null.
            if (cursor.moveToFirst()) {
                final Long _tmpID;
                if (cursor.isNull(_cursorIndexOfID)) {
                    _tmpID = null;
                } else {
                    _tmpID = cursor.getLong(_cursorIndexOfID);
                }
                final String _tmpLabel;
                if (cursor.isNull(_cursorIndexOfLable)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = cursor.getString(_cursorIndexOfLable);
                }
                // Read without a null check, matching the primitive binding used in insert.
                final int _tmpOpenCheckIn = cursor.getInt(_cursorIndexOfOpenCheckIn);

                ArrayList _tmpGenres;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfGenres)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfGenres);
                }
                // Both a NULL column and a zero-length string give a null genres list, never an
                // empty one; any other text is parsed by Gson as the GenreListType type.
                if (TextUtils.isEmpty(_tmp)) {
                    _tmpGenres = null;
                } else {
                    final Type genresType = new GenreListType().getType();
                    _tmpGenres = (ArrayList) new Gson().fromJson(_tmp, genresType);
                }


                ArrayList _tmpAnalysis;
                final String _tmp2;
                if (cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = cursor.getString(_cursorIndexOfAnalysis);
                }
                // Same rule as genres: NULL or zero-length text gives a null analysis list, and
                // otherwise Gson parses the text as the SourceUrlListType type.
                if (TextUtils.isEmpty(_tmp2)) {
                    _tmpAnalysis = null;
                } else {
                    final Type analysisType = new SourceUrlListType().getType();
                    _tmpAnalysis = (ArrayList) new Gson().fromJson(_tmp2, analysisType);
                }
                String _tmpShareUrl = null;
                if (!cursor.isNull(_cursorIndexOfShareUrl)) {
                    _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
                }
                // The constructor arguments are id, aoe, isOpenCheckIn, genres, analysis and
                // shareUrl, in the same order as the column lookups above.
                _result = new HomeModel(_tmpID, _tmpLabel, _tmpOpenCheckIn, _tmpGenres, _tmpAnalysis, _tmpShareUrl);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if JSON parsing
            // throws.
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so a later deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Commits the delete; an exception from executeUpdateDelete skips this line and rolls
            // the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }
}
