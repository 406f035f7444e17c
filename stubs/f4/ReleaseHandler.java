// Stand-in: the no-op release of ExoPlayer's DrmSessionReference.EMPTY under the renamed name
// f4.ReleaseHandler.
package f4;

public final class ReleaseHandler {
    private ReleaseHandler() {
    }

    public static void release() {
    }
}
