/*
 * Item click callback for the quality list in VideoDownloadActivity. It stores the clicked
 * position as the view model's selected episode index, repopulates the episodes when the position
 * fits the URL list, and closes the quality dialog.
 */
package app.listeners;

import android.app.Dialog;

import com.video.VideoDownloadActivity;
import com.video.common.bean.VideoPlayBean;
import app.search.VideoQualityAdapter;

import java.util.ArrayList;

public final class VideoDownloadSelectionCallback implements VideoQualityAdapter.OnQualityClickListener {

    public final VideoDownloadActivity activity;

    public final ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls;

    public VideoDownloadSelectionCallback(VideoDownloadActivity videoDownloadActivity, ArrayList<VideoPlayBean.VideoUrlInfo> arrayList) {
        this.activity = videoDownloadActivity;
        this.videoUrls = arrayList;
    }

    @Override
    public void onQualityClick(int position) {
        VideoDownloadActivity this$0 = this.activity;
        if (!this$0.isFinishing()) {
            this$0.getViewModel().selectedEpisodeIndex = position;

            // For example, with three URLs, position 2 repopulates but position 3 only updates the
            // index.
            if (!this.videoUrls.isEmpty() && this.videoUrls.size() > position) {
                this$0.populateEpisodes();
            }
            Dialog qualityDialog = this$0.qualityDialog;
            if (qualityDialog != null) {
                qualityDialog.dismiss();
            }
        }
    }
}
