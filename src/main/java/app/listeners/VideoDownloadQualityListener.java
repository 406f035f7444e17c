/*
 * Applies a choice from the download screen's quality list. It stores the picked index in the view
 * model, rebuilds the episode list when that index is within the URL list, and closes the quality
 * dialog.
 */
package app.listeners;

import android.app.Dialog;

import com.video.VideoDownloadActivity;
import com.video.common.bean.VideoPlayBean;

import app.search.VideoQualityAdapter;

import java.util.ArrayList;

public final class VideoDownloadQualityListener implements VideoQualityAdapter.OnQualityClickListener {
    public final VideoDownloadActivity activity;
    public final ArrayList<VideoPlayBean.VideoUrlInfo> urlList;

    public VideoDownloadQualityListener(VideoDownloadActivity videoDownloadActivity, ArrayList<VideoPlayBean.VideoUrlInfo> arrayList) {
        this.activity = videoDownloadActivity;
        this.urlList = arrayList;
    }

    @Override // app.search.VideoQualityAdapter.OnQualityClickListener
    public void onQualityClick(int index) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        // A finishing activity ignores the pick entirely.
        if (videoDownloadActivity.isFinishing()) {
            return;
        }
        videoDownloadActivity.getViewModel().selectedEpisodeIndex = index;
        // The index is stored even when it is out of range. With 3 URLs, index 2 repopulates the
        // episodes and index 3 does not.
        if (!this.urlList.isEmpty() && this.urlList.size() > index) {
            videoDownloadActivity.populateEpisodes();
        }
        Dialog dialog = videoDownloadActivity.qualityDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
