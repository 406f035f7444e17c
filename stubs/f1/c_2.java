// Stand-in: alias of androidx.room.util.DBUtil under the renamed name f1.c_2
package f1;

import androidx.room.util.DBUtil;

public final class c_2 {
    private c_2() {
    }

    /** DBUtil.dropFtsSyncTriggers */
    public static void a(h1.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.real);
    }
}
