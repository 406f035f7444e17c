package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

public final class VideoDownloadDelayedClickListener implements View.OnClickListener {
    public final VideoDownloadActivity self;
    public final int position;

    public VideoDownloadDelayedClickListener(VideoDownloadActivity self, int position) {
        this.self = self;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        self.dismissCommonDialog();
        self.showLoadingDialog();
        // The loading dialog shows at once and the download starts 1000 ms later on the root view's
        // handler. The position is fixed at click time.
        self.getBinding().root.postDelayed(new VideoDownloadPositionRunnable2(self, position), 1000L);
    }
}
