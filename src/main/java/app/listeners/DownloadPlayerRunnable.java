package app.listeners;

import com.video.DownloadPlayerActivity;
import com.video.common.db.entity.DownloadEntity;

public final class DownloadPlayerRunnable implements Runnable {
    public final DownloadPlayerActivity self;

    public DownloadPlayerRunnable(DownloadPlayerActivity self) {
        this.self = self;
    }

    @Override
    public final void run() {
        // currentIndex is read when the task runs, not when it is posted, and must index
        // downloadList.
        DownloadEntity file = (DownloadEntity) self.downloadList.get(self.currentIndex);
        self.play(file);
    }
}
