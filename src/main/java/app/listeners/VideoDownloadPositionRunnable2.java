package app.listeners;

import com.video.VideoDownloadActivity;

/**
 * Calls downloadM3u8 for a position fixed when the task is built, not when it runs.
 */
public final class VideoDownloadPositionRunnable2 implements Runnable {
    public final VideoDownloadActivity self;
    public final int position;

    public VideoDownloadPositionRunnable2(VideoDownloadActivity self, int position) {
        this.self = self;
        this.position = position;
    }

    @Override
    public final void run() {
        self.downloadM3u8(position);
    }
}
