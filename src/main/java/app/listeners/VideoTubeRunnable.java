/*
 * Runnable that reloads the recommendations of a VideoTubeActivity. Every kind calls
 * loadRecommendations, so $kind does not change the result.
 */
package app.listeners;

import com.video.VideoTubeActivity;

public final class VideoTubeRunnable implements Runnable {
    public final VideoTubeActivity activity;
    public final int $kind;

    public VideoTubeRunnable(VideoTubeActivity videoTubeActivity, int i) {
        this.$kind = i;
        this.activity = videoTubeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$kind) {
            case 0:
                this.activity.loadRecommendations();
                return;
            default:
                this.activity.loadRecommendations();
                return;
        }
    }
}
