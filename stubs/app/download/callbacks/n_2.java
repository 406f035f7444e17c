// Stand-in: alias of androidx.room.EntityDeletionOrUpdateAdapter under the renamed name app.download.callbacks.n_2
package app.download.callbacks;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** c(): createQuery; e(): bind; f(): handle. */
public abstract class n_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public n_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(h1.e_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        e(new h1.e_2(statement), entity);
    }

    public final int f(T entity) {
        return handle(entity);
    }
}
