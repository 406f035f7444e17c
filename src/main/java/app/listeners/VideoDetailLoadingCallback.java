/*
 * Player screen-mode listener on the detail screen: entering full screen hides the scrollVideo
 * content and leaving it shows that content again, so only the player stays visible in full
 * screen.
 */
package app.listeners;

import android.view.View;

import video.player.view.OnScreenStatusChangedListener;
import com.video.VideoDetailActivity;

public final class VideoDetailLoadingCallback implements OnScreenStatusChangedListener {
    public final VideoDetailActivity self;

    public VideoDetailLoadingCallback(VideoDetailActivity self) {
        this.self = self;
    }

    @Override
    public final void onScreenStatusChanged(boolean isFull) {
        if (isFull) {
            self.getBinding().scrollVideo.setVisibility(View.GONE);
        } else {
            self.getBinding().scrollVideo.setVisibility(View.VISIBLE);
        }
    }
}
