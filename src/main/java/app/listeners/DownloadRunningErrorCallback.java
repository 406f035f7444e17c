/*
 * Handles a failure reported through an RxJava Consumer on the running-downloads screen by
 * clearing the loading view and showing the no-download-content message.
 */
package app.listeners;

import com.video.DownloadRunningActivity;

import io.reactivex.functions.Consumer;

/**
 * 下载中心加载错误处理回调
 */
public final class DownloadRunningErrorCallback
        implements Consumer {
    public final DownloadRunningActivity activity;

    public DownloadRunningErrorCallback(DownloadRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        // A finishing or destroyed activity is skipped so a late error leaves its views alone.
        if (!activity.isFinishingOrDestroyed()) {
            activity.getBinding().loadingView.hideAll();
            activity.getBinding().loadingView.showError("尚未有下载内容！");
        }
    }
}
