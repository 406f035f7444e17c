/*
 * Forwards a tap on the episode list to selectEpisode with the tapped row's position, ignoring the
 * adapter and view the list hands over; the position is not range-checked here.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.VideoDetailActivity;

public final class VideoDetailEpisodeItemClickListener implements OnItemClickListener {
    public final VideoDetailActivity self;

    public VideoDetailEpisodeItemClickListener(VideoDetailActivity self) {
        this.self = self;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        self.selectEpisode(position);
    }
}
