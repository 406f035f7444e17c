/*
 * Stores AlbumModel records in the album table through Room, using SQL written out by hand. The
 * constructor builds one insertion adapter and two shared delete statements once. Every write runs
 * its statement inside a transaction begun and ended on the same database. The data list is kept
 * as a JSON text column through CommonModelListConverter: bind writes it and getById reads it
 * back. Lookups and deletes match on the id column, not on _id.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.converter.CommonModelListConverter;

import com.video.common.db.entity.AlbumModel;

import h.b.k.m_2.d;

/** Room 数据库的专辑数据接口 {@link AlbumDao} */
public final class AlbumDaoImpl implements AlbumDao {

  /**
   * Shared by bind and getById, so the data column is written and read in the same JSON form.
   */
  public final CommonModelListConverter converter = new CommonModelListConverter();

  public final RoomDatabase database;
  public final EntityInsertionAdapter<AlbumModel> insertionAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;
  public final SharedSQLiteStatement deleteAllStatement;

  public AlbumDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter =
        new EntityInsertionAdapter<AlbumModel>(database) {
          @Override
          protected void bind(SupportSQLiteStatement stmt, AlbumModel album) {
            // Bind indexes must follow the column order in createQuery: _id, id, version, data.
            stmt.bindLong(1, album._id);
            stmt.bindLong(2, album.id);
            stmt.bindLong(3, album.version);

            // A null or empty list becomes SQL NULL and reads back as null, not as an empty list.
            String data = converter.toJson(album.data);
            if (data == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, data);
            }
          }

          @NonNull
          @Override
          protected String createQuery() {
            // nullif binds NULL in place of an _id of 0, so a new album with _id 0 is inserted
            // with _id NULL. OR REPLACE deletes any row that conflicts on a constraint before it
            // inserts.
            return "INSERT OR REPLACE INTO `album` (`_id`,`id`,`version`,`data`) VALUES (nullif(?, 0),?,?,?)";
          }
        };
    this.deleteByIdStatement =
        new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            return "DELETE FROM album WHERE id=?";
          }
        };
    this.deleteAllStatement =
        new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            return "DELETE FROM album";
          }
        };
  }

  @Override
  public void insert(AlbumModel album) {
    // Room throws here if this is called from a suspending transaction. Without
    // setTransactionSuccessful, endTransaction rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(album);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public AlbumModel getById(int id) {
    final String sql = "SELECT * FROM album WHERE id=?";
    // Borrows a pooled query with one bind slot; the finally block returns it to the pool.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
    query.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      int colId = d.A(cursor, "_id");
      int colAlbumId = d.A(cursor, "id");
      int colVersion = d.A(cursor, "version");
      int colData = d.A(cursor, "data");

      AlbumModel album = null;
      // Only the first matching row is mapped; no match returns null.
      if (cursor.moveToFirst()) {
        album = new AlbumModel();
        album._id = cursor.getLong(colId);
        album.id = cursor.getInt(colAlbumId);
        album.version = cursor.getInt(colVersion);

        String data = null;
        if (!cursor.isNull(colData)) {
          data = cursor.getString(colData);
        }
        album.data = converter.fromJson(data);
      }
      return album;
    } finally {
      cursor.close();
      query.release();
    }
  }

  @Override
  public void deleteById(int id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns for reuse even if the delete throws.
    SupportSQLiteStatement statement = deleteByIdStatement.acquire();
    statement.bindLong(1, id);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(statement);
    }
  }

  @Override
  public void deleteAll() {
    // Follows the same pattern as deleteById, with nothing bound; removes every album row.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(statement);
    }
  }
}
