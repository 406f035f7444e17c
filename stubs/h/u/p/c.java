// Stand-in: alias of androidx.room.util.StringUtil under the renamed name h.u.p.c
package h.u.p;

import androidx.room.util.StringUtil;

public final class c {
    private c() {
    }

    /** StringUtil.appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
