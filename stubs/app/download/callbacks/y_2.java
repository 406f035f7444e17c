// Stand-in: alias of androidx.room.SharedSQLiteStatement under the renamed name app.download.callbacks.y_2
package app.download.callbacks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * c(): createQuery; a(): acquire; d(): release. Some callers hand the shared statement back
 * themselves through the fields c (the cached statement) and a (its lock), which the real class
 * keeps private; so the sharing of SharedSQLiteStatement is kept here, over the real
 * RoomDatabase.compileStatement.
 */
public abstract class y_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement c;
    private final RoomDatabase database;

    public y_2(RoomDatabase database) {
        this.database = database;
    }

    public abstract String c();

    public final SupportSQLiteStatement a() {
        database.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = database.compileStatement(c());
            }
            return c;
        }
        return database.compileStatement(c());
    }

    public final void d(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
