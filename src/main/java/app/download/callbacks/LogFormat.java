/*
 * Static string helpers with no state; concat returns exactly what format returns.
 */
package app.download.callbacks;

/**
 * Builds log lines: the prefix followed by the value, "null" for a null value. The last argument
 * names the value and is not part of the text.
 */
public final class LogFormat {
    public static String format(String prefix, Object value, String name) {
        // Example: format("size=", 3, "n") gives "size=3".
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String name) {
        return format(prefix, value, name);
    }

    private LogFormat() {
    }
}
