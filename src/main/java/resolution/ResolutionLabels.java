/*
 * Maps a video height in pixels to a clarity label. The thresholds are checked from the highest
 * down, so the first band the height reaches wins.
 */
package resolution;

/**
 * Clarity labels by video height, in the same bands the player uses to drop near-duplicates.
 */
public final class ResolutionLabels {

    private ResolutionLabels() {
    }

    public static String fromHeight(int height) {
        // Each threshold is an inclusive lower bound: 1000 fails 1080 but passes 720, so it gives
        // 720P.
        if (height >= 2160) {
            return "4K";
        } else if (height >= 1440) {
            return "2K";
        } else if (height >= 1080) {
            return "1080P";
        } else if (height >= 720) {
            return "720P";
        } else if (height >= 480) {
            return "480P";
        } else if (height >= 360) {
            return "360P";
        } else if (height > 0) {
            // Below 360 the raw height is used, so 240 gives 240P.
            return height + "P";
        }
        // Zero and negative heights fall through to the fixed fallback label.
        return "自动";
    }
}
