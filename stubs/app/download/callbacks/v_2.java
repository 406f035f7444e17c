// Stand-in: alias of androidx.room.RoomDatabase (+ .Builder) under the renamed name app.download.callbacks.v_2
package app.download.callbacks;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The renamed members hand on to the real RoomDatabase: a() assertNotMainThread, b()
 * assertNotSuspendingTransaction, i() beginTransaction, n() setTransactionSuccessful, j()
 * endTransaction, k() internalInitInvalidationTracker; the subclass supplies c()
 * createInvalidationTracker, d() createOpenHelper, e() getAutoMigrations, f()
 * getRequiredAutoMigrationSpecs and g() getRequiredTypeConverters.
 */
public abstract class v_2 extends RoomDatabase {
    /** The open database (mDatabase), set by the open helper's onOpen. */
    public volatile h1.a_2 a;
    /** Callbacks run on open; this builder registers none, so it stays null. */
    public List<d1.v_2.b_2> f;

    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void i() {
        beginTransaction();
    }

    public void n() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    public void k(h1.a_2 db) {
        mDatabase = db.real;
        internalInitInvalidationTracker(db.real);
    }

    public abstract InvalidationTracker c();

    public abstract h1.b_2 d(l_2 configuration);

    public abstract List<Migration> e(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    public abstract Set<Class<? extends AutoMigrationSpec>> f();

    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return d(new l_2(config));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>(e((Map) autoMigrationSpecs));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) f();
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

    /**
     * RoomDatabase.Builder. h: allowMainThreadQueries; i: requireMigration; j:
     * allowDestructiveMigrationOnDowngrade; b(): build.
     */
    public static final class a_2<T extends v_2> {
        private final RoomDatabase.Builder<T> builder;
        public boolean h;
        public boolean i = true;
        public boolean j;

        public a_2(Context context, Class<T> klass, String name) {
            this.builder = new RoomDatabase.Builder<T>(context, klass, name);
        }

        public T b() {
            if (h) {
                builder.allowMainThreadQueries();
            }
            if (j) {
                if (i) {
                    // A false i with a false j calls nothing, so the real builder still requires
                    // migrations. In Room's Builder, i only becomes false through
                    // fallbackToDestructiveMigration, which also sets j.
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                } else {
                    builder.fallbackToDestructiveMigration();
                }
            }
            return builder.build();
        }
    }
}
