/*
 * Concrete Room database for one table, adContent, at schema version 2. d wraps a RoomOpenHelper
 * around a delegate that creates the table plus the room_master_table identity row, drops the
 * table, checks the on-disk columns against the expected set, and on open stores the database and
 * runs the registered callbacks; the configuration's factory then builds the SQLite helper from
 * it. c tracks changes to adContent, g lists AdDao, and adDao hands out one lazily created
 * AdDaoImpl.
 */
package com.obleza.adutils.db;

import android.content.Context;

import ad.cache.AdDao;
import ad.cache.AdDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import room.RoomDatabase;
import room.RoomOpenHelper;

import roomutil.DBUtil;
import roomutil.TableInfo;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

public final class AdRoomUtils_Impl extends AdRoomUtils {
    /**
     * Volatile so the unlocked read in adDao sees a fully constructed AdDaoImpl.
     */
    public volatile AdDao adDao;

    @Override
    public InvalidationTracker c() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "adContent");
    }

    @Override
    public SupportSQLiteOpenHelper d(DatabaseConfiguration configuration) {
        // The 2 given to the delegate is the schema version this class expects; the first hash
        // after the delegate is the same one written into room_master_table on create.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void a(SupportSQLiteDatabase db) {
                // adId is the primary key and adInfo is the only nullable column; the validation
                // below expects exactly these seven columns.
                db.K("CREATE TABLE IF NOT EXISTS `adContent` (`adId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adRule` INTEGER NOT NULL, `countDown` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `adInfo` TEXT, `plan` INTEGER NOT NULL, PRIMARY KEY(`adId`))");
                db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 records the schema's identity hash, the string also handed to
                // RoomOpenHelper, so a later open can tell whether the schema on disk matches this
                // code.
                db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a0d1cd03b4999dc46f45f8931d2e705')");
            }

            @Override
            public void b(SupportSQLiteDatabase db) {
                // Drops the only table this database declares.
                db.K("DROP TABLE IF EXISTS `adContent`");
                List list = AdRoomUtils_Impl.this.f;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Objects.requireNonNull((RoomDatabase.Callback) it.next());
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase db) {
                List list = AdRoomUtils_Impl.this.f;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Objects.requireNonNull((RoomDatabase.Callback) it.next());
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase db) {
                // Stores the opened database in field a before k and the callbacks run, so they
                // can use it.
                AdRoomUtils_Impl.this.a = db;
                AdRoomUtils_Impl.this.k(db);
                List list = AdRoomUtils_Impl.this.f;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).a(db);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase db) {
            }

            @Override
            public void f(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
                // Each Column is name, type, not-null, primary key position, default value and
                // origin; only adId has position 1, matching PRIMARY KEY(adId).
                HashMap hashMap = new HashMap(7);
                hashMap.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1, null, 1));
                hashMap.put("adType", new TableInfo.Column("adType", "INTEGER", true, 0, null, 1));
                hashMap.put("adRule", new TableInfo.Column("adRule", "INTEGER", true, 0, null, 1));
                hashMap.put("countDown", new TableInfo.Column("countDown", "INTEGER", true, 0, null, 1));
                hashMap.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                hashMap.put("adInfo", new TableInfo.Column("adInfo", "TEXT", false, 0, null, 1));
                hashMap.put("plan", new TableInfo.Column("plan", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
                TableInfo expected = new TableInfo("adContent", hashMap, foreignKeys, hashSet);
                // Reads the live schema of adContent; any difference in columns, foreign keys or
                // indices from the expected table makes validation fail with both versions in the
                // message.
                TableInfo existing = TableInfo.read(db, "adContent");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "adContent(com.obleza.adutils.db.bean.AdContent).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "1a0d1cd03b4999dc46f45f8931d2e705", "75a1882830e87ca822ac35e44d6c93e7");
        Context context = configuration.b;
        String str = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false);
        // The factory held in configuration.a turns this configuration, with openHelper as its
        // callback, into the SQLite helper Room uses.
        return configuration.a.a(helperConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        // Lists AdDao as the only DAO, with an empty list of classes it depends on.
        hashMap.put(AdDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public AdDao adDao() {
        AdDao dao;
        // Fast path without locking once the DAO exists.
        if (this.adDao != null) {
            return this.adDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing here create only one AdDaoImpl.
            if (this.adDao == null) {
                this.adDao = new AdDaoImpl(this);
            }
            dao = this.adDao;
        }
        return dao;
    }
}
