// Stand-in: alias of androidx.room.util.DBUtil under the renamed name roomutil.DBUtil
package roomutil;

import sqlite.SupportSQLiteDatabase;

public final class DBUtil {
    private DBUtil() {
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db.real);
    }
}
