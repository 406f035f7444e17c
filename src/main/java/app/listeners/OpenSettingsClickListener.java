package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.SettingsActivity;
import com.video.VideoDownloadActivity;

import app.crypto.NoDoubleClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the confirm dialog and opens SettingsActivity. All the work runs in onClick after
 * h.x.t.t1 (the click filter); onNoDoubleClick does nothing.
 */
public final class OpenSettingsClickListener implements NoDoubleClickListener {
    public final VideoDownloadActivity activity;

    public OpenSettingsClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public void onClick(View view) {
        h.x.t.t1(this, view);
        this.activity.dismissCommonDialog();
        VideoDownloadActivity videoDownloadActivity = this.activity;
        videoDownloadActivity.startActivity(new Intent(videoDownloadActivity, SettingsActivity.class));
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
