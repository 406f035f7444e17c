// Stand-in: alias of androidx.room.util.DBUtil under the renamed name dbutil.DbUtil
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import database.DatabaseHandle;
import database.SqlQuery;

public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(DatabaseHandle db, SqlQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query((RoomDatabase) db, query.real, maybeCopy, signal);
    }
}
