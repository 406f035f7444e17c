// Stand-in: alias of kotlin.text.StringsKt under the renamed name qd.m_2 (M = endsWith,
// Q = indexOf(text, string, startIndex, ignoreCase), X = lastIndexOf$default, e0 = split$default)
package qd;

import java.util.List;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean M(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static int Q(CharSequence text, String string, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** lastIndexOf$default: bit 2 of mask = startIndex default (lastIndex), bit 4 = ignoreCase default (false) */
    public static int X(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) == 0 ? startIndex : StringsKt.getLastIndex(text),
                (mask & 4) == 0 && ignoreCase);
    }

    /** split$default: bit 2 of mask = ignoreCase default (false), bit 4 = limit default (0) */
    public static List<String> e0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }
}
