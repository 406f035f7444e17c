/*
 * Gives the app one shared database object, built lazily on first request from the stored context,
 * and exposes its DAOs through abstract getters. The class is abstract, so builder.b() must return
 * a concrete subclass that implements those getters. The alias methods forward to the abstract
 * getters: homeDao and homeModelDao both return getPlayRecordDao's result, and versionDao returns
 * getConfigDao's.
 */
package com.video.common.db;

import android.content.Context;

import app.download.callbacks.u_2;
import app.download.callbacks.v_2;

import app.db.AlbumDao;
import app.db.DownloadDao;
import app.db.FavoriteDao;
import app.db.HistoryVideoDao;
import app.db.HomeDao;
import app.db.HomeTabDao;
import app.db.HotSearchDao;
import app.db.LimitDao;
import app.db.LoginDao;
import app.db.SearchKeywordsDao;
import app.db.UnlockMoreDao;
import app.db.VersionDao;
import app.db.VideoDetailDao;
import app.db.VideoRecommendDao;
import app.db.VideoVersionDao;

public abstract class RoomDatabaseUtils extends v_2 {

    /**
     * Must be set before the first getInstance call. While it is null, that call throws a
     * NullPointerException when it asks for the application context.
     */
    public static Context appContext;
    public static final Companion companion = new Companion();
    /** The same holder under the name Java callers use (RoomDatabaseUtils.Companion.getInstance()). */
    public static final Companion Companion = companion;
    /**
     * volatile, so a thread that sees this field non-null outside the lock also sees the fully
     * built database.
     */
    public static volatile RoomDatabaseUtils instance;

    /** Kotlin callers use RoomDatabaseUtils.getInstance(). */
    public static RoomDatabaseUtils getInstance() {
        return companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        // Lazily builds the "Video.db" database once (double-checked locking)
        public final RoomDatabaseUtils getInstance() {
            if (RoomDatabaseUtils.instance == null) {
                RoomDatabaseUtils database;
                synchronized (this) {
                    // Re-read under the lock, because another thread may have built the database
                    // while this one waited; without the re-read a second instance would be
                    // created.
                    database = RoomDatabaseUtils.instance;
                    if (database == null) {
                        Context context = RoomDatabaseUtils.appContext;
                        // Passes the application context rather than appContext itself, so the
                        // shared instance keeps only the app-wide context.
                        v_2.a_2 builder = u_2.a(context.getApplicationContext(), RoomDatabaseUtils.class, "Video.db");
                        builder.h = true;
                        builder.i = true;
                        builder.j = true;
                        database = (RoomDatabaseUtils) builder.b();
                        RoomDatabaseUtils.instance = database;
                    }
                }
                RoomDatabaseUtils.instance = database;
            }
            // After the first build, every call returns the same object without taking the lock.
            return RoomDatabaseUtils.instance;
        }

    }


    /** The DAO getters under the names the home view model and its steps call. */
    public HomeDao homeDao() {
        return getPlayRecordDao();
    }

    /** The names the home genre grid's click handler calls. */
    public HomeDao homeModelDao() {
        return getPlayRecordDao();
    }

    public LoginDao loginModelDao() {
        return getTagDao();
    }

    public HomeTabDao homeTabDao() {
        return getMovieDao();
    }

    public LimitDao limitDao() {
        return getSourceDao();
    }

    public VersionDao versionDao() {
        return getConfigDao();
    }
    /**
     * These abstract getters' names do not match their return types (getConfigDao returns
     * VersionDao, getHomeDao returns HistoryVideoDao), so choose a getter by the type it returns.
     */
    public abstract VersionDao getConfigDao();

    public abstract VideoDetailDao getNoticeDao();

    public abstract VideoRecommendDao getHistoryDao();

    public abstract VideoVersionDao getSearchDao();

    public abstract AlbumDao getCacheDao();

    public abstract DownloadDao getFavoriteDao();

    public abstract FavoriteDao getDownloadDao();

    public abstract HistoryVideoDao getHomeDao();

    public abstract HomeDao getPlayRecordDao();

    public abstract HotSearchDao getChannelDao();

    public abstract LimitDao getSourceDao();

    public abstract LoginDao getTagDao();

    public abstract HomeTabDao getMovieDao();

    public abstract SearchKeywordsDao getUserDao();

    public abstract UnlockMoreDao getProgressDao();

}
