/*
 * Runnable whose only action is to call loadVideoDetail on the held VideoDetailActivity when it
 * runs.
 */
package app.listeners;

import com.video.VideoDetailActivity;

public final class VideoDetailDelayedTask2
        implements Runnable {
    public final VideoDetailActivity activity;

    @Override
    public final void run() {
        activity.loadVideoDetail();
    }

    public VideoDetailDelayedTask2(VideoDetailActivity activity) {
        this.activity = activity;
    }
}
