package app.listeners;

import com.video.VideoDownloadActivity;

/**
 * Calls downloadEpisode for a position fixed when the task is built, not when it runs.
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
        self.downloadEpisode(position);
    }
}
