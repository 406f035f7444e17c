/*
 * Closes the download screen's common dialog on a plain click and leaves the no-double-click
 * callback empty.
 */
package app.listeners;

import android.view.View;

import com.video.DownloadRunningActivity;

import app.base.OnNoDoubleClickListener;

public final class DownloadRunningClickListener2 implements OnNoDoubleClickListener {
    public final DownloadRunningActivity activity;

    public DownloadRunningClickListener2(DownloadRunningActivity downloadRunningActivity) {
        this.activity = downloadRunningActivity;
    }

    @Override
    public void onClick(View it2) {
        this.activity.dismissCommonDialog();
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Nothing to do; the click is handled in onClick.
    }
}
