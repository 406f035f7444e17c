/*
 * Formats a millisecond duration as mm:ss below one hour and as hh:mm:ss from one hour up, capped
 * at 99:59:59. padZero adds a single leading zero to values 0 to 9 only, so -5 stays "-5" and 123
 * stays "123".
 */
package app.misc;


public final class TimeUtil {

    public static final String padZero(long value) {
        if (0 <= value && 9 >= value) {
            String text = String.valueOf(value);
            return kotlin.jvm.internal.Intrinsics.stringPlus("0",text);
        } else {
            return String.valueOf(value);
        }
    }


    public static final String formatDuration(long time) {
        // 超过 99 小时时显示上限
        if (time > 1000L && time / (long) 1000 / (long) 60 / (long) 60 > 99L) {
            return "99:59:59";
        }
        // Example: 125000 ms is 125 s, giving "02:05". 3723000 ms is 3723 s, which is 1 h, then 62
        // % 60 = 2 min, then 3723 − 3600 − 120 = 3 s, giving "01:02:03". Any value up to 1000 ms,
        // negatives included, gives "00:00".
        return time <= 1000L?"00:00":(time < (long)3600000?padZero(time / (long) 1000 / (long) 60) + ':' + padZero(time / (long) 1000 % (long) 60):(padZero(time / (long) 1000 / (long) 60 / (long) 60) + ':' + padZero(time / (long) 1000 / (long) 60 % (long) 60) + ':' + padZero(time / (long) 1000 - (long) 3600 * (time / (long) 1000 / (long) 60 / (long) 60) - time / (long) 1000 / (long) 60 %(long)60 * (long) 60)));

    }
}
