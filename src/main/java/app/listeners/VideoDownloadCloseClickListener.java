package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

import app.crypto.NoDoubleClickListener;
import core.util.ByteUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only closes the confirm dialog. Nothing else on this screen changes.
 */
public final class VideoDownloadCloseClickListener implements NoDoubleClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadCloseClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override
    public void onClick(View view) {
        ByteUtil.checkDoubleClick(this, view);
        this.activity.dismissConfirmDialog();
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
