// Stand-in: alias of androidx.sqlite.db.SupportSQLiteOpenHelper (+ Configuration, Factory) under the renamed name sqlite.SupportSQLiteOpenHelper
package sqlite;

import android.content.Context;

/** Hands every call on to the real open helper it wraps. */
public class SupportSQLiteOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper {
    private final androidx.sqlite.db.SupportSQLiteOpenHelper real;

    public SupportSQLiteOpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper real) {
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
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        return real.getWritableDatabase();
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        return real.getReadableDatabase();
    }

    @Override
    public void close() {
        real.close();
    }

    public static final class Configuration {
        public final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration real;

        public Configuration(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback,
                boolean useNoBackupDirectory) {
            // allowDataLossOnRecovery is always false here, while the androidx
            // Configuration.Builder lets callers turn it on.
            this.real = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, callback,
                    useNoBackupDirectory, false);
        }
    }

    /** a(): create */
    public static final class Factory {
        private final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory real;

        public Factory(androidx.sqlite.db.SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        public SupportSQLiteOpenHelper a(Configuration configuration) {
            return new SupportSQLiteOpenHelper(real.create(configuration.real));
        }
    }
}
