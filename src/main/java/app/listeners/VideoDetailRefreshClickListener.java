/*
 * Retry action for the video detail screen. It closes the dialog and shows the loading state, then
 * one second later runs VideoDetailDelayedTask2 for the same activity. The delay is posted on
 * loadView, so the task runs on that view's message queue.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailRefreshClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailRefreshClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoDetailActivity activity = this.activity;
        VideoDetailActivity.Companion companion = VideoDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 隐藏确认对话框
        activity.dismissCommonDialog();
        // 显示加载动画
        activity.showLoading();
        // 一秒后执行
        activity.getBinding().loadView.postDelayed(new VideoDetailDelayedTask2(activity), 1000L);
    }
}
