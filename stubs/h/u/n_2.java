// Stand-in: alias of androidx.room.SharedSQLiteStatement under the renamed name h.u.n_2
package h.u;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** c(): createQuery; a(): acquire; d(): release. */
public abstract class n_2 extends SharedSQLiteStatement {
    public n_2(j_2 database) {
        super((RoomDatabase) database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final h.w.a.f_2 a() {
        return new h.w.a.f_2(acquire());
    }

    public final void d(h.w.a.f_2 statement) {
        release(statement.real);
    }
}
