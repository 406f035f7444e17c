// Stand-in: alias of androidx.sqlite.db.SupportSQLiteStatement under the renamed name h.w.a.f_2
package h.w.a;

import kotlin.Lazy;
import androidx.sqlite.db.SupportSQLiteStatement;

/** m: bindNull; e: bindString; i: bindLong; f: bindDouble; K: executeUpdateDelete. */
public final class f_2 {
    public final SupportSQLiteStatement real;

    public f_2(SupportSQLiteStatement real) {
        this.real = real;
    }

    public void m(int index) {
        real.bindNull(index);
    }

    public void e(int index, String value) {
        real.bindString(index, value);
    }

    public void i(int index, long value) {
        real.bindLong(index, value);
    }

    public void f(int index, double value) {
        real.bindDouble(index, value);
    }

    public int K() {
        return real.executeUpdateDelete();
    }
}
