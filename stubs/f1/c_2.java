// Stand-in: alias of androidx.room.util.DBUtil under the renamed name f1.c_2
package f1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.download.callbacks.x_2;

public final class c_2 {
    private c_2() {
    }

    /** DBUtil.dropFtsSyncTriggers */
    public static void a(h1.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.real);
    }

    /** DBUtil.query */
    public static Cursor b(RoomDatabase db, x_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.real, maybeCopy, signal);
    }
}
