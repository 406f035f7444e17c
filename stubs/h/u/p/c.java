// Stand-in: alias of androidx.room.util.CursorUtil under the renamed name h.u.p.c
package h.u.p;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class c {
    private c() {
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
