/*
 * Click handler that opens the in-progress downloads screen from the download detail screen. The
 * stored activity serves both as the Intent's context and as the caller of startActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.video.DownloadDetailActivity;
import com.video.DownloadRunningActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDetailRunningClickListener implements View.OnClickListener {
    public final DownloadDetailActivity activity;

    public DownloadDetailRunningClickListener(DownloadDetailActivity downloadDetailActivity) {
        this.activity = downloadDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        int i = DownloadDetailActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // No extras are added, so the started screen receives nothing about the entry or album
        // that was showing.
        activity2.startActivity(new Intent(activity2, DownloadRunningActivity.class));
    }
}
