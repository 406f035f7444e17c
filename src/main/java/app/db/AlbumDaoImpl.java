/*
 * Stores and reads album rows through Room, keeping the data field as JSON text made by
 * CommonModelListConverter. Each write opens and closes its own transaction. Writes are rejected
 * on the main thread unless the database allows it. The two delete statements are compiled once,
 * held in SharedStatement objects, acquired on each call and unlocked afterward. getById borrows a
 * pooled RoomSQLiteQuery and maps only the first matching row.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.download.callbacks.SharedStatement;
import app.data.db.converter.CommonModelListConverter;
import com.video.common.db.entity.AlbumModel;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlbumDaoImpl implements AlbumDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AlbumModel> insertionAdapter;
    /**
     * One converter serves both directions: toJson when an insert is bound and fromJson when
     * getById rebuilds a row.
     */
    public final CommonModelListConverter jsonConverter = new CommonModelListConverter();
    public final SharedStatement deleteByIdStatement;
    public final SharedStatement deleteAllStatement;

    public AlbumDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AlbumModel>(database) {
            @Override
            public String createQuery() {
                // nullif stores an _id of 0 as NULL, so a model without a set key lets the
                // database pick one instead of writing row 0. OR REPLACE overwrites a row whose
                // key conflicts.
                return "INSERT OR REPLACE INTO `album` (`_id`,`id`,`version`,`data`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Placeholders 1 to 4 follow the column order in createQuery, and a null JSON result
            // is bound as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, AlbumModel entity) {
                stmt.bindLong(1, entity._id);
                stmt.bindLong(2, entity.id);
                stmt.bindLong(3, entity.version);
                String _tmp = AlbumDaoImpl.this.jsonConverter.toJson(entity.data);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
            }
        };

        this.deleteByIdStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM album WHERE id=?";
            }
        };
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM album";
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
        // endTransaction commits only if setTransactionSuccessful was reached, so a failing delete
        // is rolled back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
            throw t;
        }
        this.database.endTransaction();
        // On the success path the lock flag is cleared only when the statement used is the shared
        // cached one.
        if (_stmt == this.deleteAllStatement.cachedStatement) {
            this.deleteAllStatement.lock.set(false);
        }
    }

    @Override
    public void deleteById(int videoId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        // The id is bound before the transaction opens; an id with no row deletes nothing and
        // raises no error.
        _stmt.bindLong(1, videoId);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and clears the lock on both success and
            // failure.
            this.database.endTransaction();
            if (_stmt == this.deleteByIdStatement.cachedStatement) {
                this.deleteByIdStatement.lock.set(false);
            }
        }
    }

    @Override
    public void insert(AlbumModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and nothing is committed.
            this.insertionAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AlbumModel getById(int videoId) {
        String sql = "SELECT * FROM album WHERE id=?";
        // Borrowed from Room's query pool with one bind argument; release in the finally block
        // returns it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, videoId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);

        AlbumModel result;
        try {
            // Each column index is resolved by name and throws if the SELECT * result lacks that
            // column.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int albumId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int data = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Only the first row is mapped and an empty result gives null; a NULL data column
            // reaches fromJson as null.
            if (cursor.moveToFirst()) {
                AlbumModel tmp = new AlbumModel();
                tmp._id = cursor.getLong(id);
                tmp.id = cursor.getInt(albumId);
                tmp.version = cursor.getInt(version);
                String obj;
                if (cursor.isNull(data)) {
                    obj = null;
                } else {
                    obj = cursor.getString(data);
                }
                tmp.data = this.jsonConverter.fromJson(obj);
                result = tmp;
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }
}
