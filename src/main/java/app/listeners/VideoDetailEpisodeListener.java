/*
 * Listens to a VideoDetailActivity's player and episode list. Screen status changes hide the
 * scrolling details in landscape and show them again in portrait. Episode taps are routed by
 * $kind: kind 1 delegates to selectEpisode, and any other kind switches playback itself through
 * the view model.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.VideoDetailActivity;

import media.OnScreenStatusListener;

public final class VideoDetailEpisodeListener implements OnScreenStatusListener, OnItemClickListener {
    public final VideoDetailActivity activity;
    public final int $kind;

    public VideoDetailEpisodeListener(VideoDetailActivity videoDetailActivity, int i) {
        this.$kind = i;
        this.activity = videoDetailActivity;
    }

    @Override // media.OnScreenStatusListener
    public void onScreenStatusChanged(boolean isLandscape) {
        if (isLandscape) {
            // GONE frees the details area so the landscape player can fill the screen.
            this.activity.getBinding().scrollVideo.setVisibility(View.GONE);
        } else {
            this.activity.getBinding().scrollVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.$kind) {
            case 1:
                this.activity.selectEpisode(position);
                return;
            default:
                // Switch episodes only when another one was picked
                if (this.activity.getViewModel().selectedEpisodeIndex != position) {
                    // Order matters: ad controls are hidden, the switch is marked manual, the
                    // current player progress is saved, and only then does the index change and
                    // playCurrentSource start the new episode. This keeps the old progress from
                    // being read after the source changes.
                    this.activity.getBinding().videoPlayer.hideAdControls();
                    this.activity.setManualSourceSwitch(true);
                    // The progress is read from the player that is still showing the old episode.
                    this.activity.getViewModel().setPlayPosition(this.activity.getBinding().videoPlayer.getCurrentProgress());
                    this.activity.getViewModel().selectedEpisodeIndex = position;
                    this.activity.playCurrentSource();
                }
                return;
        }
    }
}
