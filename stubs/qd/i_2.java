// Stand-in: alias of kotlin.text.StringsKt under the renamed name qd.i_2 (H = replace$default,
// L = startsWith$default)
package qd;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** replace$default: bit 4 of mask = ignoreCase default (false) */
    public static String H(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** startsWith$default: bit 2 of mask = ignoreCase default (false) */
    public static boolean L(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
