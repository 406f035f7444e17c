/*
 * Gives the app one shared Room database file, "Ads.db", whose ad records are reached through
 * AdDao. Static getInstance and both Companion fields lead to Companion.getInstance, which builds
 * the database at most once under a lock on the companion object, registers Migration1To2, and
 * publishes the result through the volatile instance field; getAdDao forwards to the abstract
 * adDao a subclass supplies.
 */
package com.obleza.adutils.db;

import android.content.Context;

import adconfig.AdHelper;

import ad.cache.AdDao;
import ad.cache.Migration1To2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import room.Room;
import room.RoomDatabase;

public abstract class AdRoomUtils extends RoomDatabase {
    /**
     * Volatile so a thread that sees a non-null value without taking the lock also sees the fully
     * built database.
     */
    public static volatile AdRoomUtils instance;
    public static final AdRoomUtils.Companion Companion = new AdRoomUtils.Companion(null);
    /** The same holder under the name some callers use (AdRoomUtils.companion.getInstance()). */
    public static final AdRoomUtils.Companion companion = Companion;

    /** Kotlin callers use AdRoomUtils.getInstance(). */
    public static AdRoomUtils getInstance() {
        return Companion.getInstance();
    }

    public abstract AdDao adDao();

    /** Callers read the DAO as getAdDao() and, from Kotlin, as adDao. */
    public final AdDao getAdDao() {
        return adDao();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        // Lazily builds the shared "Ads.db" database with double-checked locking.
        public final AdRoomUtils getInstance() {
            if (AdRoomUtils.instance == null) {
                AdRoomUtils database;
                synchronized (this) {
                    // Read again under the lock: another thread may have built the database
                    // between the unlocked check and here.
                    database = AdRoomUtils.instance;
                    if (database == null) {
                        // AdHelper.appContext must be set before the first call; if it is null,
                        // getApplicationContext throws.
                        Context context = AdHelper.appContext;
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AdRoomUtils.class, "Ads.db");
                        builder.h = true;
                        builder.a(new Migration1To2());
                        builder.i = true;
                        builder.j = true;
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
