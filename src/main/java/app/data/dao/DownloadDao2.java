/*
 * Stores DownloadEntity objects in the downloadBean table and reads them back, using seventeen
 * columns from downloadUrl through filePath. Insert, update and delete each hand the entity to an
 * adapter object built once in the constructor. The adapter's c() supplies the SQL and its e(...)
 * sends each entity field to a numbered statement slot, and the call sits between c() and n() on
 * __db with f() in a finally block. Each read method builds a statement from SQL text and a slot
 * count, fills the slots, and obtains a cursor through h.u.p.b.c. Each entity-returning read
 * copies every row into a new DownloadEntity in the same column order. All read methods close the
 * cursor and call release on the statement in a finally block.
 */
package app.data.dao;

import androidx.room.util.StringUtil;
import android.database.Cursor;

import com.video.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance holds one __db reference and three adapters, all final and assigned in the
 * constructor. No method reassigns them, so every call reuses the same adapter objects rather than
 * building SQL for each write.
 */
public final class DownloadDao2 implements DownloadDao {
   /**
    * This same object is passed to each adapter's constructor and to every h.u.p.b.c call, and all
    * the b(), c(), n() and f() calls around writes and reads go through it.
    */
   private final h.u.j_2 __db;
   /**
    * Its SQL lists seventeen columns with seventeen '?' slots, and its e(...) fills slots 1 to 17
    * in that same order.
    */
   private final h.u.f_2<DownloadEntity> __insertionAdapterOfDownloadEntity;
   /**
    * The deletion and update adapters share the type h.u.e and differ only in the SQL text from
    * c() and in how many slots e(...) fills.
    */
   private final h.u.e<DownloadEntity> __deletionAdapterOfDownloadEntity;
   private final h.u.e<DownloadEntity> __updateAdapterOfDownloadEntity;

   /**
    * Only builds the three adapters around the given __db. No SQL runs here; each statement's text
    * comes from c() when an adapter is used.
    */
   public DownloadDao2(final h.u.j_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfDownloadEntity = new h.u.f_2<DownloadEntity>(__db) {
         @Override
         public String c() {
            // Slot numbers follow this column list, so reordering or adding a column means
            // renumbering every call in e(...) below. With INSERT OR REPLACE, if the new row
            // collides with a UNIQUE or PRIMARY KEY constraint on the table, SQLite deletes the
            // existing row and inserts the new one instead of failing.
            return "INSERT OR REPLACE INTO `downloadBean` (`downloadUrl`,`state`,`percentDownloaded`,`bytesDownloaded`,`episodeName`,`videoName`,`contentLength`,`sourceWebUrl`,`videoId`,`albumImage`,`episodeIndex`,`category`,`image`,`playProgress`,`downloadHeight`,`dlVersion`,`filePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void e(h.w.a.f_2 statement, DownloadEntity value) {
            if (value.getDownloadUrl() == null) {
               statement.m(1);
            } else {
               statement.e(1, value.getDownloadUrl());
            }
            // No null test on state, bytesDownloaded or the other values that are sent straight to
            // i. They pair with the getInt and getLong reads below, which also skip any null test.
            statement.i(2, value.getState());
            // percentDownloaded is the only value sent through f, matching the getFloat used when
            // rows are read back.
            statement.f(3, value.getPercentDownloaded());
            statement.i(4, value.getBytesDownloaded());
            if (value.getEpisodeName() == null) {
               statement.m(5);
            } else {
               statement.e(5, value.getEpisodeName());
            }
            if (value.getVideoName() == null) {
               statement.m(6);
            } else {
               statement.e(6, value.getVideoName());
            }
            // contentLength fills slot 7, the column that getMaxId sums.
            statement.i(7, value.getContentLength());
            if (value.getSourceWebUrl() == null) {
               statement.m(8);
            } else {
               statement.e(8, value.getSourceWebUrl());
            }
            // videoId fills slot 9. getByNameAndStatus and getByStatus filter on this column.
            statement.i(9, value.getVideoId());
            if (value.getAlbumImage() == null) {
               statement.m(10);
            } else {
               statement.e(10, value.getAlbumImage());
            }
            statement.i(11, value.getEpisodeIndex());
            // category is numeric even though it has a null branch. A non-null value goes through
            // i, not e, and reads turn it back into a nullable Integer with getInt.
            if (value.getCategory() == null) {
               statement.m(12);
            } else {
               statement.i(12, value.getCategory());
            }
            if (value.getImage() == null) {
               statement.m(13);
            } else {
               statement.e(13, value.getImage());
            }
            statement.i(14, value.getPlayProgress());
            statement.i(15, value.getDownloadHeight());
            statement.i(16, value.getDlVersion());
            // filePath is the seventeenth and last slot. The slot count here must stay equal to
            // the number of '?' marks in the INSERT text.
            if (value.getFilePath() == null) {
               statement.m(17);
            } else {
               statement.e(17, value.getFilePath());
            }
         }
      };
      // Only downloadUrl is used, so the entity passed to delete needs nothing beyond a matching
      // url. Every other field is ignored.
      this.__deletionAdapterOfDownloadEntity = new h.u.e<DownloadEntity>(__db) {
         @Override
         public String c() {
            // If no row has this url, the statement changes nothing, and delete() returns void, so
            // the caller is not told.
            return "DELETE FROM `downloadBean` WHERE `downloadUrl` = ?";
         }

         @Override
         public void e(h.w.a.f_2 statement, DownloadEntity value) {
            // A null url goes to m(1) instead of e(1, ...), using the same null routing as the
            // insertion adapter's first slot.
            if (value.getDownloadUrl() == null) {
               statement.m(1);
            } else {
               statement.e(1, value.getDownloadUrl());
            }
         }
      };
      // Rewrites every column of the row found by the entity's downloadUrl.
      this.__updateAdapterOfDownloadEntity = new h.u.e<DownloadEntity>(__db) {
         @Override
         public String c() {
            // Both SET and WHERE take downloadUrl from the same entity value, so this statement
            // cannot move a row to a different url. A url that matches no row updates nothing.
            // With OR ABORT, a constraint violation stops this statement and undoes its own
            // changes.
            return "UPDATE OR ABORT `downloadBean` SET `downloadUrl` = ?,`state` = ?,`percentDownloaded` = ?,`bytesDownloaded` = ?,`episodeName` = ?,`videoName` = ?,`contentLength` = ?,`sourceWebUrl` = ?,`videoId` = ?,`albumImage` = ?,`episodeIndex` = ?,`category` = ?,`image` = ?,`playProgress` = ?,`downloadHeight` = ?,`dlVersion` = ?,`filePath` = ? WHERE `downloadUrl` = ?";
         }

         @Override
         public void e(h.w.a.f_2 statement, DownloadEntity value) {
            if (value.getDownloadUrl() == null) {
               statement.m(1);
            } else {
               statement.e(1, value.getDownloadUrl());
            }
            statement.i(2, value.getState());
            statement.f(3, value.getPercentDownloaded());
            statement.i(4, value.getBytesDownloaded());
            if (value.getEpisodeName() == null) {
               statement.m(5);
            } else {
               statement.e(5, value.getEpisodeName());
            }
            if (value.getVideoName() == null) {
               statement.m(6);
            } else {
               statement.e(6, value.getVideoName());
            }
            statement.i(7, value.getContentLength());
            if (value.getSourceWebUrl() == null) {
               statement.m(8);
            } else {
               statement.e(8, value.getSourceWebUrl());
            }
            statement.i(9, value.getVideoId());
            if (value.getAlbumImage() == null) {
               statement.m(10);
            } else {
               statement.e(10, value.getAlbumImage());
            }
            statement.i(11, value.getEpisodeIndex());
            // As on insert, a non-null category goes through i, so the stored column holds a
            // number, not text.
            if (value.getCategory() == null) {
               statement.m(12);
            } else {
               statement.i(12, value.getCategory());
            }
            if (value.getImage() == null) {
               statement.m(13);
            } else {
               statement.e(13, value.getImage());
            }
            statement.i(14, value.getPlayProgress());
            statement.i(15, value.getDownloadHeight());
            statement.i(16, value.getDlVersion());
            if (value.getFilePath() == null) {
               statement.m(17);
            } else {
               statement.e(17, value.getFilePath());
            }
            // Slot 18 repeats downloadUrl for the WHERE clause. Dropping it or shifting its number
            // would leave the WHERE slot unfilled or send a different field into it.
            if (value.getDownloadUrl() == null) {
               statement.m(18);
            } else {
               statement.e(18, value.getDownloadUrl());
            }
         }
      };
   }

   @Override
   public void insert(final DownloadEntity entity) {
      this.__db.b();
      this.__db.c();
      try {
         // The adapter's f receives the entity. The SQL text comes from c() and the slot values
         // from e(...) in the insertion adapter above.
         this.__insertionAdapterOfDownloadEntity.f(entity);
         this.__db.n();
      } finally {
         this.__db.f();
      }
   }

   @Override
   public void update(final DownloadEntity entity) {
      this.__db.b();
      this.__db.c();
      try {
         // If the adapter throws, for example on an OR ABORT constraint violation, n() is skipped
         // and the finally block still calls f().
         this.__updateAdapterOfDownloadEntity.f(entity);
         this.__db.n();
      } finally {
         this.__db.f();
      }
   }

   @Override
   public void delete(final DownloadEntity entity) {
      this.__db.b();
      this.__db.c();
      try {
         this.__deletionAdapterOfDownloadEntity.f(entity);
         this.__db.n();
      } finally {
         this.__db.f();
      }
   }

   @Override
   public DownloadEntity getByUrl(final String downloadUrl) {
      final String _sql = "SELECT * FROM downloadBean WHERE downloadUrl = ?";
      // The second argument, 1, is the slot count and matches the single '?' in the SQL.
      final h.u.l_2 _statement = h.u.l_2.a(_sql, 1);
      int _argIndex = 1;
      // A null url goes through m, as in the adapters, and any other value through e, both into
      // slot 1.
      if (downloadUrl == null) {
         _statement.m(_argIndex);
      } else {
         _statement.e(_argIndex, downloadUrl);
      }
      // Each read method calls b() on __db before it obtains its cursor, as the write methods do
      // before c().
      this.__db.b();
      // The cursor comes from h.u.p.b.c with __db, this statement, false and null. Every read
      // method uses the same four arguments.
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
         // Each column index comes from d.A with the cursor and a column name, obtained once
         // before any row is read. The row-reading code below then reuses these seventeen indices.
         final int _cursorIndexOfDownloadUrl = h.b.k.m_2.d.A(_cursor, "downloadUrl");
         final int _cursorIndexOfState = h.b.k.m_2.d.A(_cursor, "state");
         final int _cursorIndexOfPercentDownloaded = h.b.k.m_2.d.A(_cursor, "percentDownloaded");
         final int _cursorIndexOfBytesDownloaded = h.b.k.m_2.d.A(_cursor, "bytesDownloaded");
         final int _cursorIndexOfEpisodeName = h.b.k.m_2.d.A(_cursor, "episodeName");
         final int _cursorIndexOfVideoName = h.b.k.m_2.d.A(_cursor, "videoName");
         final int _cursorIndexOfContentLength = h.b.k.m_2.d.A(_cursor, "contentLength");
         final int _cursorIndexOfSourceWebUrl = h.b.k.m_2.d.A(_cursor, "sourceWebUrl");
         final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
         final int _cursorIndexOfAlbumImage = h.b.k.m_2.d.A(_cursor, "albumImage");
         final int _cursorIndexOfEpisodeIndex = h.b.k.m_2.d.A(_cursor, "episodeIndex");
         final int _cursorIndexOfCategory = h.b.k.m_2.d.A(_cursor, "category");
         final int _cursorIndexOfImage = h.b.k.m_2.d.A(_cursor, "image");
         final int _cursorIndexOfPlayProgress = h.b.k.m_2.d.A(_cursor, "playProgress");
         final int _cursorIndexOfDownloadHeight = h.b.k.m_2.d.A(_cursor, "downloadHeight");
         final int _cursorIndexOfDlVersion = h.b.k.m_2.d.A(_cursor, "dlVersion");
         final int _cursorIndexOfFilePath = h.b.k.m_2.d.A(_cursor, "filePath");
         final DownloadEntity _result;
         // moveToFirst returns false on an empty result, which gives null. If several rows match,
         // only the first one the cursor yields is turned into an entity and the rest are ignored.
         if(_cursor.moveToFirst()) {
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
               _tmpDownloadUrl = null;
            } else {
               _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            // downloadUrl is the one value passed to the constructor. All other columns go in
            // through setters, and a NULL url column gives the constructor a null String.
            _result = new DownloadEntity(_tmpDownloadUrl);
            final int _tmpState;
            // state is read straight as a primitive with no isNull test. The same holds for every
            // int, long and float column below.
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final float _tmpPercentDownloaded;
            _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
            _result.setPercentDownloaded(_tmpPercentDownloaded);
            final long _tmpBytesDownloaded;
            _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            _result.setBytesDownloaded(_tmpBytesDownloaded);
            final String _tmpEpisodeName;
            if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
               _tmpEpisodeName = null;
            } else {
               _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            }
            _result.setEpisodeName(_tmpEpisodeName);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
               _tmpVideoName = null;
            } else {
               _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _result.setVideoName(_tmpVideoName);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _result.setContentLength(_tmpContentLength);
            final String _tmpSourceWebUrl;
            if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
               _tmpSourceWebUrl = null;
            } else {
               _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
            }
            _result.setSourceWebUrl(_tmpSourceWebUrl);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _result.setVideoId(_tmpVideoId);
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
               _tmpAlbumImage = null;
            } else {
               _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            _result.setAlbumImage(_tmpAlbumImage);
            final int _tmpEpisodeIndex;
            _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
            _result.setEpisodeIndex(_tmpEpisodeIndex);
            // category is the only numeric column held as a nullable Integer. The isNull test
            // keeps a NULL column as null instead of a number.
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
               _tmpCategory = null;
            } else {
               _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final long _tmpPlayProgress;
            _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
            _result.setPlayProgress(_tmpPlayProgress);
            final int _tmpDownloadHeight;
            _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
            _result.setDownloadHeight(_tmpDownloadHeight);
            final int _tmpDlVersion;
            _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
            _result.setDlVersion(_tmpDlVersion);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
               _tmpFilePath = null;
            } else {
               _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setFilePath(_tmpFilePath);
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
   public List<DownloadEntity> loadAll() {
      final String _sql = "SELECT * FROM downloadBean  WHERE state = 4";
      final h.u.l_2 _statement = h.u.l_2.a(_sql, 0);
      this.__db.b();
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
         final int _cursorIndexOfDownloadUrl = h.b.k.m_2.d.A(_cursor, "downloadUrl");
         final int _cursorIndexOfState = h.b.k.m_2.d.A(_cursor, "state");
         final int _cursorIndexOfPercentDownloaded = h.b.k.m_2.d.A(_cursor, "percentDownloaded");
         final int _cursorIndexOfBytesDownloaded = h.b.k.m_2.d.A(_cursor, "bytesDownloaded");
         final int _cursorIndexOfEpisodeName = h.b.k.m_2.d.A(_cursor, "episodeName");
         final int _cursorIndexOfVideoName = h.b.k.m_2.d.A(_cursor, "videoName");
         final int _cursorIndexOfContentLength = h.b.k.m_2.d.A(_cursor, "contentLength");
         final int _cursorIndexOfSourceWebUrl = h.b.k.m_2.d.A(_cursor, "sourceWebUrl");
         final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
         final int _cursorIndexOfAlbumImage = h.b.k.m_2.d.A(_cursor, "albumImage");
         final int _cursorIndexOfEpisodeIndex = h.b.k.m_2.d.A(_cursor, "episodeIndex");
         final int _cursorIndexOfCategory = h.b.k.m_2.d.A(_cursor, "category");
         final int _cursorIndexOfImage = h.b.k.m_2.d.A(_cursor, "image");
         final int _cursorIndexOfPlayProgress = h.b.k.m_2.d.A(_cursor, "playProgress");
         final int _cursorIndexOfDownloadHeight = h.b.k.m_2.d.A(_cursor, "downloadHeight");
         final int _cursorIndexOfDlVersion = h.b.k.m_2.d.A(_cursor, "dlVersion");
         final int _cursorIndexOfFilePath = h.b.k.m_2.d.A(_cursor, "filePath");
         // getCount only sets the list's starting capacity. A query with no matches returns an
         // empty list, never null.
         final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
         // The cursor starts before the first row, so moveToNext visits each row once. The SQL has
         // no ORDER BY, so the list order is whatever order the cursor yields.
         while (_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
               _tmpDownloadUrl = null;
            } else {
               _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            // A new entity is built for each row, so no two list entries share an object.
            _item = new DownloadEntity(_tmpDownloadUrl);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final float _tmpPercentDownloaded;
            _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
            _item.setPercentDownloaded(_tmpPercentDownloaded);
            final long _tmpBytesDownloaded;
            _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            _item.setBytesDownloaded(_tmpBytesDownloaded);
            final String _tmpEpisodeName;
            if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
               _tmpEpisodeName = null;
            } else {
               _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            }
            _item.setEpisodeName(_tmpEpisodeName);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
               _tmpVideoName = null;
            } else {
               _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _item.setVideoName(_tmpVideoName);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            final String _tmpSourceWebUrl;
            if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
               _tmpSourceWebUrl = null;
            } else {
               _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
            }
            _item.setSourceWebUrl(_tmpSourceWebUrl);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _item.setVideoId(_tmpVideoId);
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
               _tmpAlbumImage = null;
            } else {
               _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            _item.setAlbumImage(_tmpAlbumImage);
            final int _tmpEpisodeIndex;
            _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
            _item.setEpisodeIndex(_tmpEpisodeIndex);
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
               _tmpCategory = null;
            } else {
               _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final long _tmpPlayProgress;
            _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
            _item.setPlayProgress(_tmpPlayProgress);
            final int _tmpDownloadHeight;
            _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
            _item.setDownloadHeight(_tmpDownloadHeight);
            final int _tmpDlVersion;
            _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
            _item.setDlVersion(_tmpDlVersion);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
               _tmpFilePath = null;
            } else {
               _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            // Rows are appended in cursor order, so the list length equals the number of matching
            // rows.
            _result.add(_item);
         }
         return _result;
      } finally {
         // Closing the cursor and calling release happen after the list is built, or when copying
         // any row throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<DownloadEntity> getByNameAndStatus(final String name, final int videoId) {
      final String _sql = "SELECT * FROM downloadBean WHERE sourceWebUrl = ? AND videoId = ?";
      final h.u.l_2 _statement = h.u.l_2.a(_sql, 2);
      int _argIndex = 1;
      // name goes straight to e with no null branch, unlike the url argument in getByUrl.
      _statement.e(_argIndex, name);
      _argIndex = 2;
      // videoId fills slot 2 through i. Two slots were declared when the statement was built,
      // matching the two '?' marks.
      _statement.i(_argIndex, videoId);
      this.__db.b();
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDownloadUrl = h.b.k.m_2.d.A(_cursor, "downloadUrl");
        final int _cursorIndexOfState = h.b.k.m_2.d.A(_cursor, "state");
        final int _cursorIndexOfPercentDownloaded = h.b.k.m_2.d.A(_cursor, "percentDownloaded");
        final int _cursorIndexOfBytesDownloaded = h.b.k.m_2.d.A(_cursor, "bytesDownloaded");
        final int _cursorIndexOfEpisodeName = h.b.k.m_2.d.A(_cursor, "episodeName");
        final int _cursorIndexOfVideoName = h.b.k.m_2.d.A(_cursor, "videoName");
        final int _cursorIndexOfContentLength = h.b.k.m_2.d.A(_cursor, "contentLength");
        final int _cursorIndexOfSourceWebUrl = h.b.k.m_2.d.A(_cursor, "sourceWebUrl");
        final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
        final int _cursorIndexOfAlbumImage = h.b.k.m_2.d.A(_cursor, "albumImage");
        final int _cursorIndexOfEpisodeIndex = h.b.k.m_2.d.A(_cursor, "episodeIndex");
        final int _cursorIndexOfCategory = h.b.k.m_2.d.A(_cursor, "category");
        final int _cursorIndexOfImage = h.b.k.m_2.d.A(_cursor, "image");
        final int _cursorIndexOfPlayProgress = h.b.k.m_2.d.A(_cursor, "playProgress");
        final int _cursorIndexOfDownloadHeight = h.b.k.m_2.d.A(_cursor, "downloadHeight");
        final int _cursorIndexOfDlVersion = h.b.k.m_2.d.A(_cursor, "dlVersion");
        final int _cursorIndexOfFilePath = h.b.k.m_2.d.A(_cursor, "filePath");
        // A combination of sourceWebUrl and videoId that matches nothing gives an empty list.
        final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DownloadEntity _item;
          final String _tmpDownloadUrl;
          if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null;
          } else {
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
          }
          _item = new DownloadEntity(_tmpDownloadUrl);
          final int _tmpState;
          _tmpState = _cursor.getInt(_cursorIndexOfState);
          _item.setState(_tmpState);
          final float _tmpPercentDownloaded;
          _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
          _item.setPercentDownloaded(_tmpPercentDownloaded);
          final long _tmpBytesDownloaded;
          _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
          _item.setBytesDownloaded(_tmpBytesDownloaded);
          final String _tmpEpisodeName;
          if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
          }
          _item.setEpisodeName(_tmpEpisodeName);
          final String _tmpVideoName;
          if (_cursor.isNull(_cursorIndexOfVideoName)) {
            _tmpVideoName = null;
          } else {
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
          }
          _item.setVideoName(_tmpVideoName);
          final long _tmpContentLength;
          _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
          _item.setContentLength(_tmpContentLength);
          final String _tmpSourceWebUrl;
          if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
            _tmpSourceWebUrl = null;
          } else {
            _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
          }
          _item.setSourceWebUrl(_tmpSourceWebUrl);
          final int _tmpVideoId;
          _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
          _item.setVideoId(_tmpVideoId);
          final String _tmpAlbumImage;
          if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
            _tmpAlbumImage = null;
          } else {
            _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
          }
          _item.setAlbumImage(_tmpAlbumImage);
          final int _tmpEpisodeIndex;
          _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
          _item.setEpisodeIndex(_tmpEpisodeIndex);
          final Integer _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          }
          _item.setCategory(_tmpCategory);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          _item.setImage(_tmpImage);
          final long _tmpPlayProgress;
          _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
          _item.setPlayProgress(_tmpPlayProgress);
          final int _tmpDownloadHeight;
          _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
          _item.setDownloadHeight(_tmpDownloadHeight);
          final int _tmpDlVersion;
          _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
          _item.setDlVersion(_tmpDlVersion);
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          _item.setFilePath(_tmpFilePath);
          _result.add(_item);
        }
        // The list holds every matching row, each copied into its own entity in the same column
        // order as the other readers.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }

   @Override
   public List<DownloadEntity> getAll() {
      final String _sql = "SELECT * FROM downloadBean  WHERE state <> 4";
      final h.u.l_2 _statement = h.u.l_2.a(_sql, 0);
      this.__db.b();
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
         final int _cursorIndexOfDownloadUrl = h.b.k.m_2.d.A(_cursor, "downloadUrl");
         final int _cursorIndexOfState = h.b.k.m_2.d.A(_cursor, "state");
         final int _cursorIndexOfPercentDownloaded = h.b.k.m_2.d.A(_cursor, "percentDownloaded");
         final int _cursorIndexOfBytesDownloaded = h.b.k.m_2.d.A(_cursor, "bytesDownloaded");
         final int _cursorIndexOfEpisodeName = h.b.k.m_2.d.A(_cursor, "episodeName");
         final int _cursorIndexOfVideoName = h.b.k.m_2.d.A(_cursor, "videoName");
         final int _cursorIndexOfContentLength = h.b.k.m_2.d.A(_cursor, "contentLength");
         final int _cursorIndexOfSourceWebUrl = h.b.k.m_2.d.A(_cursor, "sourceWebUrl");
         final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
         final int _cursorIndexOfAlbumImage = h.b.k.m_2.d.A(_cursor, "albumImage");
         final int _cursorIndexOfEpisodeIndex = h.b.k.m_2.d.A(_cursor, "episodeIndex");
         final int _cursorIndexOfCategory = h.b.k.m_2.d.A(_cursor, "category");
         final int _cursorIndexOfImage = h.b.k.m_2.d.A(_cursor, "image");
         final int _cursorIndexOfPlayProgress = h.b.k.m_2.d.A(_cursor, "playProgress");
         final int _cursorIndexOfDownloadHeight = h.b.k.m_2.d.A(_cursor, "downloadHeight");
         final int _cursorIndexOfDlVersion = h.b.k.m_2.d.A(_cursor, "dlVersion");
         final int _cursorIndexOfFilePath = h.b.k.m_2.d.A(_cursor, "filePath");
         // The capacity comes from the cursor's row count, and an empty table or a table with only
         // state-4 rows gives an empty list.
         final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
               _tmpDownloadUrl = null;
            } else {
               _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            // As in the other readers, only the url goes through the constructor and the other
            // sixteen columns are set afterwards.
            _item = new DownloadEntity(_tmpDownloadUrl);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final float _tmpPercentDownloaded;
            _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
            _item.setPercentDownloaded(_tmpPercentDownloaded);
            final long _tmpBytesDownloaded;
            _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            _item.setBytesDownloaded(_tmpBytesDownloaded);
            final String _tmpEpisodeName;
            if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
               _tmpEpisodeName = null;
            } else {
               _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            }
            _item.setEpisodeName(_tmpEpisodeName);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
               _tmpVideoName = null;
            } else {
               _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _item.setVideoName(_tmpVideoName);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            final String _tmpSourceWebUrl;
            if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
               _tmpSourceWebUrl = null;
            } else {
               _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
            }
            _item.setSourceWebUrl(_tmpSourceWebUrl);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _item.setVideoId(_tmpVideoId);
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
               _tmpAlbumImage = null;
            } else {
               _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            _item.setAlbumImage(_tmpAlbumImage);
            final int _tmpEpisodeIndex;
            _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
            _item.setEpisodeIndex(_tmpEpisodeIndex);
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
               _tmpCategory = null;
            } else {
               _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final long _tmpPlayProgress;
            _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
            _item.setPlayProgress(_tmpPlayProgress);
            final int _tmpDownloadHeight;
            _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
            _item.setDownloadHeight(_tmpDownloadHeight);
            final int _tmpDlVersion;
            _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
            _item.setDlVersion(_tmpDlVersion);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
               _tmpFilePath = null;
            } else {
               _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            _result.add(_item);
         }
         // Unlike getByUrl, this returns every matching row, not just the first.
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<DownloadEntity> getByStatus(final int videoId) {
      final String _sql = "SELECT * FROM downloadBean WHERE videoId = ? AND state=4";
      final h.u.l_2 _statement = h.u.l_2.a(_sql, 1);
      int _argIndex = 1;
      // Only videoId takes a slot. The 4 is written into the SQL text, so the statement is built
      // with a slot count of 1.
      _statement.i(_argIndex, videoId);
      this.__db.b();
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
         final int _cursorIndexOfDownloadUrl = h.b.k.m_2.d.A(_cursor, "downloadUrl");
         final int _cursorIndexOfState = h.b.k.m_2.d.A(_cursor, "state");
         final int _cursorIndexOfPercentDownloaded = h.b.k.m_2.d.A(_cursor, "percentDownloaded");
         final int _cursorIndexOfBytesDownloaded = h.b.k.m_2.d.A(_cursor, "bytesDownloaded");
         final int _cursorIndexOfEpisodeName = h.b.k.m_2.d.A(_cursor, "episodeName");
         final int _cursorIndexOfVideoName = h.b.k.m_2.d.A(_cursor, "videoName");
         final int _cursorIndexOfContentLength = h.b.k.m_2.d.A(_cursor, "contentLength");
         final int _cursorIndexOfSourceWebUrl = h.b.k.m_2.d.A(_cursor, "sourceWebUrl");
         final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
         final int _cursorIndexOfAlbumImage = h.b.k.m_2.d.A(_cursor, "albumImage");
         final int _cursorIndexOfEpisodeIndex = h.b.k.m_2.d.A(_cursor, "episodeIndex");
         final int _cursorIndexOfCategory = h.b.k.m_2.d.A(_cursor, "category");
         final int _cursorIndexOfImage = h.b.k.m_2.d.A(_cursor, "image");
         final int _cursorIndexOfPlayProgress = h.b.k.m_2.d.A(_cursor, "playProgress");
         final int _cursorIndexOfDownloadHeight = h.b.k.m_2.d.A(_cursor, "downloadHeight");
         final int _cursorIndexOfDlVersion = h.b.k.m_2.d.A(_cursor, "dlVersion");
         final int _cursorIndexOfFilePath = h.b.k.m_2.d.A(_cursor, "filePath");
         // A videoId with no state-4 rows gives an empty list, not null.
         final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
               _tmpDownloadUrl = null;
            } else {
               _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item = new DownloadEntity(_tmpDownloadUrl);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final float _tmpPercentDownloaded;
            _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
            _item.setPercentDownloaded(_tmpPercentDownloaded);
            final long _tmpBytesDownloaded;
            _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            _item.setBytesDownloaded(_tmpBytesDownloaded);
            final String _tmpEpisodeName;
            if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
               _tmpEpisodeName = null;
            } else {
               _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            }
            _item.setEpisodeName(_tmpEpisodeName);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
               _tmpVideoName = null;
            } else {
               _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _item.setVideoName(_tmpVideoName);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            final String _tmpSourceWebUrl;
            if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
               _tmpSourceWebUrl = null;
            } else {
               _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
            }
            _item.setSourceWebUrl(_tmpSourceWebUrl);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _item.setVideoId(_tmpVideoId);
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
               _tmpAlbumImage = null;
            } else {
               _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            _item.setAlbumImage(_tmpAlbumImage);
            final int _tmpEpisodeIndex;
            _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
            _item.setEpisodeIndex(_tmpEpisodeIndex);
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
               _tmpCategory = null;
            } else {
               _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final long _tmpPlayProgress;
            _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
            _item.setPlayProgress(_tmpPlayProgress);
            final int _tmpDownloadHeight;
            _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
            _item.setDownloadHeight(_tmpDownloadHeight);
            final int _tmpDlVersion;
            _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
            _item.setDlVersion(_tmpDlVersion);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
               _tmpFilePath = null;
            } else {
               _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            _result.add(_item);
         }
         // Each entity carries all seventeen columns, so a caller can pass it straight back to
         // update or delete.
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   // Sum of contentLength over all rows whose state is not 4; null when there is none.
   @Override
   public Long getMaxId() {
      // SQL SUM skips NULL contentLength values and returns NULL when it has no non-NULL values to
      // add. For example, rows (state 2, length 100), (state 4, length 500) and (state 0, length
      // 250) give 350, because the state-4 row is excluded.
      final String _sql = "SELECT SUM(contentLength) FROM downloadBean WHERE state <> 4";
      final h.u.l_2 _statement = h.u.l_2.a(_sql, 0);
      this.__db.b();
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
         final Long _result;
         // An aggregate query with no GROUP BY yields exactly one row, so moveToFirst normally
         // succeeds. The else branch covers a cursor that has no rows.
         if(_cursor.moveToFirst()) {
            // Index 0 is the only column in the result. getLong returns a primitive, so this
            // isNull test is what lets the Long result stay null instead of becoming a number.
            if (_cursor.isNull(0)) {
               _result = null;
            } else {
               _result = _cursor.getLong(0);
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
   public List<DownloadEntity> getByStatuses(final int... status) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM downloadBean WHERE state IN(");
      // A null array throws NullPointerException here, before any SQL runs. An empty array
      // produces "IN()" with no slots to fill.
      final int _inputSize = status.length;
      // Room's appendPlaceholders writes one '?' per element, separated by commas. For example, an
      // array of {1, 3} gives "SELECT * FROM downloadBean WHERE state IN(?,?)".
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // The slot count equals the number of placeholders just written, and the 0 added to it
      // changes nothing.
      final int _argCount = 0 + _inputSize;
      final h.u.l_2 _statement = h.u.l_2.a(_sql, _argCount);
      int _argIndex = 1;
      // Values fill slots 1, 2, ... in array order. A repeated value produces another slot, but IN
      // still returns each matching row only once.
      for (int _item : status) {
         _statement.i(_argIndex, _item);
         _argIndex++;
      }
      // b() is called only after the statement is fully filled, just before the cursor is
      // obtained, as in the other readers.
      this.__db.b();
      final Cursor _cursor = h.u.p.b.c(__db, _statement, false, null);
      try {
         final int _cursorIndexOfDownloadUrl = h.b.k.m_2.d.A(_cursor, "downloadUrl");
         final int _cursorIndexOfState = h.b.k.m_2.d.A(_cursor, "state");
         final int _cursorIndexOfPercentDownloaded = h.b.k.m_2.d.A(_cursor, "percentDownloaded");
         final int _cursorIndexOfBytesDownloaded = h.b.k.m_2.d.A(_cursor, "bytesDownloaded");
         final int _cursorIndexOfEpisodeName = h.b.k.m_2.d.A(_cursor, "episodeName");
         final int _cursorIndexOfVideoName = h.b.k.m_2.d.A(_cursor, "videoName");
         final int _cursorIndexOfContentLength = h.b.k.m_2.d.A(_cursor, "contentLength");
         final int _cursorIndexOfSourceWebUrl = h.b.k.m_2.d.A(_cursor, "sourceWebUrl");
         final int _cursorIndexOfVideoId = h.b.k.m_2.d.A(_cursor, "videoId");
         final int _cursorIndexOfAlbumImage = h.b.k.m_2.d.A(_cursor, "albumImage");
         final int _cursorIndexOfEpisodeIndex = h.b.k.m_2.d.A(_cursor, "episodeIndex");
         final int _cursorIndexOfCategory = h.b.k.m_2.d.A(_cursor, "category");
         final int _cursorIndexOfImage = h.b.k.m_2.d.A(_cursor, "image");
         final int _cursorIndexOfPlayProgress = h.b.k.m_2.d.A(_cursor, "playProgress");
         final int _cursorIndexOfDownloadHeight = h.b.k.m_2.d.A(_cursor, "downloadHeight");
         final int _cursorIndexOfDlVersion = h.b.k.m_2.d.A(_cursor, "dlVersion");
         final int _cursorIndexOfFilePath = h.b.k.m_2.d.A(_cursor, "filePath");
         // The capacity hint comes from the row count. No matching state gives an empty list.
         final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final DownloadEntity _item_1;
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
               _tmpDownloadUrl = null;
            } else {
               _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            // The loop variable is named _item_1 because _item already names the int in the for
            // loop above.
            _item_1 = new DownloadEntity(_tmpDownloadUrl);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final float _tmpPercentDownloaded;
            _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
            _item_1.setPercentDownloaded(_tmpPercentDownloaded);
            final long _tmpBytesDownloaded;
            _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
            _item_1.setBytesDownloaded(_tmpBytesDownloaded);
            final String _tmpEpisodeName;
            if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
               _tmpEpisodeName = null;
            } else {
               _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            }
            _item_1.setEpisodeName(_tmpEpisodeName);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
               _tmpVideoName = null;
            } else {
               _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _item_1.setVideoName(_tmpVideoName);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _item_1.setContentLength(_tmpContentLength);
            final String _tmpSourceWebUrl;
            if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
               _tmpSourceWebUrl = null;
            } else {
               _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
            }
            _item_1.setSourceWebUrl(_tmpSourceWebUrl);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _item_1.setVideoId(_tmpVideoId);
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
               _tmpAlbumImage = null;
            } else {
               _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            _item_1.setAlbumImage(_tmpAlbumImage);
            final int _tmpEpisodeIndex;
            _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
            _item_1.setEpisodeIndex(_tmpEpisodeIndex);
            final Integer _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
               _tmpCategory = null;
            } else {
               _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            }
            _item_1.setCategory(_tmpCategory);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
               _tmpImage = null;
            } else {
               _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item_1.setImage(_tmpImage);
            final long _tmpPlayProgress;
            _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
            _item_1.setPlayProgress(_tmpPlayProgress);
            final int _tmpDownloadHeight;
            _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
            _item_1.setDownloadHeight(_tmpDownloadHeight);
            final int _tmpDlVersion;
            _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
            _item_1.setDlVersion(_tmpDlVersion);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
               _tmpFilePath = null;
            } else {
               _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item_1.setFilePath(_tmpFilePath);
            // Each row's entity is appended in cursor order. The SQL has no ORDER BY, so the order
            // of the given states does not set the order of the results.
            _result.add(_item_1);
         }
         return _result;
      } finally {
         // As in every reader, the cursor is closed and release is called on the statement whether
         // the loop finishes or throws.
         _cursor.close();
         _statement.release();
      }
   }
}
