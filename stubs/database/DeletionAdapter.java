// Stand-in: alias of androidx.room.EntityDeletionOrUpdateAdapter under the renamed name database.DeletionAdapter
package database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

public abstract class DeletionAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
    public DeletionAdapter(DatabaseHandle database) {
        super((RoomDatabase) database);
    }

    @Override
    public abstract String createQuery();

    public abstract void bind(SqliteStatement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new SqliteStatement(statement), entity);
    }

    @Override
    public SqliteStatement acquire() {
        return new SqliteStatement(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof SqliteStatement ? ((SqliteStatement) statement).real : statement);
    }
}
