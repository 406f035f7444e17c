/*
 * Wall-clock milliseconds that follow device clock changes, so intervals can jump.
 */
package timeutil;

/**
 * Clock of the app-open ads, which compare it with the time an ad was loaded.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }
}
