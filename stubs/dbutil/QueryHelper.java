// Stand-in: alias of androidx.room.util.DBUtil under the renamed name dbutil.QueryHelper
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.download.callbacks.Database;
import app.download.callbacks.QueryStatement;

public final class QueryHelper {
    private QueryHelper() {
    }

    public static Cursor run(Database db, QueryStatement query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query((RoomDatabase) db, query.real, maybeCopy, signal);
    }
}
