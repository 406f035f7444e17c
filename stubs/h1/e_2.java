// Stand-in: alias of androidx.sqlite.db.SupportSQLiteStatement under the renamed name h1.e_2
package h1;

import kotlin.Lazy;
import androidx.sqlite.db.SupportSQLiteStatement;

/** n: bindNull; d: bindString; j: bindLong; i: bindDouble; M: executeUpdateDelete. */
public final class e_2 {
    public final SupportSQLiteStatement real;

    public e_2(SupportSQLiteStatement real) {
        this.real = real;
    }

    public void n(int index) {
        real.bindNull(index);
    }

    public void d(int index, String value) {
        real.bindString(index, value);
    }

    public void j(int index, long value) {
        real.bindLong(index, value);
    }

    public void i(int index, double value) {
        real.bindDouble(index, value);
    }

    public int M() {
        return real.executeUpdateDelete();
    }
}
