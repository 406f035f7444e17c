// Stand-in: alias of androidx.room.DatabaseConfiguration under the renamed name app.download.callbacks.l_2
package app.download.callbacks;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/** a: sqliteOpenHelperFactory; b: context; c: name. */
public final class l_2 {
    public final DatabaseConfiguration real;
    public final h1.b_2.Factory a;
    public final Context b;
    public final String c;

    public l_2(DatabaseConfiguration real) {
        this.real = real;
        this.a = new h1.b_2.Factory(real.sqliteOpenHelperFactory);
        this.b = real.context;
        this.c = real.name;
    }
}
