// Stand-in: alias of kotlin.text.StringsKt under the renamed name l.t.f_2 (a = endsWith,
// g = indexOf(text, string, startIndex, ignoreCase), t = replace$default)
package l.t;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static boolean a(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static int g(CharSequence text, String string, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** replace$default: bit 4 of mask = ignoreCase default (false) */
    public static String t(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
