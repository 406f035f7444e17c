/*
 * Runnable that reloads the video detail on the download screen by calling loadVideoDetail when it
 * runs, wherever it is posted.
 */
package app.listeners;

import com.video.VideoDownloadActivity;

public final class VideoDownloadRefreshRunnable implements Runnable {
    public final VideoDownloadActivity self;

    public VideoDownloadRefreshRunnable(VideoDownloadActivity self) {
        this.self = self;
    }

    @Override
    public final void run() {
        self.loadVideoDetail();
    }
}
