// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.DownloadManager (final, so held, not
// extended) under the renamed name com.google.android.exoplayer2.offline.b_2 (a = addListener, b = the download
// index, g = setStopReason, n = currentDownloads; d_2 = DownloadManager.Listener)
package com.google.android.exoplayer2.offline;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.AbstractList;
import java.util.List;

public final class b_2 {
    /** The real manager this name stands for. */
    public final DownloadManager manager;
    public final a_2 b;
    /** The manager's current downloads, read afresh on each access. */
    public final List<y4.b_2> n;

    public b_2(DownloadManager manager) {
        this.manager = manager;
        this.b = new a_2(manager.getDownloadIndex());
        this.n = new AbstractList<y4.b_2>() {
            @Override
            public y4.b_2 get(int index) {
                return new y4.b_2(b_2.this.manager.getCurrentDownloads().get(index));
            }

            @Override
            public int size() {
                return b_2.this.manager.getCurrentDownloads().size();
            }
        };
    }

    /**
     * Each call wraps the listener in a new adapter, so passing the same d_2 twice delivers every
     * event twice, whereas DownloadManager.addListener keeps a set and ignores a repeat.
     */
    public void a(final d_2 listener) {
        manager.addListener(new DownloadManager.Listener() {
            @Override
            public void onInitialized(DownloadManager downloadManager) {
                listener.e(b_2.this);
            }

            @Override
            public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
                listener.b(b_2.this, downloadsPaused);
            }

            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                listener.g(b_2.this, new y4.b_2(download), finalException);
            }

            @Override
            public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
                listener.a(b_2.this, new y4.b_2(download));
            }

            @Override
            public void onIdle(DownloadManager downloadManager) {
                listener.f(b_2.this);
            }

            @Override
            public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
                listener.d(b_2.this, requirements, notMetRequirements);
            }

            @Override
            public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {
                listener.c(b_2.this, waitingForRequirements);
            }
        });
    }

    public void g(@Nullable String id, int stopReason) {
        manager.setStopReason(id, stopReason);
    }

    /** DownloadManager.Listener under its renamed methods. */
    public interface d_2 {
        void a(b_2 downloadManager, y4.b_2 download);

        void b(b_2 downloadManager, boolean downloadsPaused);

        void c(b_2 downloadManager, boolean waitingForRequirements);

        void d(b_2 downloadManager, Requirements requirements, int notMetRequirements);

        void e(b_2 downloadManager);

        void f(b_2 downloadManager);

        void g(b_2 downloadManager, y4.b_2 download, @Nullable Exception finalException);
    }
}
