// Stand-in: alias of androidx.sqlite.db.SupportSQLiteDatabase under the renamed name h1.a_2
package h1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 {
    public final SupportSQLiteDatabase real;

    public a_2(SupportSQLiteDatabase real) {
        this.real = real;
    }

    /** execSQL */
    public void K(String sql) {
        real.execSQL(sql);
    }
}
