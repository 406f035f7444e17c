/*
 * Click handler that switches the download detail screen in or out of edit mode by calling
 * toggleEdit on the activity given to the constructor. It keeps no state of its own.
 */
package app.listeners;

import android.view.View;

import com.video.DownloadDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDetailActionClickListener implements View.OnClickListener {
    public final DownloadDetailActivity activity;

    public DownloadDetailActionClickListener(DownloadDetailActivity downloadDetailActivity) {
        this.activity = downloadDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadDetailActivity downloadDetailActivity = this.activity;
        int i = DownloadDetailActivity.ZERO;
        // This throws if the constructor received a null activity, so that mistake surfaces on the
        // first click rather than inside toggleEdit.
        Intrinsics.checkNotNullParameter(downloadDetailActivity, "this$0");
        downloadDetailActivity.toggleEdit();
    }
}
