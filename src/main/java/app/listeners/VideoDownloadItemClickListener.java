/*
 * Handles taps on the video download list by starting an m3u8 download for the tapped row through
 * the activity.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.VideoDownloadActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The adapter position is passed straight to downloadM3u8, so episode indexes follow the
 * adapter's data order.
 */
public final class VideoDownloadItemClickListener implements OnItemClickListener {
    /**
     * This is the only state kept; each tap is forwarded at once with nothing queued or remembered
     * between taps.
     */
    public final VideoDownloadActivity activity;

    public VideoDownloadItemClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        int i2 = VideoDownloadActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // This listener checks neither the bounds nor the download state, so repeated taps on one
        // row call downloadM3u8 repeatedly with the same index.
        videoDownloadActivity.downloadM3u8(i);
    }
}
