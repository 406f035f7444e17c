// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.DownloadService under the renamed name
// com.google.android.exoplayer2.offline.c_2 (b = getDownloadManager, c = getForegroundNotification, d = getScheduler)
package com.google.android.exoplayer2.offline;

import android.app.Notification;

import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 extends DownloadService {
    protected c_2(int foregroundNotificationId) {
        super(foregroundNotificationId);
    }

    public abstract b_2 b();

    public abstract Notification c(List<y4.b_2> downloads, int notMetRequirements);

    @androidx.annotation.Nullable
    public abstract Scheduler d();

    @Override
    protected final DownloadManager getDownloadManager() {
        return b().manager;
    }

    @Override
    protected final Scheduler getScheduler() {
        return d();
    }

    /**
     * Unlike DownloadService, where subclasses override this method directly, it is final here and
     * wraps each Download in a new y4.b_2 before passing the copy to c.
     */
    @Override
    protected final Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        List<y4.b_2> named = new ArrayList<>();
        for (Download download : downloads) {
            named.add(new y4.b_2(download));
        }
        return c(named, notMetRequirements);
    }
}
