// Stand-in: alias of kotlin.text.StringsKt (split$default, contains$default) under the renamed
// name app.regex.StringSearch
package app.regex;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    /** split$default: bit 2 of mask = ignoreCase default (false), bit 4 = limit default (0) */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    /** contains$default: bit 2 of mask = ignoreCase default (false) */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
