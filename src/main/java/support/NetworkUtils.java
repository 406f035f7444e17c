/*
 * Static forwarders that let the download screen reach shared helpers under this class name;
 * neither adds logic of its own.
 */
package support;

import kotlin.collections.CollectionsKt;

/**
 * Helpers of the download screen: the list-index overflow check and the label of the play source
 * the download list shows.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static void throwIndexOverflow() {
        // Always throws, via the Kotlin collections helper for an index that passed Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * Tip text of the chosen play source: its row label, e.g. "线路3".
     */
    public static String formatPlayInfo(int id) {
        return net.NetworkUtils.formatSourceId(id);
    }
}
