/*
 * Formats byte counts in steps of 1024, with one decimal from KB up.
 */
package util;

import java.util.Locale;

/**
 * Byte counts as short text for the download lists.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /**
     * 1023 stays "1023B", 1536 becomes "1.5KB", and so on up to GB; negative counts read as 0B.
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        // Starts at -1 because the size is already at least 1024, so the loop runs at least once
        // and lands on KB or higher.
        int unit = -1;
        // Stops under 1024 or at TB, so 5000 TB prints as 5000.0TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
