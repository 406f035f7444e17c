// Stand-in: alias of androidx.room.util.CursorUtil under the renamed name h.b.k.m_2 (.d)
package h.b.k;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class m_2 {
    private m_2() {
    }

    public static final class d {
        private d() {
        }

        /** CursorUtil.getColumnIndexOrThrow */
        public static int A(Cursor cursor, String name) {
            return CursorUtil.getColumnIndexOrThrow(cursor, name);
        }
    }
}
