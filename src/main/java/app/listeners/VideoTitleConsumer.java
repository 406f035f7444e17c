/*
 * Consumer that writes each incoming string into the video download screen's title view, using the
 * activity's highlightText to mark the end of the title.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.video.VideoDownloadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTitleConsumer implements Consumer {
    public final VideoDownloadActivity activity;

    public VideoTitleConsumer(VideoDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        // The cast is unchecked, so a value that is not a String throws ClassCastException.
        String str = (String) obj;
        int i = VideoDownloadActivity.NONE;
        Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
        // Long titles get their last six characters highlighted
        if (!TextUtils.isEmpty(str) && str.length() > 7) {
            videoDownloadActivity.getBinding().titleText.setText(videoDownloadActivity.highlightText(str, str.length() - 6, str.length()));
        }
    }
}
