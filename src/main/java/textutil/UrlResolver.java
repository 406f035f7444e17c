/*
 * Builds a labelled detail line and falls back to the bare label when there is no value.
 */
package textutil;

/**
 * Joins a label such as "导演：" and its value for VideoDesView; a missing value leaves the label
 * alone.
 */
public final class UrlResolver {
    private UrlResolver() {
    }

    public static String resolve(String label, String value) {
        if (value == null) {
            return label;
        }
        // An empty value also returns just the label, since nothing is appended.
        return label + value;
    }
}
