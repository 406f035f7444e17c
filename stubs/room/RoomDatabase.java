// Stand-in: alias of androidx.room.RoomDatabase (+ .Builder, .Callback) under the renamed name room.RoomDatabase
package room;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;

import java.util.List;
import java.util.Map;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

/**
 * k() hands on to internalInitInvalidationTracker; the subclass supplies c()
 * createInvalidationTracker, d() createOpenHelper and g() getRequiredTypeConverters.
 */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    /** The open database (mDatabase), set by the open helper's onOpen. */
    public volatile SupportSQLiteDatabase a;
    /** Callbacks run on open; this builder registers none, so it stays null. */
    public List<Callback> f;

    /**
     * Sets Room's mDatabase, not field a, before starting invalidation tracking.
     */
    public void k(SupportSQLiteDatabase db) {
        mDatabase = db.real;
        internalInitInvalidationTracker(db.real);
    }

    public abstract InvalidationTracker c();

    public abstract SupportSQLiteOpenHelper d(DatabaseConfiguration configuration);

    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        return d(new DatabaseConfiguration(config));
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    /** The decompiled database classes carry no clearAllTables, and nothing calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    /** a(): onOpen */
    public abstract static class Callback extends androidx.room.RoomDatabase.Callback {
        public void a(SupportSQLiteDatabase db) {
            onOpen(db.real);
        }
    }

    /**
     * h: allowMainThreadQueries; i: requireMigration; j: allowDestructiveMigrationOnDowngrade;
     * a(): addMigrations; b(): build.
     */
    public static final class Builder<T extends RoomDatabase> {
        private final androidx.room.RoomDatabase.Builder<T> builder;
        public boolean h;
        public boolean i = true;
        public boolean j;

        public Builder(Context context, Class<T> klass, String name) {
            this.builder = new androidx.room.RoomDatabase.Builder<T>(context, klass, name);
        }

        public Builder<T> a(Migration... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        public T b() {
            if (h) {
                builder.allowMainThreadQueries();
            }
            if (j) {
                if (i) {
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                } else {
                    builder.fallbackToDestructiveMigration();
                }
            }
            return builder.build();
        }
    }
}
