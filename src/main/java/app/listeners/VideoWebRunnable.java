/*
 * Runnable that VideoWebClickListener posts with a delay to start the web video again. Both kinds
 * call startVideo on the stored activity.
 */
package app.listeners;

import com.video.VideoWebActivity;

public final class VideoWebRunnable implements Runnable {
    public final VideoWebActivity activity;
    public final int $kind;

    public VideoWebRunnable(VideoWebActivity videoWebActivity, int i) {
        this.$kind = i;
        this.activity = videoWebActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$kind) {
            case 0:
                this.activity.startVideo();
                return;
            default:
                this.activity.startVideo();
                return;
        }
    }
}
