/*
 * Turns a millisecond length into a playback clock string.
 */
package util

import java.util.Locale

/**
 * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour; a negative or unknown time reads "00:00".
 */
fun formatDuration(ms: Long): String {
    if (ms <= 0L) return "00:00"
    // Integer division drops fractions. For example, 3725999 ms is 3725 s, which is 1 h, 2 min and
    // 5 s, shown as 01:02:05.
    val totalSeconds = ms / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
