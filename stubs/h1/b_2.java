// Stand-in: alias of androidx.sqlite.db.SupportSQLiteOpenHelper (+ Configuration, Factory) under the renamed name h1.b_2
package h1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Hands every call on to the real open helper it wraps. */
public class b_2 implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper real;

    public b_2(SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    @Override
    public String getDatabaseName() {
        return real.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        real.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return real.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return real.getReadableDatabase();
    }

    @Override
    public void close() {
        real.close();
    }

    /** SupportSQLiteOpenHelper.Configuration */
    public static final class b_3 {
        public final SupportSQLiteOpenHelper.Configuration real;

        public b_3(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            // allowDataLossOnRecovery is always false here, matching the default that the
            // Configuration builder gives.
            this.real = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    /** SupportSQLiteOpenHelper.Factory; a(): create. */
    public static final class Factory {
        private final SupportSQLiteOpenHelper.Factory real;

        public Factory(SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        public b_2 a(b_3 configuration) {
            return new b_2(real.create(configuration.real));
        }
    }
}
