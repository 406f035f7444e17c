/*
 * Static helper that reports a parse success to ParseCallback.onSuccess, choosing the header by
 * one bit of a mask.
 */
package app.util;

import java.util.Map;

import app.parse.ParseCallback;

/**
 * Static helpers the parse steps share.
 */
public final class ByteUtil {
    /**
     * ParseCallback.onSuccess with the header left at its default: bit 4 of mask set means the
     * header given is ignored and null is passed.
     */
    public static void notifySuccess(ParseCallback callback, String tag, String url, Map<String, String> header, int mask, Object unused) {
        // Example: mask 5 includes 4, so null is passed; mask 3 does not, so header is passed. The
        // last argument is never read.
        callback.onSuccess(tag, url, (mask & 4) != 0 ? null : header);
    }

    private ByteUtil() {
    }
}
