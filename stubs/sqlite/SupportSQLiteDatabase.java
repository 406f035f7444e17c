// Stand-in: alias of androidx.sqlite.db.SupportSQLiteDatabase under the renamed name sqlite.SupportSQLiteDatabase
package sqlite;

/**
 * Only execSQL is offered here, as K; every other method of the androidx interface is reached
 * through real.
 */
public final class SupportSQLiteDatabase {
    public final androidx.sqlite.db.SupportSQLiteDatabase real;

    public SupportSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase real) {
        this.real = real;
    }

    /** execSQL */
    public void K(String sql) {
        real.execSQL(sql);
    }
}
