/*
 * Describes a sixteen-table SQLite schema and hands out lazily built DAO objects that work against
 * it. d turns the incoming configuration into a helper through an open callback: its a method
 * creates every table plus a unique index and an identity row, b drops the sixteen tables, d
 * stores the opened database and runs the callbacks held in f, and g compares an expected
 * description of each table with one built from the database, stopping at the first difference. c
 * registers the same sixteen table names with Room's InvalidationTracker. Each DAO getter builds
 * its implementation once, passing this database, and caches it in a volatile field under the
 * instance lock.
 */
package com.video.common.db;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.InvalidationTracker;
import android.content.Context;

import app.download.callbacks.l_2;
import app.download.callbacks.w_2;

import app.db.AlbumDao;
import app.db.AlbumDaoImpl;
import app.db.DebLockingMoreDao;
import app.db.VideoDetailDao;
import app.db.VideoDetailDaoImpl;
import app.db.VideoRecommendDao;
import app.db.VideoRecommendDaoImpl;
import app.db.VideoVersionDao;
import app.db.VideoVersionDaoImpl;
import app.db.DownloadDao;
import app.db.DownloadDaoImpl;
import app.db.FavoriteDao;
import app.db.FavoriteDaoImpl;
import app.db.HistoryVideoDao;
import app.db.HistoryVideoDaoImpl;
import app.db.HomeTabDao;
import app.db.HomeTabDaoImpl;
import app.db.HomeDao;
import app.db.HomeDaoImpl;
import app.db.HotSearchDao;
import app.db.HotSearchDaoImpl;
import app.db.LimitDao;
import app.db.LimitDaoImpl;
import app.db.LoginDao;
import app.db.LoginDaoImpl;
import app.db.SearchKeywordsDao;
import app.db.SearchKeywordsDaoImpl;
import app.db.UnlockMoreDao;
import app.db.UnlockMoreDaoImpl;
import app.db.VersionDao;
import app.db.VersionDaoImpl;

import f1.c_2;
import f1.f_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The only state added on top of RoomDatabaseUtils is the fifteen cached DAO fields; each starts
 * null, is assigned only inside its getter while it is still null, and is never cleared by this
 * class.
 */
public final class RoomDatabaseUtils_Impl extends RoomDatabaseUtils {
  /**
   * volatile is what lets the unlocked first check in getConfigDao rely on a fully constructed
   * VersionDaoImpl; without it the Java memory model would allow another thread to see the
   * reference before the constructor's writes are visible.
   */
  public volatile VersionDao configDao;

  /**
   * Like every DAO field here, this is public, so code that reads it directly instead of through
   * its getter sees null until that getter has run once.
   */
  public volatile HomeDao homeDao;

  public volatile HistoryVideoDao historyDao;

  public volatile SearchKeywordsDao searchKeywordsDao;

  public volatile FavoriteDao favoriteDao;

  public volatile DownloadDao downloadDao;

  public volatile VideoDetailDao videoDetailDao;

  public volatile VideoVersionDao videoVersionDao;

  public volatile LoginDao loginDao;

  public volatile HomeTabDao homeTabDao;

  public volatile VideoRecommendDao videoRecommendDao;

  public volatile UnlockMoreDao unlockMoreDao;

  public volatile HotSearchDao hotSearchDao;

  public volatile AlbumDao albumDao;

  public volatile LimitDao limitDao;

  /**
   * Builds a new InvalidationTracker on each call rather than caching one. The sixteen names
   * passed are the tables it watches, so a table added to the CREATE statements in a but left out
   * of this list is not tracked.
   */
  @Override
  public InvalidationTracker c() {
    // Both maps are empty and sized zero: no table is declared a shadow of another and no view is
    // mapped to underlying tables, which fits a schema without any CREATE VIEW.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names follow the same order as the CREATE statements and must match them exactly, case
    // included, for example VersionEntity beside lowercase login.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VersionEntity","login","recommendTab","videoDetailTable","videoRecommend","VideoVersionEntity","favorite","history","searchKeywords","hotSearchTable","unlockMore","debLockingMore","downloadBean","album","limitTable","homeTab");
  }

  /**
   * Produces the open helper for the database described by configuration. The callback object is
   * built first and only then is the context checked, so a null context ends in
   * IllegalArgumentException before any helper exists; the name is passed on unchecked and may be
   * null here.
   */
  @Override
  public h1.b_2 d(l_2 configuration) {
    // The callback receives the configuration, the anonymous handler below and two literal
    // strings; the first equals the identity_hash value that a writes into room_master_table.
    final w_2 _openCallback = new w_2(configuration, new w_2.a_2(1) {
      // Creates the whole schema. Every statement uses IF NOT EXISTS, so running it over a
      // database that already has these tables raises no error, but it also leaves an existing
      // table's old columns unchanged.
      @Override
      public void a(h1.a_2 _db) {
        _db.K("CREATE TABLE IF NOT EXISTS `VersionEntity` (`type` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // Only _id is autoincremented; the columns marked NOT NULL here are exactly the ones g
        // describes with true, for example unlockDays gets true while avatar gets false.
        _db.K("CREATE TABLE IF NOT EXISTS `login` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `success` TEXT, `msg` TEXT, `unlockDays` INTEGER NOT NULL, `daysNeeded` INTEGER NOT NULL, `checkInTime` INTEGER NOT NULL, `signIn` INTEGER NOT NULL, `avatar` TEXT, `token` TEXT, `username` TEXT, `aoe` TEXT, `diff` INTEGER NOT NULL, `thirdLoginType` INTEGER NOT NULL)");
        _db.K("CREATE TABLE IF NOT EXISTS `recommendTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datas` TEXT, `refreshs` TEXT, `carousel` TEXT, `notice` TEXT, `page` INTEGER NOT NULL, `version` INTEGER NOT NULL, `nextVersion` INTEGER NOT NULL)");
        // id is the key and is not autoincremented; eps, lockEps, type_id and category are
        // required integers, and version is TEXT here, unlike the INTEGER version columns of
        // VersionEntity, recommendTab and album.
        _db.K("CREATE TABLE IF NOT EXISTS `videoDetailTable` (`id` INTEGER NOT NULL, `update_progress` TEXT, `director` TEXT, `eps` INTEGER NOT NULL, `lockEps` INTEGER NOT NULL, `description` TEXT, `pic` TEXT, `actor` TEXT, `score` REAL NOT NULL, `subtitle` TEXT, `name` TEXT, `attributes` TEXT, `share_links` TEXT, `type_id` INTEGER NOT NULL, `version` TEXT, `category` INTEGER NOT NULL, `play_info` TEXT, PRIMARY KEY(`id`))");
        _db.K("CREATE TABLE IF NOT EXISTS `videoRecommend` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genreId` INTEGER NOT NULL, `data` TEXT)");
        _db.K("CREATE TABLE IF NOT EXISTS `VideoVersionEntity` (`videoId` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`videoId`))");
        _db.K("CREATE TABLE IF NOT EXISTS `favorite` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, PRIMARY KEY(`videoId`))");
        _db.K("CREATE TABLE IF NOT EXISTS `history` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, `sourceUrl` TEXT, PRIMARY KEY(`videoId`))");
        // AUTOINCREMENT on timestamp keeps SQLite from handing out the key of a deleted row again
        // when an insert supplies no key.
        _db.K("CREATE TABLE IF NOT EXISTS `searchKeywords` (`timestamp` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keywords` TEXT)");
        // The unique index makes a second row with the same keywords text violate the constraint,
        // for example inserting cat twice; rows whose keywords is NULL do not collide, since
        // SQLite treats NULLs in a unique index as distinct.
        _db.K("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)");
        _db.K("CREATE TABLE IF NOT EXISTS `hotSearchTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)");
        // unlockMore keeps _id as a plain primary key without AUTOINCREMENT, unlike every other
        // _id column in this schema.
        _db.K("CREATE TABLE IF NOT EXISTS `unlockMore` (`_id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`_id`))");
        _db.K("CREATE TABLE IF NOT EXISTS `debLockingMore` (`id` INTEGER NOT NULL, `name` TEXT, `times` INTEGER NOT NULL, `signInTime` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the TEXT downloadUrl, so two rows can never share a URL; category is the only
        // INTEGER column in this table left without NOT NULL.
        _db.K("CREATE TABLE IF NOT EXISTS `downloadBean` (`downloadUrl` TEXT NOT NULL, `state` INTEGER NOT NULL, `percentDownloaded` REAL NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `episodeName` TEXT, `videoName` TEXT, `contentLength` INTEGER NOT NULL, `sourceWebUrl` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `albumImage` TEXT, `episodeIndex` INTEGER NOT NULL, `category` INTEGER, `image` TEXT, `playProgress` INTEGER NOT NULL, `downloadHeight` INTEGER NOT NULL, `dlVersion` INTEGER NOT NULL, `filePath` TEXT, PRIMARY KEY(`downloadUrl`))");
        _db.K("CREATE TABLE IF NOT EXISTS `album` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `data` TEXT)");
        // limit is an SQL keyword, so the backticks around column names are what let this
        // statement parse.
        _db.K("CREATE TABLE IF NOT EXISTS `limitTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `av` TEXT, `limit` TEXT, `mv` INTEGER NOT NULL, `abc` INTEGER NOT NULL, `ip` INTEGER NOT NULL, `news` INTEGER NOT NULL)");
        // _id has AUTOINCREMENT but no NOT NULL, which is why g describes it with false while
        // every other primary key column in the schema gets true.
        _db.K("CREATE TABLE IF NOT EXISTS `homeTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `aoe` TEXT, `isOpenCheckIn` INTEGER NOT NULL, `genres` TEXT, `analysis` TEXT, `shareUrl` TEXT)");
        // room_master_table is created alongside the app tables, but b never drops it.
        _db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 means a second run of a overwrites the one identity
        // row instead of failing on the primary key or adding another row.
        _db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94adb5cb2de2e1a5e11aa92f025c1479')");
      }

      // Drops the sixteen app tables in creation order; IF EXISTS lets this run even when some
      // were never created. The searchKeywords index disappears with its table under SQLite's
      // rules, while room_master_table and its identity row stay in place.
      @Override
      public void b(h1.a_2 _db) {
        _db.K("DROP TABLE IF EXISTS `VersionEntity`");
        _db.K("DROP TABLE IF EXISTS `login`");
        _db.K("DROP TABLE IF EXISTS `recommendTab`");
        _db.K("DROP TABLE IF EXISTS `videoDetailTable`");
        _db.K("DROP TABLE IF EXISTS `videoRecommend`");
        _db.K("DROP TABLE IF EXISTS `VideoVersionEntity`");
        _db.K("DROP TABLE IF EXISTS `favorite`");
        _db.K("DROP TABLE IF EXISTS `history`");
        _db.K("DROP TABLE IF EXISTS `searchKeywords`");
        _db.K("DROP TABLE IF EXISTS `hotSearchTable`");
        _db.K("DROP TABLE IF EXISTS `unlockMore`");
        _db.K("DROP TABLE IF EXISTS `debLockingMore`");
        _db.K("DROP TABLE IF EXISTS `downloadBean`");
        _db.K("DROP TABLE IF EXISTS `album`");
        _db.K("DROP TABLE IF EXISTS `limitTable`");
        _db.K("DROP TABLE IF EXISTS `homeTab`");
        // f is read once into _callbacks for the null test and size, while the loop body reads f
        // again on each pass.
        final List<d1.v_2.b_2> _callbacks = RoomDatabaseUtils_Impl.this.f;
        if (_callbacks != null) {
          // The callbacks have nothing to do here; each one is only checked for null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomDatabaseUtils_Impl.this.f.get(_i));
          }
        }
      }

      // The body never touches _db; it only walks the callbacks, and when f is null it does
      // nothing at all.
      @Override
      public void c(h1.a_2 _db) {
        final List<d1.v_2.b_2> _callbacks = RoomDatabaseUtils_Impl.this.f;
        if (_callbacks != null) {
          // The callbacks have nothing to do here; each one is only checked for null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomDatabaseUtils_Impl.this.f.get(_i));
          }
        }
      }

      // Runs with the opened database: it records _db in field a, passes it to k, then gives it to
      // each callback in f, in that order.
      @Override
      public void d(h1.a_2 _db) {
        // Assigned before k and the callbacks run, so any of them that reads field a already finds
        // this same _db.
        RoomDatabaseUtils_Impl.this.a = _db;
        RoomDatabaseUtils_Impl.this.k(_db);
        final List<d1.v_2.b_2> _callbacks = RoomDatabaseUtils_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Unlike the loops in b and c, this one really calls each callback's a with the
            // database, and a null element in f throws NullPointerException here.
            RoomDatabaseUtils_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      // The body is empty, so this step changes no state in this class.
      @Override
      public void e(h1.a_2 _db) {
      }

      // Only forwards _db to c_2.a; nothing else happens at this step.
      @Override
      public void f(h1.a_2 _db) {
        c_2.a(_db);
      }

      // Checks the sixteen tables one at a time in creation order. For each it builds the expected
      // columns, foreign keys and indices, builds a second description from _db under the same
      // name, and on inequality returns false with both descriptions in the message, leaving later
      // tables unchecked. Only when all sixteen match does it reach the final return.
      @Override
      public w_2.b_2 g(h1.a_2 _db) {
        // Each column map is sized to its table's column count: 2 here, 13 for login, 17 for
        // videoDetailTable and downloadBean.
        final HashMap<String, f_2.a_2> _columnsVersionEntity = new HashMap<String, f_2.a_2>(2);
        // The boolean matches NOT NULL in the CREATE statement and the number is 1 for the PRIMARY
        // KEY column and 0 for the rest: type is INTEGER NOT NULL and the key, so true and 1,
        // while version below is NOT NULL but not the key, so true and 0.
        _columnsVersionEntity.put("type", new f_2.a_2("type", "INTEGER", true, 1, null, 1));
        _columnsVersionEntity.put("version", new f_2.a_2("version", "INTEGER", true, 0, null, 1));
        // Raw, empty sets, because no CREATE statement in a declares a foreign key; every table's
        // foreign key set stays empty.
        final HashSet _foreignKeysVersionEntity = new HashSet(0);
        final HashSet<f_2.d_2> _indicesVersionEntity = new HashSet<f_2.d_2>(0);
        final f_2 _infoVersionEntity = new f_2("VersionEntity", _columnsVersionEntity, _foreignKeysVersionEntity, _indicesVersionEntity);
        // The found description is built from _db under the same table name, and the check below
        // relies on equals between the two descriptions.
        final f_2 _existingVersionEntity = f_2.a(_db, "VersionEntity");
        if (! _infoVersionEntity.equals(_existingVersionEntity)) {
          // The message names the table, then the entity class in parentheses, then the expected
          // and found descriptions on their own lines, for example starting
          // VersionEntity(com.video.common.db.entity.VersionEntity).
          return new w_2.b_2(false, "VersionEntity(com.video.common.db.entity.VersionEntity).\n"
                  + " Expected:\n" + _infoVersionEntity + "\n"
                  + " Found:\n" + _existingVersionEntity);
        }
        // Thirteen columns; besides the _id key, the nullable ones are exactly the TEXT columns
        // success, msg, avatar, token, username and aoe.
        final HashMap<String, f_2.a_2> _columnsLogin = new HashMap<String, f_2.a_2>(13);
        _columnsLogin.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsLogin.put("success", new f_2.a_2("success", "TEXT", false, 0, null, 1));
        _columnsLogin.put("msg", new f_2.a_2("msg", "TEXT", false, 0, null, 1));
        _columnsLogin.put("unlockDays", new f_2.a_2("unlockDays", "INTEGER", true, 0, null, 1));
        _columnsLogin.put("daysNeeded", new f_2.a_2("daysNeeded", "INTEGER", true, 0, null, 1));
        _columnsLogin.put("checkInTime", new f_2.a_2("checkInTime", "INTEGER", true, 0, null, 1));
        _columnsLogin.put("signIn", new f_2.a_2("signIn", "INTEGER", true, 0, null, 1));
        _columnsLogin.put("avatar", new f_2.a_2("avatar", "TEXT", false, 0, null, 1));
        _columnsLogin.put("token", new f_2.a_2("token", "TEXT", false, 0, null, 1));
        _columnsLogin.put("username", new f_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsLogin.put("aoe", new f_2.a_2("aoe", "TEXT", false, 0, null, 1));
        _columnsLogin.put("diff", new f_2.a_2("diff", "INTEGER", true, 0, null, 1));
        _columnsLogin.put("thirdLoginType", new f_2.a_2("thirdLoginType", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLogin = new HashSet(0);
        final HashSet<f_2.d_2> _indicesLogin = new HashSet<f_2.d_2>(0);
        final f_2 _infoLogin = new f_2("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final f_2 _existingLogin = f_2.a(_db, "login");
        if (! _infoLogin.equals(_existingLogin)) {
          return new w_2.b_2(false, "login(com.video.common.db.entity.LoginModel).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // A mismatch here names HomeTabAdapterModel as the entity, while a mismatch for the
        // homeTab table names HomeModel.
        final HashMap<String, f_2.a_2> _columnsRecommendTab = new HashMap<String, f_2.a_2>(8);
        _columnsRecommendTab.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsRecommendTab.put("datas", new f_2.a_2("datas", "TEXT", false, 0, null, 1));
        _columnsRecommendTab.put("refreshs", new f_2.a_2("refreshs", "TEXT", false, 0, null, 1));
        _columnsRecommendTab.put("carousel", new f_2.a_2("carousel", "TEXT", false, 0, null, 1));
        _columnsRecommendTab.put("notice", new f_2.a_2("notice", "TEXT", false, 0, null, 1));
        _columnsRecommendTab.put("page", new f_2.a_2("page", "INTEGER", true, 0, null, 1));
        _columnsRecommendTab.put("version", new f_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsRecommendTab.put("nextVersion", new f_2.a_2("nextVersion", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecommendTab = new HashSet(0);
        final HashSet<f_2.d_2> _indicesRecommendTab = new HashSet<f_2.d_2>(0);
        final f_2 _infoRecommendTab = new f_2("recommendTab", _columnsRecommendTab, _foreignKeysRecommendTab, _indicesRecommendTab);
        final f_2 _existingRecommendTab = f_2.a(_db, "recommendTab");
        if (! _infoRecommendTab.equals(_existingRecommendTab)) {
          return new w_2.b_2(false, "recommendTab(com.video.common.db.entity.HomeTabAdapterModel).\n"
                  + " Expected:\n" + _infoRecommendTab + "\n"
                  + " Found:\n" + _existingRecommendTab);
        }
        // Seventeen columns; score is described as REAL and version as TEXT, matching this table's
        // own CREATE statement.
        final HashMap<String, f_2.a_2> _columnsVideoDetailTable = new HashMap<String, f_2.a_2>(17);
        _columnsVideoDetailTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVideoDetailTable.put("update_progress", new f_2.a_2("update_progress", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("director", new f_2.a_2("director", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("eps", new f_2.a_2("eps", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailTable.put("lockEps", new f_2.a_2("lockEps", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailTable.put("description", new f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("pic", new f_2.a_2("pic", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("actor", new f_2.a_2("actor", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("score", new f_2.a_2("score", "REAL", true, 0, null, 1));
        _columnsVideoDetailTable.put("subtitle", new f_2.a_2("subtitle", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("attributes", new f_2.a_2("attributes", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("share_links", new f_2.a_2("share_links", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("type_id", new f_2.a_2("type_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailTable.put("version", new f_2.a_2("version", "TEXT", false, 0, null, 1));
        _columnsVideoDetailTable.put("category", new f_2.a_2("category", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailTable.put("play_info", new f_2.a_2("play_info", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysVideoDetailTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesVideoDetailTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoVideoDetailTable = new f_2("videoDetailTable", _columnsVideoDetailTable, _foreignKeysVideoDetailTable, _indicesVideoDetailTable);
        final f_2 _existingVideoDetailTable = f_2.a(_db, "videoDetailTable");
        if (! _infoVideoDetailTable.equals(_existingVideoDetailTable)) {
          return new w_2.b_2(false, "videoDetailTable(com.video.common.db.entity.VideoDetailModel).\n"
                  + " Expected:\n" + _infoVideoDetailTable + "\n"
                  + " Found:\n" + _existingVideoDetailTable);
        }
        // genreId is required and data is nullable TEXT, so a row may exist with no payload but
        // never without a genre.
        final HashMap<String, f_2.a_2> _columnsVideoRecommend = new HashMap<String, f_2.a_2>(3);
        _columnsVideoRecommend.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsVideoRecommend.put("genreId", new f_2.a_2("genreId", "INTEGER", true, 0, null, 1));
        _columnsVideoRecommend.put("data", new f_2.a_2("data", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysVideoRecommend = new HashSet(0);
        final HashSet<f_2.d_2> _indicesVideoRecommend = new HashSet<f_2.d_2>(0);
        final f_2 _infoVideoRecommend = new f_2("videoRecommend", _columnsVideoRecommend, _foreignKeysVideoRecommend, _indicesVideoRecommend);
        final f_2 _existingVideoRecommend = f_2.a(_db, "videoRecommend");
        if (! _infoVideoRecommend.equals(_existingVideoRecommend)) {
          return new w_2.b_2(false, "videoRecommend(com.video.common.db.entity.VideoRecommendModel).\n"
                  + " Expected:\n" + _infoVideoRecommend + "\n"
                  + " Found:\n" + _existingVideoRecommend);
        }
        // Keyed by videoId, as favorite and history are below, so each video id can appear in at
        // most one row of each of these three tables.
        final HashMap<String, f_2.a_2> _columnsVideoVersionEntity = new HashMap<String, f_2.a_2>(2);
        _columnsVideoVersionEntity.put("videoId", new f_2.a_2("videoId", "INTEGER", true, 1, null, 1));
        _columnsVideoVersionEntity.put("version", new f_2.a_2("version", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysVideoVersionEntity = new HashSet(0);
        final HashSet<f_2.d_2> _indicesVideoVersionEntity = new HashSet<f_2.d_2>(0);
        final f_2 _infoVideoVersionEntity = new f_2("VideoVersionEntity", _columnsVideoVersionEntity, _foreignKeysVideoVersionEntity, _indicesVideoVersionEntity);
        final f_2 _existingVideoVersionEntity = f_2.a(_db, "VideoVersionEntity");
        if (! _infoVideoVersionEntity.equals(_existingVideoVersionEntity)) {
          return new w_2.b_2(false, "VideoVersionEntity(com.video.common.db.entity.VideoVersionEntity).\n"
                  + " Expected:\n" + _infoVideoVersionEntity + "\n"
                  + " Found:\n" + _existingVideoVersionEntity);
        }
        final HashMap<String, f_2.a_2> _columnsFavorite = new HashMap<String, f_2.a_2>(4);
        _columnsFavorite.put("videoId", new f_2.a_2("videoId", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("data", new f_2.a_2("data", "INTEGER", true, 0, null, 1));
        _columnsFavorite.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsFavorite.put("pic", new f_2.a_2("pic", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFavorite = new HashSet(0);
        final HashSet<f_2.d_2> _indicesFavorite = new HashSet<f_2.d_2>(0);
        final f_2 _infoFavorite = new f_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final f_2 _existingFavorite = f_2.a(_db, "favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new w_2.b_2(false, "favorite(com.video.common.db.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Same key and data column as favorite, plus the required integers progress and episode
        // and the nullable sourceUrl.
        final HashMap<String, f_2.a_2> _columnsHistory = new HashMap<String, f_2.a_2>(7);
        _columnsHistory.put("videoId", new f_2.a_2("videoId", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("data", new f_2.a_2("data", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("progress", new f_2.a_2("progress", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("episode", new f_2.a_2("episode", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsHistory.put("pic", new f_2.a_2("pic", "TEXT", false, 0, null, 1));
        _columnsHistory.put("sourceUrl", new f_2.a_2("sourceUrl", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHistory = new HashSet(0);
        final HashSet<f_2.d_2> _indicesHistory = new HashSet<f_2.d_2>(0);
        final f_2 _infoHistory = new f_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final f_2 _existingHistory = f_2.a(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          return new w_2.b_2(false, "history(com.video.common.db.entity.HistoryVideoEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // searchKeywords is the only table whose expected index set is not empty.
        final HashMap<String, f_2.a_2> _columnsSearchKeywords = new HashMap<String, f_2.a_2>(2);
        _columnsSearchKeywords.put("timestamp", new f_2.a_2("timestamp", "INTEGER", true, 1, null, 1));
        _columnsSearchKeywords.put("keywords", new f_2.a_2("keywords", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSearchKeywords = new HashSet(0);
        final HashSet<f_2.d_2> _indicesSearchKeywords = new HashSet<f_2.d_2>(1);
        // Describes a unique index over the single column keywords in ASC order; its name and
        // column match the CREATE UNIQUE INDEX in a.
        _indicesSearchKeywords.add(new f_2.d_2("index_searchKeywords_keywords", true, Arrays.asList("keywords"), Arrays.asList("ASC")));
        final f_2 _infoSearchKeywords = new f_2("searchKeywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final f_2 _existingSearchKeywords = f_2.a(_db, "searchKeywords");
        if (! _infoSearchKeywords.equals(_existingSearchKeywords)) {
          return new w_2.b_2(false, "searchKeywords(com.video.common.db.entity.SearchKeywords).\n"
                  + " Expected:\n" + _infoSearchKeywords + "\n"
                  + " Found:\n" + _existingSearchKeywords);
        }
        // hotSearchTable is just an autoincremented _id and one nullable TEXT data column.
        final HashMap<String, f_2.a_2> _columnsHotSearchTable = new HashMap<String, f_2.a_2>(2);
        _columnsHotSearchTable.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsHotSearchTable.put("data", new f_2.a_2("data", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHotSearchTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesHotSearchTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoHotSearchTable = new f_2("hotSearchTable", _columnsHotSearchTable, _foreignKeysHotSearchTable, _indicesHotSearchTable);
        final f_2 _existingHotSearchTable = f_2.a(_db, "hotSearchTable");
        if (! _infoHotSearchTable.equals(_existingHotSearchTable)) {
          return new w_2.b_2(false, "hotSearchTable(com.video.common.db.entity.HotSearchModel).\n"
                  + " Expected:\n" + _infoHotSearchTable + "\n"
                  + " Found:\n" + _existingHotSearchTable);
        }
        // _id is described with key position 1 like the other keys, even though its CREATE
        // statement has no AUTOINCREMENT.
        final HashMap<String, f_2.a_2> _columnsUnlockMore = new HashMap<String, f_2.a_2>(2);
        _columnsUnlockMore.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsUnlockMore.put("data", new f_2.a_2("data", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUnlockMore = new HashSet(0);
        final HashSet<f_2.d_2> _indicesUnlockMore = new HashSet<f_2.d_2>(0);
        final f_2 _infoUnlockMore = new f_2("unlockMore", _columnsUnlockMore, _foreignKeysUnlockMore, _indicesUnlockMore);
        final f_2 _existingUnlockMore = f_2.a(_db, "unlockMore");
        if (! _infoUnlockMore.equals(_existingUnlockMore)) {
          return new w_2.b_2(false, "unlockMore(com.video.common.db.entity.UnlockMoreModel).\n"
                  + " Expected:\n" + _infoUnlockMore + "\n"
                  + " Found:\n" + _existingUnlockMore);
        }
        // id is the key and is not autoincremented; times, signInTime and genre_id are required
        // integers and name may be NULL.
        final HashMap<String, f_2.a_2> _columnsDebLockingMore = new HashMap<String, f_2.a_2>(5);
        _columnsDebLockingMore.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDebLockingMore.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDebLockingMore.put("times", new f_2.a_2("times", "INTEGER", true, 0, null, 1));
        _columnsDebLockingMore.put("signInTime", new f_2.a_2("signInTime", "INTEGER", true, 0, null, 1));
        _columnsDebLockingMore.put("genre_id", new f_2.a_2("genre_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDebLockingMore = new HashSet(0);
        final HashSet<f_2.d_2> _indicesDebLockingMore = new HashSet<f_2.d_2>(0);
        final f_2 _infoDebLockingMore = new f_2("debLockingMore", _columnsDebLockingMore, _foreignKeysDebLockingMore, _indicesDebLockingMore);
        final f_2 _existingDebLockingMore = f_2.a(_db, "debLockingMore");
        if (! _infoDebLockingMore.equals(_existingDebLockingMore)) {
          return new w_2.b_2(false, "debLockingMore(com.video.common.db.entity.DebLockingMoreEntity).\n"
                  + " Expected:\n" + _infoDebLockingMore + "\n"
                  + " Found:\n" + _existingDebLockingMore);
        }
        // Seventeen columns keyed by downloadUrl, the only TEXT primary key in the schema;
        // sourceWebUrl is the other required TEXT column.
        final HashMap<String, f_2.a_2> _columnsDownloadBean = new HashMap<String, f_2.a_2>(17);
        _columnsDownloadBean.put("downloadUrl", new f_2.a_2("downloadUrl", "TEXT", true, 1, null, 1));
        _columnsDownloadBean.put("state", new f_2.a_2("state", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("percentDownloaded", new f_2.a_2("percentDownloaded", "REAL", true, 0, null, 1));
        _columnsDownloadBean.put("bytesDownloaded", new f_2.a_2("bytesDownloaded", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("episodeName", new f_2.a_2("episodeName", "TEXT", false, 0, null, 1));
        _columnsDownloadBean.put("videoName", new f_2.a_2("videoName", "TEXT", false, 0, null, 1));
        _columnsDownloadBean.put("contentLength", new f_2.a_2("contentLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("sourceWebUrl", new f_2.a_2("sourceWebUrl", "TEXT", true, 0, null, 1));
        _columnsDownloadBean.put("videoId", new f_2.a_2("videoId", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("albumImage", new f_2.a_2("albumImage", "TEXT", false, 0, null, 1));
        _columnsDownloadBean.put("episodeIndex", new f_2.a_2("episodeIndex", "INTEGER", true, 0, null, 1));
        // false here because the CREATE statement leaves category nullable, the lone nullable
        // INTEGER column in this table.
        _columnsDownloadBean.put("category", new f_2.a_2("category", "INTEGER", false, 0, null, 1));
        _columnsDownloadBean.put("image", new f_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsDownloadBean.put("playProgress", new f_2.a_2("playProgress", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("downloadHeight", new f_2.a_2("downloadHeight", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("dlVersion", new f_2.a_2("dlVersion", "INTEGER", true, 0, null, 1));
        _columnsDownloadBean.put("filePath", new f_2.a_2("filePath", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDownloadBean = new HashSet(0);
        final HashSet<f_2.d_2> _indicesDownloadBean = new HashSet<f_2.d_2>(0);
        final f_2 _infoDownloadBean = new f_2("downloadBean", _columnsDownloadBean, _foreignKeysDownloadBean, _indicesDownloadBean);
        final f_2 _existingDownloadBean = f_2.a(_db, "downloadBean");
        if (! _infoDownloadBean.equals(_existingDownloadBean)) {
          return new w_2.b_2(false, "downloadBean(com.video.common.db.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadBean + "\n"
                  + " Found:\n" + _existingDownloadBean);
        }
        // album has both an autoincremented _id key and a separate required id column, so the same
        // id value may appear in several rows.
        final HashMap<String, f_2.a_2> _columnsAlbum = new HashMap<String, f_2.a_2>(4);
        _columnsAlbum.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsAlbum.put("id", new f_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("version", new f_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsAlbum.put("data", new f_2.a_2("data", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAlbum = new HashSet(0);
        final HashSet<f_2.d_2> _indicesAlbum = new HashSet<f_2.d_2>(0);
        final f_2 _infoAlbum = new f_2("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final f_2 _existingAlbum = f_2.a(_db, "album");
        if (! _infoAlbum.equals(_existingAlbum)) {
          return new w_2.b_2(false, "album(com.video.common.db.entity.AlbumModel).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        final HashMap<String, f_2.a_2> _columnsLimitTable = new HashMap<String, f_2.a_2>(7);
        _columnsLimitTable.put("_id", new f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsLimitTable.put("av", new f_2.a_2("av", "TEXT", false, 0, null, 1));
        // The description uses the bare name limit; the backticks in the CREATE statement only
        // quote it.
        _columnsLimitTable.put("limit", new f_2.a_2("limit", "TEXT", false, 0, null, 1));
        _columnsLimitTable.put("mv", new f_2.a_2("mv", "INTEGER", true, 0, null, 1));
        _columnsLimitTable.put("abc", new f_2.a_2("abc", "INTEGER", true, 0, null, 1));
        _columnsLimitTable.put("ip", new f_2.a_2("ip", "INTEGER", true, 0, null, 1));
        _columnsLimitTable.put("news", new f_2.a_2("news", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLimitTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesLimitTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoLimitTable = new f_2("limitTable", _columnsLimitTable, _foreignKeysLimitTable, _indicesLimitTable);
        final f_2 _existingLimitTable = f_2.a(_db, "limitTable");
        if (! _infoLimitTable.equals(_existingLimitTable)) {
          return new w_2.b_2(false, "limitTable(com.video.common.db.entity.LimitModelV2).\n"
                  + " Expected:\n" + _infoLimitTable + "\n"
                  + " Found:\n" + _existingLimitTable);
        }
        final HashMap<String, f_2.a_2> _columnsHomeTab = new HashMap<String, f_2.a_2>(6);
        // false mirrors the missing NOT NULL on homeTab's _id; adding NOT NULL to that column in a
        // would need true here as well.
        _columnsHomeTab.put("_id", new f_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsHomeTab.put("aoe", new f_2.a_2("aoe", "TEXT", false, 0, null, 1));
        _columnsHomeTab.put("isOpenCheckIn", new f_2.a_2("isOpenCheckIn", "INTEGER", true, 0, null, 1));
        _columnsHomeTab.put("genres", new f_2.a_2("genres", "TEXT", false, 0, null, 1));
        _columnsHomeTab.put("analysis", new f_2.a_2("analysis", "TEXT", false, 0, null, 1));
        _columnsHomeTab.put("shareUrl", new f_2.a_2("shareUrl", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHomeTab = new HashSet(0);
        final HashSet<f_2.d_2> _indicesHomeTab = new HashSet<f_2.d_2>(0);
        final f_2 _infoHomeTab = new f_2("homeTab", _columnsHomeTab, _foreignKeysHomeTab, _indicesHomeTab);
        final f_2 _existingHomeTab = f_2.a(_db, "homeTab");
        if (! _infoHomeTab.equals(_existingHomeTab)) {
          return new w_2.b_2(false, "homeTab(com.video.common.db.entity.HomeModel).\n"
                  + " Expected:\n" + _infoHomeTab + "\n"
                  + " Found:\n" + _existingHomeTab);
        }
        // Reached only when all sixteen tables compared equal, and the message is null on this
        // path.
        return new w_2.b_2(true, null);
      }
    }, "94adb5cb2de2e1a5e11aa92f025c1479", "ee82ff08c26426957a929bf00875f6af");
    // configuration.b supplies the context and configuration.c the database name used for the
    // helper.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final h1.b_2.b_3 _sqliteConfig = new h1.b_2.b_3(_context, _name, _openCallback, false);
    // The helper object is produced by configuration.a from the bundled context, name, callback
    // and flag, so this method does not decide which helper class is used.
    final h1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Ignores autoMigrationSpecs and returns an empty fixed-size list, so this class contributes no
   * Migration objects.
   */
  @Override
  public List<Migration> e(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns a new, empty, modifiable set on each call; no AutoMigrationSpec class is listed.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> f() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Builds a fresh HashMap on each call with sixteen DAO interfaces as keys, each mapped to the
   * shared immutable Collections.emptyList().
   */
  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VersionDao.class, Collections.emptyList());
    _typeConvertersMap.put(HomeDao.class, Collections.emptyList());
    _typeConvertersMap.put(HistoryVideoDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchKeywordsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
    _typeConvertersMap.put(DebLockingMoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(VideoDetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(VideoVersionDao.class, Collections.emptyList());
    _typeConvertersMap.put(LoginDao.class, Collections.emptyList());
    _typeConvertersMap.put(HomeTabDao.class, Collections.emptyList());
    _typeConvertersMap.put(VideoRecommendDao.class, Collections.emptyList());
    _typeConvertersMap.put(UnlockMoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(HotSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(AlbumDao.class, Collections.emptyList());
    _typeConvertersMap.put(LimitDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * The fast path reads the volatile field without locking. The slow path locks this and checks
   * again, so two racing first callers still share one VersionDaoImpl. Every getter below uses
   * the same pattern and the same monitor, so a first call to one getter can briefly wait on a
   * first call to another.
   */
  @Override
  public VersionDao getConfigDao() {
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new VersionDaoImpl(this);
        }
        return configDao;
      }
    }
  }

  /**
   * Returns the HomeDao cached in homeDao, building HomeDaoImpl with this database on first use
   * despite the getter's name.
   */
  @Override
  public HomeDao getPlayRecordDao() {
    if (homeDao != null) {
      return homeDao;
    } else {
      synchronized(this) {
        if(homeDao == null) {
          homeDao = new HomeDaoImpl(this);
        }
        return homeDao;
      }
    }
  }

  /**
   * Returns the HistoryVideoDao kept in historyDao, creating HistoryVideoDaoImpl only if the
   * locked recheck still finds null.
   */
  @Override
  public HistoryVideoDao getHomeDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryVideoDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  /**
   * Returns the SearchKeywordsDao from searchKeywordsDao, built once as SearchKeywordsDaoImpl over
   * this database.
   */
  @Override
  public SearchKeywordsDao getUserDao() {
    if (searchKeywordsDao != null) {
      return searchKeywordsDao;
    } else {
      synchronized(this) {
        if(searchKeywordsDao == null) {
          searchKeywordsDao = new SearchKeywordsDaoImpl(this);
        }
        return searchKeywordsDao;
      }
    }
  }

  /**
   * Returns the FavoriteDao in favoriteDao, not the download DAO; getFavoriteDao is the one that
   * returns the DownloadDao.
   */
  @Override
  public FavoriteDao getDownloadDao() {
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavoriteDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }

  /**
   * Returns the DownloadDao in downloadDao, built once as DownloadDaoImpl; pairs crosswise with
   * getDownloadDao.
   */
  @Override
  public DownloadDao getFavoriteDao() {
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new DownloadDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  /**
   * Returns the VideoDetailDao cached in videoDetailDao, creating VideoDetailDaoImpl with this
   * database on first use.
   */
  @Override
  public VideoDetailDao getNoticeDao() {
    if (videoDetailDao != null) {
      return videoDetailDao;
    } else {
      synchronized(this) {
        if(videoDetailDao == null) {
          videoDetailDao = new VideoDetailDaoImpl(this);
        }
        return videoDetailDao;
      }
    }
  }

  /**
   * Returns the VideoVersionDao cached in videoVersionDao, creating VideoVersionDaoImpl on first
   * use.
   */
  @Override
  public VideoVersionDao getSearchDao() {
    if (videoVersionDao != null) {
      return videoVersionDao;
    } else {
      synchronized(this) {
        if(videoVersionDao == null) {
          videoVersionDao = new VideoVersionDaoImpl(this);
        }
        return videoVersionDao;
      }
    }
  }

  /**
   * Returns the LoginDao cached in loginDao, creating LoginDaoImpl with this database on first
   * use.
   */
  @Override
  public LoginDao getTagDao() {
    if (loginDao != null) {
      return loginDao;
    } else {
      synchronized(this) {
        if(loginDao == null) {
          loginDao = new LoginDaoImpl(this);
        }
        return loginDao;
      }
    }
  }

  /**
   * Returns the HomeTabDao in homeTabDao; the HomeDao in homeDao is reached through
   * getPlayRecordDao instead.
   */
  @Override
  public HomeTabDao getMovieDao() {
    if (homeTabDao != null) {
      return homeTabDao;
    } else {
      synchronized(this) {
        if(homeTabDao == null) {
          homeTabDao = new HomeTabDaoImpl(this);
        }
        return homeTabDao;
      }
    }
  }

  /**
   * Returns the VideoRecommendDao in videoRecommendDao, while the HistoryVideoDao is reached
   * through getHomeDao.
   */
  @Override
  public VideoRecommendDao getHistoryDao() {
    if (videoRecommendDao != null) {
      return videoRecommendDao;
    } else {
      synchronized(this) {
        if(videoRecommendDao == null) {
          videoRecommendDao = new VideoRecommendDaoImpl(this);
        }
        return videoRecommendDao;
      }
    }
  }

  /**
   * Returns the UnlockMoreDao cached in unlockMoreDao, creating UnlockMoreDaoImpl with this
   * database on first use.
   */
  @Override
  public UnlockMoreDao getProgressDao() {
    if (unlockMoreDao != null) {
      return unlockMoreDao;
    } else {
      synchronized(this) {
        if(unlockMoreDao == null) {
          unlockMoreDao = new UnlockMoreDaoImpl(this);
        }
        return unlockMoreDao;
      }
    }
  }

  /**
   * Returns the HotSearchDao cached in hotSearchDao, creating HotSearchDaoImpl on first use.
   */
  @Override
  public HotSearchDao getChannelDao() {
    if (hotSearchDao != null) {
      return hotSearchDao;
    } else {
      synchronized(this) {
        if(hotSearchDao == null) {
          hotSearchDao = new HotSearchDaoImpl(this);
        }
        return hotSearchDao;
      }
    }
  }

  /**
   * Returns the AlbumDao cached in albumDao, creating AlbumDaoImpl with this database on first
   * use.
   */
  @Override
  public AlbumDao getCacheDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new AlbumDaoImpl(this);
        }
        return albumDao;
      }
    }
  }

  /**
   * Returns the LimitDao cached in limitDao; like every getter here, it holds the instance lock
   * only on the path where the field was still null.
   */
  @Override
  public LimitDao getSourceDao() {
    if (limitDao != null) {
      return limitDao;
    } else {
      synchronized(this) {
        if(limitDao == null) {
          limitDao = new LimitDaoImpl(this);
        }
        return limitDao;
      }
    }
  }
}
