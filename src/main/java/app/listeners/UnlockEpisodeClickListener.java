/*
 * Handles the unlock-episode button on the video detail screen. It records an analytics event,
 * hides the player container behind a reset loading view, and asks the view model to load the
 * unlock. Three UnlockEpisodeCallback instances are passed to that call.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.listeners.common.RecordHelper;
import com.umeng.analytics.MobclickAgent;
import com.video.VideoDetailActivity;
import com.video.videoplayer.VideoPlayerView;

import unnamed.UnlockEpisodeCallback;

public final class UnlockEpisodeClickListener implements View.OnClickListener {
    public final VideoDetailActivity self;

    public UnlockEpisodeClickListener(VideoDetailActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        Context context = RecordHelper.INSTANCE.analysisContext;
        MobclickAgent.onEvent(context, "event_unlock_episode", "click");
        Log.d("analysis", "event_unlock_episode -> click");
        VideoPlayerView player = self.getBinding().player;
        player.binding.playerContainer.setVisibility(View.GONE);
        player.binding.clientLoading.reset();
        self.getBinding().player.binding.clientLoadingLayout.setVisibility(View.VISIBLE);
        // The three callbacks share the activity and differ only in the int 0, 1 or 2 they are
        // built with.
        self.getViewModel().loadUnlockEpisode(self, 1100000003L, 1100000004L,
                new UnlockEpisodeCallback(0, self),
                new UnlockEpisodeCallback(1, self),
                new UnlockEpisodeCallback(2, self));
    }
}
