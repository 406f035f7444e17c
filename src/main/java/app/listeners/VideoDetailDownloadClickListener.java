/*
 * Starts a download from the video detail dialog. The listener keeps the URL, title and download
 * list given at construction. A click dismisses the common dialog, then passes all three to
 * parsePlayUrl.
 */
package app.listeners;

import android.view.View;

import com.video.VideoDetailActivity;

import java.util.ArrayList;

public final class VideoDetailDownloadClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final ArrayList downloadList;
    public final String title;
    public final String url;

    /**
     * The constructor takes url before title, in the same order parsePlayUrl receives them.
     */
    public VideoDetailDownloadClickListener(VideoDetailActivity videoDetailActivity, String url, String title, ArrayList arrayList) {
        this.activity = videoDetailActivity;
        this.url = url;
        this.title = title;
        this.downloadList = arrayList;
    }

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        activity.dismissCommonDialog();
        activity.parsePlayUrl(this.url, this.title, this.downloadList);
    }
}
