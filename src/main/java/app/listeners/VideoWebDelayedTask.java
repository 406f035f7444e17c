/*
 * Runnable that, when run, asks its VideoWebActivity to request the video detail; it holds only
 * the activity given at construction and does nothing else.
 */
package app.listeners;

import com.video.VideoWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoWebDelayedTask implements Runnable {
    public final VideoWebActivity activity;

    public VideoWebDelayedTask(VideoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoWebActivity activity = this.activity;
        int i = VideoWebActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.requestVideoDetail();
    }
}
