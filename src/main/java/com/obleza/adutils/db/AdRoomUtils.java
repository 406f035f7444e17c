package com.obleza.adutils.db;

import android.content.Context;

import common.AdHelper;

import dao.AdDao;
import dao.AdMigration;

import kotlin.jvm.internal.DefaultConstructorMarker;

import room.Room;
import room.RoomDatabase;

public abstract class AdRoomUtils extends RoomDatabase {
    /**
     * Volatile so a thread that skips the lock still sees a fully built database, never a half-set
     * reference.
     */
    public static volatile AdRoomUtils instance;
    public static final AdRoomUtils.Companion Companion = new AdRoomUtils.Companion(null);

    public abstract AdDao adDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        // Lazily builds the shared "Ads.db" database with double-checked locking.
        public final AdRoomUtils getInstance() {
            if (AdRoomUtils.instance == null) {
                AdRoomUtils database;
                synchronized (this) {
                    database = AdRoomUtils.instance;
                    if (database == null) {
                        // AdHelper.appContext must be set before the first call, or this throws on
                        // the null context.
                        Context context = AdHelper.appContext;
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AdRoomUtils.class, "Ads.db");
                        builder.h = true;
                        builder.a(new AdMigration());
                        builder.i = true;
                        builder.j = true;
                        // Built only inside the lock, so concurrent first callers share one
                        // instance.
                        database = (AdRoomUtils) builder.b();
                        AdRoomUtils.instance = database;
                    }
                }
                AdRoomUtils.instance = database;
            }
            return AdRoomUtils.instance;
        }
    }
}
