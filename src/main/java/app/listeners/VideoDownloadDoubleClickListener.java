/*
 * Click listener for the download action that passes each raw click, together with itself, to
 * h.x.t.t1.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDownloadActivity;

import app.crypto.NoDoubleClickListener;

public final class VideoDownloadDoubleClickListener implements NoDoubleClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadDoubleClickListener(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override // app.crypto.NoDoubleClickListener
    public void onClick(View view) {
        h.x.t.t1(this, view);
    }

    @Override // app.crypto.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // handleDownloadClick is reached only through onNoDoubleClick, never directly from
        // onClick.
        this.activity.handleDownloadClick();
    }
}
