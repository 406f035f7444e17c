// Stand-in: alias of androidx.room.util.StringUtil under the renamed name f1.d_2
package f1;

import androidx.room.util.StringUtil;

public final class d_2 {
    private d_2() {
    }

    /** StringUtil.appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
