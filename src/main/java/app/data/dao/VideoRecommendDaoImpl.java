/*
 * Stores VideoRecommendModel rows in the videoRecommend table through Room, with lookups and
 * deletes keyed by genreId. The constructor builds an insertion adapter and one shared delete
 * statement. insert and deleteByGenreId each run inside a transaction, while getByGenreId runs a
 * plain query whose cursor and pooled query are released in finally. The data list is kept as JSON
 * text through CommonModelListConverter in both directions.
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

import com.video.common.db.entity.VideoRecommendModel;

import h.b.k.m_2.d;

import java.util.concurrent.atomic.AtomicBoolean;

/** Room 数据库的相关推荐数据接口 {@link VideoRecommendDao} */
public final class VideoRecommendDaoImpl implements VideoRecommendDao {

  /**
   * One converter instance serves both bind and getByGenreId, so the data column is encoded and
   * decoded the same way.
   */
  public final CommonModelListConverter converter = new CommonModelListConverter();

  public final RoomDatabase database;
  public final EntityInsertionAdapter<VideoRecommendModel> insertionAdapter;

  public final SharedSQLiteStatement deleteByGenreIdStatement;

  public VideoRecommendDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter =
        new EntityInsertionAdapter<VideoRecommendModel>(database) {
          @Override
          protected void bind(SupportSQLiteStatement stmt, VideoRecommendModel recommend) {
            // Indexes follow the column order in createQuery: _id, genreId, data.
            stmt.bindLong(1, recommend._id);
            stmt.bindLong(2, recommend.genreId);

            // A null or empty data list is stored as SQL NULL and reads back as null.
            String data = converter.toJson(recommend.data);
            if (data == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, data);
            }
          }

          @NonNull
          @Override
          protected String createQuery() {
            // nullif binds NULL in place of an _id of 0. OR REPLACE removes any row that conflicts
            // on a constraint before inserting, so a model whose keys clash replaces the stored
            // one.
            return "INSERT OR REPLACE INTO `videoRecommend` (`_id`,`genreId`,`data`) VALUES (nullif(?, 0),?,?)";
          }
        };

    new AtomicBoolean(false);

    this.deleteByGenreIdStatement =
        new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
            return "DELETE FROM videoRecommend WHERE genreId=?";
          }
        };
  }

  @Override
  public void insert(VideoRecommendModel recommend) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(recommend);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByGenreId(long genreId) {
    database.assertNotSuspendingTransaction();
    // Deletes every row with this genreId, even if several match, inside one transaction. The
    // statement is released in finally.
    final SupportSQLiteStatement statement = deleteByGenreIdStatement.acquire();
    statement.bindLong(1, genreId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByGenreIdStatement.release(statement);
    }
  }

  @Override
  public VideoRecommendModel getByGenreId(long genreId) {
    final String sql = "SELECT * FROM videoRecommend WHERE genreId=?";
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
    query.bindLong(1, genreId);
    database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      int colId = d.A(cursor, "_id");
      int colGenreId = d.A(cursor, "genreId");
      int colData = d.A(cursor, "data");

      VideoRecommendModel recommend = null;
      // If several rows share the genreId, only the first one the cursor returns is mapped; no
      // match returns null.
      if (cursor.moveToFirst()) {
        recommend = new VideoRecommendModel();
        recommend._id = cursor.getLong(colId);
        recommend.genreId = cursor.getLong(colGenreId);

        String data = null;
        if (!cursor.isNull(colData)) {
          data = cursor.getString(colData);
        }

        recommend.data = converter.fromJson(data);
      }
      return recommend;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
