// Stand-in: alias of androidx.room.SharedSQLiteStatement under the renamed name app.download.callbacks.SharedStatement
package app.download.callbacks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Its callers hand the shared statement back themselves through cachedStatement and lock, which
 * the real class keeps private; so the sharing of SharedSQLiteStatement is kept here, over the
 * real RoomDatabase.compileStatement.
 */
public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cachedStatement;
    private final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = database.compileStatement(createQuery());
            }
            return cachedStatement;
        }
        return database.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
