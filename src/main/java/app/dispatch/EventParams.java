/*
 * Static factory for the single-entry map an analytics event takes as its parameters.
 */
package app.dispatch;

import java.util.HashMap;

/**
 * Builds the one-entry parameter map of an analytics event.
 */
public final class EventParams {
    private EventParams() {
    }

    public static HashMap of(String key, Object value) {
        // A new map is built on each call, so a caller may add entries without affecting other
        // events.
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
