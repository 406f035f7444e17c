package app.listeners;

import com.video.VideoDownloadActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The position is captured when the runnable is built. downloadM3u8 receives that value
 * whenever the runnable runs.
 */
public final class VideoDownloadPositionRunnable implements Runnable {
    public final VideoDownloadActivity activity;
    public final int position;

    public VideoDownloadPositionRunnable(VideoDownloadActivity videoDownloadActivity, int i) {
        this.activity = videoDownloadActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        int i = this.position;
        int i2 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        videoDownloadActivity.downloadM3u8(i);
    }
}
