/*
 * Click handler that only asks the held VideoDownloadActivity to dismiss its common dialog,
 * leaving the activity open.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

public final class DownloadVideoBackClick
        implements View.OnClickListener {
    public final VideoDownloadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.dismissCommonDialog();
    }

    public DownloadVideoBackClick(VideoDownloadActivity activity) {
        this.activity = activity;
    }
}
