/*
 * Runnable that passes the entry at a fixed index of DownloadPlayerActivity's downloadList to its
 * play method.
 */
package app.listeners;

import com.video.DownloadPlayerActivity;

/**
 * 播放已下载列表中指定位置的视频
 */
public final class ParseTask
        implements Runnable {
    public final DownloadPlayerActivity activity;
    public final int position;

    @Override
    public final void run() {
        // The element is looked up when run executes, not when the task is built, so list changes
        // in between change what plays.
        activity.play(activity.downloadList.get(position));
    }

    public ParseTask(DownloadPlayerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
