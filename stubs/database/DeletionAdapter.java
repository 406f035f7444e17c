// Stand-in: alias of androidx.room.EntityDeletionOrUpdateAdapter under the renamed name database.DeletionAdapter
package database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Its caller binds each entity through the adapter itself; the real class keeps bind protected. */
public abstract class DeletionAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
    public DeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract String createQuery();

    @Override
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
