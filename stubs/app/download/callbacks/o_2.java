// Stand-in: alias of androidx.room.EntityInsertionAdapter under the renamed name app.download.callbacks.o_2
package app.download.callbacks;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** c(): createQuery; e(): bind; f(): insert. */
public abstract class o_2<T> extends EntityInsertionAdapter<T> {
    public o_2(RoomDatabase database) {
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

    public final void f(T entity) {
        insert(entity);
    }
}
