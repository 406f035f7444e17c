// Stand-in: alias of androidx.room.EntityInsertionAdapter under the renamed name h.u.f_2
package h.u;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** c(): createQuery; e(): bind; f(): insert. */
public abstract class f_2<T> extends EntityInsertionAdapter<T> {
    public f_2(j_2 database) {
        super((RoomDatabase) database);
    }

    public abstract String c();

    public abstract void e(h.w.a.f_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        e(new h.w.a.f_2(statement), entity);
    }

    public final void f(T entity) {
        insert(entity);
    }
}
