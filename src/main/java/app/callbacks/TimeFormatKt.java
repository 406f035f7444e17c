/*
 * Static helpers that turn a millisecond duration into clock-style text built from two-digit
 * fields.
 */
package app.callbacks;

public final class TimeFormatKt {
    // Formats milliseconds as mm:ss, or as hh:mm:ss from one hour on, capped at 99:59:59.
    public static final String formatDuration(long millis) {
        // Anything up to one second, including exactly 1000 and negative input, yields "00:00".
        if (millis <= 1000) {
            return "00:00";
        }
        long totalSeconds = millis / 1000;
        long sixty = 60;
        long minutes = totalSeconds / sixty;
        if (minutes < sixty) {
            long seconds = totalSeconds % sixty;
            String minuteText = padTwoDigits(minutes);
            String secondText = padTwoDigits(seconds);
            return o.d_2.a(minuteText, ":", secondText);
        }
        long hours = minutes / sixty;
        long maxHours = 99;
        // More than 99 hours means at least 360,000 seconds.
        if (hours > maxHours) {
            return "99:59:59";
        }
        long remainingMinutes = minutes % sixty;
        // For example, 3,725,000 ms gives 3725 s, 62 min, 1 h and 2 remaining minutes, so seconds
        // are 3725-3600-120=5.
        long seconds = (totalSeconds - ((long) 3600) * hours) - remainingMinutes * sixty;
        String hourText = padTwoDigits(hours);
        String minuteText = padTwoDigits(remainingMinutes);
        String secondText = padTwoDigits(seconds);
        return (hourText + ":" + minuteText + ":" + secondText);
    }

    public static final String padTwoDigits(long value) {
        // Only 0 to 9 take the "0" path; negatives and values from 10 go through String.valueOf,
        // so 12 stays "12".
        if (0L <= value && value <= 9L) {
            return o.c_2.a("0", value);
        }
        return String.valueOf(value);
    }
}
