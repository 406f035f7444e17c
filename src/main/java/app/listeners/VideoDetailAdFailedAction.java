/*
 * Runs when the multi-ad fails to load. If the detail screen is still open, it logs, marks the
 * current episode false in the unlocked-episodes map and plays it.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.VideoDetailActivity;

import kotlin.Unit;

public final class VideoDetailAdFailedAction extends Lambda implements Function0 {
    public final VideoDetailActivity activity;

    public VideoDetailAdFailedAction(VideoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (!activity.isFinishingOrDestroyed()) {
            Logger.e("wbAd 多重广告加载失败...onAdLoadFailed...");
            // A failure takes the same steps as a completion, so playback goes on even when the ad
            // cannot load.
            activity.getViewModel().getUnlockedEpisodes().put(activity.getViewModel().currentEpisode, false);
            activity.playCurrentEpisode();
        }
        return Unit.INSTANCE;
    }
}
