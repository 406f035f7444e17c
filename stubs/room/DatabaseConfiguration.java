// Stand-in: alias of androidx.room.DatabaseConfiguration under the renamed name room.DatabaseConfiguration
package room;

import android.content.Context;

import sqlite.SupportSQLiteOpenHelper;

/** a: sqliteOpenHelperFactory; b: context; c: name. */
public final class DatabaseConfiguration {
    public final androidx.room.DatabaseConfiguration real;
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;

    public DatabaseConfiguration(androidx.room.DatabaseConfiguration real) {
        this.real = real;
        this.a = new SupportSQLiteOpenHelper.Factory(real.sqliteOpenHelperFactory);
        this.b = real.context;
        this.c = real.name;
    }
}
