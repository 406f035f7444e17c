/*
 * Runnable posted with a delay by VideoDetailActionListener to reload the video details. Both
 * kinds do the same thing: call loadVideoDetail on the stored activity.
 */
package app.listeners;

import com.video.VideoDetailActivity;

public final class VideoDetailDelayedTask implements Runnable {
    public final VideoDetailActivity activity;
    public final int $kind;

    public VideoDetailDelayedTask(VideoDetailActivity videoDetailActivity, int i) {
        this.$kind = i;
        this.activity = videoDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$kind) {
            case 0:
                this.activity.loadVideoDetail();
                return;
            default:
                this.activity.loadVideoDetail();
                return;
        }
    }
}
