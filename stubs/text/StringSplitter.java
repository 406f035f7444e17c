// Stand-in: alias of kotlin.text.StringsKt (split$default) under the renamed name
// text.StringSplitter
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringSplitter {
    private StringSplitter() {
    }

    /** split$default: bit 2 of mask = ignoreCase default (false), bit 4 = limit default (0) */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }
}
