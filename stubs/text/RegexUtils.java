// Stand-in: alias of kotlin.text.StringsKt (toLongOrNull) under the renamed name text.RegexUtils
package text;

import kotlin.text.StringsKt;

public final class RegexUtils {
    private RegexUtils() {
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
