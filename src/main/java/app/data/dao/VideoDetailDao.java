/*
 * Stores and loads VideoDetailModel rows in videoDetailTable through Room, implementing
 * VideoDetailDao2 with SQL written out by hand. The constructor prepares one insertion adapter and
 * two shared delete statements. insert and both deletes wrap their statement in a transaction,
 * while getById and getAll run plain queries that close the cursor and release the pooled query in
 * finally. Text fields map one for one to nullable columns. play_info is kept as JSON: it is
 * written through PlayInfoListConverter and parsed back with Gson and PlayInfoListType, and a null
 * or empty list is stored as NULL and comes back null.
 */
package app.data.dao;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.converter.PlayInfoListConverter;
import app.data.db.converter.PlayInfoListType;

import com.google.gson.Gson;
import com.video.common.db.entity.PlayInfoResponse;
import com.video.common.db.entity.VideoDetailModel;

import h.b.k.m_2.d;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Room 数据库的视频点播详情数据接口 {@link VideoDetailDao2} */
public final class VideoDetailDao implements VideoDetailDao2 {

  /**
   * Used only by the insertion adapter; getById decodes play_info with Gson directly instead.
   */
  public final PlayInfoListConverter playInfoConverter = new PlayInfoListConverter();

  public final RoomDatabase database;
  public final EntityInsertionAdapter<VideoDetailModel> insertionAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;
  public final SharedSQLiteStatement deleteAllStatement;

  public VideoDetailDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter =
        new EntityInsertionAdapter<VideoDetailModel>(database) {
          @Override
          protected void bind(SupportSQLiteStatement stmt, VideoDetailModel detail) {
            // Each index matches the column order in createQuery, from id at 1 to play_info at 17;
            // reordering either side breaks the mapping.
            stmt.bindLong(1, detail.id);

            // A null field is stored as SQL NULL; the same check repeats for each text column
            // below.
            if (detail.update_progress == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, detail.update_progress);
            }

            if (detail.director == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, detail.director);
            }

            // eps and lockEps are bound with bindLong, so these columns never receive NULL from
            // this adapter.
            stmt.bindLong(4, detail.eps);

            stmt.bindLong(5, detail.lockEps);

            if (detail.description == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, detail.description);
            }

            if (detail.pic == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, detail.pic);
            }

            if (detail.actor == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, detail.actor);
            }

            // score is bound as a double, but getById reads it with getFloat, so a stored value
            // comes back at float precision.
            stmt.bindDouble(9, detail.score);

            if (detail.subtitle == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, detail.subtitle);
            }

            if (detail.name == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, detail.name);
            }

            if (detail.attributes == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, detail.attributes);
            }

            if (detail.share_links == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, detail.share_links);
            }

            stmt.bindLong(14, detail.type_id);

            if (detail.version == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, detail.version);
            }

            stmt.bindLong(16, detail.category);

            // An empty play_info list is written as NULL, and getById then returns null for it,
            // not an empty list.
            String playInfoJson = playInfoConverter.toJson(detail.play_info);
            if (playInfoJson == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, playInfoJson);
            }
          }

          @NonNull
          @Override
          protected String createQuery() {
            // id is bound as is, without nullif, so 0 is stored as 0. OR REPLACE deletes any row
            // that conflicts on a constraint, such as the same id if that column is a key, and
            // then inserts.
            return "INSERT OR REPLACE INTO `videoDetailTable` (`id`,`update_progress`,`director`,`eps`,`lockEps`,`description`,`pic`,`actor`,`score`,`subtitle`,`name`,`attributes`,`share_links`,`type_id`,`version`,`category`,`play_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }
        };

    new AtomicBoolean(false);
    new AtomicBoolean(false);

    // Both shared delete statements are reused across calls through acquire and release.
    this.deleteByIdStatement =
        new SharedSQLiteStatement(database) {
          public String createQuery() {
            final String _query = "DELETE FROM videoDetailTable WHERE id=?";
            return _query;
          }
        };

    this.deleteAllStatement =
        new SharedSQLiteStatement(database) {
          public String createQuery() {
            final String _query = "DELETE FROM videoDetailTable";
            return _query;
          }
        };
  }

  @Override
  public void insert(VideoDetailModel detail) {
    // Runs before the transaction opens, so a call from a suspending transaction fails before any
    // write. Without setTransactionSuccessful, endTransaction rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(detail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(long id) {
    database.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins. Releasing in finally returns the statement
    // even when the delete throws.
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
  public void clearAll() {
    // Removes every row of videoDetailTable inside one transaction.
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

  @Override
  public VideoDetailModel getById(long id) {
    final String sql = "SELECT * FROM videoDetailTable WHERE id=?";
    // One bind slot for the id; the pooled query is released in finally together with the cursor.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
    query.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    // Called with maybeCopy false and no cancellation signal; the cursor stays open until the
    // finally block.
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      int colId = d.A(cursor, "id");
      int colUpdateProgress = d.A(cursor, "update_progress");
      int colDirector = d.A(cursor, "director");
      int colEps = d.A(cursor, "eps");
      int colLockEps = d.A(cursor, "lockEps");
      int colDescription = d.A(cursor, "description");
      int colPic = d.A(cursor, "pic");
      int colActor = d.A(cursor, "actor");
      int colScore = d.A(cursor, "score");
      int colSubtitle = d.A(cursor, "subtitle");
      int colName = d.A(cursor, "name");
      int colAttributes = d.A(cursor, "attributes");
      int colShareLinks = d.A(cursor, "share_links");
      int colTypeId = d.A(cursor, "type_id");
      int colVersion = d.A(cursor, "version");
      int colCategory = d.A(cursor, "category");
      int colPlayInfo = d.A(cursor, "play_info");

      VideoDetailModel detail = null;
      // Only the first row is mapped; with no match the method returns null.
      if (cursor.moveToFirst()) {
        detail = new VideoDetailModel();

        detail.id = cursor.getLong(colId);

        // Each nullable text column becomes null for a NULL cell and its string otherwise.
        if (cursor.isNull(colUpdateProgress)) {
          detail.update_progress = null;
        } else {
          detail.update_progress = cursor.getString(colUpdateProgress);
        }

        if (cursor.isNull(colDirector)) {
          detail.director = null;
        } else {
          detail.director = cursor.getString(colDirector);
        }

        detail.eps = cursor.getInt(colEps);
        detail.lockEps = cursor.getInt(colLockEps);

        if (cursor.isNull(colDescription)) {
          detail.description = null;
        } else {
          detail.description = cursor.getString(colDescription);
        }

        if (cursor.isNull(colPic)) {
          detail.pic = null;
        } else {
          detail.pic = cursor.getString(colPic);
        }

        if (cursor.isNull(colActor)) {
          detail.actor = null;
        } else {
          detail.actor = cursor.getString(colActor);
        }

        detail.score = cursor.getFloat(colScore);

        if (cursor.isNull(colSubtitle)) {
          detail.subtitle = null;
        } else {
          detail.subtitle = cursor.getString(colSubtitle);
        }

        if (cursor.isNull(colName)) {
          detail.name = null;
        } else {
          detail.name = cursor.getString(colName);
        }

        if (cursor.isNull(colAttributes)) {
          detail.attributes = null;
        } else {
          detail.attributes = cursor.getString(colAttributes);
        }

        if (cursor.isNull(colShareLinks)) {
          detail.share_links = null;
        } else {
          detail.share_links = cursor.getString(colShareLinks);
        }

        detail.type_id = cursor.getInt(colTypeId);

        if (cursor.isNull(colVersion)) {
          detail.version = null;
        } else {
          detail.version = cursor.getString(colVersion);
        }

        detail.category = cursor.getInt(colCategory);

        String playInfoJson;
        if (cursor.isNull(colPlayInfo)) {
          playInfoJson = null;
        } else {
          playInfoJson = cursor.getString(colPlayInfo);
        }
        // JSON 转播放信息列表
        ArrayList<PlayInfoResponse> playInfo;
        // An empty or NULL cell yields a null list. Otherwise Gson parses it as
        // ArrayList<PlayInfoResponse> with the type from PlayInfoListType.
        if (TextUtils.isEmpty(playInfoJson)) {
          playInfo = null;
        } else {
          Type type = new PlayInfoListType().getType();
          playInfo = new Gson().fromJson(playInfoJson, type);
        }
        detail.play_info = playInfo;
      }
      return detail;
    } finally {
      cursor.close();
      query.release();
    }
  }

  @Override
  public List<Long> getAll() {
    // Reads only the id column. Rows come in whatever order SQLite returns, since there is no
    // ORDER BY.
    final String sql = "SELECT id FROM videoDetailTable";
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
    database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // Sized from the row count up front; a table with no rows yields an empty list, never null.
      List<Long> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // A NULL id cell becomes a null element rather than being skipped.
        Long item = cursor.isNull(0) ? null : cursor.getLong(0);
        list.add(item);
      }
      return list;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
