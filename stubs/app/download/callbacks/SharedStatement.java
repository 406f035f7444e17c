// Stand-in: alias of androidx.room.SharedSQLiteStatement under the renamed name app.download.callbacks.SharedStatement
package app.download.callbacks;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqliteStatement;

/**
 * Its callers hand the shared statement back themselves through cachedStatement and lock, which
 * the real class keeps private; so the sharing of SharedSQLiteStatement is kept here, over the
 * real RoomDatabase.compileStatement.
 */
public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile SqliteStatement cachedStatement;
    private final RoomDatabase database;

    public SharedStatement(Database database) {
        this.database = (RoomDatabase) database;
    }

    public abstract String createQuery();

    public SqliteStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = new SqliteStatement(database.compileStatement(createQuery()));
            }
            return cachedStatement;
        }
        return new SqliteStatement(database.compileStatement(createQuery()));
    }

    public void release(SqliteStatement statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
