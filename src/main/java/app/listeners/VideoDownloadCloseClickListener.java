/*
 * Click listener for the video download screen that dismisses its common dialog. Its onClick first
 * passes the listener and the clicked view to a shared helper, then closes the dialog;
 * onNoDoubleClick does no work.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

import app.crypto.NoDoubleClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDownloadCloseClickListener implements NoDoubleClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadCloseClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public void onClick(View view) {
        // The helper runs before the dismissal, with this listener and the clicked view as
        // arguments.
        h.x.t.t1(this, view);
        this.activity.dismissCommonDialog();
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
