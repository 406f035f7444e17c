// Stand-in: alias of androidx.room.util.DBUtil under the renamed name h.u.p.b
package h.u.p;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import h.u.j_2;
import h.u.l_2;

public final class b {
    private b() {
    }

    /** DBUtil.query */
    public static Cursor c(j_2 db, l_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query((RoomDatabase) db, query.real, maybeCopy, signal);
    }
}
