/*
 * Static helper class; its private constructor stops instances, so formatSourceId is called on the
 * class.
 */
package net;

/**
 * Text helpers for the play-source list.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Row label of a play source: "线路" and its id, e.g. "线路3".
     */
    public static String formatSourceId(int id) {
        return "线路" + id;
    }
}
