/*
 * Opens the settings screen from the running-downloads screen. A click first dismisses the common
 * dialog, then starts SettingsActivity with an explicit intent, using the activity as context.
 * This screen is not finished and no result is awaited.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.DownloadRunningActivity;
import com.video.SettingsActivity;

public final class DownloadRunningSettingsClickListener implements View.OnClickListener {
    public final DownloadRunningActivity activity;

    public DownloadRunningSettingsClickListener(DownloadRunningActivity downloadRunningActivity) {
        this.activity = downloadRunningActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadRunningActivity activity = this.activity;
        activity.dismissCommonDialog();
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
