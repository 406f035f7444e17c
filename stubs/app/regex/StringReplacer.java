// Stand-in: alias of kotlin.text.StringsKt (replace$default) under the renamed name
// app.regex.StringReplacer
package app.regex;

import kotlin.text.StringsKt;

public final class StringReplacer {
    private StringReplacer() {
    }

    /** replace$default: bit 4 of mask = ignoreCase left at its default (false) */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
