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
        // currentPos is read when the task runs, not when it is posted, and must index
        // finishDlList.
        DownloadEntity file = (DownloadEntity) self.finishDlList.get(self.currentPos);
        self.playDownload(file);
    }
}
