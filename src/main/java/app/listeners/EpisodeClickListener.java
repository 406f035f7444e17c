/*
 * Switches the video detail screen to the tapped episode. Tapping the episode already selected
 * does nothing. For another index it hides the player's ad controls, flags the switch as manual
 * and saves the current playback progress into the view model, then stores the new index and
 * starts playback.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.VideoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeClickListener implements OnItemClickListener {
    public final VideoDetailActivity activity;

    public EpisodeClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View it, int position) {
        VideoDetailActivity activity = this.activity;
        com.video.VideoDetailActivity.Companion companion = com.video.VideoDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(it, "$noName_1");
        int index = position;
        if (activity.getViewModel().selectedEpisodeIndex != index) {
            activity.getBinding().videoPlayer.hideAdControls();
            // 标记为手动切换集数
            activity.setManualSourceSwitch(true);
            // The progress is saved before selectedEpisodeIndex changes, so the stored position
            // comes from the episode that was playing at the moment of the tap.
            activity.getViewModel().setPlayPosition(activity.getBinding().videoPlayer.getCurrentProgress());
            activity.getViewModel().selectedEpisodeIndex = index;
            activity.playCurrentEpisode();
        }
    }
}
