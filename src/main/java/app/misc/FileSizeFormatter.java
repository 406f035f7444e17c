/*
 * Formats a byte count with suffix B, K, M or G in 1024-based steps, allowing one decimal digit
 * unless the flag selects whole numbers.
 */
package app.misc;

import java.text.DecimalFormat;

public class FileSizeFormatter {
    public static final DecimalFormat decimalFormat = new DecimalFormat("#0.#");
    public static final DecimalFormat integerFormat = new DecimalFormat("#0");

    public static String formatFileSize(long l, boolean bl) {
        DecimalFormat decimalFormat = bl ? integerFormat : FileSizeFormatter.decimalFormat;
        // Zero and negative counts skip the B branch and land in K. For example, 0 gives "0K", and
        // 1536 gives "1.5K" with decimals or "2K" with the integer format.
        if (l < 1024L && l > 0L) {
            return decimalFormat.format((double)l) + "B";
        }
        if (l < 0x100000L) {
            return decimalFormat.format(1.0 * (double)l / 1024.0) + "K";
        }
        if (l < 0x40000000L) {
            return decimalFormat.format(1.0 * (double)l / 1048576.0) + "M";
        }
        return decimalFormat.format(1.0 * (double)l / 1.073741824E9) + "G";
    }
}
