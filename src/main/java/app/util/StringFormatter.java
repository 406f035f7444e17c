/*
 * Stateless helper that builds the text by plain string concatenation, matching LogFormat.format
 * for the same arguments.
 */
package app.util;

/**
 * Builds log lines: the prefix followed by the value, "null" for a null value. The last argument
 * names the value and is not part of the text.
 */
public final class StringFormatter {
    public static String format(String prefix, Object value, String name) {
        return prefix + value;
    }

    private StringFormatter() {
    }
}
