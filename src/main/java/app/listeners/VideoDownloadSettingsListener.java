/*
 * Click listener for VideoDownloadActivity that closes the common dialog and opens
 * SettingsActivity; onNoDoubleClick holds only a null check.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.video.SettingsActivity;
import com.video.VideoDownloadActivity;
import app.base.OnNoDoubleClickListener;

public final class VideoDownloadSettingsListener implements OnNoDoubleClickListener {

    public final VideoDownloadActivity activity;

    public VideoDownloadSettingsListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }


    @Override
    public void onClick(View view) {
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, view);
        VideoDownloadActivity this$0 = this.activity;
        this$0.dismissCommonDialog();

        // Runs in onClick after dispatchClick on every click; the intent targets SettingsActivity
        // explicitly and carries no extras.
        Intent newIntent = new Intent(this$0, SettingsActivity.class);
        this$0.startActivity(newIntent);

    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

}
