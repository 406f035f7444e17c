/*
 * Builds one log message from a prefix and any value, using Java string concatenation, which calls
 * the value's toString.
 */
package text;

/**
 * Joins a log prefix and a value; a null value reads "null". The last argument names the value
 * and is not part of the text.
 */
public final class Concat {
    public static String of(String prefix, Object value, String name) {
        return prefix + value;
    }

    private Concat() {
    }
}
