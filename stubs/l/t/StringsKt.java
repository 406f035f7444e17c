// Stand-in: kotlin.text.StringsKt as the callers that import it call it, under the renamed member
// names of the R8 build (c = contains$default, e = equals, t = replace$default,
// x = split$default, z = startsWith); package l.t is that build's kotlin.text
package l.t;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    /** contains$default: bit 2 of mask = ignoreCase default (false) */
    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean e(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }

    /** replace$default: bit 4 of mask = ignoreCase default (false) */
    public static String t(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** split$default: bit 2 of mask = ignoreCase default (false), bit 4 = limit default (0) */
    public static List<String> x(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    public static boolean z(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
