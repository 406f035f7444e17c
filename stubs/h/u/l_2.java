// Stand-in: alias of androidx.room.RoomSQLiteQuery under the renamed name h.u.l_2
package h.u;

import kotlin.Lazy;
import androidx.room.RoomSQLiteQuery;

/** a(): acquire; i: bindLong; e: bindString; m: bindNull. */
public final class l_2 {
    public final RoomSQLiteQuery real;

    private l_2(RoomSQLiteQuery real) {
        this.real = real;
    }

    public static l_2 a(String query, int argumentCount) {
        return new l_2(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    public void i(int index, long value) {
        real.bindLong(index, value);
    }

    public void e(int index, String value) {
        real.bindString(index, value);
    }

    public void m(int index) {
        real.bindNull(index);
    }

    public void release() {
        real.release();
    }
}
