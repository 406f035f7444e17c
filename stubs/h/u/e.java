// Stand-in: alias of androidx.room.EntityDeletionOrUpdateAdapter under the renamed name h.u.e
package h.u;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** c(): createQuery; e(): bind; f(): handle; a(): acquire; d(): release. */
public abstract class e<T> extends EntityDeletionOrUpdateAdapter<T> {
    public e(j_2 database) {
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

    public final int f(T entity) {
        return handle(entity);
    }

    public final h.w.a.f_2 a() {
        return new h.w.a.f_2(acquire());
    }

    public final void d(h.w.a.f_2 statement) {
        release(statement.real);
    }
}
