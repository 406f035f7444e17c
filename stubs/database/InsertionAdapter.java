// Stand-in: alias of androidx.room.EntityInsertionAdapter under the renamed name database.InsertionAdapter
package database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

public abstract class InsertionAdapter<T> extends EntityInsertionAdapter<T> {
    public InsertionAdapter(DatabaseHandle database) {
        super((RoomDatabase) database);
    }

    @Override
    public abstract String createQuery();

    public abstract void bind(SqliteStatement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new SqliteStatement(statement), entity);
    }
}
